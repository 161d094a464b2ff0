package app.ads2;

class ConsentShowRetryTask implements Runnable {
    final ConsentShowCallback showCallback;

    ConsentShowRetryTask(ConsentShowCallback showCallback) {
        this.showCallback = showCallback;
    }

    @Override
    public void run() {
        ConsentFormListener formListener = showCallback.formListener;
        // Passes retries unchanged, so re-showing after a dismissal never uses up the retry
        // budget.
        formListener.manager.loadForm(formListener.activity, formListener.handler, formListener.consentInfo, formListener.retries, formListener.callback);
    }
}
