/*
 * Lets a view model react to developer-mode clicks, and by default does nothing.
 */
package raldetec.digital.widget

interface DeveloperViewModel {
    fun onDeveloperModeClicked() {}
}
