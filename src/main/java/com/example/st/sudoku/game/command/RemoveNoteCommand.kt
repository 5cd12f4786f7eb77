/*
 * Removes one note number from a cell and adds it back on undo. It is serialized as the id and the
 * note joined by |, so note 3 on cell 12 becomes "12|3".
 */
package com.example.st.sudoku.game.command

import com.example.st.sudoku.data.models.Cell
import com.example.st.sudoku.data.persistence.CellDao
import java.util.StringTokenizer

class RemoveNoteCommand(id: Int, var note: Int) : NoteCommand(id) {

    constructor() : this(-1, -1)

    class Executor(cellDao: CellDao, cell: Cell, private val command: RemoveNoteCommand) :
        CellCommand.Executor(cellDao, cell) {

        // Removing a note that is not present leaves the set unchanged, but undo still adds that
        // note.
        override suspend fun execute() = updateCell {
            it.copy(noteSet = it.noteSet - command.note)
        }


        override suspend fun undo() = updateCell {
            it.copy(noteSet = it.noteSet + command.note)
        }
    }

    override val name = COMMAND_NAME

    override fun serialize(): String {
        return super.serialize() +
                "|" + note
    }

    override fun deserialize(data: StringTokenizer) {
        super.deserialize(data)
        note = data.nextToken().toInt()
    }

    companion object {
        const val COMMAND_NAME = "rnc"
    }
}
