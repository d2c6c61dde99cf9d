/*
 * Disables the preview layout, gives it the imgviewk background, and hides the image layout, all
 * through static fields of PicsPuzzles.
 */
package app.puzzle.events;

import android.view.View;

import com.valrolio.picspuzzles.PicsPuzzles;
import com.valrolio.picspuzzles.R;

public final class DisableViewRunnable implements Runnable {
    @Override
    public final void run() {
        PicsPuzzles.previewLayout.setEnabled(false);
        PicsPuzzles.previewLayout.setBackgroundResource(R.drawable.imgviewk);
        PicsPuzzles.imageLayout.setVisibility(View.INVISIBLE);
    }
}
