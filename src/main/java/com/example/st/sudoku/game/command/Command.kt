package com.example.st.sudoku.game.command

import com.example.st.sudoku.data.models.Cell
import java.util.StringTokenizer

/**
 * An undoable move: its name and serialize() are stored, deserialize() reads them back, and the
 * executor does the work.
 */
abstract class Command<T> {
    abstract val name: String

    lateinit var executor: Executor<T>

    abstract fun serialize(): String

    abstract fun deserialize(data: StringTokenizer)

    abstract class Executor<T> {
        abstract suspend fun execute(): T

        abstract suspend fun undo(): T
    }
}

/**
 * Fields are separated by "|", for example "12|5" for cell 12 and note 5.
 */
fun Command<Cell>.deserialize(data: String, creator: CommandExecutorCreator): Command<Cell> {
    deserialize(StringTokenizer(data, "|"))
    executor = creator.createFor(this)
    return this
}
