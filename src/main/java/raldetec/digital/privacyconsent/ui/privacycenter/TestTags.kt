/*
 * Holds shared tag string constants, here one for a save-selection button.
 */
package raldetec.digital.privacyconsent.ui.privacycenter

object TestTags {
    const val saveSelectionButton: String = "saveSelectionButton"
}
