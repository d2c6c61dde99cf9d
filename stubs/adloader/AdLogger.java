// Stand-in for Google's ads SDK error reporter: logs the error.
package adloader;

import android.content.Context;
import android.util.Log;

public final class AdLogger {
    public static AdLogger forContext(Context context) {
        return new AdLogger();
    }

    public void report(String where, Throwable error) {
        Log.e("Ads", where, error);
    }
}
