// Stand-in for Google's consent SDK lazy provider: d() makes the value once and keeps it.
package u2;

import java.util.function.Supplier;

public final class f0_2 {
    private final Supplier<Object> factory;
    private Object value;

    public f0_2(Supplier<Object> factory) {
        this.factory = factory;
    }

    public synchronized Object d() {
        if (value == null) {
            value = factory.get();
        }
        return value;
    }
}
