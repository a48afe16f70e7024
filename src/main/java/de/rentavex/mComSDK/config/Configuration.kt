/*
 * Bundles the style and text resource overrides into one Serializable object; both parts are
 * required.
 */
package de.rentavex.mComSDK.config

import java.io.Serializable

class Configuration(val styles: Styles, val texts: Texts) : Serializable
