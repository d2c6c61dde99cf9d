/*
 * Runs one of two deferred jobs on the target it was built with, chosen by mode: it attaches a
 * banner to the game activity and starts the banner's load, or it ends a consent form's wait for
 * its page. Any other mode does nothing.
 */
package androidx.activity;

import adrequest.AdRequestConfig;

import com.valrolio.picspuzzles.PicsPuzzles;

import u2.i_2;
import u2.j0_2;

import v1.h_2;

/**
 * Mode 19 with a PicsPuzzles loads the banner; mode 14 with a consent form is the form's time-out.
 */
public final class j_2 implements Runnable {
    /**
     * Fixed at construction; run() casts target by this mode, so a mode paired with the wrong kind
     * of target fails with a ClassCastException.
     */
    public final int mode;
    public final Object target;

    public j_2(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 19:
                PicsPuzzles activity = (PicsPuzzles) this.target;
                h_2 banner = new h_2(activity);
                activity.adContainer.addView(banner);
                activity.adView = banner;
                banner.b(new AdRequestConfig());
                return;
            case 14:
                // A form whose page has not loaded yet still holds its load listeners
                i_2 listeners = ((u2.j_2) this.target).i.getAndSet(null);
                // getAndSet leaves null behind, so once the form's page has loaded, or this job
                // has already run, no listener is told twice.
                if (listeners != null) {
                    listeners.b(new j0_2("Website timeout.", 2));
                }
                return;
            default:
                return;
        }
    }
}
