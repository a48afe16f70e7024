package raldetec.digital.app.ui.error

/**
 * A view (of an MVP screen) that shows and hides error messages; each shown error is kept under a
 * tag so it can be dismissed again.
 */
interface MvPErrorView {

    fun showError(
        title: String,
        description: String? = null,
        errorSeverity: ErrorSeverity = ErrorSeverity.ERROR,
        errorTag: String = DEFAULT_ERROR_TAG,
    )

    fun dismissError(errorTag: String)

    enum class ErrorSeverity {
        INFO,
        WARNING,
        ERROR,
    }

    companion object {
        const val DEFAULT_ERROR_TAG = "ERROR"
    }
}
