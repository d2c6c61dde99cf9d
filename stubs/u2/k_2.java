// Stand-in for Google's consent SDK form loader: b holds the stored form content, empty until stored.
package u2;

import androidx.appcompat.widget.b0_2;

import java.util.concurrent.atomic.AtomicReference;

public final class k_2 {
    public final f0_2 a;
    public final AtomicReference<l_2> b = new AtomicReference<>();

    k_2(d_2 sdk) {
        a = new f0_2(() -> new b0_2(sdk));
    }
}
