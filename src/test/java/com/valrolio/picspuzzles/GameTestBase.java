/*
 * Gives the game's tests their shared setup. Each test starts PicsPuzzles through a Robolectric
 * controller, then moves the main looper's clock by hand, so posted jobs and delays run only when
 * idle is called. Preferences are read from the same store the game uses, and touches are sent as
 * raw motion events.
 */
package com.valrolio.picspuzzles;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

// Starts PicsPuzzles as Android would and touches its views as a player would; pictures really decode
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameTestBase {
    protected ActivityController<PicsPuzzles> controller;
    protected PicsPuzzles activity;

    @Before
    public void clearTimer() {
        // The timer's state is static and would outlive the previous test
        PicsPuzzles.startTime = 0;
        PicsPuzzles.elapsedTime = 0;
        PicsPuzzles.timerRunning = false;
    }

    protected PicsPuzzles start() {
        controller = Robolectric.buildActivity(PicsPuzzles.class).setup();
        activity = controller.get();
        // Lets jobs posted during setup, such as the board's 50 ms re-cut, run before a test looks
        // at the screen.
        idle(100);
        return activity;
    }

    protected static SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE; the name must match the game's own preference file.
        return RuntimeEnvironment.getApplication().getSharedPreferences("PuzzlePrefs", 0);
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    protected static void tap(View view) {
        // A down and an up at (1, 1) inside the view make a click for views with click listeners,
        // and also reach touch listeners.
        touch(view, MotionEvent.ACTION_DOWN, 1, 1);
        touch(view, MotionEvent.ACTION_UP, 1, 1);
    }

    protected static String text(android.widget.TextView view) {
        return view.getText().toString();
    }
}
