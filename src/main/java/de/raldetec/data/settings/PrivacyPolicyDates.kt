/*
 * Holds two optional start dates, one for when acknowledgement is required and one for when
 * confirmation on login is required, where null means no date is set.
 */
package de.raldetec.data.settings

import java.util.Date

data class PrivacyPolicyDates(val acknowledgementRequiredStarting: Date?, val confirmationOnLoginRequiredStarting: Date?)
