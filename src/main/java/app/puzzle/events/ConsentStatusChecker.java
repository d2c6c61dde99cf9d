package app.puzzle.events;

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
        // Le o status do consentimento; o valor nao e usado
        owner.activity.consentHelper.a.b.getInt("consent_status", 0);
        owner.activity.showConsentForm();
    }
}
