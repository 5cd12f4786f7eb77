/*
 * Reads per-difficulty totals from StatisticPreferences and turns them into a game count, an
 * average time and a best time. It pushes these to the view state together with the matching tab
 * selection. The easy tab is shown when the first view attaches, and clearing goes through a
 * confirm dialog before the preferences are wiped.
 */
package com.example.st.sudoku.ui.statistic

import com.arellomobile.mvp.InjectViewState
import com.example.st.sudoku.data.prefs.StatisticPreferences
import com.example.st.sudoku.ui.base.BasePresenter
import javax.inject.Inject

@InjectViewState
class StatisticPresenter @Inject constructor(
        private val statisticPreferences: StatisticPreferences
) : BasePresenter<StatisticContract.View>(), StatisticContract.Presenter {

    companion object {
        // Keeps the divisor for the average time above zero
        private val LET_GAME_COUNT: (Int) -> Int = { if (it <= 0) 1 else it }
        // Long.MAX_VALUE means no best time has been recorded yet
        private val LET_BETTER_TIME: (Long) -> Long = { if (it == Long.MAX_VALUE) 0L else it }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Easy is the default tab, so the first attached view gets its tab and numbers without any
        // click.
        onShowEasyStatisticClick()
    }

    override fun onShowEasyStatisticClick() {
        val gameCount = statisticPreferences.getGameCountEasy()
        // Integer division truncates: a total of 1000 over 3 games gives 333. With 0 games the
        // total is divided by 1, so no ArithmeticException is thrown.
        val averageTime = statisticPreferences.getAllTimeEasy() / LET_GAME_COUNT(gameCount)
        val betterTime = statisticPreferences.getBetterTimeEasy()

        viewState.selectEasyTab()
        viewState.setStatisticData(gameCount, averageTime, LET_BETTER_TIME(betterTime))
    }

    override fun onShowMediumStatisticClick() {
        val gameCount = statisticPreferences.getGameCountMedium()
        val averageTime = statisticPreferences.getAllTimeMedium() / LET_GAME_COUNT(gameCount)
        val betterTime = statisticPreferences.getBetterTimeMedium()

        viewState.selectMediumTab()
        viewState.setStatisticData(gameCount, averageTime, LET_BETTER_TIME(betterTime))
    }

    override fun onShowHardStatisticClick() {
        val gameCount = statisticPreferences.getGameCountHard()
        val averageTime = statisticPreferences.getAllTimeHard() / LET_GAME_COUNT(gameCount)
        val betterTime = statisticPreferences.getBetterTimeHard()

        viewState.selectHardTab()
        viewState.setStatisticData(gameCount, averageTime, LET_BETTER_TIME(betterTime))
    }

    override fun onShowExpertStatisticClick() {
        val gameCount = statisticPreferences.getGameCountExpert()
        val averageTime = statisticPreferences.getAllTimeExpert() / LET_GAME_COUNT(gameCount)
        val betterTime = statisticPreferences.getBetterTimeExpert()
        viewState.selectExpertTab()
        viewState.setStatisticData(gameCount, averageTime, LET_BETTER_TIME(betterTime))
    }

    override fun onClearStatisticClick() {
        viewState.showClearStatisticConfirmDialog()
    }

    override fun onClearStatisticClickConfirm() {
        // Only the stored values are reset. The tab selection is not touched, so the zeros appear
        // under whichever tab is current.
        statisticPreferences.clear()
        viewState.setStatisticData(0, 0, 0)
    }

    /**
     * Cancel changes neither the preferences nor the view state.
     */
    override fun onClearStatisticClickCancel() {
    }

}
