// Stand-in for com.google.firebase.FirebaseApp: keeps the default app of the process; the Firebase
// stand-ins beside it need nothing from it.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {
    companion object {
        private var defaultApp: FirebaseApp? = null

        @JvmStatic
        @Synchronized
        fun initializeApp(context: Context): FirebaseApp? {
            return defaultApp ?: FirebaseApp(context.applicationContext ?: context).also { defaultApp = it }
        }
    }
}
