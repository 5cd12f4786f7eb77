/*
 * Shows the end-of-game screen and passes every user action to FinishPresenter. The presenter
 * drives the screen by calling the View methods: the difficulty and times, an optional achievement
 * card, confetti, one of three rating prompts, the new-game dialog and navigation. Clicks, menu
 * items and rating outcomes go back through presenter callbacks. The new-game dialog is the only
 * state the fragment keeps; it is built on first use and torn down in onDetach.
 */
package com.example.st.sudoku.ui.finish

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.example.st.sudoku.R
import com.example.st.sudoku.databinding.FragmentFinishBinding
import com.example.st.sudoku.extensions.safeNavigate
import com.example.st.sudoku.ui.views.NewGameDialog
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics
import com.milatia.sudoku.component.ui.base.BaseViewBindingFragment
import com.milatia.sudoku.component.ui.theme.SudokuTheme
import com.milatia.sudoku.component.utils.GameTimeFormatter
import com.milatia.sudoku.shared.gamecore.domain.entity.Difficulty
import com.bravelin.achivements.data.models.Achievement
import com.bravelin.feature.achievements.components.AchievementItem
import com.vorlonsoft.android.rate.AppRate

import javax.inject.Inject
import javax.inject.Provider

import ru.st.rating.samsunginapp.SamsungInAppReview

class FinishFragment : BaseViewBindingFragment<FragmentFinishBinding>(), FinishContract.View {

    /**
     * CreateMethod.BIND binds to the view already inflated from layout(), so both must refer to
     * the same fragment_finish layout.
     */
    override val viewBinding: FragmentFinishBinding by viewBinding<FragmentFinishBinding>(CreateMethod.BIND)

    override fun layout(): Int = R.layout.fragment_finish

    override val toolbarRes: Int = R.id.toolbar

    @Inject
    lateinit var samsungInAppReview: SamsungInAppReview

    /**
     * Each get() returns the FinishPresenter instance that providePresenter configures.
     */
    @Inject
    lateinit var presenterProvider: Provider<FinishPresenter>

    private val args: FinishFragmentArgs by navArgs()

    @InjectPresenter
    lateinit var presenter: FinishPresenter

    override val showLightStatusBar: Boolean = false

    /**
     * Kept so repeated show calls reuse one dialog; null until first needed and again after
     * onDetach.
     */
    private var newGameBottomDialog: NewGameDialog? = null

    @ProvidePresenter
    fun providePresenter(): FinishPresenter {
        // The navigation arguments are copied onto the presenter here, before it is handed back to
        // the presenter binder.
        return presenterProvider.get().apply {
            this.finishedGame = args.finishedGame
            this.mustShowRating = args.mustShowRating
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first display, and is skipped when no activity
        // is attached.
        activity?.let { FirebaseAnalytics.getInstance(it).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundleOf(
            FirebaseAnalytics.Param.SCREEN_NAME to "Finish",
            FirebaseAnalytics.Param.SCREEN_CLASS to javaClass.name,
        )) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this flag onCreateOptionsMenu is not called and the achievement and statistic
        // menu items never appear.
        setHasOptionsMenu(true)
        viewBinding.buttonGoHome.setOnClickListener { presenter.onGoHomeClick() }
        viewBinding.buttonNewGame.setOnClickListener { presenter.onStartNewGameClick() }
    }

    override fun showGoogleRating(reviewInfo: ReviewInfo) {
        val manager = ReviewManagerFactory.create(requireContext())
        // A failed launch task reports onGoogleRatingFail, and a successful one reports
        // onGoogleRatingShow, so the presenter hears exactly one outcome.
        val flow = manager.launchReviewFlow(requireActivity(), reviewInfo).addOnFailureListener {
            presenter.onGoogleRatingFail()
        }
        flow.addOnSuccessListener { presenter.onGoogleRatingShow() }
    }

    override fun showSamsungRating(deeplink: String) {
        // Only exceptions thrown synchronously by requestReview reach onFailure; otherwise the
        // presenter is told the prompt was shown.
        runCatching {
            samsungInAppReview.requestReview(requireActivity(), deeplink)
        }.onSuccess {
            presenter.onSamsungRatingShow()
        }.onFailure {
            presenter.onSamsungRatingFail()
        }
    }

    override fun showCustomRating() {
        AppRate.with(context).showRateDialog(requireActivity())
        // Reported right after the dialog is requested, with no check on what the user does in it.
        presenter.onRatingShow()
    }

    private val animationResources = listOf(R.raw.confetti_1, R.raw.confetti_2, R.raw.confetti_3)

    override fun showConfettiAnimation(finishedGame: Int) {
        // Guards the modulo below against a zero divisor.
        if (animationResources.isEmpty()) return
        // Cycle through the confetti animations by the finished game count
        val index = finishedGame % animationResources.size
        viewBinding.confettiAnimation.apply {
            setAnimation(animationResources[index])
            playAnimation()
        }
    }

    override fun setLastGameStatistic(difficulty: Difficulty, time: Long, betterTime: Long) {
        // Used as an expression, this when must cover every Difficulty, so a new value cannot
        // compile until it gets a label here.
        viewBinding.tvDifficultyValue.text = when (difficulty) {
            Difficulty.EASY -> getString(R.string.difficulty_easy)
            Difficulty.MEDIUM -> getString(R.string.difficulty_medium)
            Difficulty.HARD -> getString(R.string.difficulty_hard)
            Difficulty.EXPERT -> getString(R.string.difficulty_expert)
        }
        viewBinding.tvGameTimeValue.text = GameTimeFormatter.format(time)
        viewBinding.tvBetterTimeValue.text = GameTimeFormatter.format(betterTime)
    }

    override fun setAchievement(achievement: Achievement?) {
        viewBinding.achievement.run {
            // A null achievement hides the view with GONE, and the composition below then draws
            // nothing.
            visibility = if (achievement != null) View.VISIBLE else View.GONE
            setContent {
                if (achievement != null) SudokuTheme {
                        AchievementItem(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .clickable { presenter.onAchievementClick(achievement.id) },
                            achievement = achievement,
                            achieved = achievement.isAchieved
                        )
                    }
            }
        }
    }

    override fun showNewGameDifficultyChooser(showRestart: Boolean) {
        if (newGameBottomDialog == null) {
            val context = requireContext()
            // The presenter is passed in as the dialog's handler, and the dismiss listener tells
            // the presenter when the chooser closes, whether by the user or through
            // hideNewGameDifficultyChooser.
            newGameBottomDialog = NewGameDialog(context, presenter).apply {
                setOnDismissListener { presenter.onNewGameDifficultyChooserHidden() }
            }
        }
        newGameBottomDialog?.show(showRestart)
    }

    override fun hideNewGameDifficultyChooser() {
        // Does nothing if the chooser was never created.
        newGameBottomDialog?.dismiss()
    }

    override fun showHome() {
        // inclusive is false, so start_fragment stays on the stack and becomes the visible screen.
        findNavController().popBackStack(R.id.start_fragment, false)
    }

    override fun openGame() = findNavController().safeNavigate(
        FinishFragmentDirections.actionFinishFragmentToGameFragment())

    override fun showStatistic() = findNavController().safeNavigate(
        FinishFragmentDirections.actionFinishFragmentToStatisticFragment())

    override fun showAchievements() = findNavController().safeNavigate(
        FinishFragmentDirections.actionFinishFragmentToAchievementsFragment())

    override fun showProgressBar() {}

    override fun hideProgressBar() {}

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.finish_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.achievement -> presenter.onAchievementMenuClick()
            R.id.statistic -> presenter.onStatisticClick()
        }
        // Returns false for every item, including the two it passes to the presenter.
        return false
    }

    override fun onDetach() {
        newGameBottomDialog?.apply {
            // The listener is cleared first so that this dismiss does not report
            // onNewGameDifficultyChooserHidden to the presenter while detaching.
            setOnDismissListener(null)
            dismiss()
        }
        // A later show call then builds a fresh dialog with the new context.
        newGameBottomDialog = null
        super.onDetach()
    }
}
