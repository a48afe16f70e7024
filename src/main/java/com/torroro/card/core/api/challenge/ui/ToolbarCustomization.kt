/*
 * Toolbar background colour and the button and header texts of the challenge screens.
 */
package com.torroro.card.core.api.challenge.ui

class ToolbarCustomization : Customization() {
    var backgroundColor: String? = null
    var buttonText: String? = null
    var headerText: String? = null
}
