/*
 * Shows a consent form as a full-screen translucent dialog over the PicsPuzzles activity, but only
 * when the stored consent_status value is 2. The callback b receives the form, requires the main
 * thread, lets the show path through only when the form's compareAndSet from false to true
 * succeeds, wires listeners into the form, and then displays the dialog. If that compareAndSet
 * fails or the dialog has no window, it builds an error with code 3, calls a() on it, and hands
 * control to ConsentStatusChecker, whose proceedAfterConsent calls the activity's showConsentForm.
 */
package app.puzzle.events;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import com.valrolio.picspuzzles.PicsPuzzles;

import u2.h_2;
import u2.j0_2;
import u2.j_2;
import u3.c_2;

public final class ConsentCallback implements c_2 {
    public final PicsPuzzles activity;

    public ConsentCallback(PicsPuzzles activity) {
        this.activity = activity;
    }

    @Override
    public final void b(j_2 form) {
        // Mostra o formulario apenas quando o status de consentimento e 2
        if (activity.consentHelper.a.b.getInt("consent_status", 0) == 2) {
            // Created before the checks so that both error branches at the end can use it, and so
            // that the shown form stores this same instance.
            ConsentStatusChecker consentUpdateListener = new ConsentStatusChecker(this);
            // This throws rather than returning, so a call off the main thread never reaches the
            // error fallback below.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Method must be call on main thread.");
            }
            j0_2 formError;
            if (!form.h.compareAndSet(false, true)) {
                formError = new j0_2("ConsentForm#show can only be invoked once.", 3);
            } else {
                h_2 listener = new h_2(form, activity);
                form.a.registerActivityLifecycleCallbacks(listener);
                form.k.set(listener);
                form.b.a = activity;
                // Tema translucido sem barra de titulo
                Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.setContentView(form.g);
                // The dialog is not cancelable, so the back button cannot dismiss it.
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    form.j.set(consentUpdateListener);
                    dialog.show();
                    form.f = dialog;
                    form.g.a("UMP_messagePresented", "");
                    return;
                }
                formError = new j0_2("Activity with null windows is passed in.", 3);
            }
            // Reached only after one of the two errors, because the shown path returns early.
            formError.a();
            consentUpdateListener.proceedAfterConsent();
        }
    }
}
