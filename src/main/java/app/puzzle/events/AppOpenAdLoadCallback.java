/*
 * Receives the outcome of one app-open ad load; only a success changes state.
 */
package app.puzzle.events;

import android.util.Log;

import adloader.AppOpenAdLoader;

// What the app-open ad loader answers: the loaded ad is kept, a failure is logged.
public final class AppOpenAdLoadCallback {
    /**
     * Null until a load succeeds; a later success replaces it.
     */
    public AppOpenAdLoader ad;

    public final void onAdLoaded(AppOpenAdLoader ad) {
        this.ad = ad;
    }

    public final void onAdFailedToLoad(String error) {
        Log.w("AppOpenAd", error);
    }
}
