// Stand-in for Google's ads SDK ad controller: a paused ad waits until resumed; a destroyed one is gone.
package b2;

import android.os.RemoteException;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * load() shows placeholder text on grey, where the real SDK requests an ad from a server.
 */
public final class z_2 {
    private final TextView view;
    public boolean paused;
    public boolean destroyed;
    private boolean pending;

    z_2(TextView view) {
        this.view = view;
    }

    public void load() {
        if (destroyed) {
            return;
        }
        pending = paused;
        if (!paused) {
            view.setText("Ad");
            view.setBackgroundColor(0xFFB0BEC5);
        }
    }

    public void p() throws RemoteException {
        paused = true;
    }

    public void F() throws RemoteException {
        paused = false;
        if (pending) {
            load();
        }
    }

    public void D() throws RemoteException {
        destroyed = true;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
