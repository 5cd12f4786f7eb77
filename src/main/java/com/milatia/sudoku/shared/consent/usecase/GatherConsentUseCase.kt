/*
 * Suspends the caller until the consent manager's gather flow calls back. It then records whether
 * ads may be requested, and either returns or throws a ConsentFormError built from the reported
 * FormError.
 */
package com.milatia.sudoku.shared.consent.usecase

import com.google.android.ump.FormError
import com.milatia.sudoku.component.consent.ConsentManager
import com.milatia.sudoku.shared.consent.error.ConsentFormError
import com.milatia.sudoku.shared.consent.repository.ConsentStateRepository
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class GatherConsentUseCase @Inject constructor(
    private val consentManager: ConsentManager,
    private val consentStateRepository: ConsentStateRepository
) {

    suspend operator fun invoke() {
        return suspendCoroutine { continuation ->
            consentManager.gatherConsent { error: FormError? ->
                consentStateRepository.setConsentState(consentState = consentManager.canRequestAds())

                if (error == null) {
                    continuation.resume(Unit)
                } else {
                    continuation.resumeWithException(
                        ConsentFormError(formError = error)
                    )
                }
            }
        }
    }
}
