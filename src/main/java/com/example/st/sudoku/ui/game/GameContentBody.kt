/*
 * Lays out the game screen's board, numpad, pause overlay and optional ad, each tagged with a
 * layoutId so an enclosing layout can place them by id. A single animated blur value is applied to
 * both the board and the numpad, so they blur and unblur together while the board is hidden. Digit
 * keys on a hardware keyboard go through the same onNumpadClick callback as on-screen buttons,
 * using the current selection. Focus is requested once on entry so key events arrive without a
 * tap.
 */
package com.example.st.sudoku.ui.game

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.dp

import com.milatia.ads.banner.AdUpdatableNativeBanner
import com.milatia.ads.banner.AdaptiveAdBanner
import com.bravelin.game.board.SudokuBoard
import com.bravelin.game.board.SudokuBoardState
import com.bravelin.game.board.models.SudokuBoardData
import com.bravelin.game.board.models.SudokuCellData
import com.bravelin.game.numpad.SudokuNumpad
import com.bravelin.game.numpad.SudokuNumpadButton
import com.bravelin.game.numpad.SudokuNumpadHintAction

@Composable
fun GameContentBody(
    state: GameState,
    onNumpadClick: (SudokuNumpadButton, SudokuCellData?) -> Unit,
    selectedCell: SudokuCellData?,
    board: SudokuBoardData,
    boardState: SudokuBoardState,
    onCellSelected: (SudokuCellData) -> Unit,
    onPauseClick: () -> Unit,
) {
    // The requester is remembered so the same instance survives recomposition, and the
    // LaunchedEffect below can target the board with it.
    val focusRequester = remember { FocusRequester() }

    // The blur animates to 0 dp when the board is visible and to 10 dp otherwise, lasting
    // PAUSE_ANIMATION_DURATION in both directions.
    val blurState = animateDpAsState(
        if (state.boardVisible) 0.dp else 10.dp,
        animationSpec = tween(PAUSE_ANIMATION_DURATION),
        label = "blurAnimationState"
    )
    // focusRequester comes before focusable so that it attaches to this focus target; the key
    // handler is only added while the numpad is enabled.
    val boardModifier = Modifier
        .layoutId("board")
        .then(
            if (state.numpadEnabled) {
                // A typed digit becomes a Note or a Number press depending on note mode, matching
                // what the on-screen numpad would send.
                Modifier.numbersKeyEvent {
                    if (state.notepadNotesEnabled) {
                        onNumpadClick(SudokuNumpadButton.Note(it), selectedCell)
                    } else {
                        onNumpadClick(SudokuNumpadButton.Number(it), selectedCell)
                    }
                }
            } else {
                // While the numpad is disabled, no key handler is installed, so typed digits are
                // ignored.
                Modifier
            }
        )
        .focusRequester(focusRequester)
        .focusable()
        .blur(blurState.value)
        .padding(10.dp)
    SudokuBoard(
        board = board,
        state = boardState,
        modifier = boardModifier,
        selectedCell = selectedCell,
        enabled = state.boardEnabled,
        highlightDuplicates = state.highlightDuplicates,
        highlightIdenticalNumbers = state.highlightIdenticalNumbers,
        highlightAreas = state.highlightAreas,
        autoCheckMistakes = state.autoCheckMistakes,
        autoRemoveNotes = state.autoRemoveNotes,
        onCellSelected = onCellSelected,
    )

    // Keyed on Unit, this effect runs once when the body enters composition, not on every state
    // change.
    LaunchedEffect(Unit) {
        requestGameFocus(focusRequester)
    }

    SudokuNumpad(
        enabled = state.numpadEnabled,
        isNoteMode = state.notepadNotesEnabled,
        modifier = Modifier
            .blur(blurState.value)
            .layoutId("numpad"),
        hintAction = when (val action = state.hintAction) {
            is GameState.HintAction.Count -> SudokuNumpadHintAction.Count(action.count)
            GameState.HintAction.Ad -> SudokuNumpadHintAction.Ad
            // None is shown as a zero hint count rather than hiding the hint action.
            GameState.HintAction.None -> SudokuNumpadHintAction.Count(0)
        },
        hiddenNumbers = state.hiddenNumbers,
        onClick = {
            onNumpadClick(it, selectedCell)
        },
    )

    // Fade-in uses the pause duration, while fade-out uses the default spec.
    AnimatedVisibility(
        visible = state.paused,
        modifier = Modifier.layoutId("pausePlaceholder"),
        enter = fadeIn(animationSpec = tween(PAUSE_ANIMATION_DURATION)),
        exit = fadeOut()
    ) {
        PauseOverlay(onResume = onPauseClick)
    }
    // A null adBanner shows no ad; the Native variant's width is capped at 560 dp.
    state.adBanner?.let {
        when (it) {
            is GameState.AdBanner.Banner -> AdaptiveAdBanner(
                modifier = Modifier
                    .layoutId("ad-container")
                    .fillMaxWidth(),
                placement = it.placement,
            )

            is GameState.AdBanner.Native -> AdUpdatableNativeBanner(
                modifier = Modifier
                    .widthIn(max = 560.dp)
                    .layoutId("ad-container")
                    .fillMaxWidth(),
                placement = it.placement,
                refreshInterval = it.refreshRate,
            )
        }
    }
}
