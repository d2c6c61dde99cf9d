/*
 * A plain text view; setTime shows the string exactly as passed, with no formatting.
 */
package com.valrolio.picspuzzles;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

// The timer's text view
public class CustomTextView extends TextView {
    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTime(String time) {
        setText(time);
    }
}
