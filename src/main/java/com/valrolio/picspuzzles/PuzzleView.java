/*
 * Draws a picture cut into tiles, lets the player drag the topmost tile under the finger, and
 * detects when every tile is back on its target. Image and level changes go through schedule,
 * which posts a PuzzleViewTask whose mode picks the work. setGrid cuts the bitmap that prepare
 * made, so prepare must run first. Touch handling tracks one dragged piece and the offset at which
 * it was grabbed; on release it snaps that piece and checks for a solve, which stops the static
 * timer shared through PicsPuzzles.
 */
package com.valrolio.picspuzzles;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.puzzle.events.Difficulty;
import app.puzzle.events.DisableViewRunnable;
import app.puzzle.events.Piece;
import app.puzzle.events.PuzzleViewTask;

import java.util.ArrayList;

/**
 * The board: the picture, fitted above the lower third, cut into the level's grid of pieces.
 */
public class PuzzleView extends View {
    // Milliseconds between a change and the task that re-cuts the board
    public static int delay = 50;
    public ArrayList<Piece> pieces = new ArrayList<>();
    /**
     * Number of pieces from the last cut, set by setGrid; it is 0 when there was no prepared
     * picture.
     */
    public int total;
    public int matched;
    /**
     * While true, checkSolved returns at once, so a solve fires its side effects only once per
     * shuffled board.
     */
    public boolean solved;
    public boolean playing;
    public Difficulty difficulty = Difficulty.EASY;
    private Bitmap image;
    /**
     * The scaled picture that setGrid cuts; it stays null until prepare succeeds.
     */
    private Bitmap prepared;
    /**
     * Offset of the scaled picture inside the view; every piece's target is measured from it.
     */
    private float left;
    private float top;
    /**
     * The piece being moved, or null; there is at most one at a time, and onDraw draws it last.
     */
    private Piece dragged;
    /**
     * Finger position inside the dragged piece at touch-down, so the piece follows the finger
     * without jumping its corner to it.
     */
    private float grabX;
    private float grabY;

    public PuzzleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(Bitmap image) {
        this.image = image;
        schedule(1);
    }

    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
        schedule(1);
    }

    // Runs the task once the view has a size; onSizeChanged catches up otherwise
    private void schedule(int mode) {
        if (getWidth() > 0 && getHeight() > 0) {
            // Every call posts its own task, so several quick changes each run one task after the
            // 50 ms delay.
            postDelayed(new PuzzleViewTask(this, mode), delay);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The first size cuts the board; a later one only fits the picture again
        schedule(pieces.isEmpty() ? 1 : 2);
    }

    // Fits the picture to the width and to the part above the lower third, centred there
    public void prepare() {
        // Example: a view 900 px tall keeps 900 - 300 = 600 px for the picture; integer division
        // drops any remainder of the third.
        int areaHeight = getHeight() - getHeight() / 3;
        if (image == null || getWidth() <= 0 || areaHeight <= 0) {
            return;
        }
        // Example: a 1000 x 500 image in a 720 x 600 area gives min(0.72, 1.2) = 0.72, so 720 x
        // 360, with left 0 and top (600 - 360) / 2 = 120.
        float scale = Math.min((float) getWidth() / image.getWidth(), (float) areaHeight / image.getHeight());
        // Math.max keeps each side at least 1 px, because createScaledBitmap needs positive sizes.
        int width = Math.max(1, Math.round(image.getWidth() * scale));
        int height = Math.max(1, Math.round(image.getHeight() * scale));
        prepared = Bitmap.createScaledBitmap(image, width, height, true);
        left = (getWidth() - width) / 2f;
        top = (areaHeight - height) / 2f;
    }

    // Cuts the prepared picture into columns x rows pieces, each on its own target
    public void setGrid(int columns, int rows) {
        pieces.clear();
        dragged = null;
        if (prepared != null) {
            // Integer division leaves the leftover pixels on the right and bottom edges out of
            // every piece: 721 / 3 = 240 drops 1 px. columns and rows must be at least 1.
            int pieceWidth = prepared.getWidth() / columns;
            int pieceHeight = prepared.getHeight() / rows;
            for (int row = 0; row < rows; row++) {
                for (int col = 0; col < columns; col++) {
                    // Pieces are added row by row, so index row * columns + col maps back to a
                    // cell; the last piece is the bottom-right one and the topmost when drawn.
                    Bitmap bitmap = Bitmap.createBitmap(prepared, col * pieceWidth, row * pieceHeight, pieceWidth, pieceHeight);
                    pieces.add(new Piece(this, bitmap, left + col * pieceWidth, top + row * pieceHeight));
                }
            }
        }
        // 0 when there is no prepared picture, for example before any image has been set.
        total = pieces.size();
        // A freshly cut board is whole; shuffling clears this
        solved = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing follows list order, which is why ACTION_DOWN searches the list from the end.
        for (Piece p : pieces) {
            if (p != dragged) {
                canvas.drawBitmap(p.bitmap, p.x, p.y, null);
            }
        }
        // The piece under the finger is drawn last, over the others
        if (dragged != null) {
            canvas.drawBitmap(dragged.bitmap, dragged.x, dragged.y, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The topmost piece under the finger, that is the last drawn
                for (int i = pieces.size() - 1; i >= 0 && dragged == null; i--) {
                    Piece p = pieces.get(i);
                    // The hit box is half-open on each axis, from x up to but not including x +
                    // width, so a point on the right or bottom edge belongs to the neighbouring
                    // piece.
                    if (x >= p.x && x < p.x + p.bitmap.getWidth() && y >= p.y && y < p.y + p.bitmap.getHeight()) {
                        dragged = p;
                        grabX = x - p.x;
                        grabY = y - p.y;
                    }
                }
                // Returning false on a miss means this view gets no more events from the gesture,
                // so its moves and its release go elsewhere.
                return dragged != null;
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) {
                    // The grab offset is kept: grabbed 2 px inside a piece, a finger at (102, 52)
                    // puts the piece's corner at (100, 50).
                    dragged.x = x - grabX;
                    dragged.y = y - grabY;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel is handled like a release, so a gesture the system takes away still snaps
                // the piece and checks the board.
                if (dragged != null) {
                    dragged.snapToTarget();
                    // Clearing the drag lets the redraw below put every piece back in list order.
                    dragged = null;
                    checkSolved();
                    invalidate();
                }
                return true;
            default:
                return true;
        }
    }

    // Solved once every piece of a shuffled board sits on its target: the timer stops
    private void checkSolved() {
        if (solved) {
            return;
        }
        for (Piece p : pieces) {
            // Floats are compared exactly, so a piece counts only when it sits exactly on its
            // target, not when it merely looks aligned.
            if (p.x != p.targetX || p.y != p.targetY) {
                return;
            }
        }
        solved = true;
        // Removing the ticker and clearing timerRunning stops any queued tick from running or
        // reposting.
        PicsPuzzles.uiHandler.removeCallbacks(PicsPuzzles.timeTicker);
        PicsPuzzles.timerRunning = false;
        // The shown time stays as it was, since only a tick redraws it.
        PicsPuzzles.elapsedTime = 0;
        // Both follow-ups are posted rather than run here, so they happen after this touch event
        // returns.
        post(new PuzzleViewTask(this, 0));
        post(new DisableViewRunnable());
    }
}
