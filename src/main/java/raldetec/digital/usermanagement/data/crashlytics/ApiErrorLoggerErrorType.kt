/*
 * Picks a log level from an error's type: CS and AS not-authenticated and not-found, plus
 * ASlogout, give FATAL; every other type gives ERROR.
 */
package raldetec.digital.usermanagement.data.crashlytics

import de.raldetec.data.settings.LogLevel

fun logLevelForServiceApiErrorType(serviceApiErrorType: ServiceApiErrorType): LogLevel =
    when (serviceApiErrorType.errorType) {
        APIErrorType.CSnotAuthenticated,
        APIErrorType.ASnotAuthenticated,
        APIErrorType.CSnotFound,
        APIErrorType.ASnotFound,
        APIErrorType.ASlogout -> LogLevel.FATAL
        else -> LogLevel.ERROR
    }
