/*
 * Tests for a CellGrid built from a BoardSource over two 81-digit strings: GAME, where '0' marks
 * an empty cell, and SOLVED. They cover indexing and areas, the validity of entered digits, the
 * search across a cell's row, column and block, and the equality of copies.
 */
package com.example.st.sudoku.data.models

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.milatia.sudoku.shared.gamecore.domain.entity.Difficulty
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@Config(application = Application::class)
@RunWith(AndroidJUnit4::class)
class CellGridTest {

    private val grid = CellGrid.fromBoardSource(BoardSource(1, SOLVED, GAME, true, Difficulty.EASY, 0L))

    @Test
    fun givensAreFixedAndEveryRowColumnAndBlockHoldsItsNineCells() {
        // Ids run row by row: row 4, column 7 gives 4 * 9 + 7 = 43. Its block, 5, fits row / 3 * 3
        // + col / 3 = 3 + 2.
        assertEquals(4 * 9 + 7, grid.getCell(4, 7).id)
        assertEquals(5, grid.getCell(4, 7).block)
        grid.forEach {
            // A cell is read-only exactly where GAME holds a non-zero digit, and value and
            // correctValue come from the same index of GAME and SOLVED.
            assertEquals(GAME[it.id] != '0', it.readOnly)
            assertEquals(GAME[it.id].digitToInt(), it.value)
            assertEquals(SOLVED[it.id].digitToInt(), it.correctValue)
        }
        for (i in 0 until 9) {
            assertTrue(grid.getRowCells(i).all { it.row == i })
            assertTrue(grid.getColumnCells(i).all { it.col == i })
            assertTrue(grid.getBlockCells(i).all { it.block == i })
            listOf(grid.getRowCells(i), grid.getColumnCells(i), grid.getBlockCells(i)).forEach { area ->
                assertEquals((1..9).toSet(), area.map { it.correctValue }.toSet())
            }
        }
    }

    @Test
    fun aWrongDigitIsInvalidAndItsTwinInTheSameAreaIsFound() {
        val empty = grid.allCells.first { it.isEmpty() }
        assertTrue(empty.isValid())
        assertTrue(empty.copy(value = empty.correctValue).isValid())
        // correctValue % 9 + 1 is always a different digit in 1..9 (9 gives 1, 4 gives 5), so this
        // value is wrong.
        assertFalse(empty.copy(value = empty.correctValue % 9 + 1).isValid())

        val given = grid.getRowCells(empty.row).first { it.readOnly }
        assertSame(given, grid.findInAnyArea(empty.row, empty.col) { !it.isEmpty() && it.value == given.value })
    }

    @Test
    fun aGridEqualsItsCopyWhateverEitherHasCached() {
        // Row 0 and block 4 are fetched before copying, so the two grids may differ in what they
        // have cached, and equals and hashCode must ignore that.
        grid.getRowCells(0)
        grid.getBlockCells(4)
        val copy = grid.copy()
        assertEquals(grid, copy)
        assertEquals(grid.hashCode(), copy.hashCode())
        assertNotEquals(grid, CellGrid.fromCellCollection(grid.allCells.map { if (it.id == 0) it.copy(value = 4) else it }))
    }

    private companion object {
        const val SOLVED = "413875629692413857875692431138756942756924183924138765569241378241387596387569214"
        const val GAME = "003070000000403857000600401030756900056920080920108705069241008041007500000000204"
    }
}
