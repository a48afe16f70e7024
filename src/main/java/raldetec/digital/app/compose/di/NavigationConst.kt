/*
 * Holds a single string constant whose value equals its own name.
 */
package raldetec.digital.app.compose.di

object NavigationConst {
    const val ON_FINISHED_ACTIVITY = "ON_FINISHED_ACTIVITY"
}
