package com.bravelin.game.board.models

// Drops the notes already used as values in the cell's row, column or block.
fun SudokuBoardData.removeUsedNotes(cell: SudokuCellData): Set<Int> {
    val notes = cell.notes.toMutableSet()
    if (notes.isEmpty()) {
        // An empty set returns at once without reading any area.
        return emptySet()
    }
    for (action in listOf(
        { this.getRowCells(cell.row) },
        { this.getColumnCells(cell.column) },
        { this.getBlockCells(cell.row, cell.column) }
    )) {
        // Empty cells have a null value and are skipped, so only placed values remove notes.
        notes.removeAll(action.invoke().mapNotNull { it.value }.toSet())
        // Once every note is gone, the remaining areas are not read.
        if (notes.isEmpty()) {
            break
        }
    }
    return notes
}
