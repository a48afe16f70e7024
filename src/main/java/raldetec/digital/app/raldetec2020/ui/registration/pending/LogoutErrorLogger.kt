/*
 * Reports a logout failure to the error tracker as an RxJava error consumer, tagging it with a
 * fixed error type and a message that includes the throwable's message text.
 */
package raldetec.digital.app.raldetec2020.ui.registration.pending

import raldetec.digital.usermanagement.data.crashlytics.AuthServiceApiErrorLoggerErrorType
import raldetec.digital.usermanagement.data.sso.trackError

import io.reactivex.rxjava3.functions.Consumer

object LogoutErrorLogger : Consumer<Throwable> {
	override fun accept(throwable: Throwable) {
		trackLogoutError(throwable)
	}

	private fun trackLogoutError(throwable: Throwable) {
		trackError(
			AuthServiceApiErrorLoggerErrorType(113),
			specificErrorMessage = "onUserClicksLogout() @ PendingRegistrationProvider Automatic logout error message: ${throwable.message}"
		)
	}
}
