/*
 * Shows the consent manager's privacy options form and suspends until its callback reports the
 * result. It throws a ConsentFormError when a FormError comes back. Unlike gathering, it leaves
 * the stored consent flag unchanged.
 */
package com.milatia.sudoku.shared.consent.usecase

import com.milatia.sudoku.component.consent.ConsentManager
import com.milatia.sudoku.shared.consent.error.ConsentFormError
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShowPrivacyOptionsFormUseCase @Inject constructor(
    private val consentManager: ConsentManager
) {

    suspend operator fun invoke() {
        // Runs showPrivacyOptionsForm on the main thread; withContext returns the caller to its
        // own dispatcher afterwards.
        return withContext(Dispatchers.Main) {
            suspendCoroutine { continuation ->
                consentManager.showPrivacyOptionsForm { formError ->
                    if (formError == null) {
                        continuation.resume(Unit)
                    } else {
                        continuation.resumeWithException(
                            ConsentFormError(formError = formError)
                        )
                    }
                }
            }
        }
    }
}
