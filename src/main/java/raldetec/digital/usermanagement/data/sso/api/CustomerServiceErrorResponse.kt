/*
 * Pairs an error id with its message, and both are required non-null strings.
 */
package raldetec.digital.usermanagement.data.sso.api

data class CustomerServiceErrorResponse(
    val errorId: String,
    val errorMessage: String
)
