/*
 * Describes one Sudoku cell with its position, entered value, solution value, starting value and
 * pencil notes. It also checks whether two cells share a row, column or block, which are the three
 * areas a value must not repeat in.
 */
package com.bravelin.game.board.models

data class SudokuCellData(
    val id: Int,
    val row: Int,
    val column: Int,
    val value: Int?,
    val readOnly: Boolean,
    val correctValue: Int,
    val initialValue: Int,
    val notes: Set<Int>,
) {
    fun inSameRow(other: SudokuCellData): Boolean {
        return this.row == other.row
    }

    fun inSameColumn(other: SudokuCellData): Boolean {
        return this.column == other.column
    }

    /**
     * Integer division puts rows and columns into bands; with blockSize 3, rows 3..5 all map to
     * band 1.
     */
    fun inSameBlock(other: SudokuCellData, blockSize: Int): Boolean {
        return this.row / blockSize == other.row / blockSize
                && this.column / blockSize == other.column / blockSize
    }

    fun inSameArea(other: SudokuCellData): Boolean {
        return inSameRow(other) || inSameColumn(other)
                || inSameBlock(other, SudokuBoardData.BLOCK_SIZE)
    }

    fun isCorrect(): Boolean {
        // An empty cell is never correct, even where correctValue is 0.
        return value != null && value == correctValue
    }

    fun hasValue(): Boolean {
        return value != null
    }
}
