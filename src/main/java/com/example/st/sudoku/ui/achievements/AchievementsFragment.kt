/*
 * Shows achievements in a bottom-sheet dialog whose content is drawn with Compose, and logs a
 * screen-view analytics event each time it resumes. The factory is injected by the Dagger base
 * class before the view model is first read. The view model is then built from that factory when
 * the Compose content first uses it.
 */
package com.example.st.sudoku.ui.achievements

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.milatia.sudoku.component.ui.theme.SudokuTheme
import com.bravelin.feature.achievements.Achievements
import com.bravelin.feature.achievements.AchievementsViewModel
import dagger.android.support.DaggerDialogFragment
import javax.inject.Inject

class AchievementsFragment : DaggerDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Created lazily, so it must not be read before the factory is injected, or the lateinit read
     * throws.
     */
    private val viewModel: AchievementsViewModel by viewModels { viewModelFactory }

    /**
     * Returning a bottom sheet makes the view from onCreateView appear as a sheet from the bottom.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        return BottomSheetDialog(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): ComposeView {
        return ComposeView(inflater.context).apply {
            setContent {
                SudokuTheme { Achievements(viewModel) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Skips logging when no activity is attached; inside apply, this is the activity, so the
        // fragment's class name needs the qualified this.
        activity?.apply {
            FirebaseAnalytics.getInstance(this).logEvent(
                FirebaseAnalytics.Event.SCREEN_VIEW,
                bundleOf(
                    FirebaseAnalytics.Param.SCREEN_NAME to "Achievements",
                    FirebaseAnalytics.Param.SCREEN_CLASS to this@AchievementsFragment.javaClass.name
                )
            )
        }
    }
}
