// Stand-in for Google's consent SDK consent information: the stored status and the update executor.
package u2;

import android.app.Application;
import android.content.SharedPreferences;

import java.util.concurrent.Executors;

public final class k0_2 {
    public final Store a;
    public final j1.k_2 b = new j1.k_2(Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "consent");
        thread.setDaemon(true);
        return thread;
    }));

    k0_2(Application application) {
        a = new Store(application.getSharedPreferences("consent_info", 0));
    }

    // consent_status: 0 unknown, 1 not required, 2 required, 3 obtained
    public static final class Store {
        public final SharedPreferences b;

        Store(SharedPreferences b) {
            this.b = b;
        }
    }
}
