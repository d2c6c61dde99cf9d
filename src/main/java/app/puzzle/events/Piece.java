/*
 * Holds one piece's bitmap, its solved position (targetX, targetY) and its current position (x,
 * y), which starts on the target. snapToTarget pulls the piece onto its target when it is close
 * enough.
 */
package app.puzzle.events;

import android.graphics.Bitmap;

import com.valrolio.picspuzzles.PuzzleView;

public final class Piece {
    public final PuzzleView puzzleView;
    public final Bitmap bitmap;
    public final float targetX;
    public final float targetY;
    public float x;
    public float y;

    public Piece(PuzzleView puzzleView, Bitmap bitmap, float targetX, float targetY) {
        this.puzzleView = puzzleView;
        this.bitmap = bitmap;
        this.targetX = targetX;
        this.targetY = targetY;
        this.x = targetX;
        this.y = targetY;
    }

    // Faz a peca grudar no ponto de origem quando estiver a ate 50 pixels dele
    public final void snapToTarget() {
        float dx = this.x - this.targetX;
        float dy = this.y - this.targetY;

        // This is Euclidean distance: for example, dx 30 and dy 40 give exactly 50, which still
        // snaps. A snap also sets playing to false on the view.
        if (Math.hypot(dx, dy) <= 50) {
            this.x = this.targetX;
            this.y = this.targetY;
            this.puzzleView.playing = false;
        }
    }
}
