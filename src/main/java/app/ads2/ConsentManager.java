/*
 * Runs the user consent flow through the User Messaging Platform. requestConsent returns at once
 * when the status is already NOT_REQUIRED or OBTAINED. Otherwise it requests an info update, and
 * on success loads the form only while consent is still needed and a form exists. loadForm pairs
 * ConsentFormListener with ConsentFailureListener. These, together with the retry tasks, call back
 * into requestConsent or loadForm with one retry fewer, until the callback receives a result.
 */
package app.ads2;

import android.app.Activity;
import android.os.Handler;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

public class ConsentManager {
    /**
     * Created lazily on the first getInstance call and shared afterwards.
     */
    private static ConsentManager instance;

    public interface ConsentResultCallback {
        /**
         * failed is true when retries ran out. It is false when consent was obtained, was not
         * required, or no form was available.
         */
        void onResult(boolean failed);
    }

    private ConsentManager() {
    }

    public static ConsentManager getInstance() {
        if (instance == null) {
            instance = new ConsentManager();
        }
        return instance;
    }

    /**
     * retries limits both the info update, through ConsentLoadListener, and form loading and
     * showing, through ConsentFailureListener and ConsentShowCallback.
     */
    public void requestConsent(final Activity activity, final Handler handler, final int retries, final ConsentResultCallback callback) {
        ConsentInformation consentInfo = UserMessagingPlatform.getConsentInformation(activity);

        // A status that is already settled skips the info update and counts as success.
        if (consentInfo.getConsentStatus() == ConsentInformation.ConsentStatus.NOT_REQUIRED || consentInfo.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED) {
            callback.onResult(false);
            return;
        }

        // Example: start at 3, the first update fails and the retry runs with 2. If that succeeds,
        // the form loads with 2, so update failures use up the form's retries as well.
        consentInfo.requestConsentInfoUpdate(
            activity,
            new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build(),
            new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                @Override
                public void onConsentInfoUpdateSuccess() {
                    // The status is read again because the update may have changed it.
                    if (consentInfo.getConsentStatus() != ConsentInformation.ConsentStatus.NOT_REQUIRED
                            && consentInfo.getConsentStatus() != ConsentInformation.ConsentStatus.OBTAINED) {
                        if (consentInfo.isConsentFormAvailable()) {
                            loadForm(activity, handler, consentInfo, retries, callback);
                        } else {
                            // With no form available there is nothing to show, and this is
                            // reported as success.
                            callback.onResult(false);
                        }
                    } else {
                        callback.onResult(false);
                    }
                }
            },
            new ConsentLoadListener(this, retries, callback, handler, activity)
        );
    }

    /**
     * Called from requestConsent and from the form retry tasks. Each call creates new listeners
     * that hold the retries value given here.
     */
    public void loadForm(final Activity activity, final Handler handler, final ConsentInformation consentInfo, final int retries, final ConsentResultCallback callback) {
        UserMessagingPlatform.loadConsentForm(
            activity,
            new ConsentFormListener(this, consentInfo, activity, callback, handler, retries),
            new ConsentFailureListener(this, retries, callback, handler, activity, consentInfo)
        );
    }
}
