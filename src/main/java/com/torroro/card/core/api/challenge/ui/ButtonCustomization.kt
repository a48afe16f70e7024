/*
 * Button look, stored per button type in the map of UiCustomization.
 */
package com.torroro.card.core.api.challenge.ui

class ButtonCustomization : Customization() {
    var backgroundColor: String? = null
    var cornerRadius: Int = 0
}
