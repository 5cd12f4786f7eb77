/*
 * Draws what a Sudoku cell shows: either one large digit or a square grid of small note digits.
 * CellNoteContent places each note in its own slot and draws it with CellValueContent, so both
 * scale their text the same way from the height they are given.
 */
package com.bravelin.game.board

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.times

@Composable
fun CellValueContent(
    modifier: Modifier = Modifier,
    value: Int,
    color: Color,
    textSizeFactor: Float = SudokuCellDefaults.ValueSizeFactor,
) = BoxWithConstraints(modifier) {
    val textModifier = Modifier
        .align(Alignment.Center)
    // The font size follows the box's pixel height; with 90px and a factor of 0.5, the text is
    // 45px tall, converted to sp.
    val fontSize = LocalDensity.current.run { constraints.maxHeight.toSp() * textSizeFactor }
    Text(
        text = value.toString(),
        modifier = textModifier,
        maxLines = 1,
        style = TextStyle(color, fontSize, textAlign = TextAlign.Center),
    )
}

@Composable
fun CellNoteContent(
    modifier: Modifier = Modifier,
    notes: Collection<Int>,
    color: Color,
    gridSize: Int = SudokuCellDefaults.HintGridSize
) = BoxWithConstraints(modifier) {
    val density = LocalDensity.current
    val boxSize = density.run {
        // Using the shorter side keeps the note grid square, even in a cell that is not square.
        minOf(constraints.maxWidth, constraints.maxHeight).toDp()
    }
    val size = boxSize / gridSize

    // Offsets that center the square note grid inside the cell.
    val startX = density.run { ((constraints.maxWidth - boxSize.toPx()) / 2f).toDp() }
    val startY = density.run { ((constraints.maxHeight - boxSize.toPx()) / 2f).toDp() }

    notes.forEach {
        // Any note outside 1..9 makes check throw IllegalStateException, which stops composition.
        check(it in 1..9)
        // Note n goes to row (n-1)/HintGridSize and column (n-1)%HintGridSize; with a grid size of
        // 3, note 6 lands in row 1, column 2.
        val row = (it - 1) / SudokuCellDefaults.HintGridSize
        val col = (it - 1) % SudokuCellDefaults.HintGridSize
        CellValueContent(
            modifier = Modifier
                .size(size)
                .offset(col * size + startX, row * size + startY),
            value = it,
            color = color,
        )
    }
}
