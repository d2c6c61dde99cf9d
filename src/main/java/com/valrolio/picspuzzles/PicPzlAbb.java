/*
 * Shows the about layout and nothing else; it keeps no state.
 */
package com.valrolio.picspuzzles;

import android.app.Activity;
import android.os.Bundle;

// The about screen
public class PicPzlAbb extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
    }
}
