/*
 * Builds the Sudoku game screen: a top bar with the difficulty, the elapsed time and actions, over
 * a body whose board, numpad, optional ad slot and optional pause overlay are placed by a custom
 * layout. GameContent turns the state's cell grid into board data, finds the selected cell and
 * hands both to the body, while every user action leaves through its callbacks.
 * GameAdaptiveContent finds its children by layout id and switches between a side-by-side
 * landscape arrangement and a stacked portrait one. Small helpers supply the pause overlay, a fade
 * for action items and a digit-key handler.
 */
package com.example.st.sudoku.ui.game

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.example.st.sudoku.R
import com.example.st.sudoku.data.converters.toSudokuCellData
import com.milatia.sudoku.component.ui.element.SudokuTopAppBar
import com.milatia.sudoku.component.ui.theme.SudokuTheme
import com.milatia.sudoku.component.utils.GameTimeFormatter
import com.milatia.sudoku.shared.gamecore.domain.entity.Difficulty
import com.bravelin.game.board.SudokuBoardState
import com.bravelin.game.board.models.SudokuBoardData
import com.bravelin.game.board.models.SudokuCellData
import com.bravelin.game.board.rememberSudokuBoardState
import com.bravelin.game.numpad.SudokuNumpadButton

internal const val PAUSE_ANIMATION_DURATION = 100

/**
 * The selected cell is looked up by matching its id against state.selectedCell, so it is null when
 * nothing is selected or the id is absent from the grid.
 */
@Composable
fun GameContent(
    modifier: Modifier = Modifier,
    state: GameState,
    boardState: SudokuBoardState = rememberSudokuBoardState(),
    onNumpadClick: (SudokuNumpadButton, SudokuCellData?) -> Unit,
    onBackClick: () -> Unit,
    onPauseClick: () -> Unit,
    onAchievementsClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onStatisticClick: () -> Unit,
    onCellSelected: (SudokuCellData) -> Unit
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            SudokuTopAppBar(
                modifier = Modifier,
                title = when (state.difficulty) {
                    // A null difficulty gives an empty title instead of a string resource.
                    null -> ""
                    Difficulty.EASY -> stringResource(R.string.difficulty_easy)
                    Difficulty.MEDIUM -> stringResource(R.string.difficulty_medium)
                    Difficulty.HARD -> stringResource(R.string.difficulty_hard)
                    Difficulty.EXPERT -> stringResource(R.string.difficulty_expert)
                },
                subtitle = state.time?.let { GameTimeFormatter.format(it) },
                insets = WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top),
                onBackClick = onBackClick,
                actions = {
                    gameTopAppBarActions(state, onPauseClick, onAchievementsClick, onSettingsClick, onStatisticClick)
                }
            )
        },
        contentWindowInsets = WindowInsets.safeDrawing,
        backgroundColor = colorResource(R.color.windowBackground),
        content = { innerPadding ->
            val board = remember(state.cellGrid) {
                // Keyed on state.cellGrid, this conversion reruns only when the grid object
                // changes, not when a recomposition comes from other fields such as the time.
                SudokuBoardData(
                    cells = state.cellGrid.allCells.map { it.toSudokuCellData() }
                )
            }

            val cell = board.cells.find { it.id == state.selectedCell }

            GameAdaptiveContent(
                modifier = Modifier
                    .padding(innerPadding),
                content = {
                    GameContentBody(
                        state = state,
                        onNumpadClick = onNumpadClick,
                        selectedCell = cell,
                        board = board,
                        boardState = boardState,
                        onCellSelected = onCellSelected,
                        onPauseClick = onPauseClick
                    )
                }
            )
        }
    )
}

@Composable
internal fun PausePlaceholder(
    modifier: Modifier = Modifier
) {
    // The background is drawn behind the whole box, so it covers whatever area the layout measures
    // the placeholder to.
    Box(modifier.background(colorResource(R.color.game_pause_background))) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Children that read the content alpha draw the pause text color at full strength
            // instead of a dimmed value.
            CompositionLocalProvider(
                LocalContentColor provides colorResource(R.color.game_pause_resume_text),
                LocalContentAlpha provides 1f // 完全不透明
            ) {
                PausePlaceholderContent()
            }
        }
    }
}

/**
 * Content fades in when visible turns true and fades out before it leaves the composition when it
 * turns false.
 */
@Composable
internal fun ActionAnimatedVisibility(visible: Boolean, content: @Composable () -> Unit) {
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        content()
    }
}

@Composable
private fun GameAdaptiveContent(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // Orientation, not the aspect ratio of the incoming constraints, decides which arrangement is
    // used.
    val config = LocalConfiguration.current
    // The policy captures config, so it is rebuilt when the configuration changes; otherwise it
    // would keep reading the old orientation.
    val policy = remember(config) {
        MeasurePolicy { measurables, constraints ->
            val width = constraints.maxWidth
            val height = constraints.maxHeight

            // The layout always reports the maximum incoming width and height as its own size.
            layout(width, height) {
                // Board and numpad are required, and a missing one throws IllegalStateException
                // during layout; the ad slot and placeholder may be absent.
                val board = measurables.find { it.layoutId == "board" }
                    ?: throw IllegalStateException("SudokuBoard not found")
                val numpad = measurables.find { it.layoutId == "numpad" }
                    ?: throw IllegalStateException("SudokuNumpad not found")
                val ads = measurables.find { it.layoutId == "ad-container" }
                val placeholder = measurables.find { it.layoutId == "pausePlaceholder" }
                // The placeholder gets the full incoming constraints, so it can be as large as the
                // whole layout.
                val place = placeholder?.measure(constraints)
                val adp: Placeable?
                val np: Placeable
                val bp: Placeable

                val isLandscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE

                if (isLandscape) {
                    // Landscape splits the width in half, with the board on the left and the
                    // numpad and ads on the right.
                    val hw = width / 2
                    val boardConstraints = constraints.copy(
                        maxWidth = hw,
                        maxHeight = height
                    )
                    bp = board.measure(boardConstraints) // 盘

                    // Ads get only their minimum intrinsic height at half width, and the numpad
                    // takes the rest of the right column.
                    adp = ads?.measure(
                        constraints.copy(
                            maxWidth = hw,
                            maxHeight = ads.minIntrinsicHeight(hw)
                        )
                    )

                    // Example: height 700, ads 100 and numpad intrinsic 650 give minHeight
                    // min(650, 600) = 600 and maxHeight 600.
                    val numpadConstraints = constraints.copy(
                        maxWidth = hw,
                        // In a window shorter than the numpad, the numpad is squeezed to fit.
                        minHeight = minOf(numpad.minIntrinsicHeight(hw), height - (adp?.height ?: 0)),
                        maxHeight = height - (adp?.height ?: 0)
                    )
                    np = numpad.measure(numpadConstraints)

                } else {
                    // Portrait stacks the board, the numpad and the ads, sizing each from its
                    // minimum intrinsic height at full width.
                    val adsHeight = ads?.minIntrinsicHeight(width) ?: 0
                    val numpadHeight = numpad.minIntrinsicHeight(width)
                    val boardHeight = board.minIntrinsicHeight(width)
                    val delta = height - numpadHeight - adsHeight
                    // Example: height 1800, numpad 600 and ads 150 leave delta 1050, so a 1080
                    // board is capped at 1050. When delta is zero or less, the board keeps its
                    // full intrinsic height.
                    val h = if (delta > 0) boardHeight.coerceAtMost(delta) else boardHeight
                    // 盘
                    val boardConstraints = constraints.copy(
                        maxWidth = width,
                        maxHeight = h
                    )
                    bp = board.measure(boardConstraints)

                    // The numpad may grow into any space left below the board, but it is never
                    // limited to less than its intrinsic height.
                    val numpadConstraints = constraints.copy(
                        maxWidth = width,
                        maxHeight = maxOf(numpadHeight, height - h - adsHeight)
                    )
                    np = numpad.measure(numpadConstraints)

                    adp = ads?.measure(
                        constraints.copy(
                            maxWidth = width,
                            maxHeight = adsHeight
                        )
                    )
                }

                if (isLandscape) {
                    val half = width / 2
                    // This centers the board in the left half: width 1000 and board width 400 give
                    // x = 500 - 450 = 50. It is also centered vertically.
                    bp.placeRelative(half - (bp.width + half) / 2, (height - bp.height) / 2)
                    // The numpad starts at the top of the right half.
                    np.placeRelative(half, 0)
                    // In landscape the placeholder is anchored at the top-left corner instead of
                    // being centered.
                    place?.placeRelative(0, 0)
                    // Ads sit at the bottom of the right half, centered horizontally within it.
                    adp?.apply { placeRelative(half + (half - adp.width) / 2, height - adp.height) }
                } else {
                    val hw = width / 2
                    // The board is centered horizontally at the top.
                    bp.placeRelative(hw - bp.width / 2, 0)
                    // h is the gap between the board and the ads, but never less than the numpad
                    // height, so the upper bound of coerceIn below is never under its lower bound.
                    val h = maxOf(height - bp.height - (adp?.height ?: 0), np.height)
                    // The numpad aims to center on two thirds of the height but is clamped into
                    // the gap. Example: height 2000, board 1000, numpad 600 and ads 150 give a
                    // target of 1333 - 300 = 1033 within [1000, 1250], so y = 1033.
                    np.placeRelative(
                        0,
                        (height * 2 / 3 - np.height / 2).coerceIn(bp.height, bp.height + h - np.height)
                    )
                    // In portrait the placeholder is centered on the whole layout.
                    place?.placeRelative(hw - place.width / 2, height / 2 - place.height / 2)
                    // Ads are centered horizontally on the bottom edge.
                    adp?.apply { placeRelative(hw - adp.width / 2, height - adp.height) }
                }
            }
        }
    }

    Layout(content = content, modifier = modifier, measurePolicy = policy)
}

/**
 * The handler is chained after the existing modifier with then, so modifiers applied earlier are
 * kept.
 */
internal fun Modifier.numbersKeyEvent(onNumberClick: (Int) -> Unit): Modifier =
    then(
        Modifier.onKeyEvent {
            // Only KeyDown events for Key.One through Key.Nine call onNumberClick and return true,
            // consuming the event. Any other key and any other event type, such as key up, returns
            // false so the event passes on to other handlers.
            when (it.type) {
                KeyEventType.KeyDown -> when (it.key) {
                    Key.One -> onNumberClick(1)
                    Key.Two -> onNumberClick(2)
                    Key.Three -> onNumberClick(3)
                    Key.Four -> onNumberClick(4)
                    Key.Five -> onNumberClick(5)
                    Key.Six -> onNumberClick(6)
                    Key.Seven -> onNumberClick(7)
                    Key.Eight -> onNumberClick(8)
                    Key.Nine -> onNumberClick(9)
                    else -> null
                }?.let { true } ?: false

                else -> false
            }
        }
    )

/**
 * Renders the screen with a default GameState and callbacks that do nothing, and boardState falls
 * back to its remembered default.
 */
@Preview(showBackground = true)
@Composable
fun GameContentPreview() {
    SudokuTheme { GameContent(state = GameState(), onNumpadClick = { _, _ -> }, onBackClick = {}, onPauseClick = {}, onAchievementsClick = {}, onSettingsClick = {}, onStatisticClick = {}, onCellSelected = {}) }
}
