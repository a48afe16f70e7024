/*
 * Carries the shop id and the chosen payment direction for navigation.
 */
package de.raldetec.app.ui.common.mvp.checkout

data class PaymentNavigationArgs(val shopId: Int, val paymentDirection: PaymentDirection)
