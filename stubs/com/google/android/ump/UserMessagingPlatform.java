// Stand-in for com.google.android.ump.UserMessagingPlatform of Google's User Messaging Platform. No
// consent message is required here: an update finds consent not required, ads may then be requested,
// and no form is ever shown, so a form call is dismissed at once without error.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private static final ConsentInformation consentInformation = new NoConsentRequired();

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return consentInformation;
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }

    public static void showPrivacyOptionsForm(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(null);
    }

    private static final class NoConsentRequired implements ConsentInformation {
        // Known as found by an earlier update: an update can find nothing but "not required" here.
        private volatile boolean known = true;

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            known = true;
            // Success is reported before this call returns and failure never is, unlike UMP, which
            // answers after a network request.
            onSuccess.onConsentInfoUpdateSuccess();
        }

        @Override
        public boolean canRequestAds() {
            return known;
        }

        @Override
        public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
            return known ? PrivacyOptionsRequirementStatus.NOT_REQUIRED : PrivacyOptionsRequirementStatus.UNKNOWN;
        }

        @Override
        public void reset() {
            known = false;
        }
    }
}
