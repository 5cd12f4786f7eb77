/*
 * Base for note commands; it only adds the default id of -1.
 */
package com.example.st.sudoku.game.command

abstract class NoteCommand(id: Int) : CellCommand(id) {

    constructor() : this(-1)
}
