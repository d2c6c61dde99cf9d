// Stand-in for Google's ads SDK ad view's controller holder.
package b2;

import android.widget.TextView;

public final class e1 {
    public z_2 i;

    public e1(TextView view) {
        i = new z_2(view);
    }
}
