/*
 * Records replacing a cell's value, keeping both the old and new value so the move can be undone.
 * The Executor writes one or the other through updateCell and leaves the notes as they are.
 */
package com.example.st.sudoku.game.command

import com.example.st.sudoku.data.models.Cell
import com.example.st.sudoku.data.persistence.CellDao
import java.util.StringTokenizer

class SetValueCommand : CellCommand {
    override val name: String
        get() = COMMAND_NAME

    private var oldValue: Int = 0
    private var newValue: Int = 0

    constructor() : super()

    constructor(id: Int, oldValue: Int, newValue: Int) : super(id) {
        this.oldValue = oldValue
        this.newValue = newValue
    }

    override fun serialize(): String {
        // Appends two fields after the base fields: for example, old 0 and new 5 give "...|0|5".
        // deserialize must read them back in this same order.
        return super.serialize() + "|" + oldValue + "|" + newValue
    }

    override fun deserialize(data: StringTokenizer) {
        super.deserialize(data)
        oldValue = data.nextToken().toInt()
        newValue = data.nextToken().toInt()
    }

    companion object {
        const val COMMAND_NAME = "svc"
    }

    class Executor(cellDao: CellDao, cell: Cell, private val command: SetValueCommand) : CellCommand.Executor(cellDao, cell) {
        override suspend fun execute(): Cell {
            return updateCell { it.copy(value = command.newValue) }
        }

        override suspend fun undo(): Cell {
            return updateCell { it.copy(value = command.oldValue) }
        }
    }
}
