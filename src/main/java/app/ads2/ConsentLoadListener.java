/*
 * Handles a failed consent info update started by ConsentManager.requestConsent. At retries of 1
 * or less it reports failure (true). Otherwise, after 2 seconds, ConsentLoadRetryTask calls
 * requestConsent again with one fewer. Example: retries 3 gives attempts at 3, 2 and 1, so there
 * are three updates in all.
 */
package app.ads2;

import android.app.Activity;
import android.os.Handler;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

class ConsentLoadListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    final ConsentManager manager;
    final int retries;
    final ConsentManager.ConsentResultCallback callback;
    final Handler handler;
    final Activity activity;

    ConsentLoadListener(ConsentManager manager, int retries, ConsentManager.ConsentResultCallback callback, Handler handler, Activity activity) {
        this.manager = manager;
        this.retries = retries;
        this.callback = callback;
        this.handler = handler;
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        if (retries <= 1) {
            callback.onResult(true);
        } else {
            handler.postDelayed(new ConsentLoadRetryTask(this), 2000);
        }
    }
}
