package raldetec.digital.usermanagement.data.sso

import android.content.SharedPreferences

import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.TokenResponse

import org.json.JSONException

/**
 * Keeps the SSO login state (AppAuth's AuthState) in the given preferences, so a login outlives
 * the app process. Every change is written at once.
 */
class AuthStateManager(private val preferences: SharedPreferences) {

    private var currentState: AuthState? = null

    /**
     * The state in use: read from the preferences on first access, an empty (logged out) state
     * when nothing is stored or the stored text cannot be read.
     */
    @get:Synchronized
    val current: AuthState
        get() = currentState ?: readState().also { currentState = it }

    /**
     * Replaces the state; null removes the stored one and leaves an empty state.
     */
    @Synchronized
    fun replace(state: AuthState?): AuthState {
        writeState(state)
        currentState = state ?: AuthState()
        return current
    }

    @Synchronized
    fun updateAfterAuthorization(response: AuthorizationResponse?, exception: AuthorizationException?): AuthState {
        val state = current
        state.update(response, exception)
        return replace(state)
    }

    @Synchronized
    fun updateAfterTokenResponse(response: TokenResponse?, exception: AuthorizationException?): AuthState {
        val state = current
        state.update(response, exception)
        return replace(state)
    }

    /**
     * Writes the current state again, after AppAuth changed it in place (a token refresh).
     */
    @Synchronized
    fun rewriteUpdatedAuthState() {
        writeState(current)
    }

    private fun readState(): AuthState {
        val stored = preferences.getString(KEY_STATE, null) ?: return AuthState()
        return try {
            AuthState.jsonDeserialize(stored)
        } catch (exception: JSONException) {
            AuthState()
        }
    }

    private fun writeState(state: AuthState?) {
        preferences.edit().apply {
            if (state == null) remove(KEY_STATE) else putString(KEY_STATE, state.jsonSerializeString())
        }.apply()
    }

    private companion object {
        const val KEY_STATE = "KEY_AUTH_STATE"
    }
}
