/*
 * Builds a Material top app bar with a one-line title, an optional one-line subtitle, a back-arrow
 * button and caller-supplied action items. SudokuTopAppBar lays out the title column and hands
 * onBackClick unchanged to SudokuTopAppBarNavigationIcon, which draws the back button. Window
 * insets default to the status bar so the bar is drawn below it, and elevation defaults to zero,
 * giving a flat bar.
 */
package com.milatia.sudoku.component.ui.element

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * onBackClick has no default, so every bar built here shows a back button and the navigation icon
 * cannot be left out.
 */
@Composable
fun SudokuTopAppBar(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    actions: @Composable RowScope.() -> Unit = {},
    insets: WindowInsets = WindowInsets.statusBars,
    elevation: Dp = 0.dp,
    onBackClick: () -> Unit
) {
    TopAppBar(
        title = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Both title and subtitle are limited to one line and end in an ellipsis when too
                // long, so a long name never changes the bar's height.
                Text(
                    text = title,
                    style = MaterialTheme.typography.h6,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                // When subtitle is null nothing is emitted, and the column holds only the title
                // line.
                subtitle?.let {
                    Text(
                        text = it,
                        style = MaterialTheme.typography.subtitle1,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        },
        windowInsets = insets,
        modifier = modifier,
        navigationIcon = {
            SudokuTopAppBarNavigationIcon(onBackClick)
        },
        actions = {
            CompositionLocalProvider(
                LocalContentAlpha provides ContentAlpha.high,
            ) {
                // Actions are drawn at full content alpha, so icons passed in keep high emphasis
                // instead of the bar's default.
                actions()
            }
        },
        elevation = elevation
    )
}

/**
 * Clicks go straight to onBackClick, and the "Back" content description is what accessibility
 * services announce for the arrow icon.
 */
@Composable
fun SudokuTopAppBarNavigationIcon(onBackClick: () -> Unit) {
    IconButton(
        onClick = onBackClick,
        content = {
            Icon(
                Icons.Filled.ArrowBack,
                contentDescription = "Back"
            )
        }
    )
}
