// Stand-in for Google's ads SDK ad view (no ad server): a loaded ad is a plain labelled box.
package v1;

import android.content.Context;
import android.widget.TextView;

import adrequest.AdRequestConfig;

import b2.e1;

public class j_2 extends TextView {
    public final e1 c = new e1(this);

    public j_2(Context context) {
        super(context);
    }

    public void b(AdRequestConfig request) {
        // Ignores the request and shows a box without fetching.
        c.i.load();
    }
}
