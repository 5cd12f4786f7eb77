/*
 * A modifier node that paints one cell's background under its content; update swaps in a new id
 * and base colour and requests a redraw, and animateBackgroundColor suspends while the colour runs
 * from the base colour to the target.
 */
package com.bravelin.game.board

import androidx.compose.animation.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.invalidateDraw

/**
 * Draws a cell's background; the cell animator finds it by the cell id and animates the colour.
 */
internal class CellAnimationNode(
    internal var cellId: Int,
    internal var startColor: Color,
) : Modifier.Node(), TraversableNode, DrawModifierNode {

    private val animatable = Animatable(startColor)

    override val traverseKey: Any
        get() = cellId

    internal fun update(cellId: Int, startColor: Color) {
        this.cellId = cellId
        this.startColor = startColor
        invalidateDraw()
    }

    suspend fun animateBackgroundColor(to: Color, animationSpecs: AnimationSpec<Color>) {
        // Each run restarts from the current base colour, whatever colour an earlier run stopped
        // at.
        animatable.snapTo(startColor)
        animatable.animateTo(to, animationSpecs)
    }

    override fun ContentDrawScope.draw() {
        // When no animation is running, including after one finishes, startColor is drawn, so the
        // target colour is not kept.
        drawRect(if (animatable.isRunning) animatable.value else startColor)
        drawContent()
    }
}
