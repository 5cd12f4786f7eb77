/*
 * Maps between the board library's SudokuCellData and the app's Cell. It turns a null value into
 * CELL_EMPTY and back, and derives the block index from the cell's position.
 */
package com.example.st.sudoku.data.converters

import com.example.st.sudoku.data.models.Cell
import com.example.st.sudoku.data.models.CellGrid
import com.bravelin.game.board.models.SudokuCellData

internal fun SudokuCellData.toCell(): Cell {
    val newValue = this.value ?: Cell.CELL_EMPTY // an unset value is stored as 0
    // Blocks are numbered row-major across the grid. With a block size of 3, row 4 and column 7
    // give 1*3 + 2 = 5.
    val block = ((row / CellGrid.CELL_BLOCK_SIZE) * CellGrid.CELL_BLOCK_SIZE + column / CellGrid.CELL_BLOCK_SIZE)
    val notes = this.notes.toSet()
    return Cell(
        this.id,
        this.row,
        this.column,
        block,
        this.readOnly,
        newValue,
        this.correctValue,
        this.initialValue,
        notes
    )
}

internal fun Cell.toSudokuCellData(): SudokuCellData = SudokuCellData(
    id = this.id,
    row = this.row,
    column = this.col,
    value = if (value == Cell.CELL_EMPTY) null else value,
    readOnly = this.readOnly,
    correctValue = this.correctValue,
    initialValue = this.initialValue,
    notes = this.noteSet.toSet()
)
