/*
 * Clears a cell's value and notes, and keeps the old value and notes so undo can put them back.
 * Both are written into the serialized form after the cell id.
 */
package com.example.st.sudoku.game.command

import com.example.st.sudoku.data.models.Cell
import com.example.st.sudoku.data.persistence.CellDao
import java.util.StringTokenizer

class RemoveValueCommand(id: Int, oldValue: Int, oldSet: Set<Int>) : CellCommand(
    id
) {

    constructor() : this(-1, 0, emptySet())

    class Executor(cellDao: CellDao, cell: Cell, private val command: RemoveValueCommand) :
        CellCommand.Executor(cellDao, cell) {
        override suspend fun execute() = updateCell {
            it.copy(value = 0, noteSet = emptySet())
        }

        override suspend fun undo() = updateCell {
            it.copy(value = command.oldValue, noteSet = command.oldSet)
        }
    }

    override val name = COMMAND_NAME

    private var oldValue: Int = oldValue
    /**
     * Copied into a new HashSet, so later changes to the caller's set do not alter what undo
     * restores.
     */
    private var oldSet: Set<Int> = HashSet(oldSet)

    /**
     * Example: id 4, old value 0 and notes {2,7} give "4|0|[2:7]", in the set's iteration order.
     * An empty set gives "4|0|[]".
     */
    override fun serialize(): String {
        return super.serialize() +
                "|" + oldValue +
                "|" + oldSet.joinToString(":", "[", "]")
    }

    override fun deserialize(data: StringTokenizer) {
        super.deserialize(data)
        oldValue = data.nextToken().toInt()
        // A missing third token gives empty notes. "[]" splits into one empty piece, which
        // toIntOrNull drops, so it also gives an empty set.
        oldSet = if (data.hasMoreTokens()) {
            val rawSet = data.nextToken().substringAfter("[")
                .substringBeforeLast("]").split(":")
            val newSet = ArrayList<Int>()
            for (rawNumber in rawSet) {
                rawNumber.toIntOrNull()?.let { newSet.add(it) }
            }
            newSet.toSet()
        } else {
            emptySet()
        }
    }

    companion object {
        const val COMMAND_NAME = "rvc"
    }
}
