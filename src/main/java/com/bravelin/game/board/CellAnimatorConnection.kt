package com.bravelin.game.board

/**
 * What the board state asks of the attached animator; cells are named by id.
 */
internal interface CellAnimatorConnection {
    fun highlightCell(key: Int)

    /**
     * Unlike highlightCell, these calls pass a start position along with the ids.
     */
    fun highlightCellsAreaComplete(cellIds: List<Int>, fromPosition: Int)

    fun highlightBoardVisible(cellIds: List<Int>, fromPosition: Int)

    /**
     * Unlike the two highlight calls above, no start position is passed here.
     */
    fun animateFinish(cellIds: List<Int>)
}
