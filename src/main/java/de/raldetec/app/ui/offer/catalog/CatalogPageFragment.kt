/*
 * Shows one catalog page image in a zoomable view, with a loading animation until the image
 * arrives. The image URL is set from outside and kept across recreation through the saved state.
 * Once the view exists, the URL is loaded through the injected image source into a Glide target.
 * The target stops the animation and shows either the bitmap or a placeholder.
 */
package de.raldetec.app.ui.offer.catalog

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import de.raldetec.app.BaseApplication
import de.raldetec.app.R
import de.raldetec.app.data.image.source.ImageSource
import de.raldetec.app.databinding.FragmentCatalogPageBinding
import javax.inject.Inject

class CatalogPageFragment : Fragment() {

	@Inject
	lateinit var imageSource: ImageSource

	var imageUrl: String? = null

	private lateinit var binding: FragmentCatalogPageBinding

	private lateinit var imageView: SubsamplingScaleImageView

	private lateinit var target: CustomViewTarget<SubsamplingScaleImageView, Bitmap>

	init {
		// Injection runs at construction, so imageSource is set before any lifecycle callback.
		BaseApplication.getDataComponent().inject(this)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = FragmentCatalogPageBinding.inflate(layoutInflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// A resource value of NO_JSON hides the loading view, and any other value is passed to
		// setAnimation; playAnimation is called in both cases.
		val animationRaw = resources.getString(R.string.List_Loading)
		if (TextUtils.equals(animationRaw, "NO_JSON")){
			binding.catalogPageLoadingLaw.visibility = View.GONE
		} else {
			binding.catalogPageLoadingLaw.setAnimation(animationRaw)
		}
		binding.catalogPageLoadingLaw.playAnimation()

		imageView = view.findViewById(R.id.catalog_page_image)

		// The saved URL is used only when none was set on this instance.
		if (savedInstanceState != null && imageUrl == null
			&& savedInstanceState.containsKey(KEY_IMAGE_URL)
		) {
			imageUrl = savedInstanceState.getString(KEY_IMAGE_URL)
		}

		target = object : CustomViewTarget<SubsamplingScaleImageView, Bitmap>(imageView) {
			override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
				binding.catalogPageLoadingLaw.pauseAnimation()
				binding.catalogPageLoadingLaw.visibility = View.GONE
				imageView.setImage(
					com.davemorrissey.labs.subscaleview.ImageSource.cachedBitmap(
						resource
					)
				)
			}

			// On failure a bundled placeholder drawable is shown instead of the page.
			override fun onLoadFailed(errorDrawable: Drawable?) {
				binding.catalogPageLoadingLaw.pauseAnimation()
				binding.catalogPageLoadingLaw.visibility = View.GONE
				imageView.setImage(com.davemorrissey.labs.subscaleview.ImageSource.resource(R.drawable.placeholder))
			}

			override fun onResourceCleared(placeholder: Drawable?) {}
		}

		// With no URL nothing is requested, and the loading animation keeps playing.
		imageUrl?.let {
			imageSource
				.loadImage(
					it,
					target
				)
		}
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		outState.putString(KEY_IMAGE_URL, imageUrl)
	}

	companion object {
		private const val KEY_IMAGE_URL = "KEY_IMAGE_URL"
	}
}
