package com.google.android.ump;

import android.app.Activity;

/** Stand-in for the consent form (see UserMessagingPlatform); none loads, so none shows. */
public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }

    void show(Activity activity, OnConsentFormDismissedListener listener);
}
