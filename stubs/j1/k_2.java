// Stand-in for Google's consent SDK executor holder.
package j1;

import java.util.concurrent.Executor;

public final class k_2 {
    public final Executor d;

    public k_2(Executor d) {
        this.d = d;
    }
}
