/*
 * Shows one coupon's details and acts as the view half of a presenter contract, where the
 * presenter is built either from an item id or from a promotion code. onViewCreated sets the
 * layout's starting state, calls presenter.init and setOpenedFrom, and wires the activate and
 * deactivate buttons to the presenter. Later the presenter pushes the loaded coupon into
 * onCouponResult, which fills in the texts, dates, label, shopping list button and activation
 * buttons. The header image is first loaded from the navigation argument and is reloaded from the
 * coupon only when that argument is 0.
 */
package raldetec.digital.app.raldetec2020.ui.benefits.genuss.detail

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navigateToActivity
import de.raldetec.analytics.data.Page
import de.raldetec.analytics.data.atinternet.OpenedFrom
import de.raldetec.app.navigation.UriDestination
import de.raldetec.data.settings.Feature
import de.raldetec.extensions.setSafeDelayOnClickListener
import de.raldetec.sdk.ActivationType
import de.raldetec.sdk.Coupon
import de.raldetec.sdk.DiscountType
import de.raldetec.util.DateUtil
import raldetec.digital.app.raldetec2020.Raldetec2020Application
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.util.linkifyRaldetec2020Style

class CouponDetailFragment : BaseDetailFragment<CouponDetailContract.Presenter>(), CouponDetailContract.View {

    private val args: CouponDetailFragmentArgs by navArgs()
    /**
     * The entry whose customVar equals the string argument is picked, and a string that matches no
     * entry falls back to OTHER; being lazy, args are only read on first use.
     */
    private val openedFrom: OpenedFrom by lazy { OpenedFrom.entries.find { it.customVar == args.argOpenedFrom } ?: OpenedFrom.OTHER }

    private var currentCoupon: Coupon? = null

    init {
        // Dependencies are injected at construction, before any lifecycle callback of this
        // fragment runs.
        Raldetec2020Application.appComponent2020Raldetec2020.inject(this)
    }

    override fun createPresenter(itemId: Int): CouponDetailContract.Presenter = CouponDetailPresenter(this, itemId)
    override fun createPresenter(promotionCode: String): CouponDetailContract.Presenter = CouponDetailPresenter(this, promotionCode)

    /**
     * Only INTRO is handled, and the bundle is ignored; the intro screen is opened as an activity
     * through its URI.
     */
    override fun navigateTo(navigationDestination: CouponDetailContract.NavigationDestination, bundle: Bundle?) {
        when (navigationDestination) {
            CouponDetailContract.NavigationDestination.INTRO -> {
                val navController = findNavController()
                navController.navigateToActivity(UriDestination.Intro(navController.context).introUri)
            }
        }
    }

    private fun deactivateCoupon() = presenter.onDeactivateCoupon()
    private fun activateCoupon() = presenter.onActivateCoupon()

    /**
     * When shown, the app bar is resized and a click sends the negation of the button's current
     * activated state, so the presenter decides and reports back through showAddedToShoppingList;
     * the hidden branch leaves the app bar height unchanged.
     */
    private fun updateShoppingListButton(showAddToShoppingListButton: Boolean) {
        if (showAddToShoppingListButton) {
            binding.appbar.layoutParams.height = resources.getDimensionPixelSize(R.dimen.fourty_grid_unit)
            binding.addToShoppingList.isVisible = true
            binding.addToShoppingList.setSafeDelayOnClickListener({ button -> presenter.onChangeShoppingList(!button.isActivated) })
            showAddedToShoppingList(false)
        } else {
            binding.addToShoppingList.isVisible = false
        }
    }

    override fun onCouponResult(coupon: Coupon) {
        // A result can arrive after the activity is gone or destroyed, and the views are then left
        // untouched.
        if ((activity == null) || requireActivity().isDestroyed) {
            return
        }

        // 0 is the argument's default, meaning no image was passed in, so only then is the
        // coupon's own image used.
        if (args.extraCouponImageId == 0) {
            loadHeaderImage(coupon.imageId)
        }

        // onViewCreated shows the button by feature flag alone; here INFO and BRAND_LOTTERY
        // coupons also hide it.
        if (settingsDataSource.isFeatureSupported(Feature.ShoppingList) &&
            coupon.discountType != DiscountType.INFO &&
            coupon.discountType != DiscountType.BRAND_LOTTERY) {
            updateShoppingListButton(true)
        } else {
            updateShoppingListButton(false)
        }
        binding.shopHeader.isVisible = true
        binding.txtVadility.setDates(coupon.activationDate, coupon.validUntil)

        // The label is still set up for UNKNOWN, only hidden.
        binding.couponLabel.isVisible = coupon.discountType != DiscountType.UNKNOWN
        binding.couponLabel.setupWithCoupon(coupon)
        binding.headline.text = coupon.headline
        // A null or empty headline hides the view, and nothing here shows it again for a later
        // coupon.
        if (TextUtils.isEmpty(coupon.headline)) {
            binding.headline.isGone = true
        }
        binding.title.text = coupon.title
        binding.txtDescription.apply {
            text = coupon.description
            linkifyRaldetec2020Style()
        }
        setValidUntil(coupon.validUntil)
        updateActivationButtons(coupon)

        binding.couponDisclaimer.text = getString(R.string.CouponDetails_Disclaimer_Android, DateUtil.formatDateDefault(coupon.validUntil))
        binding.couponDisclaimer.isVisible = true
        // Stored only after every view has been updated from this coupon.
        currentCoupon = coupon
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        // Tracking is skipped when no presenter exists, and it happens before super.onResume.
        if (hasPresenter()) presenter.trackScreen(Page.COUPON_DETAILS)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a presenter none of the setup below runs, so the view keeps its layout defaults.
        if (!hasPresenter()) return
        presenter.ensureUserIsLoggedIn()
        binding.addToShoppingList.isVisible = true
        // The shop header stays hidden until onCouponResult shows it.
        binding.shopHeader.isVisible = false
        binding.toolbarLayer.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))
        binding.collapsingToolbar.setStatusBarScrimResource(R.color.bg_coupon_detail)
        updateShoppingListButton(settingsDataSource.isFeatureSupported(Feature.ShoppingList))

        presenter.init()
        presenter.setOpenedFrom(openedFrom)

        binding.btnActivate.setText(R.string.CouponDetails_Button_Activate)
        binding.btnDeactivate.setText(R.string.CouponDetails_Button_Activated)
        binding.btnDeactivate.setOnClickListener { deactivateCoupon() }
        binding.btnActivate.setOnClickListener { activateCoupon() }

        // The argument image is loaded at once, so a header can appear before the coupon result
        // arrives.
        loadHeaderImage(args.extraCouponImageId)
    }

    /**
     * Only the enabled state changes here, and updateActivationButtons also sets
     * btnActivate.isEnabled, so whichever of the two runs last decides it.
     */
    override fun setLimitReached(limitReached: Boolean) {
        // Note: button "deactivate" is not affected by the limit
        binding.btnActivate.isEnabled = !limitReached
    }

    override fun showAddedToShoppingList(added: Boolean) {
        binding.addToShoppingList.isActivated = added
    }

    override val closeIcon: Nothing? = null

    /**
     * For USER_ACTIVATED coupons that are enabled and active, deactivate is shown and enabled
     * while activate is invisible; when not active it is the reverse; when not enabled, deactivate
     * shows disabled and activate is invisible. INVISIBLE keeps the button's space, and any other
     * activation type removes both with GONE and shows the auto-activation text instead.
     */
    private fun updateActivationButtons(coupon: Coupon) {
        val btnActivate = binding.btnActivate
        val btnDeactivate = binding.btnDeactivate
        if (coupon.activationType == ActivationType.USER_ACTIVATED) {
            binding.txtAutoActivateInfo.isVisible = false

            if (coupon.enabled) {
                btnDeactivate.visibility = if (coupon.active) View.VISIBLE else View.INVISIBLE
                btnDeactivate.isEnabled = coupon.active
                btnActivate.visibility = if (coupon.active) View.INVISIBLE else View.VISIBLE
                btnActivate.isEnabled = !coupon.active
            } else {
                btnDeactivate.isEnabled = false
                btnDeactivate.isVisible = true
                btnActivate.isInvisible = true
            }
        } else {
            btnActivate.isGone = true
            btnDeactivate.isGone = true
            binding.txtAutoActivateInfo.setText(R.string.CouponDetails_AutoActivatedInfo)
            binding.txtAutoActivateInfo.isVisible = true
            binding.detailsGradientWhite.isInvisible = true
        }
    }

    private fun loadHeaderImage(imageId: Int) {
        // The app bar height is passed as both requested dimensions.
        imageSource.loadImage(imageId,
                binding.appbar.height,
                binding.appbar.height,
                binding.imgHeaderCoupon)

    }
}
