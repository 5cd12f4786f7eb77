package com.bravelin.game.board

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ModifierNodeElement

/**
 * As a data class, a change in boardState or color compares unequal, which triggers update on the
 * existing node.
 */
internal data class CellAnimatorNodeElement(
    private val boardState: SudokuBoardState,
    private val highlightAnimationColor: Color,
) : ModifierNodeElement<CellAnimatorNode>() {

    override fun create(): CellAnimatorNode = CellAnimatorNode(
        boardState = boardState,
        highlightAnimationColor = highlightAnimationColor,
    )

    /**
     * Reuses the existing node, replaces its fields and connects a new board state to it.
     */
    override fun update(node: CellAnimatorNode) {
        node.boardState = boardState
        boardState.animatorConnection = node
        node.highlightAnimationColor = highlightAnimationColor
    }
}
