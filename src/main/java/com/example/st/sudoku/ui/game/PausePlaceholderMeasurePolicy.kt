/*
 * Measures only the first child, passing the parent's constraints through unchanged.
 */
package com.example.st.sudoku.ui.game

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

// Fills the available space and places the child centered horizontally, 20% down from the top.
internal object PausePlaceholderMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // first() throws if there are no children, and any extra children are neither measured nor
        // placed.
        val child = measurables.first()
        val placeable = child.measure(constraints)
        return layout(constraints.maxWidth, constraints.maxHeight) {
            // For example, with maxWidth 1080, a child width of 600 and maxHeight 2000, the child
            // is placed at x=240, y=400; placeRelative mirrors x in right-to-left layouts.
            placeable.placeRelative(
                x = (constraints.maxWidth - placeable.width) / 2,
                y = (constraints.maxHeight * 0.2f).toInt(),
            )
        }
    }
}
