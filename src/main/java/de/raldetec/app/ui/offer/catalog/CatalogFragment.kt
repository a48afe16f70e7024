/*
 * Shows a catalog as paged images, with a tap-toggled overlay holding back, previous and next
 * buttons and a page counter. The fragment reads an iln string from its arguments and asks the
 * presenter to load that catalog. The presenter answers through showCatalog, which installs a
 * pager adapter and may jump to a remembered page. Each later page change refreshes the controls
 * and counter and hands the position, iln, catalog id and timestamp back to the presenter to save.
 */
package de.raldetec.app.ui.offer.catalog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import de.raldetec.analytics.data.Page
import de.raldetec.app.R
import de.raldetec.app.databinding.FragmentCatalogBinding
import de.raldetec.app.ui.SubActivity
import de.raldetec.app.ui.common.extensions.setStatusBarPrimary
import java.util.Date

class CatalogFragment : Fragment(), CatalogContract.View {

	lateinit var bottomContainer: View

	/**
	 * Number of pages in the current catalog, zero until showCatalog runs; it marks the last page
	 * and feeds the counter.
	 */
	private var pageCount = 0

	private var iln: String = ""

	/**
	 * Id and modification time in milliseconds of the shown catalog, saved with the position; they
	 * are empty and 0 when unknown.
	 */
	private var catalogId = ""

	private var lastModified: Long = 0

	/**
	 * Tracks whether the overlay is shown, so a single tap can toggle it; it begins as shown.
	 */
	private var overlayVisible = true

	private lateinit var gestureDetector: GestureDetector

	private lateinit var presenter: CatalogContract.Presenter

	private lateinit var binding: FragmentCatalogBinding

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The presenter is created once per fragment instance, while init and shutdown run once
		// per view, in onViewCreated and onDestroyView.
		presenter =
			CatalogPresenter(this)
	}

	override fun onDestroyView() {
		presenter.shutdown()
		super.onDestroyView()
	}

	override fun onResume() {
		super.onResume()
		presenter.trackScreen(Page.CATALOG)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): FrameLayout {
		binding = FragmentCatalogBinding.inflate(layoutInflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setStatusBarPrimary()
		binding.catalogViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
			override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
			override fun onPageSelected(position: Int) {
				updatePageIndicator()
				presenter.onCatalogOverlayClicked()
			}

			override fun onPageScrollStateChanged(state: Int) {}
		})

		binding.catalogBtnBack.setOnClickListener { requireActivity().finish() }
		binding.catalogBtnNext.setOnClickListener { binding.catalogViewpager.currentItem = binding.catalogViewpager.currentItem + 1 }
		binding.catalogBtnPrev.setOnClickListener { binding.catalogViewpager.currentItem = binding.catalogViewpager.currentItem - 1 }

		bottomContainer = view.findViewById(R.id.catalog_bottom)

		presenter.init()

		val arguments = arguments
		// Without a non-empty iln argument no catalog is requested, and the pager is left without
		// an adapter.
		if (arguments != null && arguments.containsKey(KEY_ILN)) {
			iln = arguments.getString(KEY_ILN, "")
			if (!iln.isNullOrEmpty()) {
				presenter.loadCatalog(iln)
			}
		}

		gestureDetector = GestureDetector(
			context,
			object : GestureDetector.SimpleOnGestureListener() {
				override fun onDoubleTapEvent(e: MotionEvent): Boolean {
					return false
				}

				override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
					if (overlayVisible) {
						hideOverlay()
					} else {
						showOverlay()
					}
					return false
				}
			})

		// Touches are passed to the gesture detector, where a single tap toggles the overlay.
		// Returning false lets the pager still receive the touch.
		binding.catalogOverlay.setOnTouchListener { v: View?, event: MotionEvent ->
			gestureDetector.onTouchEvent(event)
			false
		}

	}

	/**
	 * Hides previous on page 0 and next on the last page, with index 0 checked first. For example,
	 * 5 pages at index 2 show both buttons and the text 3 / 5. The state is then saved with the
	 * current field values.
	 */
	private fun updatePageIndicator() {

		val index = binding.catalogViewpager.currentItem
		if (index == 0) {
			binding.catalogBtnPrev.visibility = View.INVISIBLE
			binding.catalogBtnNext.visibility = View.VISIBLE
		} else if (index == pageCount - 1) {
			binding.catalogBtnPrev.visibility = View.VISIBLE
			binding.catalogBtnNext.visibility = View.INVISIBLE
		} else {
			binding.catalogBtnPrev.visibility = View.VISIBLE
			binding.catalogBtnNext.visibility = View.VISIBLE
		}
		binding.catalogCurrentPage.text = "${binding.catalogViewpager.currentItem + 1} / $pageCount"
		presenter.saveLastCatalogState(iln, binding.catalogViewpager.currentItem, catalogId, lastModified)
	}

	/**
	 * Replaces the adapter, then restores the saved position only when iln and catalog id match
	 * the saved state and the new lastModified is null or equals the saved time. For example, a
	 * saved position of 4 with equal timestamps reopens on page 5.
	 */
	override fun showCatalog(catalogLinks: List<String>, catalogId: String?, lastModified: Date?) {
		pageCount = catalogLinks.size
		binding.catalogViewpager.adapter = CatalogPagerAdapter(this@CatalogFragment, catalogLinks)
		val lastCatalogState = presenter.lastCatalogState
		if (iln == lastCatalogState.iln
			&& catalogId == lastCatalogState.catalogId
			&& (lastModified == null || lastModified.time == lastCatalogState.lastModified)
		) {
			binding.catalogViewpager.currentItem = lastCatalogState.currentPosition
		}
		// The fields are set after the comparison and before updatePageIndicator, so the save
		// below records the new id and timestamp.
		this.catalogId = catalogId ?: ""
		this.lastModified = lastModified?.time ?: 0

		updatePageIndicator()
		presenter.onCatalogOverlayClicked()
	}

	override fun showOverlay() {
		binding.catalogTop.visibility = View.VISIBLE
		// The bottom bar copies the top bar's visibility, so both stay in step.
		bottomContainer.visibility = binding.catalogTop.visibility
		overlayVisible = true
	}

	override fun hideOverlay() {
		binding.catalogTop.visibility = View.GONE
		bottomContainer.visibility = binding.catalogTop.visibility
		overlayVisible = false
	}

	companion object {

		private const val KEY_ILN = "arg_iln"

		@JvmStatic
		fun getSubActivityNavigationIntent(context: Context, iln: String): Intent {
			val intent: Intent = SubActivity.getNavigationIntent(context, R.string.host_catalog_handout)
			intent.putExtra(KEY_ILN, iln)
			return intent
		}


		@JvmStatic
		fun getSubActivityNavigationIntent(context: Context, retailerShopId: Int): Intent {
			val intent: Intent = SubActivity.getNavigationIntent(context, R.string.host_catalog_handout)
			intent.putExtra(KEY_ILN, retailerShopId.toString())
			return intent
		}
	}
}
