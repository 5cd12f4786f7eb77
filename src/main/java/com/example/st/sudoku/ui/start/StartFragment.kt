/*
 * Start screen of the sudoku app: a Moxy view that forwards button and menu taps to StartPresenter
 * and carries out the presenter's commands by toggling views and navigating to the game, settings,
 * statistic and achievements screens. The presenter comes from the injected Provider through
 * providePresenter, and the binder class stores it in the presenter field, so injection has to be
 * finished before Moxy first asks for the presenter.
 */
package com.example.st.sudoku.ui.start

import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.example.st.sudoku.R
import com.example.st.sudoku.data.models.StartedGame
import com.example.st.sudoku.databinding.FragmentStartBinding
import com.example.st.sudoku.extensions.safeNavigate
import com.google.firebase.analytics.FirebaseAnalytics
import com.milatia.sudoku.component.ui.base.BaseViewBindingFragment
import com.milatia.sudoku.component.utils.GameTimeFormatter
import com.milatia.sudoku.shared.gamecore.domain.entity.Difficulty
import javax.inject.Inject
import javax.inject.Provider

class StartFragment : BaseViewBindingFragment<FragmentStartBinding>(), StartContract.View {

    /**
     * Filled by injection and read only in providePresenter, so it must be set before Moxy first
     * requests the presenter.
     */
    @Inject
    lateinit var presenterProvider: Provider<StartPresenter>

    @InjectPresenter
    lateinit var presenter: StartPresenter

    @ProvidePresenter
    fun providePresenter(): StartPresenter = presenterProvider.get()

    /**
     * BIND attaches the binding to the view already inflated from layout(), rather than inflating
     * a new one.
     */
    override val viewBinding: FragmentStartBinding by viewBinding(FragmentStartBinding::class.java, CreateMethod.BIND)

    override fun layout() = R.layout.fragment_start

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Enables onCreateOptionsMenu below, which adds main_menu to the host's options menu; the
        // menuView inside the layout is set up separately.
        setHasOptionsMenu(true)
        with(viewBinding) {
            buttonContinueGame.setOnClickListener { presenter.onContinueGameClick() }
            buttonDifficultyEasy.setOnClickListener { presenter.onStartEasyGameClick() }
            buttonDifficultyMedium.setOnClickListener { presenter.onStartMediumGameClick() }
            buttonDifficultyHard.setOnClickListener { presenter.onStartHardGameClick() }
            buttonDifficultyExpert.setOnClickListener { presenter.onStartExpertGameClick() }
            buttonDifficultyRestart.setOnClickListener { presenter.onRestartClick() }
            with(menuView) {
                // menuView items go through the same onOptionsItemSelected as options-menu items,
                // so one when-block handles settings and statistic from both menus.
                setOnMenuItemClickListener(::onOptionsItemSelected)
                MenuInflater(requireContext()).inflate(R.menu.start_menu, menu)
            }
            achievements.setOnClickListener { presenter.onAchievementsClick() }
        }
    }

    /**
     * Logs a screen view event on every resume, not only on first creation; if the fragment has no
     * activity at that moment the event is skipped.
     */
    override fun onResume() {
        super.onResume()
        activity?.let {
            FirebaseAnalytics.getInstance(it).logEvent(
                FirebaseAnalytics.Event.SCREEN_VIEW,
                bundleOf(
                    FirebaseAnalytics.Param.SCREEN_NAME to "Start",
                    FirebaseAnalytics.Param.SCREEN_CLASS to javaClass.name,
                )
            )
        }
    }

    override fun showProgressBar() {
        viewBinding.progressBar.visibility = View.VISIBLE
    }

    override fun hideProgressBar() {
        viewBinding.progressBar.visibility = View.GONE
    }

    /**
     * Shows the continue button and fills tvGameInfo with the formatted play time, a dash and the
     * localized difficulty name.
     */
    override fun showContinueButton(startedGame: StartedGame) {
        viewBinding.buttonContinueGame.visibility = View.VISIBLE
        val gameTime = GameTimeFormatter.format(startedGame.time)
        // The when has no else branch, so adding a Difficulty value stops this from compiling
        // until it is given a label.
        val difficulty = when (startedGame.difficulty) {
            Difficulty.EASY -> getString(R.string.difficulty_easy)
            Difficulty.MEDIUM -> getString(R.string.difficulty_medium)
            Difficulty.HARD -> getString(R.string.difficulty_hard)
            Difficulty.EXPERT -> getString(R.string.difficulty_expert)
        }
        viewBinding.tvGameInfo.text = "$gameTime - $difficulty"
    }

    override fun hideContinueButton() {
        viewBinding.buttonContinueGame.visibility = View.GONE
    }

    override fun showRestartButton() {
        viewBinding.buttonDifficultyRestart.visibility = View.VISIBLE
    }

    override fun hideRestartButton() {
        viewBinding.buttonDifficultyRestart.visibility = View.GONE
    }

    /**
     * Starts the animation only when the achievements image holds an AnimatedVectorDrawable; any
     * other drawable is left untouched.
     */
    override fun startAchievementAnimation() {
        val image = viewBinding.achievements.drawable
        if (image is AnimatedVectorDrawable) {
            image.start()
        }
    }

    override fun openGame() {
        findNavController().safeNavigate(
            StartFragmentDirections.actionStartFragmentToGameFragment()
        )
    }

    /**
     * Switches the continue, four difficulty and restart buttons together; the achievements view
     * and both menus keep their click handling.
     */
    override fun setGameButtonsClickable(clickable: Boolean) {
        with(viewBinding) {
            buttonContinueGame.isClickable = clickable
            buttonDifficultyEasy.isClickable = clickable
            buttonDifficultyMedium.isClickable = clickable
            buttonDifficultyHard.isClickable = clickable
            buttonDifficultyExpert.isClickable = clickable
            buttonDifficultyRestart.isClickable = clickable
        }
    }

    override fun showSettings() {
        findNavController().safeNavigate(
            StartFragmentDirections.actionStartFragmentToSettingsFragment()
        )
    }

    override fun showStatistic() {
        findNavController().safeNavigate(
            StartFragmentDirections.actionStartFragmentToStatisticFragment()
        )
    }

    override fun showAchievements() {
        findNavController().safeNavigate(
            StartFragmentDirections.actionStartFragmentToAchievementsFragment()
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main_menu, menu)
    }

    /**
     * Only the settings and statistic ids reach the presenter, and other ids are ignored; false is
     * returned for every item, reporting it as not consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem) = with(item) {
        when (itemId) {
            R.id.settings -> presenter.onSettingsClick()
            R.id.statistic -> presenter.onStatisticClick()
        }
        false
    }
}
