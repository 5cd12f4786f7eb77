/*
 * Undo history: execute pushes a command, then runs it, so the command stays on the stack even if
 * execute throws. undo pops the newest command and reverses it.
 */
package com.example.st.sudoku.game.command

import java.util.Stack

class CommandStack<T> : Stack<Command<T>>() {

    suspend fun execute(command: Command<T>): T {
        return push(command).executor.execute()
    }

    suspend fun undo(): T {
        if (isEmpty()) throw NoSuchElementException("Stack is empty")
        return pop().executor.undo()
    }

}
