/*
 * Maps a customer service code to an APIErrorType: 500–505 give CSconnectionIssue, 401/403
 * CSnotAuthenticated, 404 CSnotFound; anything else, such as 506, CSinvalidResponse.
 */
package raldetec.digital.usermanagement.data.crashlytics

class CustomerServiceApiErrorLoggerErrorType(val apiErrorCode: Int) : ServiceApiErrorType() {
    override val domain = "CustomerService"
    override val errorType = when (apiErrorCode) {
        in 500..505 -> APIErrorType.CSconnectionIssue
        403, 401 -> APIErrorType.CSnotAuthenticated
        404 -> APIErrorType.CSnotFound
        else -> APIErrorType.CSinvalidResponse
    }

    companion object
}
