/*
 * Holds a user's contact details, newsletter flag and customer id; the title passed in only feeds
 * the derived gender.
 */
package de.raldetec.sdk

import com.dratarel.wsmodule.models.Gender
import com.dratarel.wsmodule.models.Title

/**
 * Defines user relevant information.
 */
class UserData(
    @JvmField
    val email: String,
    @JvmField
    val firstName: String,
    @JvmField
    val lastName: String,
    title: Title,
    @JvmField
    val hasNewsletterRegistration: Boolean,
    @JvmField
    val customerId: String
) {
    /**
     * Only Title.MAN gives MALE; every other title yields FEMALE.
     */
    @JvmField
    val gender: Gender = if (title === Title.MAN) Gender.MALE else Gender.FEMALE

}
