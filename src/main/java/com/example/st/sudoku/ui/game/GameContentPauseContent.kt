package com.example.st.sudoku.ui.game

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Pause overlay content; tapping anywhere on the placeholder calls the same pause callback, so one
 * tap resumes the game.
 */
internal class GameContentPauseContent(
    private val onPauseClick: () -> Unit,
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(
        visibilityScope: AnimatedVisibilityScope,
    ) {
        PausePlaceholder(
            Modifier.clickable(
                onClick = onPauseClick,
            ),
        )
    }
}
