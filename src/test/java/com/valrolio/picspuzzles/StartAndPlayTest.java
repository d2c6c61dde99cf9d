/*
 * Plays the game through its board: start-up defaults, restored preferences, how the picture is
 * cut, shuffling, dragging and snapping, solving, and the timer across pause, resume and back.
 * Most tests save picture 0 before starting, so the board is cut during start, and they read
 * positions straight from the board's pieces.
 */
package com.valrolio.picspuzzles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.puzzle.events.Difficulty;
import app.puzzle.events.Piece;
import app.puzzle.events.PuzzleViewTask;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

public class StartAndPlayTest extends GameTestBase {
    private PuzzleView board;

    private void startWithPicture() {
        // Saving picture 0 first makes start cut an Easy 3 x 3 board without going through the
        // picture list.
        prefs().edit().putInt("selected_image_key", 0).commit();
        board = start().puzzleView;
    }

    private void shuffle() {
        tap(activity.shuffleLayout);
    }

    // Drags the topmost piece, the last in the list, to (toX, toY)
    private Piece dragLast(float toX, float toY) {
        // The board's reverse hit test finds the last piece first, so grabbing 2 px inside it
        // picks this piece even where pieces overlap.
        Piece p = board.pieces.get(board.pieces.size() - 1);
        float grabX = p.x + 2;
        float grabY = p.y + 2;
        touch(board, MotionEvent.ACTION_DOWN, grabX, grabY);
        // The move and the release keep the same 2 px offset, so the piece's corner lands exactly
        // on (toX, toY).
        touch(board, MotionEvent.ACTION_MOVE, toX + 2, toY + 2);
        touch(board, MotionEvent.ACTION_UP, toX + 2, toY + 2);
        return p;
    }

    @Test
    public void startShowsTheMainScreenWithItsListsHidden() {
        start();
        assertEquals("Easy", text(activity.difficultyText));
        // Before any shuffle the timer reads zero and the score shows dots.
        assertEquals("00:00:00", text(PicsPuzzles.timeView));
        assertEquals("...", text(PicsPuzzles.scoreView));
        assertEquals("Shuffle", text((TextView) activity.shuffleLayout.getChildAt(0)));
        assertEquals(View.INVISIBLE, activity.difficultySelectLayout.getVisibility());
        assertEquals(View.INVISIBLE, activity.imageListLayout.getVisibility());
        assertTrue(activity.puzzleView.getHeight() > 0);
    }

    @Test
    public void savedPictureAndLevelAreBackOnTheNextStart() {
        // HARD comes back as a 5 x 5 cut of 25 pieces, labelled Hard.
        prefs().edit().putInt("selected_image_key", 3).putString("selected_difficulty_key", "HARD").commit();
        start();
        assertEquals("Hard", text(activity.difficultyText));
        assertEquals(Difficulty.HARD, activity.puzzleView.difficulty);
        assertEquals(25, activity.puzzleView.total);
        assertNotNull(PicsPuzzles.imageLayout.getBackground());
    }

    @Test
    public void pictureIsCutIntoTheLevelGridAboveTheLowerThird() {
        startWithPicture();
        assertEquals(9, board.total);
        assertEquals(9, board.pieces.size());
        // Uses the same lower-third arithmetic as PuzzleView.prepare, so every target must lie in
        // the picture area above that line.
        float lowerThird = board.getHeight() - board.getHeight() / 3;
        for (Piece p : board.pieces) {
            // Right after the cut, every piece sits on its target.
            assertEquals(p.targetX, p.x, 0);
            assertTrue(p.targetY + p.bitmap.getHeight() <= lowerThird);
        }
    }

    @Test
    public void shuffleRestartsTheTimerAndPutsEachPieceInACellOfTheLowerThird() {
        startWithPicture();
        // Sets the display to 42 s so that the reset made by the shuffle can be seen.
        PicsPuzzles.updateTimeView(42000);
        // Shuffle acts on touch down: the timer is reset and running before the up arrives.
        touch(activity.shuffleLayout, MotionEvent.ACTION_DOWN, 1, 1);
        assertEquals("00:00:00", text(PicsPuzzles.timeView));
        assertTrue(PicsPuzzles.timerRunning);
        touch(activity.shuffleLayout, MotionEvent.ACTION_UP, 1, 1);
        float lowerThird = board.getHeight() - board.getHeight() / 3;
        Set<String> cells = new HashSet<>();
        for (Piece p : board.pieces) {
            float centreY = p.y + p.bitmap.getHeight() / 2f;
            assertTrue(centreY >= lowerThird && centreY <= board.getHeight());
            cells.add(Math.round(p.x) + "," + Math.round(p.y));
        }
        // Nine distinct rounded positions mean no two pieces share a cell.
        assertEquals(9, cells.size());
        assertEquals("Target: 9 / 9", text(PicsPuzzles.scoreView));
    }

    @Test
    public void aDroppedPieceSnapsWithin50pxAndStaysFartherAway() {
        startWithPicture();
        shuffle();
        Piece far = board.pieces.get(board.pieces.size() - 1);
        // 60 px from its target is beyond the 50 px range, so the drop stays where it is, within
        // rounding.
        dragLast(far.targetX + 60, far.targetY);
        assertEquals(far.targetX + 60, far.x, 0.5);
        // An offset of (30, 40) is sqrt(900 + 1600) = 50 px, so it snaps; combined with the 60 px
        // miss above, this pins the rule as a distance of at most 50.
        dragLast(far.targetX + 30, far.targetY + 40);
        assertEquals(far.targetX, far.x, 0);
        assertEquals(far.targetY, far.y, 0);
        // The other pieces are still shuffled, so one placed piece does not solve the board.
        assertFalse(board.solved);
    }

    @Test
    public void placingTheLastPieceSolvesThePuzzleAndStopsTheTimer() {
        startWithPicture();
        shuffle();
        // 3 s pass on the clock before the solve; the display must freeze at that time.
        idle(3000);
        for (Piece p : board.pieces.subList(0, board.pieces.size() - 1)) {
            // These pieces are set on their targets directly; only the last goes through a drag,
            // so its release runs the solve check.
            p.x = p.targetX;
            p.y = p.targetY;
        }
        Piece last = board.pieces.get(board.pieces.size() - 1);
        // Dropped 10 px off, it snaps, and with every piece exact the board is solved.
        dragLast(last.targetX + 10, last.targetY);
        idle(10);
        assertTrue(board.solved);
        assertFalse(PicsPuzzles.timerRunning);
        // The solve also disables the preview button.
        assertFalse(PicsPuzzles.previewLayout.isEnabled());
        // Five more seconds change nothing, because the ticker was removed.
        idle(5000);
        assertEquals("00:00:03", text(PicsPuzzles.timeView));
    }

    @Test
    public void timerTicksEachSecondAndPauseAndLeavingKeepTheTime() {
        startWithPicture();
        shuffle();
        // Robolectric's clock spends one 15 ms frame when keepScreenOn first changes,
        // and the ticks after it come that much later
        idle(65015);
        // 65 ticks after the shuffle give 1 min 5 s, and the screen is kept on while the clock
        // runs.
        assertEquals("00:01:05", text(PicsPuzzles.timeView));
        assertTrue(PicsPuzzles.timeView.getKeepScreenOn());
        tap(activity.pauseLayout);
        assertFalse(PicsPuzzles.timerRunning);
        // Pause stops the clock, so 30 s of waiting add nothing.
        idle(30000);
        assertEquals("00:01:05", text(PicsPuzzles.timeView));
        // The second tap resumes from 1:05 rather than from the shuffle time, so the paused
        // stretch is left out: 5 s later the clock shows 1:10.
        tap(activity.pauseLayout);
        idle(5000);
        assertEquals("00:01:10", text(PicsPuzzles.timeView));
        // Leaving the activity for 20 s and coming back adds only the 2 s after resume, giving
        // 1:12.
        controller.pause();
        idle(20000);
        controller.resume();
        idle(2000);
        assertEquals("00:01:12", text(PicsPuzzles.timeView));
        // Back moves the task to the back instead of finishing it, so the game stays alive.
        activity.onBackPressed();
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pieceSnapsOnlyWithin50pxOfItsTarget() {
        startWithPicture();
        // A 10 x 10 piece with its target at (100, 100) tests the snap rule on its own.
        Piece p = new Piece(board, Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888), 100, 100);
        p.x = 130;
        p.y = 140;
        // An offset of (30, 40) is exactly 50 px away and snaps; (30, 41) is about 50.8 px away
        // and stays.
        p.snapToTarget();
        assertEquals(100, p.x, 0);
        p.x = 130;
        p.y = 141;
        p.snapToTarget();
        assertEquals(130, p.x, 0);
    }

    @Test
    public void puzzleViewTaskModesSnapRecutOrOnlyPrepare() {
        startWithPicture();
        shuffle();
        Piece first = board.pieces.get(0);
        first.x = first.targetX + 20;
        first.y = first.targetY;
        // Mode 0 snaps every piece home and leaves total at 0.
        new PuzzleViewTask(board, 0).run();
        assertEquals(first.targetX, first.x, 0);
        assertEquals(0, board.total);
        // Mode 2 only fits the picture again: total and the piece list are left as they were.
        new PuzzleViewTask(board, 2).run();
        assertEquals(0, board.total);
        assertEquals(first, board.pieces.get(0));
        board.difficulty = Difficulty.EXTREME;
        // Mode 1 re-cuts at the current level: EXTREME is 6 x 6, giving 36 new pieces.
        new PuzzleViewTask(board, 1).run();
        assertEquals(36, board.total);
        assertNotEquals(first, board.pieces.get(0));
    }
}
