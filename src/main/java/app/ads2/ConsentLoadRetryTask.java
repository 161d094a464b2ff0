/*
 * Delayed retry of a failed consent info update. If the activity is destroyed it stops, and the
 * callback never fires.
 */
package app.ads2;

class ConsentLoadRetryTask implements Runnable {
    final ConsentLoadListener listener;

    ConsentLoadRetryTask(ConsentLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.activity.isDestroyed()) return;
        listener.manager.requestConsent(listener.activity, listener.handler, listener.retries - 1, listener.callback);
    }
}
