/*
 * Builds the argument-free navigation action with id showDcTermsAction; the private constructor
 * leaves only this companion factory.
 */
package de.raldetec.deutschlandcard.ui.coupon.details

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import de.raldetec.deutschlandcard.R

class DcCouponDetailsFragmentDirections private constructor() {
  companion object {
    fun showDcTermsAction(): NavDirections = ActionOnlyNavDirections(R.id.showDcTermsAction)
  }
}
