/*
 * Two jobs repost themselves on the game's uiHandler and share the activity's static timer state.
 * One redraws the elapsed time every second; the other refreshes keep-screen-on every five
 * seconds.
 */
package androidx.emoji2.text;

import com.valrolio.picspuzzles.PicsPuzzles;

/**
 * Mode 1 is the timer's tick; mode 2 keeps the game's screen awake while the game is resumed.
 */
public final class q_2 implements Runnable {
    public final int mode;

    public q_2(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        // Any mode other than 1 takes the keep-awake branch.
        switch (this.mode) {
            case 1:
                // Shows the time since startTime and comes back each second while the timer runs
                PicsPuzzles.updateTimeView(System.currentTimeMillis() - PicsPuzzles.startTime);
                if (PicsPuzzles.timerRunning) {
                    // The same instance reposts itself, and the loop stops once timerRunning is
                    // false; a later start must post it again.
                    PicsPuzzles.uiHandler.postDelayed(this, 1000);
                }
                return;
            default:
                // Every 5 s while resumed: the screen stays on as long as the clock runs
                if (PicsPuzzles.isResumed) {
                    PicsPuzzles.timeView.setKeepScreenOn(PicsPuzzles.timerRunning);
                    PicsPuzzles.uiHandler.postDelayed(this, 5000);
                }
                return;
        }
    }
}
