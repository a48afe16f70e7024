package raldetec.digital.app.raldetec2020.ui.checkout

/**
 * Wrapper for content that represents an event which is handled only once.
 */
class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set // Allow external read but not write

    /**
     * Returns the content and prevents its use again.
     */
    fun getContentIfNotHandledOrReturnNull(): T? = if (!hasBeenHandled) {
        // The flag is set before the content is returned, so every later call gets null, even from
        // another observer.
        hasBeenHandled = true
        content
    } else null
}
