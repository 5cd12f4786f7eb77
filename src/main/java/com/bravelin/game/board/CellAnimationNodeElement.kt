/*
 * A data class, so equal id and colour compare equal and Compose skips update; otherwise update
 * pushes both into the existing node.
 */
package com.bravelin.game.board

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ModifierNodeElement

internal data class CellAnimationNodeElement(
    private val cellId: Int,
    private val color: Color,
) : ModifierNodeElement<CellAnimationNode>() {

    override fun create(): CellAnimationNode = CellAnimationNode(cellId, color)

    override fun update(node: CellAnimationNode) {
        node.update(cellId, color)
    }
}
