/*
 * Immutable value of one grid square: position and block, the player's value, the expected and
 * starting values, and pencil notes, with 0 meaning empty.
 */
package com.example.st.sudoku.data.models

data class Cell(
    val id: Int,
    val row: Int,
    val col: Int,
    val block: Int,
    val readOnly: Boolean = false,
    val value: Int = CELL_EMPTY,
    val correctValue: Int = CELL_EMPTY,
    val initialValue: Int = CELL_EMPTY,
    val noteSet: Set<Int> = setOf()
) {
    fun isEmpty() = value == CELL_EMPTY

    /**
     * An empty cell counts as valid only when its correct value is known.
     */
    fun isValid() = correctValue != CELL_EMPTY && (value == CELL_EMPTY || value == correctValue)

    fun isInSameArea(otherCell: Cell): Boolean {
        return (block == otherCell.block || row == otherCell.row || col == otherCell.col)
    }

    companion object {
        const val CELL_EMPTY = 0
        const val CELL_POSITION_INCORRECT = -1
    }
}
