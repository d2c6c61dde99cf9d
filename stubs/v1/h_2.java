// Stand-in for Google's ads SDK banner view.
package v1;

import android.content.Context;

public final class h_2 extends j_2 {
    public h_2(Context context) {
        super(context);
    }
}
