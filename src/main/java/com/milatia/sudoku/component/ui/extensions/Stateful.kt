/*
 * Derives flows from a Stateful's state that emit only when the derived value changes; an update
 * touching only other fields maps to an equal value and is dropped.
 */
package com.milatia.sudoku.component.ui.extensions

import com.milatia.sudoku.component.ui.base.Stateful
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlin.reflect.KProperty1

fun <T, R> Stateful<T>.mapState(transform: suspend (T) -> R): Flow<R> =
    state.map(transform).distinctUntilChanged()

fun <T, R> Stateful<T>.mapState(property: KProperty1<T, R>): Flow<R> =
    state.map { property.get(it) }.distinctUntilChanged()
