// Stand-in for Google's ads SDK error log.
package r2;

import android.util.Log;

public final class c3_2 {
    public static void g(Exception e) {
        Log.w("Ads", e);
    }
}
