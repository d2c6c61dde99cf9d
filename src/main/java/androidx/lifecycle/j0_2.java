/*
 * Hands each failure straight to the error's a() and keeps no state.
 */
package androidx.lifecycle;

// The failure listener handed to the consent calls: reports the form error.
public final class j0_2 {
    public final void a(u2.j0_2 formError) {
        formError.a();
    }
}
