// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig: there is no server, so the
// defaults are the only values; setDefaultsAsync applies them at once and a fetch activates nothing.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    @Volatile
    private var values: Map<String, Any> = emptyMap()

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        values = HashMap(defaults)
        return Tasks.forResult<Void>(null)
    }

    /** Succeeds with false: no fetched values were activated. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getString(key: String): String = values[key]?.toString() ?: ""

    fun getLong(key: String): Long = when (val value = values[key]) {
        is Number -> value.toLong()
        is String -> value.toLongOrNull() ?: 0L
        else -> 0L
    }

    /**
     * Only "true" in any case counts as true here, while Remote Config also reads strings such as
     * "1", "yes" and "on" as true.
     */
    fun getBoolean(key: String): Boolean = when (val value = values[key]) {
        is Boolean -> value
        is String -> value.equals("true", ignoreCase = true)
        else -> false
    }

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
