/*
 * Delayed retry of a failed form load. If the activity is destroyed it stops, and the callback is
 * then never called.
 */
package app.ads2;

class ConsentFailureRetryTask implements Runnable {
    final ConsentFailureListener listener;

    ConsentFailureRetryTask(ConsentFailureListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.activity.isDestroyed()) return;
        listener.manager.loadForm(listener.activity, listener.handler, listener.consentInfo, listener.retries - 1, listener.callback);
    }
}
