/*
 * Runs the game screen as a Compose UI bound to a GameViewModel, which is built through a
 * saved-state factory and given a difficulty read from the fragment arguments. onCreate reads the
 * same arguments to tell the view model to continue a game or start a new one. The composable
 * collects view-model state to draw GameContent and sends numpad and toolbar clicks back to the
 * view model. It also collects one-shot side effects, which either run board animations or
 * navigate to the finish, settings, achievements or statistics screens. In onViewCreated the view
 * model is registered as an observer of the view lifecycle.
 */
package com.example.st.sudoku.ui.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.example.st.sudoku.data.models.FinishedGame
import com.example.st.sudoku.extensions.safeNavigate
import com.example.st.sudoku.ui.game.GameSideEffect.AnimateCellHighlight
import com.example.st.sudoku.ui.game.GameSideEffect.AnimateCellsAreaComplete
import com.example.st.sudoku.ui.game.GameSideEffect.AnimateFinish
import com.example.st.sudoku.ui.game.GameSideEffect.ShowAchievements
import com.example.st.sudoku.ui.game.GameSideEffect.ShowFinish
import com.example.st.sudoku.ui.game.GameSideEffect.ShowSettings
import com.example.st.sudoku.ui.game.GameSideEffect.ShowStatistic
import com.google.firebase.analytics.FirebaseAnalytics
import com.milatia.sudoku.component.ui.extensions.CollectEffects
import com.milatia.sudoku.component.ui.extensions.setupWindowBars
import com.milatia.sudoku.component.ui.mvvm.SavedStateViewModelFactory
import com.milatia.sudoku.component.ui.theme.SudokuTheme
import com.milatia.sudoku.shared.gamecore.domain.entity.Difficulty
import com.bravelin.game.board.rememberSudokuBoardState
import com.bravelin.game.numpad.SudokuNumpadButton
import com.bravelin.game.numpad.SudokuNumpadButton.Action
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class GameFragment : DaggerFragment() {

    /**
     * DaggerFragment injects this in onAttach, so it is set before the lazy viewModel below is
     * first read in onCreate or onCreateView.
     */
    @Inject
    lateinit var viewModelFactory: GameViewModel.Factory

    /**
     * Created lazily on first access, so the factory only runs after injection. The saved-state
     * handle it receives lets the view model restore game state after process death.
     */
    private val viewModel: GameViewModel by viewModels {
        SavedStateViewModelFactory(this) { savedStateHandle ->
            viewModelFactory.create(
                initialDifficulty = runCatching {
                    // With the start key holding a Difficulty, that value is used. With the start
                    // key holding anything else, EASY is used. With no arguments or no start key,
                    // the result is null. runCatching turns any thrown exception into null as
                    // well.
                    arguments.getNewGameDifficultyFromArguments()
                }.getOrNull(),
                savedStateHandle = savedStateHandle,
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The continue key is checked first, so if both keys are present the game continues and
        // the start key is ignored here. Only the key's presence matters; its value is never read.
        if (arguments != null) {
            when {
                arguments!!.containsKey("com.example.st.sudoku.notification.continue") -> {
                    viewModel.setStartWithContinueGame()
                }

                arguments!!.containsKey("com.example.st.sudoku.notification.start") -> {
                    // Uses the same EASY fallback as the companion helper, so the difficulty given
                    // at construction and the one set here agree.
                    viewModel.setStartWithNewGame(
                        arguments!!.getSerializable("com.example.st.sudoku.notification.start") as? Difficulty
                            ?: Difficulty.EASY,
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(inflater.context).apply {
        // Ties the composition to the fragment's view lifecycle rather than to window attachment,
        // so it is disposed with the view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            SudokuTheme {
                // Every state emission recomposes the content below.
                val viewState by viewModel.state.collectAsState()
                // The same remembered board state is handed to GameContent and used by the effects
                // below, so animations act on the board being drawn.
                val boardState = rememberSudokuBoardState()
                GameContent(
                    state = viewState,
                    boardState = boardState,
                    onNumpadClick = { numpadButton, data ->
                        when (numpadButton) {
                            is SudokuNumpadButton.Number -> viewModel.onNumberKeyClick(
                                number = numpadButton.number,
                                cell = data,
                            )

                            is SudokuNumpadButton.Note -> viewModel.onNoteKeyClick(
                                number = numpadButton.number,
                                cell = data,
                            )

                            // Clear and Hint act on the selected cell; Note toggling and Undo take
                            // no cell.
                            Action.Clear -> viewModel.onClearKeyClick(cell = data)
                            Action.Hint -> viewModel.onHintKeyClick(cell = data)
                            Action.Note -> viewModel.onToggleNotepadNoteClick()
                            Action.Undo -> viewModel.onBackKeyClick()
                        }
                    },
                    onBackClick = { findNavController().popBackStack() },
                    onPauseClick = viewModel::onPauseClick,
                    onAchievementsClick = viewModel::onAchievementsClick,
                    onSettingsClick = viewModel::onSettingsClick,
                    onStatisticClick = viewModel::onStatisticClick,
                    onCellSelected = viewModel::onSelectedCellChange,
                )
                // Keyed on boardVisible, so this runs each time the flag changes, and the
                // highlight sweep plays only when it turns true. With no selected cell the sweep
                // starts mid-grid: 81 cells gives index 40.
                LaunchedEffect(viewState.boardVisible) {
                    if (viewState.boardVisible) {
                        val cells = viewState.cellGrid.allCells
                        boardState.highlightBoardVisible(
                            cellIds = cells.map { it.id },
                            fromPosition = viewState.selectedCell ?: cells.size / 2,
                        )
                    }
                }
                // Effects are collected against the view lifecycle, so navigation and animations
                // are triggered only while the view exists.
                CollectEffects(viewModel, viewLifecycleOwner.lifecycle) { effect ->
                    when (effect) {
                        is AnimateCellHighlight -> boardState.animateHighlight(effect.cell.id)

                        is AnimateCellsAreaComplete -> boardState.highlightCellsAreaComplete(
                            cellIds = effect.cells.map { it.id },
                            fromPosition = effect.startFrom,
                        )

                        is AnimateFinish -> boardState.animateFinish(effect.cells.map { it.id })

                        is ShowFinish -> showFinish(
                            finishedGame = effect.finishedGame,
                            mustShowRating = effect.mustShowRating,
                        )

                        is ShowAchievements -> showAchievements()

                        is ShowSettings -> showSettings()

                        is ShowStatistic -> showStatistic()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new view lifecycle is created each time the view is recreated, so the view model is
        // registered again for each one.
        viewLifecycleOwner.lifecycle.addObserver(viewModel)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from settings, statistics or achievements reapplies
        // the bars and logs another screen view.
        setupWindowBars(false)
        (activity)?.let { activity ->
            FirebaseAnalytics.getInstance(activity).logEvent(
                FirebaseAnalytics.Event.SCREEN_VIEW,
                bundleOf(
                    FirebaseAnalytics.Param.SCREEN_NAME to "Game",
                    FirebaseAnalytics.Param.SCREEN_CLASS to javaClass.name,
                ),
            )
        }
    }

    /**
     * The finished game and the rating flag travel as navigation arguments to the finish screen.
     */
    private fun showFinish(
        finishedGame: FinishedGame,
        mustShowRating: Boolean,
    ) = findNavController().safeNavigate(
        GameFragmentDirections.actionGameFragmentToFinishFragment(
            finishedGame,
            mustShowRating,
        ),
    )

    private fun showSettings() = findNavController().safeNavigate(
        GameFragmentDirections.actionGameFragmentToSettingsFragment(),
    )

    private fun showAchievements() = findNavController().safeNavigate(
        GameFragmentDirections.actionGameFragmentToAchievementsFragment(),
    )

    private fun showStatistic() = findNavController().safeNavigate(
        GameFragmentDirections.actionGameFragmentToStatisticFragment(),
    )

    /**
     * Returns null when the bundle is null or lacks the start key, which leaves the view model
     * without an initial difficulty.
     */
    companion object {
        // A present start key without a valid difficulty falls back to EASY.
        private fun Bundle?.getNewGameDifficultyFromArguments(): Difficulty? = this
            ?.takeIf { arguments ->
                arguments.containsKey("com.example.st.sudoku.notification.start")
            }
            ?.let { arguments ->
                arguments.getSerializable("com.example.st.sudoku.notification.start") as? Difficulty
                    ?: Difficulty.EASY
            }
    }
}
