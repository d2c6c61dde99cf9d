// Stand-in for AndroidX AppCompat's activity base class: a plain Activity.
package d;

import android.app.Activity;

/**
 * Unlike AppCompatActivity, builds on Activity, not FragmentActivity, so no fragments or compat
 * theming.
 */
public class o_2 extends Activity {
}
