/*
 * Turns an authentication status code into an APIErrorType under domain Authentication; for
 * example 503 gives ASconnectionIssue, 401 gives ASnotAuthenticated, and an unlisted 400 falls
 * through to ASinvalidResponse.
 */
package raldetec.digital.usermanagement.data.crashlytics

class AuthServiceApiErrorLoggerErrorType(statusCode: Int) : ServiceApiErrorType() {
    override val domain = "Authentication"
    override val errorType = when (statusCode) {
        in 500..511 -> APIErrorType.ASconnectionIssue
        403, 401 -> APIErrorType.ASnotAuthenticated
        404 -> APIErrorType.ASnotFound
        111 -> APIErrorType.ASuserLoginCancelled
        113 -> APIErrorType.ASlogout
        else -> APIErrorType.ASinvalidResponse
    }

    companion object
}
