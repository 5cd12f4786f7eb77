/*
 * Counts finished games through RatingEventCounter under one key. It reports that a rating should
 * show once that count reaches the value returned by finishToRateUseCase().
 */
package ru.st.rating.cases.gamecount

import com.milatia.sudoku.shared.config.domain.usecase.GetGameFinishToRateUseCase
import ru.st.rating.core.RatingCase
import ru.st.rating.core.RatingEventCounter

class GameCountRatingCase(
    private val finishToRateUseCase: GetGameFinishToRateUseCase,
    private val ratingEventCounter: RatingEventCounter
): RatingCase() {
    /**
     * This has no backing field, so ++ reads the counter, adds one and writes the result back.
     */
    private var finishedGameCount: Int
        get() = ratingEventCounter.getCount(FINISHED_GAME_COUNT_EVENT)
        set(value) { ratingEventCounter.setCount(FINISHED_GAME_COUNT_EVENT, value) }

    /**
     * This notifies on every increment once the threshold is met. With a threshold of 3, the third
     * and every later call each send true.
     */
    fun incrementGameCount() {
        finishedGameCount++
        if (isRatingMustShow()) onRatingMustShowChangeListener?.invoke(true)
    }

    override fun isRatingMustShow() = finishedGameCount >= finishToRateUseCase()

    companion object {
        private const val FINISHED_GAME_COUNT_EVENT = "finished_game_count"
    }
}
