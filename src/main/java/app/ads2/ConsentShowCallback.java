package app.ads2;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

class ConsentShowCallback implements ConsentForm.OnConsentFormDismissedListener {
    final ConsentFormListener formListener;

    ConsentShowCallback(ConsentFormListener formListener) {
        this.formListener = formListener;
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        // If the form is dismissed without OBTAINED, it is reloaded and shown again with no delay
        // and the same retries, and this repeats until consent is obtained.
        if (formListener.consentInfo.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED) {
            formListener.callback.onResult(false);
        } else {
            formListener.handler.post(new ConsentShowRetryTask(this));
        }
    }
}
