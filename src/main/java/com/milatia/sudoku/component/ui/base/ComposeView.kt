/*
 * Three helpers put Compose content into a ComposeView. Each one sets the composition strategy,
 * which by default disposes the composition when the view tree's lifecycle is destroyed. It then
 * sets content wrapped in SudokuTheme and returns the same view.
 */
package com.milatia.sudoku.component.ui.base

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.milatia.sudoku.component.ui.theme.SudokuTheme

/**
 * The cast throws ClassCastException when the given View is not a ComposeView, for example a
 * layout root of another type.
 */
fun composableContent(view: View, strategy: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed, content: @Composable () -> Unit): ComposeView = (view as ComposeView).apply {
    setViewCompositionStrategy(strategy)
    setContent {
        SudokuTheme {
            content()
        }
    }
}

fun composableContent(view: ComposeView, strategy: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed, content: @Composable () -> Unit): ComposeView = view.apply {
    setViewCompositionStrategy(strategy)
    setContent {
        SudokuTheme {
            content()
        }
    }
}

// Same JVM signature as the overload above, so it needs its own JVM name
@JvmName("composableViewContent")
fun ComposeView.composableContent(strategy: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed, content: @Composable () -> Unit): ComposeView {
    setViewCompositionStrategy(strategy)
    setContent {
        SudokuTheme {
            content()
        }
    }
    // This returns the receiver itself, just as the apply-based overloads do, so all three can be
    // chained the same way.
    return this
}
