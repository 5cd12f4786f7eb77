/*
 * Clears consent by storing false in the repository, so later reads see no ad permission, then
 * calls the manager's debugReset. It resumes inside the block, so the call returns without
 * waiting.
 */
package com.milatia.sudoku.shared.consent.usecase

import com.milatia.sudoku.component.consent.ConsentManager
import com.milatia.sudoku.shared.consent.repository.ConsentStateRepository
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ResetConsentUseCase @Inject constructor(
    private val consentManager: ConsentManager,
    private val consentStateRepository: ConsentStateRepository
) {

    suspend operator fun invoke() {
        return suspendCoroutine { continuation ->
            consentStateRepository.setConsentState(consentState = false)
            consentManager.debugReset()
            continuation.resume(Unit)
        }
    }
}
