/*
 * Wraps a UMP FormError as a Throwable whose message carries its error code and message.
 */
package com.milatia.sudoku.shared.consent.error

import com.google.android.ump.FormError

class ConsentFormError(
    formError: FormError
) : Throwable() {

    override val message: String = "Consent form error, " +
            "code: ${formError.errorCode}, " +
            "message: ${formError.message}"
}
