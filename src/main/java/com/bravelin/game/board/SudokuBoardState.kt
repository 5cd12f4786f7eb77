/*
 * Forwards cell animation requests to an optional animator connection.
 */
package com.bravelin.game.board

/**
 * Every method is a no-op while animatorConnection is null, so calls made before a connection is
 * set are dropped rather than queued.
 */
class SudokuBoardState {
   internal var animatorConnection: CellAnimatorConnection? = null

   fun animateHighlight(cell: Int) {
      animatorConnection?.highlightCell(cell)
   }

   fun highlightCellsAreaComplete(cellIds: List<Int>, fromPosition: Int) {
      animatorConnection?.highlightCellsAreaComplete(cellIds, fromPosition)
   }

   fun highlightBoardVisible(cellIds: List<Int>, fromPosition: Int) {
      animatorConnection?.highlightBoardVisible(cellIds, fromPosition)
   }

   fun animateFinish(cellIds: List<Int>) {
      animatorConnection?.animateFinish(cellIds)
   }
}
