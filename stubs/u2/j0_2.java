// Stand-in for Google's consent SDK form error: a() logs it.
package u2;

import android.util.Log;

public final class j0_2 {
    private final String message;
    private final int code;

    public j0_2(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public void a() {
        Log.w("UMP", code + ": " + message);
    }
}
