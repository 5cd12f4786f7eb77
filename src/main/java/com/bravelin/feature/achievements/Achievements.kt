/*
 * Shows the achievements screen from the view state a view model exposes. The public composable
 * collects that state and hands it to a private overload, which chooses between an empty-state
 * message and a lazy list. The list starts with a header showing achieved versus total counts. It
 * then shows one entry per group: a localized title followed by every achievement the group holds.
 * Layout is fixed spacing plus the navigation-bar inset, and every string and color comes from
 * resources.
 */
package com.bravelin.feature.achievements

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.bravelin.feature.achievements.components.AchievementItem
import com.example.st.sudoku.R
import java.util.Locale

/**
 * Recomposes whenever the view model's state emits a new value, and passes only the current
 * snapshot down, so the private overload stays independent of the view model.
 */
@Composable
fun Achievements(viewModel: AchievementsViewModel) {
    val state = viewModel.state.collectAsState()

    Achievements(state.value)
}

/**
 * Only the group list decides which branch is taken. If groups exist but none holds achievements,
 * the list branch still runs and shows just the header and divider.
 */
@Composable
private fun Achievements(state: AchievementsViewState) {
    val groups = state.groups

    if (groups.isEmpty()) {
        EmptyAchievements()
    } else {
        AchievementsList(
            achievedCount = state.achievedCount,
            totalCount = state.totalCount,
            groups = groups
        )
    }
}

@Composable
private fun EmptyAchievements(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Text(text = stringResource(R.string.achievements_no_achievements))
    }
}

@Composable
private fun AchievementsList(
    modifier: Modifier = Modifier,
    achievedCount: Int,
    totalCount: Int,
    groups: List<AchievementGroup>
) {
    // The interop connection lets this list take part in nested scrolling with a view-based parent
    // that hosts it. Bottom padding adds the navigation-bar inset to the base 16dp, so a 48dp bar
    // gives 64dp and the last row is not hidden behind the bar.
    LazyColumn(
        modifier = modifier.nestedScroll(rememberNestedScrollInteropConnection()),
        contentPadding = PaddingValues(
            16.dp,
            16.dp,
            16.dp,
            WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 16.dp
        ),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Header, spacer and divider share one lazy item, so the 8dp spacedBy gap applies only
        // between this block and the groups, not inside it.
        item {
            AchievementHeaderItem(
                modifier = Modifier.padding(vertical = 8.dp),
                achievedCount = achievedCount,
                totalCount = totalCount
            )

            Spacer(modifier = Modifier.height(16.dp))

            Divider()
        }

        // Each group is one lazy item. A group with no achievements emits nothing, so it shows no
        // title.
        items(groups) { group ->
            if (group.achievements.isNotEmpty()) {
                AchievementGroupItem(
                    modifier = Modifier.padding(vertical = 16.dp),
                    group = group
                )

                // All achievements of a group are composed together inside its single item, so a
                // large group is not virtualized row by row.
                group.achievements.forEach { achievement ->
                    AchievementItem(
                        achievement = achievement,
                        achieved = group is AchievementGroup.Suggested
                    )
                }
            }
        }
    }
}

@Composable
private fun AchievementHeaderItem(
    modifier: Modifier = Modifier,
    achievedCount: Int,
    totalCount: Int
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = stringResource(R.string.label_achievements), style = MaterialTheme.typography.h6)
        Spacer(modifier = Modifier.height(16.dp))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(R.drawable.ic_achievement_header),
                contentDescription = null,
                modifier = Modifier
                    .size(64.dp)
                    .align(Alignment.CenterVertically)
            )

            Spacer(modifier = Modifier.width(16.dp))

            // Counts are shown as given, for example 3 and 10 become "3 / 10". No division
            // happens, so a zero total needs no guard.
            Text(
                text = "$achievedCount / $totalCount",
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.h5
            )
        }
    }
}

@Composable
private fun AchievementGroupItem(
    modifier: Modifier = Modifier,
    group: AchievementGroup
) {
    // The when has no else branch, so AchievementGroup can only have these three subtypes. The
    // chosen title is uppercased using the device's default locale.
    Text(
        text = when (group) {
            is AchievementGroup.Suggested -> stringResource(R.string.achievements_suggested)
            is AchievementGroup.Locked -> stringResource(R.string.achievements_locked)
            is AchievementGroup.Unlocked -> stringResource(R.string.achievements_unlocked)
        }.uppercase(Locale.getDefault()),
        modifier = modifier,
        color = colorResource(R.color.textColorSecondary),
        fontWeight = FontWeight.Medium,
        style = MaterialTheme.typography.subtitle2
    )
}
