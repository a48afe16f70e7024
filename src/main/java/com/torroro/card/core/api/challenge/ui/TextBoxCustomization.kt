/*
 * Text box border and corner settings; both numbers are zero unless set.
 */
package com.torroro.card.core.api.challenge.ui

class TextBoxCustomization : Customization() {
    var borderColor: String? = null
    var borderWidth: Int = 0
    var cornerRadius: Int = 0
}
