package com.milatia.sudoku.shared.consent.repository

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

internal class ConsentStateRepositoryImpl : ConsentStateRepository {

    /**
     * Created empty, so readers of getConsentState wait until the first value arrives.
     */
    private var consentStateDeferred: CompletableDeferred<Boolean> = CompletableDeferred()

    override fun getConsentState(): Deferred<Boolean> {
        return consentStateDeferred
    }

    override fun setConsentState(consentState: Boolean) {
        // A CompletableDeferred completes only once, so a later value takes a new, completed one.
        if (!consentStateDeferred.complete(consentState)) consentStateDeferred = CompletableDeferred(consentState)
    }
}
