package de.raldetec.app.data.shop

import de.raldetec.data.rest.AuthenticationException
import de.raldetec.data.user.LoginState
import io.reactivex.rxjava3.functions.Function

// fails with LOGGED_OUT if the user is not logged in
internal object LoginStateCheck : Function<LoginState, Unit> {
    /**
     * Any state other than LOGGED_IN fails. The Unit result only lets the chain continue.
     */
    override fun apply(loginState: LoginState) {
        if (loginState != LoginState.LOGGED_IN) {
            throw AuthenticationException(AuthenticationException.ErrorType.LOGGED_OUT)
        }
    }
}
