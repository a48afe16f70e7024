package com.torroro.card.core.api.challenge.ui

/**
 * Text settings shared by every element of the 3-D Secure challenge screens. Null keeps the
 * challenge SDK's default.
 */
open class Customization {
    var textColor: String? = null
    var textFontName: String? = null
    var textFontSize: Float? = null
}
