/*
 * Hosts a shop-detail screen. On view creation it reads the launching activity's intent URI and
 * picks a presenter, either by a promotion code taken from the last path segment on promotion
 * hosts or by a numeric item-id query parameter. Shops the presenter later delivers go to a pager
 * adapter. Subclasses supply both presenter factories and the optional close icon. The toolbar is
 * set up before the presenter is chosen and the app bar's close button after it, and onDestroy
 * shuts the presenter down only if one was assigned.
 */
package raldetec.digital.app.raldetec2020.ui.benefits.genuss.detail

import android.graphics.PorterDuff
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import de.raldetec.app.data.image.source.ImageSource
import de.raldetec.app.util.alignUnderStatusBar
import de.raldetec.data.settings.SettingsDataSource
import de.raldetec.database.entity.DbShop
import de.raldetec.deutschlandcard.ui.coupon.details.AppBarStateChangeListener
import de.raldetec.logging.LoggingAttributes
import de.raldetec.payment.PaymentDataSource
import de.raldetec.util.DateUtil
import de.raldetec.util.LogUtil
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.raldetec2020.databinding.FragmentBaseDetailBinding
import java.util.Date
import javax.inject.Inject

/**
 * Base detail page, opened either by an item id or by a promotion code from the intent data.
 */
abstract class BaseDetailFragment<P : BaseDetailContract.Presenter> : Fragment(),
	BaseDetailContract.View {

	@Inject
	lateinit var imageSource: ImageSource

	@Inject
	lateinit var settingsDataSource: SettingsDataSource

	@Inject
	lateinit var paymentDataSource: PaymentDataSource

	/**
	 * Lazy, so the adapter is built on first access in onViewCreated, once requireActivity can
	 * return the host activity.
	 */
	internal val pagerAdapter by lazy { DetailShopPagerAdapter(requireActivity()) }

	lateinit var binding: FragmentBaseDetailBinding
	lateinit var presenter: P
	/**
	 * Starts empty and is replaced as a whole by each updateShops call.
	 */
	protected var shops: MutableList<DbShop> = arrayListOf()

	abstract fun createPresenter(promotionCode: String): P
	abstract fun createPresenter(itemId: Int): P

	/**
	 * Drawable resource for the toolbar navigation icon; null skips setNavigationIcon and leaves
	 * the toolbar's icon untouched.
	 */
	abstract val closeIcon: Int?

	protected fun hasPresenter() = this::presenter.isInitialized

	protected fun setupToolbar() {
		binding.benefitDetailToolbar.apply {
			closeIcon?.let { setNavigationIcon(it) }
			alignUnderStatusBar()
			setNavigationOnClickListener { activity?.finishAfterTransition() }
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding = FragmentBaseDetailBinding.inflate(inflater)
		return binding.root
	}

	override fun onDestroy() {
		super.onDestroy()
		// The presenter stays unassigned if onViewCreated threw before assigning it, so shutdown
		// is guarded.
		if (hasPresenter()) presenter.shutdown()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		val activity = requireActivity()
		setupToolbar()
		binding.shops.adapter = pagerAdapter

		try {
			val data = activity.intent.data

			presenter = data?.let {

				val hostText = data.host

				// Without a themeId query parameter the window background is forced to white.
				if (data.getQueryParameter("themeId") == null) {
					activity.window?.decorView?.setBackgroundColor(
						ContextCompat.getColor(requireContext(), R.color.white)
					)
				}

				// For example, a promotion-host URI ending in /ABC passes "ABC", and a missing
				// segment passes an empty string; any other host reads the item-id parameter
				// instead.
				if (isPromotionHost(hostText)) {
					createPresenter(it.lastPathSegment ?: "")
				} else {
					// A missing item-id parameter yields 0, while a non-numeric one throws
					// NumberFormatException, which the catch below handles.
					createPresenter(
						it.getQueryParameter(
							requireContext().getString(R.string.query_item_id)
						)?.toInt() ?: 0
					)
				}

			} ?: createPresenter(0)

		} catch (e: Exception) {
			// Logs the raw intent URI, or "null", before finishing the activity;
			// setupNavigationIcon still runs afterwards.
			LogUtil.logError(
				this::class.java, e = e, attributes = LoggingAttributes(
					eventKey = "OnViewCreated",
					parameter = mapOf("Intent data" to (activity.intent?.data?.toString() ?: "null"))
				)
			)
			activity.finish()
		}

		setupNavigationIcon()
	}

	protected fun isPromotionHost(host: String?): Boolean {

		// TextUtils.equals accepts a null host and returns false for it against both promotion
		// hosts.
		return TextUtils.equals(host,getString(R.string.host_coupon_detail_promotion_code))
				|| TextUtils.equals(host,getString(R.string.host_gift_certificate_detail_promotion_code))
	}

	/**
	 * Set the "Valid Until" to the given date.
	 */
	fun setValidUntil(untilDate: Date) {
		binding.txtValidUntil.text = getString(
			R.string.Overview_Coupons_ValidUntil,
			DateUtil.DATE_FORMAT_MEDIUM.format(untilDate)
		)
	}

	override fun updateShops(shops: MutableList<DbShop>) {
		this.shops = shops

		// The header and pager are shown or hidden together, depending on whether the list is
		// empty.
		binding.shopHeader.visibility = if (this.shops.isNotEmpty()) View.VISIBLE else View.GONE
		binding.shops.visibility = if (this.shops.isNotEmpty()) View.VISIBLE else View.GONE

		// The adapter is handed the same list instance that is kept in shops.
		pagerAdapter.shopList = shops
	}

	fun setupNavigationIcon() {
		binding.imageButtonClose.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }

		binding.appbar.addOnOffsetChangedListener(
			object : de.raldetec.deutschlandcard.ui.coupon.details.AppBarStateChangeListener() {
				override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
					when (state) {
						// Only the expanded and collapsed states tint the close button dark grey;
						// IDLE and null leave its current tint unchanged.
						State.EXPANDED, State.COLLAPSED -> binding.imageButtonClose.setColorFilter(
							ContextCompat.getColor(requireContext(), R.color.grey_dark),
							PorterDuff.Mode.SRC_IN
						)
						State.IDLE, null -> {}
					}
				}
			})
	}
}
