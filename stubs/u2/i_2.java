// Stand-in for Google's consent SDK form load listeners: success gets the form on the main thread.
package u2;

import u3.c_2;

public final class i_2 {
    private final c_2 success;
    private final androidx.lifecycle.j0_2 failure;

    public i_2(c_2 success, androidx.lifecycle.j0_2 failure) {
        this.success = success;
        this.failure = failure;
    }

    public void a(j_2 form) {
        z_2.a.post(() -> success.b(form));
    }

    public void b(j0_2 error) {
        failure.a(error);
    }
}
