/*
 * Loads the statistic list and exposes it as screen state. Clearing wipes the stored statistics
 * and then reloads the list so the state emits again.
 */
package com.milatia.sudoku.feature.statistic.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.milatia.sudoku.shared.gamecore.domain.usecase.ClearStatisticListUseCase
import com.milatia.sudoku.shared.gamecore.domain.usecase.GetStatisticListUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class GameStatisticViewModel @Inject constructor(
    private val getStatisticList: GetStatisticListUseCase,
    private val clearStatistic: ClearStatisticListUseCase
) : ViewModel() {

    /**
     * Read once at construction; after that, only onClearStatisticClick changes this value.
     */
    private val statistic = MutableStateFlow(getStatisticList())
    /**
     * Collection starts with the first subscriber, and Empty is returned until the first mapped
     * value arrives.
     */
    val state = statistic
        .map { GameStatisticViewState(statistic = it) }
        .stateIn(viewModelScope, SharingStarted.Lazily, GameStatisticViewState.Empty)

    fun onClearStatisticClick() {
        clearStatistic()
        // Reload after clearing, because the state only changes when this value is reassigned.
        statistic.value = getStatisticList()
    }
}
