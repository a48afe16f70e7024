/*
 * Throwable base error carrying domain and type; subclasses override both, otherwise Unknown.
 */
package raldetec.digital.usermanagement.data.crashlytics

open class ServiceApiErrorType : Exception() {
    open val domain: String = "Unknown"
    open val errorType: APIErrorType = APIErrorType.Unknown
}
