/*
 * A Runnable that acts on a PuzzleView according to mode: 0 snaps each piece and clears the
 * counters, 1 prepares the view and sets the grid from its difficulty, and any other mode only
 * prepares.
 */
package app.puzzle.events;

import com.valrolio.picspuzzles.PuzzleView;

public final class PuzzleViewTask implements Runnable {
    public final int mode;
    public final PuzzleView view;

    public PuzzleViewTask(PuzzleView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    // Executa uma das tres acoes conforme o modo
    public final void run() {
        switch (this.mode) {
            case 0:
                PuzzleView puzzle0 = this.view;
                for (Piece p : puzzle0.pieces) {
                    // Only pieces within 50 pixels of their target move; the rest stay where they
                    // are.
                    p.snapToTarget();
                }
                puzzle0.total = 0;
                puzzle0.matched = 0;
                puzzle0.invalidate();
                return;
            case 1:
                PuzzleView puzzle1 = this.view;
                puzzle1.prepare();
                // Configura a grade conforme a dificuldade
                Difficulty difficulty = puzzle1.difficulty;
                puzzle1.setGrid(difficulty.columns, difficulty.rows);

                puzzle1.invalidate();
                return;
            default:
                PuzzleView puzzle2 = this.view;
                puzzle2.prepare();
                return;
        }
    }
}
