/*
 * Supplies the board's color scheme as a plain value holder, implementing BoardColors with twelve
 * colors that are all passed in through the constructor.
 */
package com.bravelin.game.board

import androidx.compose.ui.graphics.Color

/**
 * Every property is a read-only val fixed at construction, so a different scheme needs a new
 * instance rather than changes to this one.
 */
internal class DefaultBoardColor(
    override val boardBackgroundNormal: Color,
    override val boardBackgroundSelected: Color,
    override val boardBackgroundHighlighted: Color,
    override val boardBackgroundHighlightAnimation: Color,
    override val boardBackgroundSameValue: Color,
    override val boardBackgroundSameValueWrong: Color,
    override val boardBorderColor: Color,
    override val boardLineColor: Color,
    override val boardTextNormal: Color,
    override val boardTextReadOnly: Color,
    override val boardTextNote: Color,
    override val boardTextWrong: Color
) :
    BoardColors
