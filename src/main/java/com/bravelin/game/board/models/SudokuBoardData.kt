/*
 * Holds a 9x9 Sudoku board as a flat, row-major list of 81 cells and answers lookups by row,
 * column and 3x3 block. Every lookup turns coordinates into a list index as row * 9 + column.
 * findInAnyArea and the removeUsedNotes extension both build on the row, column and block lists.
 */
package com.bravelin.game.board.models

data class SudokuBoardData(
    val cells: List<SudokuCellData>,
) {
    init {
        // Any cell count other than 81 throws IllegalArgumentException at construction.
        require(cells.size == (BOARD_SIZE * BOARD_SIZE)) { "Sudoku board wrong size: ${cells.size}" }
    }

    companion object {
        const val BOARD_SIZE = 9
        const val BLOCK_SIZE = 3

        /**
         * Ids run 0..80 in row-major order, so idx 20 becomes row 2, column 2.
         */
        fun empty(): SudokuBoardData = SudokuBoardData(
            (0 until BOARD_SIZE * BOARD_SIZE).map { idx ->
                SudokuCellData(
                    id = idx,
                    row = idx / BOARD_SIZE,
                    column = idx % BOARD_SIZE,
                    value = null,
                    readOnly = false,
                    correctValue = 0,
                    initialValue = 0,
                    notes = emptySet(),
                )
            }
        )
    }

    fun getCell(row: Int, column: Int): SudokuCellData {
        check(row in 0 until BOARD_SIZE) { "Row number is: $row, must be between 0..${BOARD_SIZE - 1}" }
        check(column in 0 until BOARD_SIZE) { "Column number is: $column, must be between 0..${BOARD_SIZE - 1}" }
        // For example, row 4, column 7 maps to index 4 * 9 + 7 = 43.
        return cells[row * BOARD_SIZE + column]
    }

    fun find(predicate: (cell: SudokuCellData) -> Boolean): SudokuCellData? {
        return cells.find(predicate)
    }

    fun findInAnyArea(row: Int, column: Int, predicate: (cell: SudokuCellData) -> Boolean): SudokuCellData? {
        // Checks the row first, then the column, then the block, and returns the first match. The
        // cell at (row, column) belongs to all three areas.
        return getRowCells(row).find(predicate) ?: getColumnCells(column).find(predicate) ?: getBlockCells(
            row,
            column
        ).find(predicate)
    }

    fun getRowCells(row: Int): List<SudokuCellData> {
        check(row in 0 until BOARD_SIZE) { "Row number is: $row, must be between 0..${BOARD_SIZE - 1}" }
        val start = row * BOARD_SIZE
        return cells.subList(start, start + BOARD_SIZE)
    }

    fun getColumnCells(column: Int): List<SudokuCellData> {
        check(column in 0 until BOARD_SIZE) { "Column number is: $column, must be between 0..${BOARD_SIZE - 1}" }
        return (0 until BOARD_SIZE).map { idx -> cells[idx * BOARD_SIZE + column] }
    }

    fun getBlockCells(row: Int, column: Int): List<SudokuCellData> {
        check(row in 0 until BOARD_SIZE) { "Row number is: $row, must be between 0..${BOARD_SIZE - 1}" }
        check(column in 0 until BOARD_SIZE) { "Column number is: $column, must be between 0..${BOARD_SIZE - 1}" }

        // For row 5, column 7: blockRow is 1 and blockColumn is 2. Then idx 4 gives rowIdx 1 and
        // colIdx 1, which reads cells[(3 + 1) * 9 + (6 + 1)] = cells[43].
        val blockRow = row / BLOCK_SIZE
        val blockColumn = column / BLOCK_SIZE
        val blockSize = BLOCK_SIZE * BLOCK_SIZE
        return (0 until blockSize).map { idx ->
            val rowIdx = idx / BLOCK_SIZE
            val colIdx = idx % BLOCK_SIZE
            cells[(blockRow * BLOCK_SIZE + rowIdx) * BOARD_SIZE + (blockColumn * BLOCK_SIZE + colIdx)]
        }
    }
}

// Drops the notes already used as values in the cell's row, column or block.
fun SudokuBoardData.removeUsedNotes(cell: SudokuCellData): Set<Int> {
    val notes = cell.notes.toMutableSet()
    if (notes.isEmpty()) {
        return emptySet()
    }
    // Wrapping each area in a lambda means an area's list is built only when the loop reaches it.
    for (action in listOf(
        { this.getRowCells(cell.row) },
        { this.getColumnCells(cell.column) },
        { this.getBlockCells(cell.row, cell.column) }
    )) {
        // Cells with a null value are skipped. Breaking once no notes remain avoids building the
        // later areas.
        notes.removeAll(action.invoke().mapNotNull { it.value }.toSet())
        if (notes.isEmpty()) {
            break
        }
    }
    return notes
}
