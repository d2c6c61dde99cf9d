// Stand-in for Google's consent SDK form factory (under an AppCompat package name).
package androidx.appcompat.widget;

import u2.d_2;
import u2.f0_2;
import u2.j_2;
import u2.l_2;

public final class q3_2 {
    public final f0_2 e;

    public q3_2(d_2 sdk, l_2 content) {
        e = new f0_2(() -> new j_2(sdk.application, content));
    }
}
