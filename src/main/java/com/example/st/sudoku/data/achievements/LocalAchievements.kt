/*
 * Builds the app's catalogue of seventeen achievements and exposes it as a read-only list. Each
 * entry pairs an id constant with name and description string resources and an
 * AchievementDifficulty rating; that rating grades the achievement itself, so easy_level_guru,
 * which needs 50, is rated medium. Counting entries carry a goal, and across this list goal 10
 * goes with easy, 50 with medium, 100 with hard and 500 with expert. The all-difficulties entry
 * carries the four completed-tag ids instead of a goal, and four entries set neither. A
 * LocalAchievements instance can be passed to LocalAchievementsDataProvider, whose provide returns
 * it as is.
 */
package com.example.st.sudoku.data.achievements

import com.example.st.sudoku.R
import com.bravelin.achivements.data.models.AchievementData
import com.bravelin.achivements.data.models.AchievementDifficulty

/**
 * Each call builds a fresh list, so every LocalAchievements instance holds its own entries in this
 * fixed order. Entries without goal or tags leave those fields at whatever
 * defaults AchievementData declares. Ids must stay unique, since each entry is keyed by one of the
 * string constants and two entries sharing an id could not be told apart.
 */
private fun localAchievementList() = listOf(
    AchievementData(
        id = ACHIEVEMENT_FIRST_COMPLETE,
        name = R.string.achievement_first_complete,
        description = R.string.achievement_first_complete_description,
        difficulty = AchievementDifficulty.DIFFICULTY_EASY
    ),
    AchievementData(
        id = ACHIEVEMENT_EASY_START,
        name = R.string.achievement_easy_start,
        description = R.string.achievement_easy_start_description,
        goal = 10,
        difficulty = AchievementDifficulty.DIFFICULTY_EASY
    ),
    AchievementData(
        id = ACHIEVEMENT_EASY_LEVEL_GURU,
        name = R.string.achievement_easy_level_guru,
        description = R.string.achievement_easy_level_guru_description,
        goal = 50,
        difficulty = AchievementDifficulty.DIFFICULTY_MEDIUM
    ),
    AchievementData(
        id = ACHIEVEMENT_MEDIUM_SUCCESS,
        name = R.string.achievement_medium_success,
        description = R.string.achievement_medium_success_description,
        goal = 10,
        difficulty = AchievementDifficulty.DIFFICULTY_EASY
    ),
    AchievementData(
        id = ACHIEVEMENT_MEDIUM_LEVEL_MASTER,
        name = R.string.achievement_medium_level_master,
        description = R.string.achievement_medium_level_master_description,
        goal = 50,
        difficulty = AchievementDifficulty.DIFFICULTY_MEDIUM
    ),
    AchievementData(
        id = ACHIEVEMENT_HARD_EXPERIENCED,
        name = R.string.achievement_hard_experienced,
        description = R.string.achievement_hard_experienced_description,
        goal = 10,
        difficulty = AchievementDifficulty.DIFFICULTY_EASY
    ),
    AchievementData(
        id = ACHIEVEMENT_HARD_LEVEL_MASTER,
        name = R.string.achievement_hard_level_master,
        description = R.string.achievement_hard_level_master_description,
        goal = 50,
        difficulty = AchievementDifficulty.DIFFICULTY_MEDIUM
    ),
    AchievementData(
        id = ACHIEVEMENT_EXPERT_BEGINNER,
        name = R.string.achievement_expert_beginner,
        description = R.string.achievement_expert_beginner_description,
        goal = 10,
        difficulty = AchievementDifficulty.DIFFICULTY_EASY
    ),
    AchievementData(
        id = ACHIEVEMENT_EXPERT_LEVEL_MASTER,
        name = R.string.achievement_expert_level_master,
        description = R.string.achievement_expert_level_master_description,
        goal = 50,
        difficulty = AchievementDifficulty.DIFFICULTY_MEDIUM
    ),
    AchievementData(
        id = ACHIEVEMENT_TOTAL_GAMES_50,
        name = R.string.achievement_total_games_50,
        description = R.string.achievement_total_games_50_description,
        goal = 50,
        difficulty = AchievementDifficulty.DIFFICULTY_MEDIUM
    ),
    AchievementData(
        id = ACHIEVEMENT_TOTAL_GAMES_100,
        name = R.string.achievement_total_games_100,
        description = R.string.achievement_total_games_100_description,
        goal = 100,
        difficulty = AchievementDifficulty.DIFFICULTY_HARD
    ),
    AchievementData(
        id = ACHIEVEMENT_TOTAL_GAMES_500,
        name = R.string.achievement_total_games_500,
        description = R.string.achievement_total_games_500_description,
        goal = 500,
        difficulty = AchievementDifficulty.DIFFICULTY_EXPERT
    ),
    AchievementData(
        id = ACHIEVEMENT_HINTS_USED_10,
        name = R.string.achievement_hints_used_10,
        description = R.string.achievement_hints_used_10_description,
        goal = 10,
        difficulty = AchievementDifficulty.DIFFICULTY_EASY
    ),
    AchievementData(
        id = ACHIEVEMENT_COMPLETE_ALL_DIFFICULTIES,
        name = R.string.achievement_complete_all_difficulties,
        description = R.string.achievement_complete_all_difficulties_description,
        tags = setOf(
            ACHIEVEMENT_TAG_EASY_COMPLETED,
            ACHIEVEMENT_TAG_MEDIUM_COMPLETED,
            ACHIEVEMENT_TAG_HARD_COMPLETED,
            ACHIEVEMENT_TAG_EXPERT_COMPLETED
        ),
        difficulty = AchievementDifficulty.DIFFICULTY_MEDIUM
    ),
    AchievementData(
        id = ACHIEVEMENT_COMPLETE_WITHOUT_ERRORS,
        name = R.string.achievement_complete_error_free,
        description = R.string.achievement_complete_error_free_description,
        difficulty = AchievementDifficulty.DIFFICULTY_MEDIUM
    ),
    AchievementData(
        id = ACHIEVEMENT_IMPROVEMENT,
        name = R.string.achievement_improvement,
        description = R.string.achievement_improvement_description,
        difficulty = AchievementDifficulty.DIFFICULTY_EASY
    ),
    AchievementData(
        id = ACHIEVEMENT_SETTINGS_CHANGE,
        name = R.string.achievement_settings_change,
        description = R.string.achievement_settings_change_description,
        difficulty = AchievementDifficulty.DIFFICULTY_EASY
    ),
)

/**
 * Kotlin interface delegation forwards every List call, such as size, get, contains and iteration,
 * to the list that localAchievementList returns when this instance is constructed; the class adds
 * nothing of its own. The List interface has no mutating methods, so an instance always reports
 * the same 17 entries in the order written above. To add or reorder an achievement, edit the list
 * function rather than this class. Because the class is itself a List, it fits anywhere a
 * List<AchievementData> is expected, for example
 * LocalAchievementsDataProvider(LocalAchievements()).
 */
class LocalAchievements : List<AchievementData> by localAchievementList()
