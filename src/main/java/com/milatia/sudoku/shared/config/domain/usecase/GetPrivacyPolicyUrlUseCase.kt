/*
 * Returns the privacy policy URL string from the repository as is, without validating it.
 */
package com.milatia.sudoku.shared.config.domain.usecase

import javax.inject.Inject

class GetPrivacyPolicyUrlUseCase @Inject constructor(
    private val configRepository: ConfigRepository
) {
    operator fun invoke(): String {
        return configRepository.getPrivacyPolicyUrl()
    }
}
