/*
 * Shows one news article: it sizes the app bar from the screen width, runs a shared-element enter
 * transition into the top image, and fills a content container with image, text and video elements
 * followed by a motto view. NewsDetailPresenter is given this fragment as its view, and the
 * overridden showNews, showTitle and showTopImage methods render what it supplies. onCreateView
 * starts the postponed transition on the first pre-draw and requests the top image when the
 * transition ends. onViewCreated then inits the presenter, reads the news id, and either loads the
 * passed top image directly or asks the presenter for it. Once the top image is loaded, the
 * toolbar icon and status bar switch to the dark style.
 */
package raldetec.digital.app.raldetec2020.ui.news

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.transition.ChangeBounds
import android.transition.ChangeImageTransform
import android.transition.Transition
import android.transition.TransitionSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.navigateToActivity

import com.google.android.material.appbar.AppBarLayout
import com.dratarel.wsmodule.models.ImagePoolType

import de.raldetec.analytics.data.Page
import de.raldetec.app.data.image.source.ImageSource
import de.raldetec.app.navigation.UriDestination
import de.raldetec.app.ui.common.TransitionListenerImpl
import de.raldetec.app.ui.widget.LoadingImageView
import de.raldetec.app.util.alignUnderStatusBar
import de.raldetec.app.util.setLightStatusBar
import de.raldetec.app.util.setTransparentStatusBar
import de.raldetec.sdk.NewsDetailElement
import de.raldetec.sdk.NewsDetailImage
import de.raldetec.sdk.NewsDetailText
import de.raldetec.sdk.NewsDetailVideo
import de.raldetec.sdk.youtubePreviewImageUrl
import de.raldetec.util.LogUtil

import raldetec.digital.app.raldetec2020.Raldetec2020Application
import raldetec.digital.app.raldetec2020.R
import raldetec.digital.app.raldetec2020.databinding.FragmentNewsDetailBinding

import javax.inject.Inject

class NewsDetailFragment : Fragment(), NewsDetailContract.View {

	lateinit var binding: FragmentNewsDetailBinding

	/**
	 * Created lazily on first access, which is the presenter.init() call in onViewCreated.
	 */
	private val presenter: NewsDetailContract.Presenter by lazy { NewsDetailPresenter(this) }

	@Inject lateinit var imageSource: ImageSource

	init {
		// Injection runs at construction, so imageSource is set before any lifecycle callback uses
		// it.
		Raldetec2020Application.appComponent2020Raldetec2020.inject(this)
	}

	override fun navigateTo(navigationDestination: NewsDetailContract.NavigationDestination, bundle: Bundle?) {
		when (navigationDestination) {
			NewsDetailContract.NavigationDestination.INTRO -> {
				// The when has only the INTRO branch, and nothing happens while the fragment has
				// no activity.
				activity?.let { it.navigateToActivity(UriDestination.Intro(it).introUri) }
			}
		}
	}

	fun openExternalUrl(url: String) {
		// Tracking runs before the launch, so it is counted even when no app can open the URL.
		presenter.trackOpenExternalWebsite()
		try {
			val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
			requireActivity().startActivity(intent)
		} catch (e: ActivityNotFoundException) {
			// An ActivityNotFoundException is logged instead of crashing the screen.
			LogUtil.logError(NewsDetailFragment::class.java, "The URL is malformed", e)
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {

		binding = FragmentNewsDetailBinding.inflate(layoutInflater, container, false)

		val view = binding.root

		val appbar = view.findViewById<AppBarLayout>(R.id.appbar)
		// Multiplying before dividing keeps integer precision and matches the 312x242 image ratio;
		// for example, 1080 px wide gives 261360 / 312 = 837 px tall.
		val height = resources.displayMetrics.widthPixels * 242 / 312
		(appbar.layoutParams as CoordinatorLayout.LayoutParams).height = height

		// start the postponed enter transition once the top image is about to be drawn
		view.findViewById<ImageView>(R.id.loadingImageNews)?.let { myImageView ->
			myImageView.viewTreeObserver?.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
				override fun onPreDraw(): Boolean {
					// Removing the listener first makes this fire only once, and returning true
					// lets the frame draw.
					myImageView.viewTreeObserver.removeOnPreDrawListener(this)
					requireActivity().startPostponedEnterTransition()
					return true
				}
			})
		}

		activity?.window?.let { window ->
			val transition = TransitionSet()

			val changeImageTransform = ChangeImageTransform()
			val changeBounds = ChangeBounds()

			window.apply {
				// addTransition returns the set, so both transforms and the listener are chained
				// onto the one TransitionSet.
				sharedElementEnterTransition = transition.addTransition(changeImageTransform).addTransition(changeBounds).addListener(object : TransitionListenerImpl() {
					override fun onTransitionEnd(transition: Transition) {
						// load the top image only after the transition has ended
						// and only while the fragment is still added
						if (isAdded)
							presenter.requestTopImage()
					}
				})
			}
		}
		return view
	}

	override fun onResume() {
		super.onResume()
		// This runs on every resume, so coming back to the screen tracks it again.
		presenter.trackScreen(Page.NEWS_DETAIL)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		val intent: Intent = requireActivity().intent

		// init is called before loadNews below.
		presenter.init()

		// Make sure the status bar is transparent
		requireActivity().setTransparentStatusBar()
		setupToolbar(view)

		// A deep-link id wins; a missing or non-numeric id such as "?id=abc" gives null, so the
		// intent extra is used, and it defaults to 0.
		val idfromLink = activity?.intent?.data?.getQueryParameter("id")?.toIntOrNull()
		val newsId: Int = idfromLink ?: intent.getIntExtra("EXTRA_NEWS_ID", 0)

		presenter.loadNews(newsId)

		// A missing extra or one of another type fails the safe cast and falls back to OTHER.
		val openedFrom = intent.extras?.getSerializable("EXTRA_OPENED_FROM") as? OpenedFrom
				?: OpenedFrom.OTHER
		val imageId = intent.getIntExtra("EXTRA_NEWS_IMAGE_ID", 0)

		// The shared element is matched by this name, so it must equal the name set by the
		// launching screen; with no extra it is "0".
		binding.loadingImageNews.transitionName = imageId.toString()

		// load the passed top image directly only when coming from overview screen
		if (openedFrom == OpenedFrom.OVERVIEW && imageId != 0) {
			// 312x242 has the same ratio as the app bar height computed in onCreateView.
			imageSource.loadImage(imageId, 312, 242, binding.loadingImageNews, imagePoolType = ImagePoolType.NEWSLETTER)
		} else {
			presenter.requestTopImage()
		}
	}

	/**
	 * Makes the links in the html text clickable and highlights them
	 *
	 * @param htmlText The text that can contain html link tags
	 */
	 fun buildLinkedText(htmlText: String): SpannableStringBuilder {
		val text: CharSequence = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY)
		val strBuilder = SpannableStringBuilder(text)
		// getSpans returns an array, so removing spans in the loop below does not disturb the
		// iteration.
		val urls = strBuilder.getSpans(0, text.length, URLSpan::class.java)

		for (span in urls) {
			replaceUrlSpan(strBuilder, span)
		}
		return strBuilder
	}

	private fun replaceUrlSpan(strBuilder: SpannableStringBuilder, span: URLSpan) {
		val clickable = object : ClickableSpan() {
			override fun onClick(pView: View) {
				openExternalUrl(span.url)
			}

			// The color is resolved on each draw through requireContext, which throws if the
			// fragment is detached.
			override fun updateDrawState(pDrawState: TextPaint) {
				super.updateDrawState(pDrawState)
				val color = ContextCompat.getColor(requireContext(), R.color.colorPrimaryVariant)
				pDrawState.isUnderlineText = true
				pDrawState.color = color
				pDrawState.linkColor = color
				pDrawState.isFakeBoldText = true
			}
		}
		// Start, end and flags are copied before removeSpan, because a detached span no longer
		// reports a position.
		strBuilder.setSpan(clickable, strBuilder.getSpanStart(span), strBuilder.getSpanEnd(span), strBuilder.getSpanFlags(span))
		strBuilder.removeSpan(span)
	}

	fun applyToolbarStyle() {
		// only update the toolbar and the status bar if fragment is active
		if (isAdded) {
			// change icon color if necessary
			binding.toolbar.navigationIcon?.let {
				it.setTint(ContextCompat.getColor(requireContext(), R.color.colorPrimaryVariant))
			}

			// use dark icons for status bar from now on
			activity?.let { it.setLightStatusBar() }
		}
	}

	override fun showNews(newsDetailElements: List<NewsDetailElement>) {
		val inflater: LayoutInflater = LayoutInflater.from(requireActivity())

		for (element in newsDetailElements) {
			when (element) {
				is NewsDetailImage -> {
					val image: LoadingImageView = inflater.inflate(R.layout.news_detail_image, binding.newsContent, false) as LoadingImageView
					// For NewsDetailImage, content holds the image id as text; toInt throws
					// NumberFormatException if it is not numeric.
					imageSource.loadImage(element.content.toInt(), 0, 0, image, ImagePoolType.NEWSLETTER)

					binding.newsContent.addView(image)
				}
				is NewsDetailText -> {
					val textView = inflater.inflate(R.layout.news_detail_text, binding.newsContent, false) as TextView

					textView.text = buildLinkedText(element.content)

					textView.movementMethod = LinkMovementMethod.getInstance()

					binding.newsContent.addView(textView)
				}
				is NewsDetailVideo -> {
					val videoContainer = inflater.inflate(R.layout.news_detail_video, binding.newsContent, false)

					val image: LoadingImageView = videoContainer.findViewById(R.id.newsDetailVideoImage)
					val imagePlay = videoContainer.findViewById<View>(R.id.newsDetailVideoPlay)
					val imageOverlay = videoContainer.findViewById<View>(R.id.newsDetailVideoOverlay)

					// show the play controls once the preview image request has finished
					val showVideoControls = {
						imagePlay.visibility = View.VISIBLE
						imageOverlay.visibility = View.VISIBLE
						imageOverlay.setOnClickListener { presenter.onVideoClick(element.content) }
					}

					// The same lambda is passed for both callbacks, so the play controls appear
					// whichever one the request triggers.
					imageSource.loadImage(
						element.youtubePreviewImageUrl(),
						image,
						showVideoControls,
						showVideoControls
					)

					binding.newsContent.addView(videoContainer)
				}
			}
		}

		// The motto is added after the loop, so it is always the last child of the content.
		val raldetec = inflater.inflate(R.layout.view_raldetec_motto, binding.newsContent, false)
		binding.newsContent.addView(raldetec)
	}

	override fun showTitle(title: String) {
		binding.textShopNewsTitle.text = title
	}

	override fun showTopImage(imageId: Int) {
		val displayMetrics = requireContext().resources.displayMetrics
		// Converts pixels to density-independent width; for example, 1080 px at density 3.0 gives
		// 360.
		val screenWidth = displayMetrics.widthPixels / displayMetrics.density
		val height = 0

		imageSource.loadImage(
			imageId,
			screenWidth.toInt(),
			height,
			binding.loadingImageNews,
			0,
			imagePoolType = ImagePoolType.NEWSLETTER,
			onImageLoaded = {
				applyToolbarStyle()
			}
		)
	}

	override fun startActionIntent(uri: String) {
		// Uses the fragment's own startActivity; no ActivityNotFoundException catch is applied
		// here.
		startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
	}

	fun setupToolbar(view: View) {

		val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
		// The safe cast means that with a non-AppCompat activity only the icon and status bar
		// alignment are applied.
		val activity = (activity as? AppCompatActivity)
		if (activity != null) {
			activity.setSupportActionBar(toolbar)

			// enable back navigation
			activity.supportActionBar?.apply {
				setDisplayHomeAsUpEnabled(true)
			}
			// disable title
			activity.title = null
		}
		toolbar.setNavigationIcon(R.drawable.ic_close_white)
		toolbar.alignUnderStatusBar()
	}

	companion object
}
