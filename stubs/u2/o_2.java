// Stand-in for Google's consent SDK web view factory.
package u2;

public final class o_2 {
    private final j_2 form;

    o_2(j_2 form) {
        this.form = form;
    }

    public n_2 d() {
        return new n_2(form);
    }
}
