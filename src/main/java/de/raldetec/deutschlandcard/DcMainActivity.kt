/*
 * Hosts the Deutschland Card screens in one activity that takes its navigation controller from the
 * NavHostFragment in its layout. Only on first creation, an intent with a deep link and a coupon
 * id opens that coupon's details and drops the overview from the back stack.
 */
package de.raldetec.deutschlandcard

import android.content.Context
import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment

import de.raldetec.deutschlandcard.databinding.ActivityDcMainBinding
import de.raldetec.deutschlandcard.ui.coupon.overview.DcCouponOverviewFragmentDirections
import de.raldetec.extensions.restrictTextScale

/**
 * Hosts the Deutschland Card screens.
 *
 * Sets up the local NavHostFragment and opens the coupon details when started
 * with a matching deep link.
 */
class DcMainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityDcMainBinding
    /**
     * Set by setupNavigation in onCreate; being lateinit, reading it earlier throws.
     */
    lateinit var navController: NavController

    private fun setupNavigation() {
        // Must run after setContentView, since before that the container is not found and the cast
        // fails.
        val navHost = supportFragmentManager.findFragmentById(R.id.dcFragmentHostContainer) as NavHostFragment
        navController = navHost.navController
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // protect app from display customizations
        restrictTextScale(base)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDcMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupNavigation()

        // A non-null bundle means recreation, where the restored back stack already holds the
        // result of the deep link.
        if (savedInstanceState == null && intent.hasExtra("deeplink")) {
            val couponId = intent.getStringExtra("dcCouponId")

            // handle deeplinks
            val uriString = intent.getIntExtra("deeplink", 0)
            // The extra is a string resource id, not a URI; the resource text is parsed and only
            // its host is checked.
            val deeplinkUri = Uri.parse(getString(uriString))
            val host = deeplinkUri.host

            if (host == getString(R.string.host_deutschland_detail) && couponId != null) {
                val action = DcCouponOverviewFragmentDirections.showDcCouponDetailsAction(couponId)
                // Pops the back stack up to and including the overview before showing the details.
                val options = NavOptions.Builder().setPopUpTo(R.id.dcCouponOverviewFragment, true).build()
                navController.navigate(action, options)
            }
        }
    }
}
