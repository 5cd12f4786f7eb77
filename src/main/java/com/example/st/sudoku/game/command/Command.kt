package com.example.st.sudoku.game.command

import com.example.st.sudoku.data.models.Cell
import java.util.StringTokenizer

/**
 * Fields are separated by "|", for example "12|5" for cell 12 and note 5.
 */
fun Command<Cell>.deserialize(data: String, creator: CommandExecutorCreator): Command<Cell> {
    deserialize(StringTokenizer(data, "|"))
    executor = creator.createFor(this)
    return this
}
