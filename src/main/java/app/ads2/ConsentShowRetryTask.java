/*
 * Runs the reload that ConsentShowCallback posts with no delay when a form is dismissed without
 * consent. It calls loadForm again using the form listener's saved context.
 */
package app.ads2;

class ConsentShowRetryTask implements Runnable {
    final ConsentShowCallback showCallback;

    ConsentShowRetryTask(ConsentShowCallback showCallback) {
        this.showCallback = showCallback;
    }

    @Override
    public void run() {
        ConsentFormListener formListener = showCallback.formListener;
        // Each re-show after a dismissal uses up one retry.
        formListener.manager.loadForm(formListener.activity, formListener.handler, formListener.consentInfo, formListener.retries - 1, formListener.callback);
    }
}
