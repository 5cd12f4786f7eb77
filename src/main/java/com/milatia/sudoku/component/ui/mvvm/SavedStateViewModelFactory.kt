package com.milatia.sudoku.component.ui.mvvm

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Builds one view model with the SavedStateHandle of the owner's saved state registry.
 */
class SavedStateViewModelFactory<VM : ViewModel>(
    owner: SavedStateRegistryOwner,
    private val factory: (handle: SavedStateHandle) -> VM
) : AbstractSavedStateViewModelFactory(owner, null) {

    /**
     * Unchecked: the lambda's result is returned whatever modelClass is asked for, so use this
     * factory only for the VM it builds.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        factory(handle) as T
}
