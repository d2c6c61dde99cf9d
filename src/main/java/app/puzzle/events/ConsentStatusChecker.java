package app.puzzle.events;

import com.valrolio.picspuzzles.PicsPuzzles;

public final class ConsentStatusChecker {
    public final ConsentCallback owner;

    public ConsentStatusChecker(ConsentCallback owner) {
        this.owner = owner;
    }

    /**
     * Used both as the form's listener and after a failed show. It calls showConsentForm whatever
     * the stored status is.
     */
    public final void proceedAfterConsent() {
        ConsentCallback callback = this.owner;
        PicsPuzzles activityRef = callback.activity;

        // Le o status do consentimento; o valor nao e usado
        activityRef.consentHelper.a.b.getInt("consent_status", 0);
        activityRef.showConsentForm();
    }
}
