// Stand-in for Google's consent SDK "form loaded" listener.
package u3;

public interface c_2 {
    void b(u2.j_2 form);
}
