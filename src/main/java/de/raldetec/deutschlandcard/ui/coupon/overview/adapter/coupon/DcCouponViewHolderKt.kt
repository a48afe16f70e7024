/*
 * Joins a coupon's headline and short description with one space to form the card text.
 */
package de.raldetec.deutschlandcard.ui.coupon.overview.adapter.coupon

import de.raldetec.deutschlandcard.model.DcCoupon

fun DcCoupon.createHeadline(): String = "$headline $shortDescription"
