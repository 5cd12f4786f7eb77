/*
 * Records turning a cell into a notes-only cell with a single note, keeping the value and notes it
 * had before so undo can put them back. The command stores that prior state and serializes it, and
 * its Executor clears the value and replaces the notes.
 */
package com.example.st.sudoku.game.command

import com.example.st.sudoku.data.models.Cell
import com.example.st.sudoku.data.persistence.CellDao
import java.util.StringTokenizer

class SetNoteRemoveValueAndOldNotesCommand : NoteCommand {

    companion object {
        const val COMMAND_NAME = "snrvonc"
    }

    class Executor(cellDao: CellDao, cell: Cell, private val command: SetNoteRemoveValueAndOldNotesCommand) : CellCommand.Executor(cellDao, cell) {
        override suspend fun execute(): Cell {
            // Value 0 and a one-element set, so every earlier note is dropped rather than merged.
            return updateCell { it.copy(value = 0, noteSet = setOf(command.note)) }
        }

        override suspend fun undo(): Cell {
            return updateCell{ it.copy(value = command.oldValue, noteSet = command.oldSet.toSet()) }
        }


    }

    override val name: String
    get() = COMMAND_NAME

    var oldSet = emptySet<Int>()
    var oldValue: Int = 0
    var note: Int = -1

    constructor() : super()

    constructor(id: Int, oldSet: Set<Int>, oldValue: Int, note: Int) : super(id) {
        // Copied so later changes to the caller's set cannot alter what undo restores.
        this.oldSet = HashSet(oldSet)
        this.oldValue = oldValue
        this.note = note
    }

    override fun serialize(): String {
        return super.serialize() + "|" + oldSet.joinToString(":","[", "]")+ "|" + oldValue + "|" + note
    }

    override fun deserialize(data: StringTokenizer) {
        super.deserialize(data)
        // old notes are stored as "[n1:n2:...]"
        oldSet = data.nextToken().substringAfter("[").substringBeforeLast("]").split(":").mapNotNull { it.toIntOrNull()}.toSet()
        oldValue = data.nextToken().toInt()
        note = data.nextToken().toInt()
    }
}
