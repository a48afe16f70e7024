package raldetec.digital.usermanagement.data.sso

import de.raldetec.logging.LoggingAttributes
import de.raldetec.util.LogUtil

import raldetec.digital.usermanagement.data.crashlytics.ServiceApiErrorType
import raldetec.digital.usermanagement.data.crashlytics.logLevelForServiceApiErrorType

/**
 * When e is null, the error type itself is logged as the throwable. A blank message falls back to
 * the type's description, and a missing authInfo is logged as an empty string.
 */
fun trackError(exception: ServiceApiErrorType, e: Throwable? = null, specificErrorMessage: String, authInfo: String? = null) {
    LogUtil.log(
        logLevelForServiceApiErrorType(exception),
        exception.javaClass,
        null,
        e ?: exception,
        LoggingAttributes(
            code = exception.errorType.code,
            domain = exception.domain,
            errorMessage = specificErrorMessage.ifBlank { exception.errorType.description },
            authInfo = authInfo ?: ""
        )
    )
}
