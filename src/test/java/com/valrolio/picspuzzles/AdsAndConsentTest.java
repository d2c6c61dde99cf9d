/*
 * Checks the banner's life cycle, the app-open loader and the consent flow: whether a form is
 * built, shown once, reloaded when it closes, skipped when consent is not required, and timed out.
 * Consent state is written into the consent SDK's own stores before start. Forms are found by
 * scanning the main looper's queue for their pending time-out job.
 */
package com.valrolio.picspuzzles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.os.Message;

import adrequest.AdRequestConfig;

import app.appopen.AppOpenAdLoadTask;
import app.puzzle.events.AppOpenAdLoadCallback;
import app.puzzle.events.ConsentCallback;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.ExecutorService;

import v1.h_2;

public class AdsAndConsentTest extends GameTestBase {
    private static final String PAGE = "<html><body>Consent</body></html>";

    // Stores the consent status (and form content) as the consent SDK would, starts the game and
    // lets the consent update run on its executor
    private void startWithConsent(int status, boolean storedForm) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ((u2.k0_2) u2.d_2.a(app).h.d()).a.b.edit().putInt("consent_status", status).commit();
        if (storedForm) {
            ((u2.k_2) u2.d_2.a(app).e.d()).b.set(new u2.l_2("https://consent.test/", PAGE));
        }
        start();
        ((ExecutorService) activity.consentHelper.b.d).submit(() -> { }).get();
        idle(100);
    }

    // The form whose 10 s time-out was posted last
    private static u2.j_2 loadingForm() {
        u2.j_2 form = null;
        // mMessages is the head of the queue's private linked list, read by reflection, and next
        // links the pending messages.
        Message head = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages");
        for (Message m = head; m != null; m = ReflectionHelpers.getField(m, "next")) {
            // A later match overwrites an earlier one; null means no form is waiting for its page.
            if (m.getCallback() instanceof androidx.activity.j_2 && ((androidx.activity.j_2) m.getCallback()).mode == 14) {
                form = (u2.j_2) ((androidx.activity.j_2) m.getCallback()).target;
            }
        }
        return form;
    }

    // What the web view does once the page has loaded
    private static void pageLoaded(u2.j_2 form) {
        // Calls the client's page-finished hook directly with the form's own URL, because no page
        // really loads under Robolectric.
        shadowOf(form.g).getWebViewClient().onPageFinished(form.g, form.d.a);
        idle(10);
    }

    private static boolean logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> message.equals(log.msg));
    }

    @Test
    public void bannerIsPausedResumedAndDestroyedWithTheActivity() {
        start();
        h_2 banner = activity.adView;
        assertSame(banner, activity.adContainer.getChildAt(0));
        assertEquals("Ad", banner.getText().toString());
        controller.pause();
        assertTrue(banner.c.i.paused);
        controller.resume();
        assertFalse(banner.c.i.paused);
        // Destroying the activity also takes the banner out of its container, leaving it empty.
        controller.pause().stop().destroy();
        assertTrue(banner.c.i.destroyed);
        assertEquals(0, activity.adContainer.getChildCount());
    }

    @Test
    public void appOpenTaskGetsAnAdAndReportsALoadOffTheMainThread() throws Exception {
        start();
        AppOpenAdLoadCallback callback = new AppOpenAdLoadCallback();
        new AppOpenAdLoadTask(activity, new AdRequestConfig(), callback).run();
        idle(10);
        assertEquals("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", callback.ad.adUnitId);
        assertEquals(1, callback.ad.orientation);
        // On a second thread the result is only checked through the "Ads" log, not through a
        // callback.
        Thread background = new Thread(new AppOpenAdLoadTask(activity, new AdRequestConfig(), new AppOpenAdLoadCallback()));
        background.start();
        background.join();
        assertTrue(logged("Ads", "AppOpenAd.load"));
    }

    @Test
    public void withoutStoredFormContentNothingIsShown() throws Exception {
        startWithConsent(2, false);
        assertTrue(logged("UMP", "3: No available form can be built."));
        assertNull(loadingForm());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void requiredConsentShowsTheFormOnceAndReloadsItWhenItCloses() throws Exception {
        startWithConsent(2, true);
        u2.j_2 form = loadingForm();
        assertEquals(PAGE, shadowOf(form.g).getLastLoadDataWithBaseURL().data);
        pageLoaded(form);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertSame(activity, form.b.a);

        // Showing the same form a second time is refused with a logged error; by then a
        // replacement form is already loading, so loadingForm returns a different one.
        new ConsentCallback(activity).b(form);
        assertTrue(logged("UMP", "3: ConsentForm#show can only be invoked once."));
        u2.j_2 reloaded = loadingForm();
        assertNotSame(form, reloaded);

        // The dismiss URL closes the dialog and starts yet another form load.
        shadowOf(form.g).getWebViewClient().shouldOverrideUrlLoading(form.g, "consent://dismiss");
        assertFalse(dialog.isShowing());
        assertNotSame(reloaded, loadingForm());
    }

    @Test
    public void formIsNotShownUnlessConsentIsRequired() throws Exception {
        startWithConsent(3, true);
        u2.j_2 form = loadingForm();
        pageLoaded(form);
        // The listeners were handed off when the page loaded, leaving null, so the form's later
        // time-out has nothing to report.
        assertNull(form.i.get());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aFormWhosePageNeverLoadsTimesOutAfter10s() throws Exception {
        startWithConsent(2, true);
        // At 9 s the 10 s time-out has not fired yet; one more second fires it and logs the
        // message from the mode-14 job.
        idle(9000);
        assertFalse(logged("UMP", "2: Website timeout."));
        idle(1000);
        assertTrue(logged("UMP", "2: Website timeout."));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
