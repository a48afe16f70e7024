/*
 * Holds a constant string naming the contact screen for use as a test tag.
 */
package de.raldetec.app.ui.contact

object ContactScreenTestTags {
    const val SCREEN = "screen_Contact"
}
