/*
 * A hint action is either the Ad object or a Count holding an integer.
 */
package com.bravelin.game.numpad

sealed interface SudokuNumpadHintAction {
	data object Ad: SudokuNumpadHintAction

	data class Count(val count: Int): SudokuNumpadHintAction
}
