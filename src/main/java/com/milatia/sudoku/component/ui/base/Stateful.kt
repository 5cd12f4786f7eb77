/*
 * Holds one value in a MutableStateFlow, exposes it as a StateFlow, and changes it through
 * updateState.
 */
package com.milatia.sudoku.component.ui.base

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

interface Stateful<T> {
    val state: StateFlow<T>
    fun updateState(update: T.() -> T)
}

private class StatefulImpl<T>(initialState: T) : Stateful<T> {
    override val state = MutableStateFlow(initialState)

    override fun updateState(update: T.() -> T) {
        // update retries the transform if another thread changed the value in the meantime, so the
        // lambda may run more than once.
        state.update { update(it) }
    }
}

fun <T> Stateful(initialState: T): Stateful<T> = StatefulImpl(initialState)
