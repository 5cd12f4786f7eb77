/*
 * Records adding one note digit to a cell so the move can be stored and undone; the command
 * carries the note and round-trips it through a string, and its Executor applies or removes it
 * through updateCell.
 */
package com.example.st.sudoku.game.command

import com.example.st.sudoku.data.models.Cell
import com.example.st.sudoku.data.persistence.CellDao
import java.util.StringTokenizer

class SetNoteCommand : NoteCommand {

    companion object {
        const val COMMAND_NAME = "snc"
    }

    class Executor(cellDao: CellDao, cell: Cell, private val command: SetNoteCommand) : CellCommand.Executor(cellDao, cell) {
        override suspend fun execute(): Cell {
            // Set union, so a note that is already present leaves noteSet unchanged.
            return updateCell { it.copy(noteSet = it.noteSet + command.note) }
        }

        override suspend fun undo(): Cell {
            return updateCell {it.copy(noteSet = it.noteSet - command.note) }
        }
    }

    override val name: String
        get() = COMMAND_NAME

    /**
     * Stays -1 until the id/note constructor or deserialize sets it.
     */
    var note: Int = -1

    constructor() : super()

    constructor(id: Int, note: Int) : super(id) {
        this.note = note
    }

    override fun serialize(): String {
        return super.serialize() + "|" + note
    }

    override fun deserialize(data: StringTokenizer) {
        super.deserialize(data)
        note = data.nextToken().toInt()
    }
}
