/*
 * Draws an interactive Sudoku board in Jetpack Compose and maps touches back to board cells.
 * SudokuBoard passes the board's cells, in list order, to a custom Layout in SudokuGrid, which
 * places them in a square grid. Spacing between the cells lets a line-coloured background show
 * through as grid lines. Each measure pass also records every cell's pixel rectangle in a shared
 * state list. The pointer handler searches that list to turn a touch position into a cell index,
 * and SudokuBoard turns the index back into a cell for onCellSelected. Cell colours are chosen
 * from the selected cell and the highlight flags.
 */
package com.bravelin.game.board

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.round
import com.milatia.sudoku.component.ui.theme.SudokuTheme
import com.bravelin.game.board.models.SudokuBoardData
import com.bravelin.game.board.models.SudokuCellData
import com.bravelin.game.board.models.removeUsedNotes
import kotlin.math.roundToInt

@Composable
fun SudokuBoard(
    board: SudokuBoardData,
    state: SudokuBoardState,
    modifier: Modifier = Modifier,
    selectedCell: SudokuCellData? = null,
    colors: BoardColors = BoardDefaults.boardColors(),
    enabled: Boolean = true,
    highlightDuplicates: Boolean = true,
    highlightIdenticalNumbers: Boolean = true,
    highlightAreas: Boolean = true,
    autoCheckMistakes: Boolean = true,
    autoRemoveNotes: Boolean = true,
    onCellSelected: (SudokuCellData) -> Unit,
) {
    // create a cached callback instance on [board] or [onCellSelected] change.
    val onCellTouch =
        remember(board, onCellSelected) {
            { cellIndex: Int? ->
                board.cells.getOrNull(cellIndex ?: -1)?.let {
                    onCellSelected(it)
                }
                // Makes the lambda return Unit rather than the Unit? of the let chain, matching
                // the (Int?) -> Unit type that SudokuGrid expects.
                Unit
            }
        }
    val cellBorderWidth = BoardDefaults.cellBorderThickness
    val blockBorderWidth = BoardDefaults.blockBorderThickness
    val boardBackgroundBorderWidth = BoardDefaults.outerBorderThickness
    val boardBorderColor = colors.boardBorderColor
    val boardLineColor = colors.boardLineColor

    SudokuGrid(
        blockSize = SudokuBoardData.BLOCK_SIZE,
        cellSpacing = cellBorderWidth,
        blockSpacing = blockBorderWidth,
        outerBorderThickness = boardBackgroundBorderWidth,
        borderColor = boardBorderColor,
        lineColor = boardLineColor,
        modifier = modifier.cellAnimator(state),
        enabled = enabled,
        onCellTouch = onCellTouch,
    ) {
        SudokuGridCells(
            board = board,
            selectedCell = selectedCell,
            colors = colors,
            highlightDuplicates = highlightDuplicates,
            highlightIdenticalNumbers = highlightIdenticalNumbers,
            highlightAreas = highlightAreas,
            autoCheckMistakes = autoCheckMistakes,
            autoRemoveNotes = autoRemoveNotes,
        )
    }
}

@Composable
private fun SudokuGridCells(
    board: SudokuBoardData,
    selectedCell: SudokuCellData? = null,
    colors: BoardColors,
    highlightDuplicates: Boolean,
    highlightIdenticalNumbers: Boolean,
    highlightAreas: Boolean,
    autoCheckMistakes: Boolean,
    autoRemoveNotes: Boolean,
) {
    // Children are emitted in board.cells order. SudokuGrid derives row and column from each
    // child's position (index / gridSize, index % gridSize), so this order decides where each cell
    // is drawn.
    for (cell in board.cells) {
        val backgroundColor =
            rememberCellBackgroundColor(
                colors = colors,
                cell = cell,
                selectedCell = selectedCell,
                highlightDuplicates = highlightDuplicates,
                highlightIdenticalNumbers = highlightIdenticalNumbers,
                highlightAreas = highlightAreas,
            )

        SudokuCell(
            id = cell.id,
            modifier = Modifier.animatedCell(cell.id, backgroundColor),
        ) {
            // A value takes precedence over notes. A cell with neither stays an empty coloured
            // box.
            when {
                // user has answered
                cell.value != null -> {
                    val foregroundColor =
                        rememberCellForegroundColor(
                            colors = colors,
                            cell = cell,
                            autoCheckMistakes = autoCheckMistakes,
                        )
                    CellValueContent(
                        modifier = Modifier.fillMaxSize(),
                        value = cell.value,
                        color = foregroundColor,
                    )
                }

                // user has noted the cell
                cell.notes.isNotEmpty() -> {
                    val notes =
                        if (autoRemoveNotes) {
                            // With auto-removal, removeUsedNotes supplies the notes to show,
                            // computed from this cell and the board, in place of the stored set.
                            board.removeUsedNotes(cell)
                        } else {
                            cell.notes
                        }

                    CellNoteContent(
                        modifier = Modifier.fillMaxSize(),
                        notes = notes,
                        color = colors.boardTextNote,
                    )
                }
            }
        }
    }
}

@Composable
private fun SudokuCell(
    id: Int,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) = key(id) {
    Box(
        modifier =
            Modifier
                .aspectRatio(1f)
                .then(modifier),
        content = content,
    )
}

@Composable
private fun rememberCellBackgroundColor(
    colors: BoardColors,
    cell: SudokuCellData,
    selectedCell: SudokuCellData?,
    highlightDuplicates: Boolean,
    highlightIdenticalNumbers: Boolean,
    highlightAreas: Boolean,
): Color =
    remember(cell, selectedCell, colors, highlightDuplicates, highlightIdenticalNumbers, highlightAreas) {
        // The first matching branch wins, so the order sets priority. Example: the selected cell
        // holds 5 in row 0. Another 5 in row 0 gets SameValueWrong, a 5 elsewhere gets SameValue,
        // and an empty cell in row 0 gets Highlighted. A selected cell without a value skips both
        // value checks.
        when {
            selectedCell != null && selectedCell.id == cell.id -> colors.boardBackgroundSelected

            // same value as the selected cell inside the same area
            highlightDuplicates &&
                selectedCell?.value != null &&
                selectedCell.value == cell.value &&
                selectedCell.inSameArea(cell) -> colors.boardBackgroundSameValueWrong

            highlightIdenticalNumbers &&
                selectedCell?.value != null &&
                selectedCell.value == cell.value -> colors.boardBackgroundSameValue

            highlightAreas &&
                selectedCell != null &&
                selectedCell.inSameArea(cell) -> colors.boardBackgroundHighlighted

            else -> colors.boardBackgroundNormal
        }
    }

@Composable
private fun rememberCellForegroundColor(
    colors: BoardColors,
    cell: SudokuCellData,
    autoCheckMistakes: Boolean,
): Color =
    remember(cell, colors, autoCheckMistakes) {
        when {
            // A mistake colour overrides everything. Otherwise entered values use the normal
            // colour, and read-only cells, or cells without a value, use the read-only colour.
            autoCheckMistakes && cell.hasValue() && !cell.isCorrect() -> colors.boardTextWrong
            cell.hasValue() && !cell.readOnly -> colors.boardTextNormal
            else -> colors.boardTextReadOnly
        }
    }

@Composable
private fun SudokuGrid(
    gridSize: Int = SudokuBoardData.BOARD_SIZE,
    blockSize: Int = SudokuBoardData.BLOCK_SIZE,
    cellSpacing: Dp,
    blockSpacing: Dp,
    outerBorderThickness: Dp,
    borderColor: Color,
    lineColor: Color,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onCellTouch: (Int?) -> Unit,
    content: @Composable () -> Unit,
) {
    // list of coordinates to get touched cell index
    val cellRectList = remember { mutableStateOf(emptyList<IntRect>()) }

    Layout(
        content = content,
        modifier =
            modifier
                // the background shows through the spacing between cells as grid lines.
                .background(lineColor)
                // outer border of the board.
                .border(outerBorderThickness, borderColor)
                // Restarted with each new callback, so a touch reports the cells of the board on
                // screen.
                .pointerInput(enabled, onCellTouch) {
                    awaitPointerEventScope {
                        while (true) {
                            val event = awaitPointerEvent()
                            // When disabled, touches are ignored, but the changes are still
                            // consumed below.
                            if (enabled) {
                                // Only the first pointer's position is looked up, although a press
                                // by any pointer triggers the lookup.
                                val position = event.changes.first().position
                                // This fires on every event while a pointer is down, not only on
                                // first contact, so dragging reports each cell passed over.
                                if (event.changes.any { it.pressed }) {
                                    val cellIndex =
                                        cellRectList.value.indexOfFirst {
                                            it.contains(position.round())
                                        }.takeIf { it >= 0 }
                                    onCellTouch(cellIndex)
                                }
                            }
                            // Clear the pointer events to prevent
                            // any propagation to other parent view.
                            event.changes.forEach { it.consume() }
                        }
                    }
                },
    ) { measurable, constraints ->
        val inCellSpacePX = cellSpacing.toPx().roundToInt()
        val inBlockSpacePX = blockSpacing.toPx().roundToInt()
        val outerBlockThicknessPX = outerBorderThickness.toPx().roundToInt()

        // number of separators between blocks along one side
        val blockCount = if (blockSize > 0) gridSize / blockSize - 1 else 0

        // One side has gridSize - 1 gaps; those not taken by block separators use the cell
        // spacing. With 9 and 2 that leaves 6.
        val totalInCellSpaces = (gridSize - blockCount - 1) * inCellSpacePX
        val totalInBlockSpaces = blockCount * inBlockSpacePX
        val totalInOuterBorder = outerBlockThicknessPX * 2

        // Uses the smaller constraint so the board stays square. Example: 1000 px available, with
        // 1 px cell, 3 px block and 4 px outer borders: (1000 - 6 - 6 - 8) / 9 = 108 after integer
        // division. The remaining 8 px are left unused.
        val cellSize =
            ((minOf(constraints.maxWidth, constraints.maxHeight) - totalInCellSpaces - totalInBlockSpaces - totalInOuterBorder) / gridSize)
                .coerceAtLeast(0)

        val cellRectListInternal = mutableListOf<IntRect>()

        val placeables =
            measurable.mapIndexed { index, measurable ->
                val row = index / gridSize
                val col = index % gridSize

                val currentBlockX = col / blockSize
                val currentBlockY = row / blockSize

                // Counts the cell gaps before this column: every gap except those that are block
                // separators.
                val colSpace = (col - currentBlockX) * inCellSpacePX
                val rowSpace = (row - currentBlockY) * inCellSpacePX

                // Each block boundary crossed adds one block gap.
                val colOuterSpace = currentBlockX * inBlockSpacePX
                val rowOuterSpace = currentBlockY * inBlockSpacePX

                // Example with the numbers above: col 4 is in block 1, so x = 4*108 + 1*3 + 3*1 +
                // 4 = 442.
                val x = col * cellSize + colOuterSpace + colSpace + outerBlockThicknessPX
                val y = row * cellSize + rowOuterSpace + rowSpace + outerBlockThicknessPX

                cellRectListInternal.add(IntRect(x, y, x + cellSize, y + cellSize))

                // Each child is forced to exactly cellSize by cellSize, whatever its own size
                // preference.
                measurable.measure(
                    constraints.copy(
                        minWidth = cellSize,
                        maxWidth = cellSize,
                        minHeight = cellSize,
                        maxHeight = cellSize,
                    ),
                )
            }
        // Published only after every rectangle is built. The hit list is therefore replaced as a
        // whole on each measure and matches the children just measured.
        cellRectList.value = cellRectListInternal

        // Equals the sum of the parts subtracted above. Example: 108*9 + 6 + 6 + 8 = 992 px per
        // side.
        val boardSize =
            cellSize * gridSize +
                totalInCellSpaces +
                totalInBlockSpaces +
                totalInOuterBorder

        layout(boardSize, boardSize) {
            // Placement reuses the rectangles computed during measuring, so what is drawn and what
            // is hit-tested use the same coordinates.
            placeables.forEachIndexed { index, placeable ->
                val rect = cellRectList.value[index]
                placeable.place(rect.left, rect.top)
            }
        }
    }
}

@Composable
fun rememberSudokuBoardState(): SudokuBoardState = remember { SudokuBoardState() }

@Composable
@Preview
private fun SudokuBoardPreview() {
    SudokuTheme {
        val boardState = rememberSudokuBoardState()

        // Builds 81 cells in row-major order (id / 9, id % 9). About one cell in seven has no
        // value, and about one in four gets a full set of notes.
        val board =
            SudokuBoardData(
                (0..80).map {
                    SudokuCellData(
                        id = it,
                        row = it / 9, column = it % 9, correctValue = 0, initialValue = 0,
                        value = if (0 == (0..6).random()) null else (1..9).random(),
                        readOnly = false,
                        notes = if (0 != (0..3).random()) emptySet() else setOf(1, 2, 3, 4, 5, 6, 7, 8, 9),
                    )
                },
            )
        // Passes an empty callback, so touches in the preview select nothing.
        SudokuBoard(board, boardState, onCellSelected = {})
    }
}
