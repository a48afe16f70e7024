package de.raldetec.sdk.vp

/**
 * A DeutschlandCard registration error reported by ValuePhone as "[errorCode = n, ...,
 * errorMessage = text]". errorType is looked up from the code; codes not listed give Unknown.
 */
class DeutschlandCardApiException(val code: Int, message: String) : Exception(message) {

    val errorType: APIErrorType = APIErrorType.fromCode(code)

    /**
     * The DeutschlandCard API error kinds and their codes. The numbers are the ones this client
     * expects from the server; 999 is set by VpSdk for "already the same alias assigned".
     */
    enum class APIErrorType(val code: Int) {
        InvalidMandatoryAuthorizationParameter(1),
        AccountTemporarySuspended(2),
        AccountDisplayTemporaryUnavailable(3),
        InvalidAuthorizationParameter(4),
        InvalidWSContext(5),
        TechnicalError(6),
        InternalError(7),
        InternalArvatoError(8),
        MembershipAlreadyRegistered(999),
        Unknown(0);

        companion object {
            @JvmStatic
            fun fromCode(code: Int): APIErrorType = entries.firstOrNull { it.code == code } ?: Unknown
        }
    }
}
