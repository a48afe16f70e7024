package raldetec.digital.usermanagement.data.crashlytics

/**
 * The kinds of error the sign-in (AS, authentication service) and customer-service (CS) calls are
 * logged with: a code for the log and a short description used when no message is given.
 */
enum class APIErrorType(val code: Int, val description: String) {
    ASconnectionIssue(100, "Authentication service not reachable"),
    ASnotAuthenticated(101, "Authentication service: not authenticated"),
    ASnotFound(102, "Authentication service: not found"),
    ASinvalidResponse(103, "Authentication service: invalid response"),
    ASuserLoginCancelled(111, "Login cancelled by the user"),
    ASlogout(113, "Logout"),
    CSconnectionIssue(200, "Customer service not reachable"),
    CSnotAuthenticated(201, "Customer service: not authenticated"),
    CSnotFound(202, "Customer service: not found"),
    CSinvalidResponse(203, "Customer service: invalid response"),
    ClientError(300, "Client error"),
    Unknown(0, "Unknown error")
}
