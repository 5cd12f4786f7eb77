/*
 * A write side and a read-only Flow for one-off effects, created through the SideEffectEmitter
 * factory function.
 */
package com.milatia.sudoku.component.ui.base

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

interface SideEffectEmitter<T> {
    val effects: Flow<T>
    suspend fun emitEffect(sideEffect: T)
}

private class SideEffectEmitterImpl<T> : SideEffectEmitter<T> {
    /**
     * With no replay or buffer, emit waits for every current collector, and an effect sent when
     * there are no collectors is dropped.
     */
    private val _sideEffects = MutableSharedFlow<T>()
    override val effects = _sideEffects.asSharedFlow()

    override suspend fun emitEffect(sideEffect: T) {
        _sideEffects.emit(sideEffect)
    }
}

fun <T> SideEffectEmitter(): SideEffectEmitter<T> = SideEffectEmitterImpl()
