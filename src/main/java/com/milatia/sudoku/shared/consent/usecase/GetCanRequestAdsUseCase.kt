/*
 * Returns the stored consent flag, suspending until the repository first receives a value, such as
 * from GatherConsentUseCase.
 */
package com.milatia.sudoku.shared.consent.usecase

import com.milatia.sudoku.shared.consent.repository.ConsentStateRepository
import javax.inject.Inject

class GetCanRequestAdsUseCase @Inject constructor(
    private val consentStateRepository: ConsentStateRepository
) {

    suspend operator fun invoke(): Boolean {
        return consentStateRepository.getConsentState().await()
    }
}
