package com.milatia.sudoku.component.ui.extensions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.milatia.sudoku.component.ui.base.SideEffectEmitter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Emits the side effect from the view model's scope, so callers need not suspend.
 */
fun <VM, E> VM.launchEffect(effect: E): Job where VM : ViewModel, VM : SideEffectEmitter<E> =
    viewModelScope.launch { emitEffect(effect) }
