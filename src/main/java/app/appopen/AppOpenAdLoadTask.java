/*
 * Wraps an activity, request config and callback in a Runnable that builds an app open ad loader
 * with a fixed ad unit id and orientation and starts its load, reporting an IllegalStateException
 * to the context's logger instead of throwing it.
 */
package app.appopen;

import android.app.Activity;
import android.content.Context;

import adloader.AppOpenAdLoader;
import adloader.AdLogger;

import adrequest.AdRequestConfig;

import app.puzzle.events.AppOpenAdLoadCallback;

public final class AppOpenAdLoadTask implements Runnable {

    /**
     * The activity is stored as the context, and ad unit and orientation are constants, so every
     * task targets the same unit.
     */
    public AppOpenAdLoadTask(
            Activity activity,
            AdRequestConfig request,
            AppOpenAdLoadCallback callback) {
        this.context = activity;
        this.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        this.orientation = 1;
        this.request = request;
        this.callback = callback;
    }

    /**
     * The context.
     */
    public final Context context;

    /**
     * The ad unit identifier.
     */
    public final String adUnitId;

    /**
     * The orientation of the app open ad.
     */
    public final int orientation;

    /**
     * The request.
     */
    public final AdRequestConfig request;

    /**
     * The callback.
     */
    public final AppOpenAdLoadCallback callback;

    /**
     * Runs the loading task.
     */
    @Override
    public final void run() {

        // Only IllegalStateException is caught; any other runtime exception propagates to the
        // thread running this task.
        try {

            // Only the request's requestData is forwarded, and the callback is passed to the
            // loader unchanged.
            new AppOpenAdLoader(
                    context,
                    adUnitId,
                    request.requestData,
                    orientation,
                    callback
            ).load();

        } catch (IllegalStateException exception) {

            AdLogger.forContext(context).report("AppOpenAd.load", exception);
        }
    }
}
