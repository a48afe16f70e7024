package raldetec.digital.app.raldetec2020.data.user

/** Authentication result: authorized with an access token, not authorized or anonymous. */
sealed class AuthResult {
    /**
     * Only Authorized carries an access token.
     */
    class Authorized(val accessToken:String):AuthResult()
    object NotAuthorized:AuthResult()
    object Anonymous:AuthResult()
}
