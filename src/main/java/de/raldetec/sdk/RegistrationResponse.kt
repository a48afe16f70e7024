/*
 * Carries the user hash, user password and numeric user id returned by registration.
 */
package de.raldetec.sdk

class RegistrationResponse(
    val userHash: String,
    val userPassword: String,
    val userId: Int
)
