package com.google.android.ump;

import android.content.Context;

/**
 * Stand-in for Google's User Messaging Platform (the consent SDK), which isn't rebuilt here: the
 * consent status is NOT_REQUIRED unless a test sets another, an update succeeds at once, and there
 * is no consent form to load.
 */
public final class UserMessagingPlatform {
    private static final ConsentInformation information = new ConsentInformation();

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return information;
    }

    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener success, OnConsentFormLoadFailureListener failure) {
        failure.onConsentFormLoadFailure(new FormError("no consent form"));
    }
}
