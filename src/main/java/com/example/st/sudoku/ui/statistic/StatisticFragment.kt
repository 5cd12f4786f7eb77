/*
 * Shows the game statistics screen as Compose content inside a Dagger-injected fragment. Dagger
 * fills the factory before the lazily built view model is first read by GameStatistic; each resume
 * sets up window bars and logs a screen-view event, and back pops navigation.
 */
package com.example.st.sudoku.ui.statistic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.firebase.analytics.FirebaseAnalytics
import com.milatia.sudoku.component.ui.extensions.setupWindowBars
import com.milatia.sudoku.component.ui.theme.SudokuTheme
import com.milatia.sudoku.feature.statistic.ui.GameStatistic
import com.milatia.sudoku.feature.statistic.ui.GameStatisticViewModel
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class StatisticFragment : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The lazy delegate reads the factory only on first access, so injection must already have
     * run; the view model is scoped to this fragment.
     */
    private val viewModel: GameStatisticViewModel by viewModels { viewModelFactory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView {
        return ComposeView(inflater.context).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not merely
            // when the view detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                SudokuTheme {
                    GameStatistic(viewModel = viewModel, onBackClick = ::onBackClick)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from another screen reapplies the bar setup.
        setupWindowBars(false)

        // When the fragment is detached, activity is null and no event is logged.
        activity?.let {
            FirebaseAnalytics.getInstance(it)
                .logEvent(
                    FirebaseAnalytics.Event.SCREEN_VIEW,
                    bundleOf(
                        FirebaseAnalytics.Param.SCREEN_NAME to "Statistics",
                        FirebaseAnalytics.Param.SCREEN_CLASS to javaClass.name
                    )
                )
        }
    }

    private fun onBackClick() {
        findNavController().navigateUp()
    }
}
