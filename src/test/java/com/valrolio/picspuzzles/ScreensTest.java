/*
 * Takes the game's side screens through taps and activity results: the picture list, the level
 * list, opening an image from storage, the press-and-hold preview and the about screen. Each test
 * checks what the player would see, the saved preferences, and the board's piece count once the
 * posted re-cut has run.
 */
package com.valrolio.picspuzzles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class ScreensTest extends GameTestBase {
    @Test
    public void picturesListShowsEachPictureAndARowPutsItOnTheBoard() {
        start();
        tap(activity.listLayout);
        assertEquals(View.VISIBLE, activity.imageListLayout.getVisibility());
        ListAdapter adapter = activity.imageList.getAdapter();
        // The count is the length of the names array that the adapter was given.
        assertEquals(62, adapter.getCount());
        View row = adapter.getView(5, null, activity.imageList);
        assertEquals("Underwater1", ((TextView) row.findViewById(R.id.rowName)).getText().toString());
        assertNotNull(((android.widget.ImageView) row.findViewById(R.id.rowImage)).getDrawable());
        // Choosing row 5 saves its index, hides the list and cuts a new board on the Easy 3 x 3
        // grid, hence 9 pieces after the idle.
        activity.imageList.performItemClick(row, 5, 5);
        idle(100);
        assertEquals(5, prefs().getInt("selected_image_key", -1));
        assertEquals(View.INVISIBLE, activity.imageListLayout.getVisibility());
        assertEquals(9, activity.puzzleView.total);
        // imageLayout, which holds the full picture for the preview, gets the chosen picture as
        // its background.
        assertNotNull(PicsPuzzles.imageLayout.getBackground());
        tap(activity.listLayout);
        // Reopening the list and then closing it with the close button also hides it.
        tap(activity.closeLayout);
        assertEquals(View.INVISIBLE, activity.imageListLayout.getVisibility());
    }

    @Test
    public void levelButtonTogglesTheListAndALevelRecutsTheBoard() {
        prefs().edit().putInt("selected_image_key", 0).commit();
        start();
        tap(activity.difficultyLayout);
        assertEquals(View.VISIBLE, activity.difficultySelectLayout.getVisibility());
        // A second tap on the level button hides the list again, so the button toggles.
        tap(activity.difficultyLayout);
        assertEquals(View.INVISIBLE, activity.difficultySelectLayout.getVisibility());
        tap(activity.difficultyLayout);
        // Position 1 is Medium: the label, the saved preference and the hidden list all change
        // before any idle, and the score goes back to its dots.
        activity.difficultyList.performItemClick(null, 1, 1);
        assertEquals("Medium", text(activity.difficultyText));
        assertEquals("MEDIUM", prefs().getString("selected_difficulty_key", null));
        assertEquals(View.INVISIBLE, activity.difficultySelectLayout.getVisibility());
        assertEquals("...", text(PicsPuzzles.scoreView));
        idle(100);
        // Medium is 4 x 4; the re-cut waits for the board's posted task, hence the idle first.
        assertEquals(16, activity.puzzleView.total);
    }

    @Test
    public void openAsksForAnImageAndAPickedOneGoesOnTheBoard() {
        start();
        tap(activity.openLayout);
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        // The picker asks for any image type with request code 101, which onActivityResult must
        // match.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, asked.intent.getAction());
        assertEquals("image/*", asked.intent.getType());
        assertEquals(101, asked.requestCode);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 90 x 90 PNG is registered for the picked URI, so the game decodes actual image
        // bytes.
        Bitmap.createBitmap(90, 90, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://pictures/1");
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // The decoded picture is cut at the current Easy level: 9 pieces, a new preview background
        // and no error toast.
        idle(100);
        assertEquals(9, activity.puzzleView.total);
        assertNotNull(PicsPuzzles.imageLayout.getBackground());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void aPickThatIsNoImageShowsAToastAndACancelledOneChangesNothing() {
        start();
        Drawable before = PicsPuzzles.imageLayout.getBackground();
        Uri text = Uri.parse("content://files/notes.txt");
        shadowOf(activity.getContentResolver()).registerInputStream(text, new ByteArrayInputStream("hello".getBytes()));
        // A cancelled result is ignored even though its data points at a file.
        activity.onActivityResult(101, Activity.RESULT_CANCELED, new Intent().setData(text));
        assertNull(ShadowToast.getLatestToast());
        // Text bytes fail to decode: a toast says so, the preview keeps its old background, and
        // the board stays uncut because no picture was saved.
        activity.onActivityResult(101, Activity.RESULT_OK, new Intent().setData(text));
        idle(10);
        assertEquals("Failed to load image", ShadowToast.getTextOfLatestToast());
        assertSame(before, PicsPuzzles.imageLayout.getBackground());
        assertEquals(0, activity.puzzleView.total);
    }

    @Test
    public void viewButtonShowsThePictureOnlyWhileHeld() {
        start();
        // The preview reacts to the raw touch, not to a click: it is visible on down and hidden
        // again on up.
        touch(PicsPuzzles.previewLayout, MotionEvent.ACTION_DOWN, 1, 1);
        assertEquals(View.VISIBLE, PicsPuzzles.imageLayout.getVisibility());
        touch(PicsPuzzles.previewLayout, MotionEvent.ACTION_UP, 1, 1);
        assertEquals(View.INVISIBLE, PicsPuzzles.imageLayout.getVisibility());
    }

    @Test
    public void aboutButtonOpensTheAboutScreen() {
        start();
        tap(activity.aboutLayout);
        // The about button starts PicPzlAbb with an explicit intent; the test then builds that
        // screen from the same intent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PicPzlAbb.class.getName(), next.getComponent().getClassName());
        PicPzlAbb about = Robolectric.buildActivity(PicPzlAbb.class, next).setup().get();
        // The content frame's first child is the about layout's root, and the root's first child
        // is the title.
        LinearLayout content = (LinearLayout) ((android.view.ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Pics Puzzles", ((TextView) content.getChildAt(0)).getText().toString());
        assertNotSame(activity, about);
    }
}
