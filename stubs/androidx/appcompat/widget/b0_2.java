// Stand-in for Google's consent SDK form builder (under an AppCompat package name).
package androidx.appcompat.widget;

import u2.d_2;
import u2.l_2;

public final class b0_2 {
    public final d_2 d;
    public l_2 e;

    public b0_2(d_2 d) {
        this.d = d;
    }
}
