/*
 * Handles taps in two lists on PicsPuzzles, chosen by mode: mode 0 picks a bundled image by
 * position, and any other mode picks a difficulty. Both branches save the choice under PuzzlePrefs
 * and then hide their list.
 */
package app.puzzle.events;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AdapterView;

import com.valrolio.picspuzzles.PicsPuzzles;

public final class ItemClickHandler implements AdapterView.OnItemClickListener {
    public final int mode;
    public final PicsPuzzles activity;

    public ItemClickHandler(PicsPuzzles activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (this.mode) {
            case 0:
                PicsPuzzles mActivity = this.activity;
                // Determina o resId para a imagem
                int resId = mActivity.imageResIds[position];
                // Carrega o Bitmap
                Resources resources = mActivity.getResources();
                Bitmap original = BitmapFactory.decodeResource(resources, resId);
                // Define no PuzzleView
                mActivity.puzzleView.setImage(original);
                // Define o mesmo para o background do container da imagem
                BitmapDrawable bgDrawable = new BitmapDrawable(resources, original);
                PicsPuzzles.imageLayout.setBackground(bgDrawable);
                // Salva a selecao de imagem
                SharedPreferences prefs = mActivity.getSharedPreferences("PuzzlePrefs", Context.MODE_PRIVATE);
                prefs.edit().putInt("selected_image_key", position).apply();
                // Fecha a lista
                mActivity.imageListLayout.setVisibility(View.INVISIBLE);
                break;
            default:
                PicsPuzzles puzzlesActivity = this.activity;
                // This assumes the list is in enum order; a position above 3 throws
                // ArrayIndexOutOfBoundsException.
                puzzlesActivity.difficulty = Difficulty.values()[position];
                SharedPreferences difficultyPrefs = puzzlesActivity.getSharedPreferences("PuzzlePrefs", Context.MODE_PRIVATE);
                // The difficulty is saved as the constant's name, not its position.
                difficultyPrefs.edit().putString("selected_difficulty_key", puzzlesActivity.difficulty.name()).apply();
                puzzlesActivity.puzzleView.setDifficulty(puzzlesActivity.difficulty);
                int ordinal = puzzlesActivity.difficulty.ordinal();
                // Maps the ordinal to a label: 1 gives Medium, 2 gives Hard, 3 gives Extreme, and
                // anything else, including EASY's 0, gives Easy.
                String difficultyText = ordinal != 1 ? ordinal != 2 ? ordinal != 3 ? "Easy" : "Extreme" : "Hard" : "Medium";
                puzzlesActivity.difficultyText.setText(difficultyText);
                puzzlesActivity.difficultySelectLayout.setVisibility(View.INVISIBLE);
                // Keeps the flag in step with the hidden list, so the next release of the
                // difficulty button shows the list again.
                puzzlesActivity.difficultyListHidden = true;
                // Clears both counters and shows a placeholder score for the new grid.
                puzzlesActivity.puzzleView.total = 0;
                puzzlesActivity.puzzleView.matched = 0;
                PicsPuzzles.scoreView.setText("...");
                break;
        }
    }
}
