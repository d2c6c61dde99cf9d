/*
 * Shows the full image while the preview is held: every event except ACTION_UP makes imageLayout
 * visible with the imgviewk background, and release hides it again and restores imgview.
 */
package app.puzzle.events;

import android.view.MotionEvent;
import android.view.View;

import com.valrolio.picspuzzles.PicsPuzzles;
import com.valrolio.picspuzzles.R;

public final class ImageToggleTouchListener implements View.OnTouchListener {
    public ImageToggleTouchListener() {
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            PicsPuzzles.previewLayout.setBackgroundResource(R.drawable.imgview);
            PicsPuzzles.imageLayout.setVisibility(View.INVISIBLE);
        } else {
            PicsPuzzles.previewLayout.setBackgroundResource(R.drawable.imgviewk);
            PicsPuzzles.imageLayout.setVisibility(View.VISIBLE);
        }
        // The event is always consumed, so this view keeps receiving the rest of the gesture.
        return true;
    }
}
