// Stand-in for Google's ads SDK app-open ad loader (no ad server): the loader stands for its ad.
package adloader;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.puzzle.events.AppOpenAdLoadCallback;

public final class AppOpenAdLoader {
    public final String adUnitId;
    public final int orientation;
    private final AppOpenAdLoadCallback callback;

    public AppOpenAdLoader(Context context, String adUnitId, Bundle requestData, int orientation, AppOpenAdLoadCallback callback) {
        this.adUnitId = adUnitId;
        this.orientation = orientation;
        this.callback = callback;
    }

    public void load() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be called on the main thread.");
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            // Any non-empty id succeeds without fetching; the real SDK requests an ad from a
            // server and may fail.
            if (adUnitId.isEmpty()) {
                callback.onAdFailedToLoad("Invalid ad unit id.");
            } else {
                callback.onAdLoaded(this);
            }
        });
    }
}
