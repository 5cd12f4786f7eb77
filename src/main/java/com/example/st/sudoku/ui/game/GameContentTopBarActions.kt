/*
 * Builds the action icons for the game screen's top app bar as three separate slots. Each slot is
 * wrapped in ActionAnimatedVisibility, which receives the same state.showGameActions flag. The
 * slots are a pause icon animated from GameState.paused, a star icon for achievements, and an
 * overflow button with a settings and statistic menu. Clicks go straight to the caller's
 * callbacks. The only state kept here is the menu's local expanded flag.
 */
package com.example.st.sudoku.ui.game

import androidx.compose.animation.graphics.ExperimentalAnimationGraphicsApi
import androidx.compose.animation.graphics.res.animatedVectorResource
import androidx.compose.animation.graphics.res.rememberAnimatedVectorPainter
import androidx.compose.animation.graphics.vector.AnimatedImageVector
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.example.st.sudoku.R

@OptIn(ExperimentalAnimationGraphicsApi::class)
@Composable
internal fun RowScope.gameTopAppBarActions(
    state: GameState,
    onPauseClick: () -> Unit,
    onAchievementsClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onStatisticClick: () -> Unit,
) {
        ActionAnimatedVisibility(visible = state.showGameActions) {
            IconButton(onClick = onPauseClick) {
                // The animated vector resource is looked up again on each recomposition of this
                // block; rememberAnimatedVectorPainter below keeps the animation progress.
                val pauseToPlay = AnimatedImageVector.animatedVectorResource(R.drawable.avd_pause_to_play)
                // atEnd follows state.paused: when it turns true the painter plays
                // avd_pause_to_play forward, and when it turns false it plays back to the start.
                Icon(
                    painter = rememberAnimatedVectorPainter(
                        animatedImageVector = pauseToPlay,
                        atEnd = state.paused,
                    ),
                    contentDescription = stringResource(id = R.string.label_pause),
                    modifier = Modifier.size(34.dp),
                )
            }
        }
        // contentDescription is null, so accessibility services get no label for this button.
        ActionAnimatedVisibility(visible = state.showGameActions) {
            IconButton(
                onClick = onAchievementsClick,
                content = { Icon(imageVector = Icons.Default.Star, contentDescription = null) },
            )
        }
        ActionAnimatedVisibility(visible = state.showGameActions) {
            // The Box gives the DropdownMenu a parent to anchor to, so the menu opens at the
            // overflow button rather than elsewhere in the bar.
            Box(contentAlignment = Alignment.TopStart) {
                // The menu flag lives only in this composition, not in GameState, so a new
                // composition of this block starts with the menu closed.
                var expandedMenu by remember { mutableStateOf(false) }
                // Each tap flips the flag, so a second tap on the button closes an open menu.
                IconButton(
                    onClick = { expandedMenu = !expandedMenu },
                    content = { Icon(imageVector = Icons.Default.MoreVert, contentDescription = null) },
                )
                // onDismissRequest resets the flag when the menu asks to be dismissed.
                DropdownMenu(
                    expanded = expandedMenu,
                    onDismissRequest = { expandedMenu = false },
                ) {
                    // The item only forwards the click; expandedMenu is not changed here.
                    DropdownMenuItem(
                        onClick = onSettingsClick,
                        content = { Text(text = stringResource(id = R.string.label_settings)) },
                    )
                    DropdownMenuItem(
                        onClick = onStatisticClick,
                        content = { Text(text = stringResource(id = R.string.label_statistic)) },
                    )
                }
            }
        }
}
