/*
 * Holds a list of institutions, empty by default, and an optional error response that can be
 * reassigned.
 */
package de.rentavex.mComSDK.domain

internal class InstitutionsModel {
    val banks: List<Institution> = listOf()
    var errorResponse: ErrorResponse? = null
}
