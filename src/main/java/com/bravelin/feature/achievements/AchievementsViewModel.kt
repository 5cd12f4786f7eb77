/*
 * Builds the achievements screen state from the use case's list, split into suggested, locked and
 * unlocked groups plus counts. It is exposed as a StateFlow starting at the empty state, and
 * creating the view model marks the feature as visited.
 */
package com.bravelin.feature.achievements

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bravelin.achivements.data.models.ProgressiveAchievement
import com.bravelin.achivements.extensions.findSuggestedOrNull
import com.bravelin.component.prefs.domain.SetAchievementsFeatureVisitedUseCase
import com.bravelin.feature.achievements.domain.GetAchievementsListUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class AchievementsViewModel @Inject constructor(
    getAchievements: GetAchievementsListUseCase,
    setAchievementsFeatureVisited: SetAchievementsFeatureVisitedUseCase
) : ViewModel() {

    /**
     * getAchievements runs once during construction, and flowOf emits only that list, so later
     * changes do not reach the state.
     */
    val state: StateFlow<AchievementsViewState> = flowOf(getAchievements()).map { achievements ->

        val suggested = listOfNotNull(
            achievements.filter { it.isAchieved.not() }.findSuggestedOrNull()
        )

        // Progressive achievements first, then by ascending difficulty
        val sorted = achievements.sortedWith(
            compareBy({ it !is ProgressiveAchievement }, { it.difficulty.value })
        )

        // Both groups keep the sorted order, in which false sorts first, so a progressive
        // achievement of difficulty 3 comes before a plain one of difficulty 1.
        val locked = sorted.filter { it.isAchieved.not() }

        val unlocked = sorted.filter { it.isAchieved }

        // Suggested holds zero or one item, picked only from unachieved ones, and the groups
        // always come in suggested, locked, unlocked order.
        AchievementsViewState(
            groups = listOf(
                AchievementGroup.Suggested(suggested),
                AchievementGroup.Locked(locked),
                AchievementGroup.Unlocked(unlocked),
            ),
            achievedCount = achievements.count { it.isAchieved },
            totalCount = achievements.size
        )
    }
        .stateIn(viewModelScope, SharingStarted.Lazily, AchievementsViewState.Empty)

    init {
        setAchievementsFeatureVisited(true)
    }
}
