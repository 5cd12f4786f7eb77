package com.example.st.sudoku.game.command

import com.example.st.sudoku.data.models.Cell
import com.example.st.sudoku.data.persistence.CellDao
import java.util.StringTokenizer

class SetValueWithHintCommand : CellCommand {
    override val name: String
        get() = COMMAND_NAME

    /**
     * Only the previous value is stored; execute sets the cell's value to its correctValue.
     */
    private var oldValue: Int = 0

    constructor() : super()

    constructor(id: Int, oldValue: Int) : super(id) {
        this.oldValue = oldValue
    }

    override fun serialize(): String {
        return super.serialize() + "|" + oldValue
    }

    override fun deserialize(data: StringTokenizer) {
        super.deserialize(data)
        oldValue = data.nextToken().toInt()
    }

    companion object {
        const val COMMAND_NAME = "svwhc"
    }

    class Executor(cellDao: CellDao, cell: Cell, private val command: SetValueWithHintCommand) : CellCommand.Executor(cellDao, cell) {
        override suspend fun execute(): Cell {
            // The cell takes its solution as its value.
            return updateCell { it.copy(value = it.correctValue) }
        }

        override suspend fun undo(): Cell {
            // Restores the value recorded at construction, whatever value the cell holds now.
            return updateCell { it.copy(value = command.oldValue) }
        }
    }
}
