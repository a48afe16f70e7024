/*
 * Holds optional style resource IDs for three views; each one is null when it is not passed.
 */
package de.rentavex.mComSDK.config

import androidx.annotation.StyleRes
import java.io.Serializable

@Suppress("UNUSED")
class Styles(
    @StyleRes
    val institutionsView: Int? = null,

    @StyleRes
    val manualIbanEntryView: Int? = null,

    @StyleRes
    val consentView: Int? = null
) : Serializable
