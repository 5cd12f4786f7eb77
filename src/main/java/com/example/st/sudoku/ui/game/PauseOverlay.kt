/*
 * Shows the paused state of the game. PauseOverlay passes a clickable modifier to
 * PausePlaceholder, so a tap anywhere that modifier covers calls onResume. PausePlaceholderContent
 * stacks a play icon above the pause label in a centered Column.
 */
package com.example.st.sudoku.ui.game

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.example.st.sudoku.R

@Composable
internal fun PauseOverlay(
    onResume: () -> Unit,
) {
        PausePlaceholder(
            Modifier.clickable(
                onClick = onResume,
            ),
        )
}

/**
 * The play icon and the pause label, laid out by PausePlaceholderMeasurePolicy.
 */
@Composable
internal fun PausePlaceholderContent() {
    // Layout receives this single Column as its content and hands all measuring and placement to
    // PausePlaceholderMeasurePolicy.
    Layout(
        content = {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The 64dp size fixes the icon's footprint, whatever size the default icon would
                // have.
                Icon(Icons.Filled.PlayArrow, contentDescription = null, modifier = Modifier.size(64.dp))
                Text(text = stringResource(R.string.label_pause))
            }
        },
        measurePolicy = PausePlaceholderMeasurePolicy,
    )
}
