/*
 * Unlike the real consent SDK, an info update succeeds at once and ignores its arguments, and no
 * consent form is ever available.
 */
package com.google.android.ump;

import android.app.Activity;

/** Stand-in for the consent SDK's status (see UserMessagingPlatform). */
public final class ConsentInformation {
    private int status = ConsentStatus.NOT_REQUIRED;

    public static final class ConsentStatus {
        public static final int UNKNOWN = 0;
        public static final int NOT_REQUIRED = 1;
        public static final int REQUIRED = 2;
        public static final int OBTAINED = 3;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }

    public int getConsentStatus() {
        return status;
    }

    /** For tests: the status the user's region and choices would give. */
    public void setConsentStatus(int status) {
        this.status = status;
    }

    public boolean isConsentFormAvailable() {
        return false;
    }

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters parameters,
            OnConsentInfoUpdateSuccessListener success, OnConsentInfoUpdateFailureListener failure) {
        success.onConsentInfoUpdateSuccess();
    }
}
