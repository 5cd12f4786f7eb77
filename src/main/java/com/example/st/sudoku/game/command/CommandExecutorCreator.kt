/*
 * Gives a command its executor, for example after deserialization. Each listed command class maps
 * to its own Executor. That Executor gets the DAO and the cell whose id the command carries, found
 * in the cell list passed in at construction.
 */
package com.example.st.sudoku.game.command

import com.example.st.sudoku.data.models.Cell
import com.example.st.sudoku.data.persistence.CellDao

class CommandExecutorCreator(private val cellDao: CellDao, private val cells: List<Cell>) {


    fun createFor(command: Command<Cell>): Command.Executor<Cell> {
        // Any other command class, including a CellCommand subclass not listed here, is rejected
        // with IllegalArgumentException.
        return when (command) {
            is SetValueCommand ->
                SetValueCommand.Executor(cellDao, findCellById(command.id), command)
            is RemoveValueCommand -> RemoveValueCommand.Executor(
                cellDao,
                findCellById(command.id),
                command
            )
            is SetNoteCommand -> SetNoteCommand.Executor(cellDao, findCellById(command.id), command)
            is RemoveNoteCommand -> RemoveNoteCommand.Executor(cellDao, findCellById(command.id), command)
            is SetNoteRemoveValueAndOldNotesCommand ->
                SetNoteRemoveValueAndOldNotesCommand.Executor(
                    cellDao,
                    findCellById(command.id),
                    command
                )
            is SetValueWithHintCommand ->
                SetValueWithHintCommand.Executor(cellDao, findCellById(command.id), command)

            else -> throw IllegalArgumentException("Unknown command class: ${command.javaClass}")
        }
    }

    /**
     * Throws NullPointerException when no cell in the list has this id, for example an id of -1
     * left by a no-argument constructor.
     */
    private fun findCellById(id: Int): Cell {
        return cells.find { it.id == id }!!
    }
}
