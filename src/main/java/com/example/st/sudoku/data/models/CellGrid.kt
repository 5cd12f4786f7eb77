/*
 * Holds a fixed 9x9 grid of Cell objects and answers lookups by row, column and 3x3 block, keeping
 * each area's list in a SparseArray once built. Every factory goes through create, which visits
 * positions row by row and hands the callback an id (row * 9 + col), the row, the column and the
 * block number. The find methods search one area, or the row, column and block through a cell
 * together. Equality and hash use only the cells array.
 */
package com.example.st.sudoku.data.models

import android.util.SparseArray
import androidx.core.util.set

class CellGrid private constructor(val cells: Array<Array<Cell>>) {

    /**
     * Caches keyed by area index; get(key, default) returns the stored list, or the default when
     * nothing is stored yet.
     */
    private val rows = SparseArray<List<Cell>>(CELL_ROW_SIZE)
    private val columns = SparseArray<List<Cell>>(CELL_COLUMN_SIZE)
    private val blocks = SparseArray<List<Cell>>(CELL_BLOCK_SIZE * CELL_BLOCK_SIZE)

    fun getCell(row: Int, col: Int) = cells[row][col]

    fun getCells(): List<Cell> = mutableListOf<Cell>()
        .also { list ->
            cells.forEach {
                list.addAll(it)
            }
        }
        .sortedBy { it.id }
        .toList()

    val allCells: List<Cell>
        get() = getCells()

    /**
     * require runs first, so an out-of-range row throws IllegalArgumentException before the array
     * is touched. The result is written back to the cache on every call.
     */
    fun getRowCells(row: Int) = require(row in 0 until CELL_ROW_SIZE) { "Row number must be between 0..${CELL_ROW_SIZE - 1}" }
        .let { rows.get(row, cells[row].toList()) }
        .also { rows[row] = it }!!

    fun getColumnCells(column: Int) =
        require(column in 0 until CELL_COLUMN_SIZE) { "Column number must be between 0..${CELL_COLUMN_SIZE - 1}" }
            .let {
                // The fresh column list is built on every call, before the cache is checked, and
                // is dropped if a cached list already exists.
                ArrayList<Cell>(cells.size)
                    .also {
                        for (rowCells in cells) {
                            // Matches on each cell's col field rather than indexing the row; the
                            // !! throws if a row holds no cell with that column.
                            it.add(rowCells.firstOrNull { it.col == column }!!)
                        }
                    }
            }
            .let { columns.get(column, it) }
            .also { columns[column] = it }!!

    fun getBlockCells(row: Int, column: Int) = getBlockCells(getBlockNumber(row, column))

    /**
     * Scans all 81 cells in row-major order, so block 4 yields rows 3 to 5, columns 3 to 5. The
     * block is not range-checked: a number outside 0..8 yields an empty list, which is then
     * cached.
     */
    fun getBlockCells(block: Int) = mutableListOf<Cell>()
        .also { list ->
            cells.forEach {
                it.filterTo(mutableListOf()) { it.block == block }
                    .let { list.addAll(it) }
            }
        }
        .toList()
        .let { blocks.get(block, it) }
        .also { blocks[block] = it }!!

    fun findInRow(row: Int, predicate: (Cell) -> Boolean) = getRowCells(row).firstOrNull(predicate)

    fun findInColumn(column: Int, predicate: (Cell) -> Boolean) = getColumnCells(column).firstOrNull(predicate)

    fun findInBlock(block: Int, predicate: (Cell) -> Boolean) = getBlockCells(block).firstOrNull(predicate)

    fun findInBlock(row: Int, column: Int, predicate: (Cell) -> Boolean) =
        getBlockCells(row, column).firstOrNull(predicate)

    /**
     * The LinkedHashSet keeps a cell only once when it appears in several areas, such as the cell
     * at (row, column) itself. It also keeps insertion order, so row cells are tested first, then
     * column cells, then block cells.
     */
    fun findInAnyArea(row: Int, column: Int, predicate: (Cell) -> Boolean) = LinkedHashSet<Cell>()
        .also {
            it.addAll(getRowCells(row))
            it.addAll(getColumnCells(column))
            it.addAll(getBlockCells(row, column))
        }
        .firstOrNull(predicate)

    fun forEach(action: (Cell) -> Unit) {
        cells.forEach { it.forEach(action) }
    }

    /**
     * Each cell goes through Cell.copy into a new grid, which starts with its own empty caches.
     */
    fun copy() = create { _, row, col, _ -> getCell(row, col).copy() }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CellGrid

        // The cached areas are left out: they only hold the same cells.
        if (!cells.contentDeepEquals(other.cells)) return false

        return true
    }

    override fun hashCode(): Int {
        return cells.contentDeepHashCode()
    }

    companion object {

        const val CELL_ROW_SIZE = 9
        const val CELL_COLUMN_SIZE = 9
        const val CELL_BLOCK_SIZE = 3

        fun empty() = create { id, row, col, block -> Cell(id, row, col, block) }

        /**
         * For row 2, column 5 the callback gets id 23 and block 1.
         */
        fun create(initialize: (id: Int, row: Int, col: Int, block: Int) -> Cell) =
            Array(CELL_ROW_SIZE) { rowIndex ->
                Array(CELL_ROW_SIZE) { colIndex ->
                    initialize(
                        rowIndex * CELL_ROW_SIZE + colIndex,
                        rowIndex,
                        colIndex,
                        getBlockNumber(
                            rowIndex,
                            colIndex,
                        ),
                    )
                }
            }
                .let { CellGrid(it) }

        /**
         * Runs one linear search per id, 81 in all; the first match wins on duplicate ids. A
         * missing id throws RuntimeException. The cell's own row, column and block are used as
         * stored.
         */
        fun fromCellCollection(cells: Collection<Cell>) =
            create { id, _, _, _ ->
                cells.find { it.id == id } ?: throw RuntimeException("Cell for id $id is not found")
            }

        /**
         * Reads the digit at index id of both strings, so each needs at least 81 characters that
         * are all digits, or substring or toInt throws.
         */
        fun fromBoardSource(boardSource: BoardSource) = create { id, row, col, block ->
            val solution = boardSource.solved.substring(id, id + 1).toInt()
            val game = boardSource.game.substring(id, id + 1).toInt()
            Cell(
                id,
                row,
                col,
                block,
                game != Cell.CELL_EMPTY,
                game,
                solution,
                game,
            )
        }

        fun getBlockNumber(row: Int, column: Int): Int {
            require(row in 0 until CELL_ROW_SIZE) { "Row number must be between 0..${CELL_ROW_SIZE - 1}" }
            require(column in 0 until CELL_COLUMN_SIZE) { "Column number must be between 0..${CELL_COLUMN_SIZE - 1}" }
            // Blocks are numbered left to right, then top to bottom: row 4, column 7 gives 7 / 3 +
            // (4 / 3) * 3 = 2 + 3 = 5.
            return column / CELL_BLOCK_SIZE + (row / CELL_BLOCK_SIZE) * CELL_BLOCK_SIZE
        }
    }
}
