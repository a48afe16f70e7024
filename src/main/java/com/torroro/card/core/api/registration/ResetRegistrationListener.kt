/*
 * Callback for CardSdk.resetRegistration; it receives only OK or ERROR, with no detail.
 */
package com.torroro.card.core.api.registration

import com.torroro.card.core.api.ResultStatus

fun interface ResetRegistrationListener {
    fun onRegistrationReset(result: ResultStatus)
}
