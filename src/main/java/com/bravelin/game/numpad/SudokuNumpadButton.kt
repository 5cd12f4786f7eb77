/*
 * Models numpad buttons: four fixed actions, plus digit and note buttons that each carry a number.
 */
package com.bravelin.game.numpad

sealed interface SudokuNumpadButton {
	sealed interface Action: SudokuNumpadButton {
		data object Note: Action
		data object Hint: Action
		data object Undo: Action
		data object Clear: Action
	}

	data class Number(val number: Int): SudokuNumpadButton
	data class Note  (val number: Int): SudokuNumpadButton
}
