/*
 * Collects the app-wide constant keys and names: puzzle file names per difficulty, analytics
 * event, field, screen and user property keys, store package names and ad placement ids. Nothing
 * here is computed. InstallerStoreTypeProviderImpl.provide compares the installer package name
 * against the store constants, and the other groups are shared string keys, so every caller must
 * use the exact spelling held here.
 */
package com.example.st.sudoku.utils

// puzzles sources
const val PUZZLES_SOURCES_DIRECTORY = "puzzles"
/**
 * File names only, without PUZZLES_SOURCES_DIRECTORY; the directory and the file names are
 * separate values, one file per difficulty level.
 */
const val PUZZLES_SOURCES_EASY: String = "easy.json"
const val PUZZLES_SOURCES_MEDIUM: String = "medium.json"
const val PUZZLES_SOURCES_HARD: String = "hard.json"
const val PUZZLES_SOURCES_EXPERT: String = "expert.json"

const val PUZZLES_UPDATE_DATE: Long = 1560925462533

// local notification analytics actions
const val ANALYTIC_ACTION_START = "start"
const val ANALYTIC_ACTION_CONTINUE = "continue"

// store packages
const val SAMSUNG_GALAXY_APPS_PACKAGE_NAME = "com.sec.android.app.samsungapps"
/**
 * InstallerStoreTypeProviderImpl.provide compares the installer package name against this value. A
 * match gives the store type directly, with no check that this package is still installed, unlike
 * the other store constants.
 */
const val AMAZON_APPSTORE_PACKAGE_NAME = "com.amazon.venezia"

/**
 * An array rather than a const, because Kotlin const allows only primitives and strings. provide
 * first checks the installer against it with contains, then spreads the whole array as a vararg,
 * so one installed entry is enough, even if it is not the store that installed the app.
 * firstOrNull stops at the first installed entry, so the order only sets how many lookups run.
 */
val CHINESE_STORES_PACKAGES_NAMES = arrayOf(
    "com.tencent.android.qqdownloader",
    "com.qihoo.appstore",
    "com.xiaomi.market",
    "com.huawei.appmarket",
    "com.baidu.appsearch",
    "com.oppo.market",
    "zte.com.market",
    "com.bbk.appstore",
    "com.wandoujia.phoenix2",
    "com.pp.assistant",
    "com.hiapk.marketpho",
    "com.dragon.android.pandaspace",
    "com.yingyonghui.market",
    "com.tencent.qqpimsecure",
    "com.mappn.gfan",
    "cn.goapk.market",
    "com.yulong.android.coolmart",
    "com.lenovo.leos.appstore",
    "com.coolapk.market"
)

// analytics
const val ANALYTIC_FIELD_DIFFICULTY = "difficulty"
const val ANALYTIC_FIELD_STORE = "store"
const val ANALYTIC_FIELD_INSTALLER = "installer"
const val ANALYTIC_FIELD_STORE_TYPE = "store_type"
const val ANALYTIC_FIELD_ACHIEVEMENT_ID = "achievement_id"
const val ANALYTIC_FIELD_LOCAL_NOTIFICATION_ACTION = "action"
const val ANALYTIC_FIELD_AD_TYPE = "ad_type"
/**
 * Written with spaces, unlike the other field keys, so any lookup must use this exact text.
 */
const val ANALYTIC_FIELD_IN_APP_RATING_FAIL_TRY_SHOW_CUSTOM = "try show custom"

const val ANALYTIC_USER_PROPERTY_MARKET = "MARKET"

const val ANALYTIC_SCREEN_START = "Start"
const val ANALYTIC_SCREEN_SETTINGS = "Settings"
const val ANALYTIC_SCREEN_STATISTICS = "Statistics"
const val ANALYTIC_SCREEN_ACHIEVEMENTS = "Achievements"
const val ANALYTIC_SCREEN_FINISH = "Finish"
const val ANALYTIC_SCREEN_GAME = "Game"

const val ANALYTIC_EVENT_GAME_START = "game_start"
const val ANALYTIC_EVENT_GAME_FINISH = "game_finish"
const val ANALYTIC_EVENT_GAME_START_FROM_FINISH = "game_start_from_finish"
const val ANALYTIC_EVENT_GAME_RESTART = "game_restart"
const val ANALYTIC_EVENT_GAME_RESTART_FROM_FINISH = "game_restart_from_finish"
const val ANALYTIC_EVENT_GAME_CONTINUE = "game_continue"

/**
 * Milestone names cover every count from 1 to 10, then step by ten up to 50, fourteen names in
 * all.
 */
const val ANALYTIC_FINISHED_COUNT_1 = "finished_count_1"
const val ANALYTIC_FINISHED_COUNT_2 = "finished_count_2"
const val ANALYTIC_FINISHED_COUNT_3 = "finished_count_3"
const val ANALYTIC_FINISHED_COUNT_4 = "finished_count_4"
const val ANALYTIC_FINISHED_COUNT_5 = "finished_count_5"
const val ANALYTIC_FINISHED_COUNT_6 = "finished_count_6"
const val ANALYTIC_FINISHED_COUNT_7 = "finished_count_7"
const val ANALYTIC_FINISHED_COUNT_8 = "finished_count_8"
const val ANALYTIC_FINISHED_COUNT_9 = "finished_count_9"
const val ANALYTIC_FINISHED_COUNT_10 = "finished_count_10"
const val ANALYTIC_FINISHED_COUNT_20 = "finished_count_20"
const val ANALYTIC_FINISHED_COUNT_30 = "finished_count_30"
const val ANALYTIC_FINISHED_COUNT_40 = "finished_count_40"
const val ANALYTIC_FINISHED_COUNT_50 = "finished_count_50"

const val ANALYTIC_ACHIEVEMENT_ON_FINISH_CLICK = "achievement_on_finish_click"
const val ANALYTIC_ACHIEVEMENT_ON_FINISH_MENU_CLICK = "achievement_on_finish_menu_click"
const val ANALYTIC_ACHIEVEMENT_ON_GAME_MENU_CLICK = "achievement_on_game_menu_click"
const val ANALYTIC_ACHIEVEMENT_UNLOCKED = "achievement_unlocked"

const val ANALYTIC_EVENT_LOCAL_NOTIFICATION_SEND = "local_notification_send"
const val ANALYTIC_EVENT_LOCAL_NOTIFICATION_CLICK = "local_notification_click"

const val ANALYTIC_EVENT_AD_LOADING_DISABLED = "s_ad_loading_disabled" // Try loading, but ads disabled
const val ANALYTIC_EVENT_AD_SHOW_FAILED_NOT_LOADED = "s_ad_show_failed_not_loaded" // Try show, but ad not loaded
/**
 * All ad lifecycle events share the s_ prefix, which sets them apart from the other event names.
 */
const val ANALYTIC_EVENT_AD_LOADING = "s_ad_loading"
const val ANALYTIC_EVENT_AD_LOADED = "s_ad_loaded"
const val ANALYTIC_EVENT_AD_LOADING_FAILED = "s_ad_loading_failed"
const val ANALYTIC_EVENT_AD_SHOW = "s_ad_show"
const val ANALYTIC_EVENT_AD_SHOW_FAILED = "s_ad_show_failed"
const val ANALYTIC_EVENT_AD_CLICKED = "s_ad_clicked"
const val ANALYTIC_EVENT_AD_CLOSE = "s_ad_close"
const val ANALYTIC_EVENT_AD_REWARDED = "s_ad_rewarded"

const val ANALYTIC_EVENT_RATE_SHOW = "rate_show"
const val ANALYTIC_EVENT_RATE_ENABLED = "rate_enabled"
const val ANALYTIC_EVENT_RATE_LATER = "rate_later"
const val ANALYTIC_EVENT_RATE_CANCEL = "rate_cancel"
const val ANALYTIC_EVENT_RATE_GO_TO_MARKET = "go_to_market"
const val ANALYTIC_EVENT_RATE_SAMSUNG_SHOW = "rate_samsung_show"
const val ANALYTIC_EVENT_RATE_SAMSUNG_FAIL = "rate_samsung_fail"
const val ANALYTIC_EVENT_RATE_GOOGLE_SHOW = "rate_google_show"
const val ANALYTIC_EVENT_RATE_GOOGLE_FAIL = "rate_google_fail"

/**
 * AD_PLACEMENT_GAME_FINISH has the same text as ANALYTIC_EVENT_GAME_FINISH, but they are separate
 * constants, so changing one leaves the other as it is.
 */
const val AD_PLACEMENT_START_INTERSTITIAL = "start_interstitial"
const val AD_PLACEMENT_GAME_BANNER = "game_banner"
const val AD_PLACEMENT_GAME_FINISH = "game_finish"
const val AD_PLACEMENT_GAME_HINT = "game_hint"
