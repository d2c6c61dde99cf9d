/*
 * Runs the picture-puzzle screen: onCreate locks portrait orientation, binds the layout views,
 * restores the saved difficulty and picture from the "PuzzlePrefs" preferences, and attaches touch
 * and item-click handlers to the control panels. Timer state lives in static fields shared with
 * the tasks posted to uiHandler. startTimer backdates startTime by elapsedTime, onPause stores the
 * elapsed milliseconds and removes the ticker, and onResume restarts the timer only when time has
 * accumulated. The lifecycle methods also forward pause, resume and destroy to the banner ad's
 * interface. onActivityResult decodes a picture returned by another app into the puzzle, and
 * showConsentForm must be called on the main thread.
 */
package com.valrolio.picspuzzles;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.j_2;
import androidx.appcompat.widget.b0_2;
import androidx.appcompat.widget.q3_2;
import androidx.emoji2.text.q_2;
import androidx.lifecycle.j0_2;

import app.puzzle.events.ConsentCallback;
import app.puzzle.events.Difficulty;
import app.puzzle.events.ImageToggleTouchListener;
import app.puzzle.events.ItemClickHandler;
import app.puzzle.events.StartupCallback;
import app.puzzle.events.TouchHandler;

import b2.z_2;

import d.o_2;

import e0.g1_2;

import java.io.InputStream;

import q2.g_2;

import r2.c3_2;

import u2.k0_2;
import u2.l_2;
import u2.m;
import u2.n_2;

import u3.a_2;

import v1.h_2;

public class PicsPuzzles extends o_2 {
    /**
     * onActivityResult acts only on results that carry this request code.
     */
    public static final int PICK_IMAGE_REQUEST = 101;
    public PuzzleView puzzleView;
    /**
     * Static, so every instance posts timeTicker and keepAliveTask to, and removes them from, this
     * one handler.
     */
    public static final Handler uiHandler = new Handler();
    public TextView difficultyText;
    public ListView difficultyList;
    public RelativeLayout difficultySelectLayout;
    public RelativeLayout pauseLayout;
    public RelativeLayout shuffleLayout;
    public RelativeLayout openLayout;
    public RelativeLayout listLayout;
    public RelativeLayout aboutLayout;
    public RelativeLayout closeLayout;
    public RelativeLayout difficultyLayout;
    public static RelativeLayout imageLayout;
    public static RelativeLayout previewLayout;
    public RelativeLayout imageListLayout;
    public ListView imageList;
    /**
     * Holds 62 names, matching imageResIds entry for entry, so one position selects both a name
     * and its drawable; keep the two arrays aligned when adding pictures.
     */
    public final String[] imageNames = {"City", "Forest2", "Forest3", "Jasmine", "Anemone", "Underwater1", "Underwater2", "Underwater3",
            "Dog1", "Dog2", "Dog3", "Dog4", "Dog5", "Cat 1", "Cat 2", "Cat 3", "cat 4", "Cat 5", "Animals", "Birds", "Cities",
            "Famouslandmarks", "Flowerfield", "Forest", "Marinelife", "Medieval", "Mountains", "Pets", "Santorini", "Sunset",
            "Venice", "Fairytale1", "Fairytale2", "Fairytale3", "Planets", "Planets2", "Planets3", "Fruit", "Fruit2", "Fruit3",
            "Desserts1", "Desserts2", "Coffee", "Coffee1", "Winter", "Winter2", "Halloween", "Halloween2", "Mask", "Mask2", "Asian",
            "Asian2", "Retrocars", "Retrocars1", "Japanesetree", "Bonsai", "Geometric", "Sunflower", "Insects", "Butterfly", "Giraffe", "Abstract"};
    /**
     * The stored "selected_image_key" value is used as an index into this array, not as a resource
     * id.
     */
    public final int[] imageResIds = {R.drawable.city, R.drawable.forest2, R.drawable.forest3, R.drawable.jasm, R.drawable.plant,
            R.drawable.underwater1, R.drawable.underwater2, R.drawable.underwater3, R.drawable.dog1, R.drawable.dog2, R.drawable.dog3,
            R.drawable.dog4, R.drawable.dog5, R.drawable.cat1, R.drawable.cat2, R.drawable.cat3, R.drawable.cat4, R.drawable.cat,
            R.drawable.animals, R.drawable.birds, R.drawable.cities, R.drawable.famouslandmarks, R.drawable.flowerfield, R.drawable.forest,
            R.drawable.marinelife, R.drawable.medieval, R.drawable.mountains, R.drawable.pets, R.drawable.santorini, R.drawable.sunset,
            R.drawable.venice, R.drawable.fairytale1, R.drawable.fairytale2, R.drawable.fairytale3, R.drawable.planets, R.drawable.planets2,
            R.drawable.planets3, R.drawable.fruit, R.drawable.fruit2, R.drawable.fruit3, R.drawable.desserts1, R.drawable.desserts2,
            R.drawable.coffee, R.drawable.coffee1, R.drawable.winter, R.drawable.winter2, R.drawable.halloween, R.drawable.halloween2,
            R.drawable.mask, R.drawable.mask2, R.drawable.asian, R.drawable.asian2, R.drawable.retrocars, R.drawable.retrocars1,
            R.drawable.japanesetree, R.drawable.bonsai, R.drawable.geometric, R.drawable.sunflower, R.drawable.insects, R.drawable.butterfly,
            R.drawable.giraffe, R.drawable.pzit};
    /**
     * Wall-clock milliseconds from which play time is measured; startTimer backdates it by
     * elapsedTime so the count continues rather than restarting.
     */
    public static long startTime = 0;
    public Difficulty difficulty;
    public static CustomTextView timeView;
    public FrameLayout adContainer;
    public static TextView scoreView;
    // Banner ad view; paused, resumed and destroyed together with the activity
    public h_2 adView;
    public boolean hasLoadedAds = true;
    /**
     * Milliseconds played so far; while it is 0, onResume leaves the timer stopped.
     */
    public static long elapsedTime = 0;
    public static boolean timerRunning = false; // To track whether the timer is running
    /**
     * Posted to uiHandler by startTimer and removed in onPause.
     */
    public static final q_2 timeTicker = new q_2(1);
    public k0_2 consentHelper;
    public boolean gameActive = true;
    // True while the level list is hidden, so the first tap on the level button shows it
    public boolean difficultyListHidden = true;
    /**
     * Set false in onPause and true in onResume.
     */
    public static boolean isResumed = true;

    /**
     * Posted 5000 ms after each resume and removed on pause, so a pending run is dropped when the
     * activity goes to the background.
     */
    public static final q_2 keepAliveTask = new q_2(2);

    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);  // Always call super.onCreate() first

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.main);

        g_2.i(this, new StartupCallback(1));

        adContainer = findViewById(R.id.ad_view_container);
        // Posting defers the runnable until the container is attached, rather than running it
        // during onCreate.
        adContainer.post(new j_2(19, this));
        a_2 requestBuilder = new a_2();
        requestBuilder.a = false;
        a_2 consentParams = new a_2(requestBuilder);

        // Request a consent information update on the consent executor
        consentHelper = (k0_2) u2.d_2.a(this).h.d();
        ConsentCallback consentCallback = new ConsentCallback(this);
        j0_2 failureListener = new j0_2();
        j1.k_2 consentExecutor = consentHelper.b;
        consentExecutor.d.execute(new g1_2(consentExecutor, this, consentParams, consentCallback, failureListener));

        puzzleView = findViewById(R.id.puzzleView);
        timeView = findViewById(R.id.timeView);
        difficultyText = findViewById(R.id.txtvdeff);
        scoreView = findViewById(R.id.scoreTextView);
        difficultyList = findViewById(R.id.difficultyListView); // Reference for the list view
        imageLayout = findViewById(R.id.layvimg);
        imageList = findViewById(R.id.lstimages);
        pauseLayout = findViewById(R.id.laypause);
        shuffleLayout = findViewById(R.id.layshfl);
        openLayout = findViewById(R.id.layopen);
        listLayout = findViewById(R.id.laylst);
        difficultySelectLayout = findViewById(R.id.layseldeff);
        difficultyLayout = findViewById(R.id.laydeff);
        previewLayout = findViewById(R.id.layview);
        imageListLayout = findViewById(R.id.laylstvimgs);
        closeLayout = findViewById(R.id.laycls);
        aboutLayout = findViewById(R.id.layabb);

        // Load selected difficulty from SharedPreferences
        SharedPreferences sharedPrefs = getSharedPreferences("PuzzlePrefs", MODE_PRIVATE);
        // Defaults to EASY when nothing is stored; valueOf throws IllegalArgumentException if the
        // stored text is not a Difficulty constant name.
        String savedDifficulty = sharedPrefs.getString("selected_difficulty_key", "EASY");
        difficulty = Difficulty.valueOf(savedDifficulty);

        puzzleView.setDifficulty(difficulty);  // Apply the saved difficulty
        // Labels follow the enum's declaration order: ordinal 2 shows "Hard", and ordinal 0 or any
        // ordinal past 3 falls to the default "Easy".
        switch (difficulty.ordinal()) {
            default:
                difficultyText.setText("Easy");
                break;
            case 1:
                difficultyText.setText("Medium");
                break;
            case 2:
                difficultyText.setText("Hard");
                break;
            case 3:
                difficultyText.setText("Extreme");
                break;
        }

        // Set initial pause state image and button state
        pauseLayout.setBackgroundResource(R.drawable.pausek);
        // Stays disabled until startTimer enables it, so pause cannot be pressed before a timer
        // exists.
        pauseLayout.setEnabled(false);

        // Check for a saved image index in SharedPreferences
        SharedPreferences prefs = getSharedPreferences("PuzzlePrefs", MODE_PRIVATE);
        // -1 means nothing is saved; any other value indexes imageResIds, so a stored value below
        // 0 or at 62 and above throws ArrayIndexOutOfBoundsException.
        int savedImageResId = prefs.getInt("selected_image_key", -1);

        // If a saved image index exists, load and display it
        if (savedImageResId != -1) {
            Bitmap savedBitmap = BitmapFactory.decodeResource(getResources(), imageResIds[savedImageResId]);
            puzzleView.setImage(savedBitmap);
            // The same bitmap backs both the puzzle and imageLayout's background.
            imageLayout.setBackground(new BitmapDrawable(getResources(), savedBitmap));
        }

        // Each panel gets its own TouchHandler selector from 1 to 6; the pause panel gets 0 at the
        // end of onCreate.
        closeLayout.setOnTouchListener(new TouchHandler(1, this));
        previewLayout.setOnTouchListener(new ImageToggleTouchListener());
        difficultyLayout.setOnTouchListener(new TouchHandler(2, this));
        shuffleLayout.setOnTouchListener(new TouchHandler(3, this));
        openLayout.setOnTouchListener(new TouchHandler(4, this));
        listLayout.setOnTouchListener(new TouchHandler(5, this));
        aboutLayout.setOnTouchListener(new TouchHandler(6, this));

        // ListView to hold difficulty options
        String[] difficulties = {"Easy", "Medium", "Hard", "Extreme"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, difficulties);
        difficultyList.setAdapter(adapter);

        // Handle clicks on list items
        difficultyList.setOnItemClickListener(new ItemClickHandler(this, 1));
        difficultySelectLayout.setVisibility(View.INVISIBLE);
        imageLayout.setVisibility(View.INVISIBLE);
        imageListLayout.setVisibility(View.INVISIBLE);
        // One ItemClickHandler class serves both lists: selector 0 for the picture list and 1 for
        // the level list.
        imageList.setOnItemClickListener(new ItemClickHandler(this, 0));
        pauseLayout.setOnTouchListener(new TouchHandler(0, this));
    }

    /**
     * Throws IllegalStateException off the main thread. Otherwise it reads the prepared form
     * content from consentForm.b; when there is none, it creates a u2.j0_2 with code 3 and calls
     * its a() instead of showing anything.
     */
    public final void showConsentForm() {
        ConsentCallback consentCallback = new ConsentCallback(this);
        j0_2 failureListener = new j0_2();
        u2.k_2 consentForm = (u2.k_2) u2.d_2.a(this).e.d();
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        l_2 formContent = consentForm.b.get();
        if (formContent == null) {
            new u2.j0_2("No available form can be built.", 3).a();
        } else {
            // Build the form and load its content into a web view
            b0_2 formBuilder = (b0_2) consentForm.a.d();
            formBuilder.e = formContent;
            u2.j_2 form = (u2.j_2) new q3_2(formBuilder.d, formContent).e.d();
            n_2 formWebView = form.e.d();
            form.g = formWebView;
            // Transparent, so the page's own background shows through.
            formWebView.setBackgroundColor(Color.TRANSPARENT);
            // The consent page is HTML, loaded into the web view with JavaScript enabled.
            formWebView.getSettings().setJavaScriptEnabled(true);
            formWebView.setWebViewClient(new m(formWebView));
            // The success and failure callbacks are stored on the form before the page is loaded.
            form.i.set(new u2.i_2(consentCallback, failureListener));
            WebView webView = form.g;
            l_2 content = form.d;
            // content.a is the base URL and content.b the HTML; no history URL is given.
            webView.loadDataWithBaseURL(content.a, content.b, "text/html", "UTF-8", null);
            // Queues a runnable holding the form on u2.z_2.a, to run 10000 ms after loading
            // starts.
            u2.z_2.a.postDelayed(new j_2(14, form), 10000L);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Only a running timer is saved; if it was already stopped, elapsedTime keeps its last
        // value.
        if (timerRunning) {
            // For example, startTime 1000 and now 6000 leave elapsedTime at 5000.
            elapsedTime = System.currentTimeMillis() - startTime; // Save elapsed time when paused
            uiHandler.removeCallbacks(timeTicker);  // Remove callback when paused
            timerRunning = false;
        }
        isResumed = false;
        // Removes any pending keep-alive run while the activity is in the background.
        uiHandler.removeCallbacks(keepAliveTask);
        if (adView != null) {
            try {
                z_2 adInterface = adView.c.i;
                // adView.c.i may be null; a RemoteException is passed to c3_2.g instead of being
                // rethrown, as in onResume and onDestroy.
                if (adInterface != null) {
                    adInterface.p();
                }
            } catch (RemoteException e) {
                c3_2.g(e);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A timer that never started (elapsedTime 0) stays stopped here, though the icon below
        // still switches to pause.
        if (elapsedTime > 0) {
            startTimer(); // Resume timer from saved elapsed time
        }
        isResumed = true;
        // Posted again on every resume; onPause removes it.
        uiHandler.postDelayed(keepAliveTask, 5000);
        gameActive = true;
        pauseLayout.setBackgroundResource(R.drawable.pause);  // Set to pause icon when resumed
        // Resume the ad view
        if (adView != null) {
            try {
                z_2 adInterface = adView.c.i;
                if (adInterface != null) {
                    adInterface.F();
                }
            } catch (RemoteException e) {
                c3_2.g(e);
            }
        }
    }

    public final void startTimer() {
        // With elapsedTime 65000, startTime becomes now − 65000, so the next now − startTime
        // continues from 65 seconds instead of 0.
        startTime = System.currentTimeMillis() - elapsedTime; // Adjust start time based on elapsed time
        // A delay of 0 still posts to the queue, so the first tick runs on a later pass of the UI
        // loop, not inside this call.
        uiHandler.postDelayed(timeTicker, 0); // Start the timer immediately
        timerRunning = true;
        pauseLayout.setBackgroundResource(R.drawable.pause);  // Update image to pause
        pauseLayout.setEnabled(true);  // Enable button to allow user to pause
    }

    /**
     * Splits milliseconds into clock fields. For example, 3,725,000 ms is 3725 s, shown as
     * "01:02:05". Hours wrap at 24, so 90,000,000 ms (25 h) shows "01:00:00".
     */
    public static void updateTimeView(long elapsedTime) {
        int seconds = (int) (elapsedTime / 1000) % 60;
        int minutes = (int) ((elapsedTime / (1000 * 60)) % 60);
        int hours = (int) ((elapsedTime / (1000 * 60 * 60)) % 24);
        String timeFormatted = String.format("%02d:%02d:%02d", hours, minutes, seconds);
        timeView.setTime(timeFormatted);  // Update the TextView with the formatted time
    }

    @Override
    public final void onBackPressed() {
        // Moves the task to the background instead of finishing the activity, so the activity and
        // the static timer state stay in memory.
        moveTaskToBack(true);
    }

    @Override
    public final void onDestroy() {
        // The ad interface is torn down before super.onDestroy().
        if (adView != null) {
            try {
                z_2 adInterface = adView.c.i;
                if (adInterface != null) {
                    adInterface.D();
                }
            } catch (RemoteException e) {
                c3_2.g(e);
            }
        }
        super.onDestroy();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, null data and other request codes fall through with no effect.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null) {
            Uri imageUri = data.getData();
            // The resource form closes the stream on every path, including when decoding throws.
            try (
                    InputStream imageStream = getContentResolver().openInputStream(imageUri)) {
                Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);
                // decodeStream returns null for data it cannot decode, so the puzzle keeps its
                // current image and only a toast is shown.
                if (selectedImage != null) {
                    puzzleView.setImage(selectedImage);
                    imageLayout.setBackground(new BitmapDrawable(getResources(), selectedImage));
                } else {
                    Toast.makeText(this, "Failed to load image", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Failed to load image", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
