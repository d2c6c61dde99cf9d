// Stand-in for Google's consent SDK request parameters.
package u3;

public final class a_2 {
    public boolean a;

    public a_2() {
    }

    public a_2(a_2 builder) {
        a = builder.a;
    }
}
