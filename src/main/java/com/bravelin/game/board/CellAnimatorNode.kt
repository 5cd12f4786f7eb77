/*
 * A Compose modifier node that registers itself with a board state and flashes cell backgrounds
 * when the board state calls it. Each request gives every cell a delay, set by a pattern: a single
 * cell, an outward spread along a list, grid distance from an origin, or a row and column sweep.
 * It then launches one coroutine per cell in the node's coroutineScope. Each flash finds the child
 * CellAnimationNode for that key and animates its background to the highlight color and back to
 * its start color.
 */
package com.bravelin.game.board

import androidx.compose.animation.core.keyframes
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.traverseChildren
import com.bravelin.game.board.models.SudokuBoardData
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.max

internal class CellAnimatorNode(
    internal var boardState: SudokuBoardState,
    internal var highlightAnimationColor: Color,
) : Modifier.Node(), CellAnimatorConnection {

    override fun onAttach() {
        boardState.animatorConnection = this
    }

    override fun highlightCell(key: Int) {
        // Runs in the node's coroutineScope, so the animation is cancelled if the node detaches.
        coroutineScope.launch {
            highlightCell(
                key = key,
                toColor = highlightAnimationColor,
                duration = ANIMATION_DURATION_HIGHLIGHT,
            )
        }
    }

    override fun highlightCellsAreaComplete(cellIds: List<Int>, fromPosition: Int) {
        // Spread outwards from fromPosition in both directions, one step per radius
        val maxRadius = max(fromPosition, cellIds.size - 1 - fromPosition)
        // Example: with 9 ids and fromPosition 2, maxRadius is max(2, 6) = 6. At radius 3, left is
        // -1 and is skipped, while index 5 starts after 108 ms.
        for (radius in 0..maxRadius) {
            val left = fromPosition - radius
            val right = fromPosition + radius
            val delay = radius * ANIMATION_DELAY_AREA_COMPLETE
            when {
                // Happens only at radius 0, so the origin cell is launched once rather than twice.
                left == right -> coroutineScope.launch {
                    highlightCell(
                        key = cellIds[left],
                        toColor = highlightAnimationColor,
                        duration = ANIMATION_DURATION_HIGHLIGHT_AREA_COMPLETE,
                        delay = delay,
                    )
                }

                else -> {
                    // The spread can pass one end of the list before the other, so each side is
                    // bounds-checked on its own.
                    if (left >= 0) {
                        coroutineScope.launch {
                            highlightCell(
                                key = cellIds[left],
                                toColor = highlightAnimationColor,
                                duration = ANIMATION_DURATION_HIGHLIGHT_AREA_COMPLETE,
                                delay = delay,
                            )
                        }
                    }
                    if (right < cellIds.size) {
                        coroutineScope.launch {
                            highlightCell(
                                key = cellIds[right],
                                toColor = highlightAnimationColor,
                                duration = ANIMATION_DURATION_HIGHLIGHT_AREA_COMPLETE,
                                delay = delay,
                            )
                        }
                    }
                }
            }
        }
    }

    override fun highlightBoardVisible(cellIds: List<Int>, fromPosition: Int) {
        // fromPosition is read as a row-major board index.
        val originRow = fromPosition / SudokuBoardData.BOARD_SIZE
        val originCol = fromPosition % SudokuBoardData.BOARD_SIZE

        cellIds.forEachIndexed { index, cellId ->
            val row = index / SudokuBoardData.BOARD_SIZE
            val col = index % SudokuBoardData.BOARD_SIZE
            // Manhattan distance makes cells at the same distance start together. A cell two rows
            // and one column away has distance 3, so it starts 60 ms late.
            val distance = abs(row - originRow) + abs(col - originCol)
            val delay = distance * ANIMATION_DELAY_VISIBLE
            coroutineScope.launch {
                highlightCell(
                    key = cellId,
                    toColor = highlightAnimationColor,
                    duration = ANIMATION_DURATION_HIGHLIGHT_VISIBLE,
                    delay = delay,
                )
            }
        }
    }

    override fun animateFinish(cellIds: List<Int>) {
        cellIds.forEachIndexed { index, cellId ->
            val row = index / SudokuBoardData.BOARD_SIZE
            val col = index % SudokuBoardData.BOARD_SIZE
            // Example: row 2, column 3 gives 2·50 + 3·60 = 280 ms.
            val delay = row * ANIMATION_FINISH_ROW_DELAY + col * ANIMATION_FINISH_COLUMN_DELAY
            coroutineScope.launch {
                highlightCell(
                    key = cellId,
                    toColor = highlightAnimationColor,
                    duration = ANIMATION_FINISH_DURATION,
                    delay = delay,
                )
            }
        }
    }

    private suspend fun highlightCell(
        key: Int,
        toColor: Color,
        duration: Int,
        delay: Int = 0,
    ) {
        // A key with no matching cell is ignored without animating.
        val cellAnimationNode = findCell(key) ?: return
        // The end value is the start color, so the cell settles where it began. The highlight
        // color only peaks halfway, for example 110 ms into a 220 ms flash, after the delay.
        cellAnimationNode.animateBackgroundColor(
            to = cellAnimationNode.startColor,
            animationSpecs = keyframes {
                this.durationMillis = duration
                this.delayMillis = delay
                toColor atFraction 0.5f
                cellAnimationNode.startColor atFraction 1f
            },
        )
    }

    private fun findCell(key: Int): CellAnimationNode? {
        var cellAnimationNode: CellAnimationNode? = null
        // Only children whose traverse key equals key are visited. Returning false stops the
        // traversal.
        traverseChildren(key) { delegatableNode ->
            if (delegatableNode is CellAnimationNode) {
                cellAnimationNode = delegatableNode
                true
            } else {
                false
            }
        }
        return cellAnimationNode
    }
}

// animation durations and delays
private const val ANIMATION_DURATION_HIGHLIGHT = 350
private const val ANIMATION_DURATION_HIGHLIGHT_VISIBLE = 200
private const val ANIMATION_DURATION_HIGHLIGHT_AREA_COMPLETE = 220
private const val ANIMATION_DELAY_VISIBLE = 20
/**
 * Milliseconds added per step of radius in the area-complete spread.
 */
private const val ANIMATION_DELAY_AREA_COMPLETE = 36
private const val ANIMATION_FINISH_DURATION = 500
private const val ANIMATION_FINISH_ROW_DELAY = 50
private const val ANIMATION_FINISH_COLUMN_DELAY = 60
