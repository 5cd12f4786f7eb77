package com.example.st.sudoku.utils

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.StateStrategy

/**
 * Keeps one command per tag: an incoming command removes the kept commands with its tag and is
 * added to the end, so commands sharing a tag (e.g. show and hide) replace each other.
 */
class AddToEndSingleByTagStateStrategy : StateStrategy {

    override fun <View : MvpView> beforeApply(
        currentState: MutableList<ViewCommand<View>>,
        incomingCommand: ViewCommand<View>
    ) {
        // Tags are compared with ==, so commands whose tags are both null also replace each other.
        currentState.removeAll { it.tag == incomingCommand.tag }
        // Added after the removal, so the newest command of a tag ends up last in the replayed
        // state.
        currentState.add(incomingCommand)
    }

    override fun <View : MvpView> afterApply(
        currentState: MutableList<ViewCommand<View>>,
        incomingCommand: ViewCommand<View>
    ) {
        // The command stays kept for views that attach later.
    }
}
