/*
 * Holds a command's name and action text, with the id defaulting to zero.
 */
package com.example.st.sudoku.data.models

data class SerializedCommand(
    val id: Int = 0,
    val name: String,
    val action: String,
)
