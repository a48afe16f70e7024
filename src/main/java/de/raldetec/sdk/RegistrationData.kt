/*
 * Holds the salutation, names, optional birthday, email and password entered for registration.
 */
package de.raldetec.sdk

import java.util.Date

data class RegistrationData(
    val salutation: Salutation,
    val firstName: String,
    val lastName: String,
    val birthday: Date?,
    val email: String,
    val password: String
)
