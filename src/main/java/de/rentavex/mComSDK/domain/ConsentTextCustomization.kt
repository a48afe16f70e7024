/*
 * Three read-only strings, each set to an empty default by the class itself.
 */
package de.rentavex.mComSDK.domain

internal class ConsentTextCustomization {
    val privacyPolicyText: String = ""
    val privacyPolicyLink: String = ""
    val centTransferText: String = ""
}
