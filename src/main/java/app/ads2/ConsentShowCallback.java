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
        // If the form fails or is dismissed without OBTAINED, it is reloaded and shown again with no
        // delay and one retry less, until consent is obtained or the retries run out.
        if (formListener.consentInfo.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED) {
            formListener.callback.onResult(false);
        } else if (formListener.retries <= 0) {
            formListener.callback.onResult(true);
        } else {
            formListener.handler.post(new ConsentShowRetryTask(this));
        }
    }
}
