/*
 * Maps each DeutschlandCard API error type to a log level: the listed authorization, account,
 * context and internal failures log as FATAL, and every other type logs as ERROR.
 */
package de.raldetec.sdk.vp

import de.raldetec.data.settings.LogLevel

internal fun logLevelForDCApiException(dcApiException: DeutschlandCardApiException): LogLevel {
    return when (dcApiException.errorType) {
        // Any error type not listed here, including one added later, falls through to the else
        // branch and logs as ERROR.
        DeutschlandCardApiException.APIErrorType.InvalidMandatoryAuthorizationParameter,
        DeutschlandCardApiException.APIErrorType.AccountTemporarySuspended,
        DeutschlandCardApiException.APIErrorType.InvalidAuthorizationParameter,
        DeutschlandCardApiException.APIErrorType.InvalidWSContext,
        DeutschlandCardApiException.APIErrorType.AccountDisplayTemporaryUnavailable,
        DeutschlandCardApiException.APIErrorType.TechnicalError,
        DeutschlandCardApiException.APIErrorType.InternalError,
        DeutschlandCardApiException.APIErrorType.InternalArvatoError -> LogLevel.FATAL
        else -> LogLevel.ERROR
    }
}
