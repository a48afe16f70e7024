package raldetec.digital.app.raldetec2020.data.error

import android.app.Activity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The app-wide error bus: errors and authentication results are posted here and each screen
 * observes what it shows. Implemented by de.raldetec.app.ErrorRepository.
 */
interface ErrorDataSource {

    fun errorOccurred(error: Throwable)

    fun errorOccurred(container: Container)

    /** Authentication results for the default listeners (only while no special listener is attached). */
    fun observeDefaultAuthentication(): PublishSubject<Container>

    /** Posts a successful authentication. */
    fun authenticationDone()

    /** Posts a container that clears the errors shown. */
    fun clearErrors()

    /** Opens what an authentication error asks for (intro, activation, locked dialog). */
    fun handleAuthenticationError(container: Container, activity: Activity)

    fun observeAdditionalAuthentication(): Observable<Container>

    fun observeErrorOccurred(): Observable<Container>

    fun observeSpecialAuthentication(): Observable<Container>

    /**
     * One posting on the bus: an error (with the message to show, filled in by the repository), an
     * authentication error, a successful authentication, or the signal to clear the errors.
     */
    class Container private constructor(
        val error: Throwable?,
        val isAuthenticationSuccessful: Boolean
    ) {
        /** The text shown for the error; set when the error is posted. */
        var message: String? = null

        val isError: Boolean
            get() = error != null

        companion object {
            @JvmStatic
            fun createError(error: Throwable): Container = Container(error, false)

            @JvmStatic
            fun createAuthError(error: Throwable): Container = Container(error, false)

            @JvmStatic
            fun createAuthSuccess(): Container = Container(null, true)

            @JvmStatic
            fun createClearErrors(): Container = Container(null, false)
        }
    }
}
