/*
 * Holds one immutable snapshot of the game screen (grid, selection, timer, display and helper
 * toggles, hint and ad choices), whose defaults describe an unpaused, enabled board with every
 * highlight and helper on.
 */
package com.example.st.sudoku.ui.game

import com.example.st.sudoku.data.models.CellGrid
import com.milatia.sudoku.shared.gamecore.domain.entity.Difficulty

data class GameState(
    val difficulty: Difficulty? = null,
    val cellGrid: CellGrid = CellGrid.empty(),
    val selectedCell: Int? = null,
    val time: Long? = 0,
    val boardVisible: Boolean = true,
    val paused: Boolean = false,
    val boardEnabled: Boolean = true,
    val numpadEnabled: Boolean = true,
    val autoCheckMistakes: Boolean = true,
    val highlightDuplicates: Boolean = true,
    val highlightAreas: Boolean = true,
    val highlightIdenticalNumbers: Boolean = true,
    val autoRemoveNotes: Boolean = true,
    val hiddenNumbers: Set<Int> = emptySet(),
    val hintAction: HintAction = HintAction.None,
    val notepadNotesEnabled: Boolean = true,
    val loading: Boolean = false,
    val adBanner: AdBanner? = null,
    val showGameActions: Boolean = true,
    val finished: Boolean = false
) {
    /**
     * Both subtypes expose placement, so callers can read it without checking which kind of ad it
     * is.
     */
    sealed class AdBanner {
        abstract val placement: String

        data class Banner(
            override val placement: String
        ) : AdBanner()

        data class Native(
            override val placement: String,
            val refreshRate: Long
        ) : AdBanner()
    }

    /**
     * Being sealed, a when over these cases can be exhaustive without an else branch.
     */
    sealed interface HintAction {
        data object None : HintAction
        /**
         * The count is stored as given; nothing here limits its range.
         */
        data class Count(val count: Int) : HintAction
        data object Ad : HintAction
    }
}
