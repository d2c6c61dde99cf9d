// Stand-in for Google's consent SDK form content: a base URL and the page's HTML.
package u2;

public final class l_2 {
    public final String a;
    public final String b;

    public l_2(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
