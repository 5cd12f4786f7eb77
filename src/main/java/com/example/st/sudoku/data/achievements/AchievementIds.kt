package com.example.st.sudoku.data.achievements

/**
 * These ids are plain strings shared with the achievements library. Renaming a value changes the
 * id, so progress stored under the old one would no longer match this entry.
 */
const val ACHIEVEMENT_FIRST_COMPLETE = "first_complete"

/**
 * The numbers in the names echo the goal of their entries, for example total_games_500
 * with 500; keep the two in step if either changes.
 */
const val ACHIEVEMENT_EASY_START = "easy_start"
const val ACHIEVEMENT_EASY_LEVEL_GURU = "easy_level_guru"
const val ACHIEVEMENT_MEDIUM_SUCCESS = "medium_success"
const val ACHIEVEMENT_MEDIUM_LEVEL_MASTER = "medium_level_master"
const val ACHIEVEMENT_HARD_EXPERIENCED = "hard_experienced"
const val ACHIEVEMENT_HARD_LEVEL_MASTER = "hard_level_master"
const val ACHIEVEMENT_EXPERT_BEGINNER = "expert_beginner"
const val ACHIEVEMENT_EXPERT_LEVEL_MASTER = "expert_level_master"
const val ACHIEVEMENT_TOTAL_GAMES_50 = "total_games_50"
const val ACHIEVEMENT_TOTAL_GAMES_100 = "total_games_100"
const val ACHIEVEMENT_TOTAL_GAMES_500 = "total_games_500"
const val ACHIEVEMENT_HINTS_USED_10 = "hints_used_10"
const val ACHIEVEMENT_COMPLETE_ALL_DIFFICULTIES = "complete_all_difficulties"
const val ACHIEVEMENT_COMPLETE_WITHOUT_ERRORS = "complete_without_errors"
const val ACHIEVEMENT_IMPROVEMENT = "improvement"
const val ACHIEVEMENT_SETTINGS_CHANGE = "settings_change"

/**
 * Tag ids used in tags of complete_all_difficulties, one per difficulty. They are not
 * achievements themselves and have no entry of their own in the list.
 */
const val ACHIEVEMENT_TAG_EASY_COMPLETED = "easy_completed"
const val ACHIEVEMENT_TAG_MEDIUM_COMPLETED = "medium_completed"
const val ACHIEVEMENT_TAG_HARD_COMPLETED = "hard_completed"
const val ACHIEVEMENT_TAG_EXPERT_COMPLETED = "expert_completed"
