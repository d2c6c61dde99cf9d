// Stand-in for Google's ads SDK start (no ad server): answers the listener on the main thread.
package q2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.puzzle.events.StartupCallback;

public final class g_2 {
    public static void i(Context context, StartupCallback listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(context));
    }
}
