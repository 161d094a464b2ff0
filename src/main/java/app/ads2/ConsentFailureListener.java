/*
 * Handles a failed consent form load started by ConsentManager.loadForm and keeps everything that
 * load needs to run again. At zero retries it reports failure (true). Otherwise, after 2 seconds,
 * ConsentFailureRetryTask calls loadForm with one retry fewer. Example: retries 2 gives loads at
 * 2, 1 and 0, and a failure at 0 ends with true, so there are three loads.
 */
package app.ads2;

import android.app.Activity;
import android.os.Handler;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

class ConsentFailureListener implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    final ConsentManager manager;
    final int retries;
    final ConsentManager.ConsentResultCallback callback;
    final Handler handler;
    final Activity activity;
    final ConsentInformation consentInfo;

    ConsentFailureListener(ConsentManager manager, int retries, ConsentManager.ConsentResultCallback callback, Handler handler, Activity activity, ConsentInformation consentInfo) {
        this.manager = manager;
        this.retries = retries;
        this.callback = callback;
        this.handler = handler;
        this.activity = activity;
        this.consentInfo = consentInfo;
    }

    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        // The check is retries <= 0, unlike the info update, which stops at 1.
        if (retries <= 0) {
            callback.onResult(true);
        } else {
            handler.postDelayed(new ConsentFailureRetryTask(this), 2000);
        }
    }
}
