// Stand-in for Material's dropdown icon: u() toggles the popup's shown state unless m is set.
package r3;

public final class j_2 {
    public long o;
    public boolean m;
    public boolean shown;

    public void u() {
        if (!m) {
            shown = !shown;
        }
    }
}
