/*
 * Compose UI test for SudokuBoard's cell selection. The board data sits in a snapshot state, so
 * replacing it between two taps on the same cell recomposes the board. The test checks that each
 * onCellSelected call carries the cell as it is at that tap.
 */
package com.bravelin.game.board

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.bravelin.game.board.models.SudokuBoardData
import com.bravelin.game.board.models.SudokuCellData
import com.milatia.sudoku.component.ui.theme.SudokuTheme
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Runs with a plain Application instead of the one named in the manifest.
 */
@Config(application = Application::class)
@RunWith(AndroidJUnit4::class)
class SudokuBoardTest {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun aTouchReportsTheCellAsTheBoardNowHoldsIt() {
        var board by mutableStateOf(SudokuBoardData.empty())
        val selected = mutableListOf<SudokuCellData>()
        compose.setContent {
            SudokuTheme {
                SudokuBoard(board, rememberSudokuBoardState(), Modifier.testTag("board"), onCellSelected = { selected += it })
            }
        }
        // The top left cell, before and after a value is entered in it.
        compose.onNodeWithTag("board").performTouchInput { click(percentOffset(0.05f, 0.05f)) }
        // Cell 0 is replaced by a copy with value 5 inside a new SudokuBoardData, and assigning it
        // to the state recomposes the board before the second tap.
        board = SudokuBoardData(board.cells.map { if (it.id == 0) it.copy(value = 5) else it })
        compose.onNodeWithTag("board").performTouchInput { click(percentOffset(0.05f, 0.05f)) }

        // The first tap on the empty board gives null, and the second gives 5.
        assertEquals(listOf<Int?>(null, 5), selected.map { it.value })
    }
}
