/*
 * Receives a loaded consent form from ConsentManager.loadForm and decides whether to show it. It
 * carries the manager, handler, activity, callback and retries so that ConsentShowCallback can
 * check the result after dismissal and reload the form.
 */
package app.ads2;

import android.app.Activity;
import android.os.Handler;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

class ConsentFormListener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    final ConsentManager manager;
    final ConsentInformation consentInfo;
    final Activity activity;
    final ConsentManager.ConsentResultCallback callback;
    final Handler handler;
    /**
     * Attempts left for this form load. ConsentShowCallback reports failure when this is zero and
     * consent was not obtained.
     */
    final int retries;

    ConsentFormListener(ConsentManager manager, ConsentInformation consentInfo, Activity activity, ConsentManager.ConsentResultCallback callback, Handler handler, int retries) {
        this.manager = manager;
        this.consentInfo = consentInfo;
        this.activity = activity;
        this.callback = callback;
        this.handler = handler;
        this.retries = retries;
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        // The form is shown only for REQUIRED. For any other status there is nothing to ask, which
        // counts as success.
        if (consentInfo.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
            // After dismissal the show callback reads the consent status again to choose between
            // success, failure or another load.
            consentForm.show(activity, new ConsentShowCallback(this));
        } else {
            callback.onResult(false);
        }
    }
}
