/*
 * Synchronously asks the consent manager whether GDPR consent messages are required; nothing is
 * stored or suspended.
 */
package com.milatia.sudoku.shared.consent.usecase

import com.milatia.sudoku.component.consent.ConsentManager
import javax.inject.Inject

class GetGDPRConsentMessagesRequiredUseCase @Inject constructor(
    private val consentManager: ConsentManager
) {

    operator fun invoke(): Boolean {
        return consentManager.areGDPRConsentMessagesRequired()
    }
}
