/*
 * Declares a consent-flag store read as a Deferred, with a factory building
 * ConsentStateRepositoryImpl.
 */
package com.milatia.sudoku.shared.consent.repository

import kotlinx.coroutines.Deferred

interface ConsentStateRepository {

    fun getConsentState(): Deferred<Boolean>

    fun setConsentState(consentState: Boolean)
}

fun ConsentStateRepository(): ConsentStateRepository = ConsentStateRepositoryImpl()
