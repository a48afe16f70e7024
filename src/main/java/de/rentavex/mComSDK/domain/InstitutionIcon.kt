/*
 * Holds an icon URL plus a map from resolution keys to strings, both empty by default.
 */
package de.rentavex.mComSDK.domain

internal class InstitutionIcon {
    val url: String = ""
    val resolutions: Map<String, String> = mapOf()
}
