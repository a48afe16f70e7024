/*
 * Adds heading text settings to the shared text settings.
 */
package com.torroro.card.core.api.challenge.ui

class LabelCustomization : Customization() {
    var headingTextColor: String? = null
    var headingTextFontName: String? = null
    var headingTextFontSize: Float? = null
}
