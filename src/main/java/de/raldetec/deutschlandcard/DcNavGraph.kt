package de.raldetec.deutschlandcard

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.createGraph
import androidx.navigation.fragment.fragment

import de.raldetec.deutschlandcard.ui.coupon.details.DcCouponDetailsFragment
import de.raldetec.deutschlandcard.ui.coupon.overview.DcCouponOverviewFragment
import de.raldetec.deutschlandcard.ui.dataprotection.DcDataProtectionFragment

/**
 * The DeutschlandCard navigation graph of DcMainActivity: the coupon overview (start), the coupon
 * details and the data-protection form, with the actions the Directions classes name.
 */
fun NavController.createDcNavGraph(): NavGraph =
    createGraph(id = R.id.dc_navigation, startDestination = R.id.dcCouponOverviewFragment) {
        fragment<DcCouponOverviewFragment>(R.id.dcCouponOverviewFragment) {
            action(R.id.showDcCouponDetailsAction) { destinationId = R.id.dcCouponDetailsFragment }
            action(R.id.showDcTermsAction) { destinationId = R.id.dcDataProtectionFragment }
        }
        fragment<DcCouponDetailsFragment>(R.id.dcCouponDetailsFragment) {
            action(R.id.showDcTermsAction) { destinationId = R.id.dcDataProtectionFragment }
        }
        fragment<DcDataProtectionFragment>(R.id.dcDataProtectionFragment)
    }
