/*
 * Defines grid sizes per difficulty as columns by rows, running from 3x3 to 6x6; list positions
 * map to them by ordinal.
 */
package app.puzzle.events;

// Configuracoes de dificuldade
public enum Difficulty {
    EASY   (3, 3),
    MEDIUM (4, 4),
    HARD   (5, 5),
    EXTREME(6, 6);

    public final int columns;
    public final int rows;

    Difficulty(int columns, int rows) {
        this.columns = columns;
        this.rows = rows;
    }
}
