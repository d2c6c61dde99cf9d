// Stand-in for Google's consent SDK consent-information update: with no consent server the stored
// status stays as it is, and the form is then loaded on the main thread.
package e0;

import android.app.Activity;

import app.puzzle.events.ConsentCallback;

import u2.z_2;
import u3.a_2;

public final class g1_2 implements Runnable {
    private final ConsentCallback callback;

    /**
     * Keeps only callback; failure never fires, though real updates can.
     */
    public g1_2(j1.k_2 executor, Activity activity, a_2 params, ConsentCallback callback, androidx.lifecycle.j0_2 failure) {
        this.callback = callback;
    }

    @Override
    public void run() {
        z_2.a.post(callback.activity::showConsentForm);
    }
}
