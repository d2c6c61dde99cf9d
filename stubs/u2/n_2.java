// Stand-in for Google's consent SDK form web view.
package u2;

import android.webkit.WebView;

import org.json.JSONObject;

public final class n_2 extends WebView {
    public final j_2 form;

    n_2(j_2 form) {
        super(form.a);
        this.form = form;
    }

    // Passes an event to the page
    public void a(String event, String args) {
        evaluateJavascript("window.dispatchEvent(new CustomEvent(" + JSONObject.quote(event)
                + ", {detail: " + JSONObject.quote(args) + "}))", null);
    }
}
