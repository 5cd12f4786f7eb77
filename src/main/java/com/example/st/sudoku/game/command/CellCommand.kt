/*
 * Base for commands that act on a single cell. The cell id is the first field of the serialized
 * form, and the nested Executor applies a change to its cell and saves the result through the DAO.
 */
package com.example.st.sudoku.game.command

import com.example.st.sudoku.data.models.Cell
import com.example.st.sudoku.data.persistence.CellDao
import java.util.StringTokenizer

abstract class CellCommand(var id: Int) : Command<Cell>() {

    constructor() : this(-1)

    abstract class Executor(private val cellDao: CellDao, private val cell: Cell) :
        Command.Executor<Cell>() {

        // Applies update to the cell captured at construction, not to one freshly loaded, then
        // saves and returns the result.
        protected suspend fun updateCell(update: (Cell) -> Cell): Cell {
            return cell.run(update).also {
                cellDao.update(it)
            }
        }

    }

    override fun serialize(): String {
        return id.toString()
    }

    override fun deserialize(data: StringTokenizer) {
        id = data.nextToken().toInt()
    }
}
