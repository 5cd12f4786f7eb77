package com.milatia.sudoku.component.ui.element

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable

/**
 * Empty row-scoped content.
 */
internal val emptyTopAppBarActions: @Composable RowScope.() -> Unit = {}

/**
 * Back arrow icon without a content description.
 */
internal val topAppBarBackIcon: @Composable () -> Unit = {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
}
