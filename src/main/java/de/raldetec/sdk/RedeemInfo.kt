package de.raldetec.sdk

import java.util.Date

/**
 * Status of a redeemable coupon
 *
 * @constructor Create a RedeemInfo
 *
 * @property nowId NOW identifier
 * @property validUntil date of end of validity
 */
data class RedeemInfo(val nowId: String, val validUntil: Date)
