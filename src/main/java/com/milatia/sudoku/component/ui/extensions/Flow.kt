/*
 * Provides a Flow mapping helper that drops consecutive repeated results.
 */
package com.milatia.sudoku.component.ui.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Each value goes through transform, and a result equal to the previous emission is skipped; with
 * an identity transform, 1,2,2,1 emits 1,2,1.
 */
fun <T, R> Flow<T>.mapDistinctUntilChanged(transform: suspend (T) -> R): Flow<R> =
    map(transform).distinctUntilChanged()
