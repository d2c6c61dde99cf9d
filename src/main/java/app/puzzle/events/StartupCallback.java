/*
 * Reacts to a start-up notice only in mode 1, by running one app-open ad load with a fresh request
 * and a fresh callback.
 */
package app.puzzle.events;

import android.app.Activity;
import android.content.Context;

import adrequest.AdRequestConfig;

import app.appopen.AppOpenAdLoadTask;

/**
 * Mode 1 is the listener that the ads SDK answers once it has started: it loads the app-open ad.
 */
public final class StartupCallback {
    public final int mode;

    public StartupCallback(int mode) {
        this.mode = mode;
    }

    public final void a(Context context) {
        if (this.mode == 1) {
            // The context must be an Activity, or the cast throws.
            new AppOpenAdLoadTask((Activity) context, new AdRequestConfig(), new AppOpenAdLoadCallback()).run();
        }
    }
}
