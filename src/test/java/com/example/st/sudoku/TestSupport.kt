package com.example.st.sudoku

import android.os.Looper
import com.example.st.sudoku.data.Db
import org.robolectric.Shadows.shadowOf

/** Idles the main looper until the condition holds, while the app's background work runs. */
fun waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // Idling comes first, so the condition is checked once even when the timeout has already
        // run out.
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        // A condition met right at the deadline still passes, because it is checked before this.
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        Thread.sleep(20)
    }
}

/** Db keeps one instance per process; each test's app is to open its own database. */
fun forgetDatabase() {
    // Reflection ties this to the field name INSTANCE. Clearing it makes the next getInstance open
    // a new database.
    Db::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
}
