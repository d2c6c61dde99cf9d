// Stand-in for Google's consent SDK consent form: its content, web view, dialog and listeners.
package u2;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import app.puzzle.events.ConsentStatusChecker;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class j_2 {
    public final Application a;
    public final Host b = new Host();
    public final l_2 d;
    public final o_2 e = new o_2(this);
    public Dialog f;
    public n_2 g;
    public final AtomicBoolean h = new AtomicBoolean();
    public final AtomicReference<i_2> i = new AtomicReference<>();
    public final AtomicReference<ConsentStatusChecker> j = new AtomicReference<>();
    public final AtomicReference<h_2> k = new AtomicReference<>();

    public j_2(Application a, l_2 d) {
        this.a = a;
        this.d = d;
    }

    // Closes the dialog and stops watching the activity that showed it
    void close() {
        if (f != null) {
            f.dismiss();
        }
        h_2 closer = k.getAndSet(null);
        if (closer != null) {
            a.unregisterActivityLifecycleCallbacks(closer);
        }
    }

    // The activity that shows the form
    public static final class Host {
        public Activity a;
    }
}
