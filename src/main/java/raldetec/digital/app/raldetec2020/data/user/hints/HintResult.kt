/*
 * Outcome of a hint's check, optionally carrying hint-specific extra data.
 */
package raldetec.digital.app.raldetec2020.data.user.hints

data class HintResult<T>(
        val shouldBeShown: Boolean,
        val extraData: T? = null
)
