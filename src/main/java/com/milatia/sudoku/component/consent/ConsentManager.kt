package com.milatia.sudoku.component.consent

import android.app.Activity
import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * Wraps Google's User Messaging Platform: the consent state of the app and its forms. Forms are
 * shown over the Activity that activityProvider returns at call time.
 */
class ConsentManager(
    applicationContext: Context,
    private val activityProvider: () -> Activity?,
) {

    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(applicationContext)

    /**
     * Updates the consent information, then shows the consent form if one is required; the
     * callback gets the error of either step, or null.
     */
    fun gatherConsent(onConsentGatheringComplete: (FormError?) -> Unit) {
        // Read once, so the info update and the form use the same Activity even if the provider
        // changes meanwhile.
        val activity = activityProvider()
        consentInformation.requestConsentInfoUpdate(
            activity,
            ConsentRequestParameters.Builder().build(),
            {
                // Runs only after a successful update, because whether a form is required depends
                // on the updated consent information.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                    onConsentGatheringComplete(formError)
                }
            },
            { requestConsentError ->
                onConsentGatheringComplete(requestConsentError)
            }
        )
    }

    /**
     * Reads the stored consent state, so it can answer before gatherConsent completes, based on an
     * earlier session's consent.
     */
    fun canRequestAds(): Boolean = consentInformation.canRequestAds()

    /**
     * True when the user must be able to change the consent, i.e. the privacy options form is
     * required.
     */
    fun areGDPRConsentMessagesRequired(): Boolean =
        consentInformation.privacyOptionsRequirementStatus ==
            ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

    fun showPrivacyOptionsForm(onConsentFormDismissed: (FormError?) -> Unit) {
        // Uses the Activity the provider returns now, which may differ from the one gatherConsent
        // used.
        UserMessagingPlatform.showPrivacyOptionsForm(activityProvider()) { formError ->
            onConsentFormDismissed(formError)
        }
    }

    /**
     * Clears the stored consent state, for testing the consent flow again.
     */
    fun debugReset() {
        consentInformation.reset()
    }
}
