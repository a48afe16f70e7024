/*
 * Fixed error type with domain ClientError, independent of any status code.
 */
package raldetec.digital.usermanagement.data.crashlytics

class ClientAPIErrorType : ServiceApiErrorType() {
    override val domain = "ClientError"
    override val errorType = APIErrorType.ClientError
}
