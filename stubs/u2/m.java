// Stand-in for Google's consent SDK form page client: a loaded page goes to the form's listeners,
// and a page that opens consent://dismiss closes the form.
package u2;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.puzzle.events.ConsentStatusChecker;

public final class m extends WebViewClient {
    private final n_2 view;

    public m(n_2 view) {
        this.view = view;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        i_2 listeners = view.form.i.getAndSet(null);
        if (listeners != null) {
            listeners.a(view.form);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (!url.startsWith("consent://dismiss")) {
            return false;
        }
        view.form.close();
        ConsentStatusChecker checker = view.form.j.getAndSet(null);
        if (checker != null) {
            checker.proceedAfterConsent();
        }
        return true;
    }
}
