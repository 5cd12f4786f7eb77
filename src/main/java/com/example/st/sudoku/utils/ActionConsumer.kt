/*
 * Adapts one callback to both RxJava Consumer and Action, ignoring any item passed.
 */
package com.example.st.sudoku.utils

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

class ActionConsumer(private val onAction: () -> Unit) : Consumer<Any>, Action {

    override fun accept(t: Any) {
        onAction()
    }

    override fun run() {
        onAction()
    }
}
