/*
 * Draws a Sudoku input pad: a row of four action buttons (undo, clear, notes, hint) above a block
 * of the digits 1 to 9. Every tap is reported through one onClick callback as a SudokuNumpadButton
 * value. The action buttons share one TextButton shell that stacks an icon slot over a label, and
 * the hint button fills that slot with an icon plus a badge. The digits are placed by a custom
 * MeasurePolicy that picks one to three rows from orientation and available height and leaves gaps
 * for hidden numbers. Note mode changes the notes icon and tint, and decides whether a digit tap
 * is sent as Note or Number.
 */
package com.bravelin.game.numpad

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.example.st.sudoku.R
import com.milatia.sudoku.component.ui.theme.SudokuTheme

/**
 * The same callback goes to both children: a function taking any SudokuNumpadButton can stand
 * where one taking only the Action subtype is expected.
 */
@Composable
fun SudokuNumpad(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isNoteMode: Boolean = false,
    hintAction: SudokuNumpadHintAction = SudokuNumpadHintAction.Count(1),
    hiddenNumbers: Set<Int> = emptySet(),
    onClick: (SudokuNumpadButton) -> Unit,
) {
    Column(
        modifier = modifier,
    ) {
        SudokuActionsRow(
            enabled = enabled,
            isNoteMode = isNoteMode,
            hintAction = hintAction,
            onClick = onClick,
        )

        SudokuNumbersBlock(
            enabled = enabled,
            isNoteMode = isNoteMode,
            hiddenNumbers = hiddenNumbers,
            onClick = onClick,
        )
    }
}

@Composable
private fun SudokuActionsRow(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isNoteMode: Boolean = false,
    hintAction: SudokuNumpadHintAction = SudokuNumpadHintAction.Count(0),
    onClick: (SudokuNumpadButton.Action) -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Each action takes weight 1f, so the four split the row width equally. remember(onClick)
        // keeps the same tap lambda across recompositions until the parent passes a new onClick.
        SudokuActionButton(
            modifier = Modifier
                .weight(1f)
                .padding(top = 8.dp),
            text = stringResource(R.string.num_pad_button_undo),
            icon = painterResource(R.drawable.ic_undo),
            enabled = enabled,
            onClick = remember(onClick) { { onClick(SudokuNumpadButton.Action.Undo) } },
        )
        SudokuActionButton(
            modifier = Modifier
                .weight(1f)
                .padding(top = 8.dp),
            text = stringResource(R.string.num_pad_button_clear),
            icon = painterResource(R.drawable.ic_erase),
            enabled = enabled,
            onClick = remember(onClick) { { onClick(SudokuNumpadButton.Action.Clear) } },
        )
        // With isNoteMode true this button uses ic_notes_disable and the notes-disable color;
        // otherwise it uses ic_notes_enable and the regular action text color.
        SudokuActionButton(
            modifier = Modifier
                .weight(1f)
                .padding(top = 8.dp),
            text = stringResource(R.string.num_pad_button_notes),
            icon = painterResource(
                if (isNoteMode) R.drawable.ic_notes_disable
                else R.drawable.ic_notes_enable
            ),
            enabled = enabled,
            onClick = remember(onClick) { { onClick(SudokuNumpadButton.Action.Note) } },
            color = if (isNoteMode) colorResource(R.color.num_pad_button_action_notes_disable_icon)
            else colorResource(R.color.num_pad_button_action_text),
        )
        // Receives the raw callback and builds its own remembered lambda that sends Action.Hint.
        SudokuActionHintButton(
            modifier = Modifier
                .weight(1f)
                .padding(top = 8.dp),
            enabled = enabled,
            hintAction = hintAction,
            onClick = onClick,
        )
    }
}

/**
 * Painter overload: wraps the painter in a 24dp Icon centered in the button's column and forwards
 * everything else to the slot overload below.
 */
@Composable
private fun SudokuActionButton(
    modifier: Modifier = Modifier,
    text: String,
    icon: Painter,
    color: Color = colorResource(R.color.num_pad_button_action_text),
    enabled: Boolean,
    onClick: () -> Unit,
) {
    SudokuActionButton(
        modifier = modifier,
        text = text,
        icon = {
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.CenterHorizontally),
            )
        },
        color = color,
        enabled = enabled,
        onClick = onClick,
    )
}

/**
 * sizeIn asks for at most 64dp of width and 40dp to 90dp of height, inside whatever constraints
 * the weighted row slot imposes.
 */
@Composable
private fun SudokuActionButton(
    modifier: Modifier = Modifier,
    text: String,
    icon: @Composable ColumnScope.() -> Unit,
    color: Color = colorResource(R.color.num_pad_button_action_text),
    enabled: Boolean,
    onClick: () -> Unit,
) {
    TextButton(
        onClick = onClick,
        modifier = modifier.sizeIn(
            minWidth = 0.dp,
            maxWidth = 64.dp,
            minHeight = 40.dp,
            maxHeight = 90.dp,
        ),
        enabled = enabled,
        colors = ButtonDefaults.textButtonColors(
            contentColor = color,
        ),
    ) {
        // Material's button sets the content alpha from its content color; forcing 1f makes the
        // default Icon and Text tints draw fully opaque in both enabled and disabled states.
        CompositionLocalProvider(LocalContentAlpha provides 1f) {
            Column {
                icon()
                Text(text = text)
            }
        }
    }
}

/**
 * Same shell as the other actions, but the icon slot is a row holding the hint icon and a badge
 * that shows the remaining count or an ad label.
 */
@Composable
private fun SudokuActionHintButton(
    modifier: Modifier = Modifier,
    hintAction: SudokuNumpadHintAction = SudokuNumpadHintAction.Count(0),
    enabled: Boolean = true,
    onClick: (SudokuNumpadButton.Action.Hint) -> Unit) {
    val text = stringResource(R.string.num_pad_button_hint)
    SudokuActionButton(
        modifier = modifier,
        text = text,
        icon = {
            Row(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_hint),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                )
                Spacer(modifier = Modifier.size(2.dp))
                // Fixed 24dp rounded badge, the same size as the icon, with its text centered in
                // it.
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .background(
                            color = colorResource(R.color.num_pad_button_action_hint_ad_background),
                            shape = RoundedCornerShape(6.dp),
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    // An Ad action shows the ad label string, and a Count shows its number, such
                    // as "3". The 14dp value converted with toSp keeps the glyphs 14dp tall
                    // whatever the user's font scale, so one line fits inside the 24dp badge.
                    Text(
                        text = when (hintAction) {
                            is SudokuNumpadHintAction.Ad -> stringResource(R.string.num_pad_button_hint_count_ad)
                            is SudokuNumpadHintAction.Count -> hintAction.count.toString()
                        },
                        color = colorResource(R.color.num_pad_button_action_hint_ad_text),
                        fontSize = with(LocalDensity.current) { 14.dp.toSp() },
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        style = LocalTextStyle.current.copy(
                            lineHeightStyle = LineHeightStyle(
                                alignment = LineHeightStyle.Alignment.Center,
                                trim = LineHeightStyle.Trim.Both,
                            )
                        )
                    )
                }
            }
        },
        enabled = enabled,
        onClick = remember(onClick) { { onClick(SudokuNumpadButton.Action.Hint) } },
    )
}

/**
 * Lays the nine digit buttons out with the policy below. Digits listed in hiddenNumbers are
 * neither measured nor placed, but their slots stay empty rather than closing up.
 */
@Composable
private fun SudokuNumbersBlock(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isNoteMode: Boolean = false,
    hiddenNumbers: Set<Int> = emptySet(),
    onClick: (SudokuNumpadButton) -> Unit,
) {
    // The policy is rebuilt when the configuration or hiddenNumbers change, so a rotation or a
    // newly hidden digit gives a new layout.
    val configuration = LocalConfiguration.current
    // One row of buttons; in landscape with enough height, up to numpadMaxLinesCount rows.
    val measurePolicy = remember(configuration, hiddenNumbers) {
        object : MeasurePolicy {
            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints,
            ): MeasureResult = with(constraints) {
                val totalWidth = maxWidth
                // Row height is the tallest button's max intrinsic height at the full width. This
                // relies on the content always holding the nine buttons, because maxOf on an empty
                // list throws.
                val maxItemHeight = measurables.maxOf { it.maxIntrinsicHeight(totalWidth) }
                var rowsCount = numpadMinLinesCount
                var totalHeight = maxItemHeight
                if (hasBoundedHeight) {
                    // Never lower than one button's height, so the division below yields at least
                    // one row.
                    val maxTotalHeight = maxHeight.coerceAtLeast(maxItemHeight)
                    // Only landscape may use more rows. For example, a 300px height with 120px
                    // buttons gives 300 / 120 = 2 rows, and 500px gives 4, which is clamped to 3.
                    rowsCount = when (configuration.orientation) {
                        Configuration.ORIENTATION_LANDSCAPE -> {
                            (maxTotalHeight / maxItemHeight).coerceIn(
                                numpadMinLinesCount..numpadMaxLinesCount,
                            )
                        }

                        else -> {
                            numpadMinLinesCount
                        }
                    }
                    // With more than one row the block fills the whole allowed height; with one
                    // row it keeps the single button height.
                    if (rowsCount != numpadMinLinesCount) {
                        totalHeight = maxTotalHeight
                    }
                }
                layout(totalWidth, totalHeight) {
                    // Buttons per row, rounded up: 9 buttons in 3 rows gives 3 per row, and in 2
                    // rows gives (9 + 1) / 2 = 5.
                    val itemCount = (measurables.size + rowsCount - 1) / rowsCount
                    var currentRow = 0
                    var currentRowColumn = 0
                    var currentRowWidth = 0
                    // Integer division, so any leftover pixels stay unused below the last row.
                    val itemHeight = totalHeight / rowsCount
                    measurables.forEachIndexed { index, measurable ->
                        if (hiddenNumbers.contains(index + 1)) {
                            return@forEachIndexed
                        }

                        currentRow = index / itemCount
                        currentRowColumn = index % itemCount
                        // A short last row gets wider buttons. At 1000px with 5 per row, row 0 has
                        // buttons 200px wide, and row 1 holds 9 - 5 = 4 buttons of 250px each.
                        currentRowWidth = totalWidth / minOf(
                            itemCount,
                            measurables.size - currentRow * itemCount,
                        )
                        // Each button is measured at an exact cell size, so its own intrinsic size
                        // does not affect the grid.
                        val placeable = measurable.measure(
                            constraints = Constraints.fixed(
                                width = currentRowWidth,
                                height = itemHeight,
                            ),
                        )
                        placeable.placeRelative(
                            x = currentRowWidth * currentRowColumn,
                            y = itemHeight * currentRow,
                        )
                    }
                }
            }
        }
    }

    Layout(
        modifier = modifier,
        measurePolicy = measurePolicy,
        content = {
            numpadNumbers.forEach {
                SudokuNumberButton(
                    modifier = Modifier.layoutId("button$it"),
                    number = it,
                    enabled = enabled,
                    onClick = remember(isNoteMode, onClick, it) {
                        {
                            if (isNoteMode) {
                                onClick(SudokuNumpadButton.Note(it))
                            } else {
                                onClick(SudokuNumpadButton.Number(it))
                            }
                        }
                    },
                )
            }
        }
    )
}

@Composable
private fun SudokuNumberButton(
    modifier: Modifier = Modifier,
    number: Int,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // The disabled content color is the same resource as the enabled one, so disabling the pad
    // leaves the digits looking the same.
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.textButtonColors(
            contentColor = colorResource(R.color.num_pad_button_number_text),
            disabledContentColor = colorResource(R.color.num_pad_button_number_text),
        ),
    ) {
        // Color.Unspecified lets the button's content color apply. The size from the dimension
        // resource goes through toSp, so it stays fixed in dp regardless of font scale.
        Text(
            text = number.toString(),
            color = Color.Unspecified,
            fontSize = with(LocalDensity.current) {
                dimensionResource(R.dimen.num_pad_number_button_text_size).toSp()
            },
            textAlign = TextAlign.Center,
            style = LocalTextStyle.current.copy(
                lineHeightStyle = LineHeightStyle(
                    alignment = LineHeightStyle.Alignment.Center,
                    trim = LineHeightStyle.Trim.Both,
                )
            )
        )
    }
}

/**
 * Renders the whole pad with default arguments inside the app theme, using the zh locale for the
 * string resources.
 */
@Preview(
    showBackground = true,
    locale = "zh",
)
@Composable
private fun SudokuNumpadThemedPreview() {
    SudokuTheme {
        SudokuNumpad(onClick = {})
    }
}

/**
 * Both the order and the values matter: the layout treats each list index plus one as the digit
 * when checking hiddenNumbers.
 */
private val numpadNumbers = (1..9).map { it }

/**
 * Bounds for the digit block's row count; portrait and unbounded heights always use the minimum.
 */
private const val numpadMinLinesCount = 1
private const val numpadMaxLinesCount = 3
