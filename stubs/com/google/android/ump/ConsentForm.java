// Stand-in for com.google.android.ump.ConsentForm of Google's User Messaging Platform: the listener
// told when a consent or privacy options form is dismissed.
package com.google.android.ump;

import androidx.annotation.Nullable;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(@Nullable FormError formError);
    }
}
