/*
 * Loads images into Android views through Glide and maps shop capability titles to icon resources.
 * Id-based loads first turn an image id and a pixel size into a URI through the Images service,
 * with an in-memory URI cache in front of it, and then hand that URI to Glide. URL-based loads go
 * straight to Glide. The id-based paths share three pieces of state: the URI cache, a per-view
 * token map that drops results of superseded requests, and per-id success counts that decide
 * whether the loading indicator shows. trimBitmap crops solid white margins from bitmaps for the
 * cropped URL path.
 */
package de.raldetec.app.data.image.source

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.SparseIntArray
import android.util.TypedValue
import android.view.View
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.collection.ArrayMap

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.dratarel.wsmodule.models.ImagePoolType
import com.dratarel.wsmodule.remote.Images

import de.raldetec.app.R
import de.raldetec.app.ui.widget.LoadingImageView
import de.raldetec.sdk.Callback
import de.raldetec.util.ResponseUtil

import java.time.LocalDate
import java.time.MonthDay
import java.util.WeakHashMap

/**
 * Every Glide request uses the context given here. The same context supplies the display metrics
 * for size conversion and the localized strings used as capability keys.
 */
class ImageRepository(val images: Images, val context: Context) : ImageSource() {
    /**
     * Counts successful id-based loads per image id, incremented only by the LoadingImageView
     * overload. A missing id reads as 0, so a nonzero value means this id was displayed at least
     * once during this repository's lifetime.
     */
    private val imageLoadCounts = SparseIntArray()
    /**
     * Maps "id:width:height" to the resolved URI. Entries are written by the Uri callbacks in this
     * class, never by resolveImageUri itself. A stored null never counts as a hit.
     */
    private val resolvedUris = ArrayMap<String, Uri?>()
    /**
     * Filled once, on the first getShopCapabilityIcon call that finds it empty. A later put with
     * an equal title string replaces the earlier icon.
     */
    private val capabilityIcons = ArrayMap<String, CapabilityIcon>()
    /** The newest id-based request of each view; a late result of an older one is dropped. */
    private val viewRequests = WeakHashMap<View, Any>()
    /**
     * Evaluated once, when the repository is constructed. An instance created on the matching day
     * keeps answering true after midnight, and an instance created on any other day keeps
     * answering false.
     */
    private val isSpecialDay = MonthDay.of(11, 1) == MonthDay.of(LocalDate.now().month, LocalDate.now().dayOfMonth)

    override fun loadImage(id: Int, width: Int, height: Int, image: LoadingImageView,
                           imagePoolType: ImagePoolType, placeholderResId: Int) {
        // Delegates to the full overload with no-op success and failure callbacks.
        loadImage(id, width, height, image, imagePoolType, placeholderResId, { }, { })
    }

    /**
     * Resolves the id to a URI, then loads it with Glide into the wrapped ImageView. The loading
     * state is always cleared again on success, failure, or resolution error, unless a newer
     * request for the same view has replaced this one.
     */
    override fun loadImage(id: Int, width: Int, height: Int, image: LoadingImageView,
                           imagePoolType: ImagePoolType, placeholderResId: Int,
                           onLoaded: (() -> Unit), onFailed: (() -> Unit)) {
        // Clear the previous image before loading the new one.
        image.imageView.setImageDrawable(null)
        // Skips the loading indicator for ids that already loaded successfully once, since such
        // loads are likely served quickly from cache.
        val displayedBefore = imageLoadCounts.get(id) != 0
        image.setLoading(!displayedBefore)

        val metrics = context.resources.displayMetrics
        // applyDimension converts dp to pixels for the current density, and toInt truncates. For
        // example, width 100 at density 2.625 gives 262.5, which becomes 262.
        val dpWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width.toFloat(), metrics).toInt()
        val dpHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height.toFloat(), metrics).toInt()
        // Registers a fresh identity token for this view before resolution starts. This matters
        // because a cache hit calls onSuccess synchronously, and the token must already be in
        // place when it does.
        val token = Any().also { viewRequests[image.imageView] = it }
        resolveImageUri(id, dpWidth, dpHeight, imagePoolType, object : Callback<Uri> {
            override fun onSuccess(result: Uri?) {
                // The cache is written before the staleness check, so even a superseded request
                // fills the cache for later loads.
                resolvedUris["$id:$dpWidth:$dpHeight"] = result
                // Identity comparison: if another load for this view ran since this one started,
                // its token replaced ours and this result is dropped.
                if (viewRequests[image.imageView] !== token) return
                Glide.with(context).load(result)
                    .override(dpWidth, dpHeight)
                    .into(object : CustomViewTarget<ImageView, Drawable>(image.imageView) {
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            // SparseIntArray.get returns 0 for a missing id, so the first success
                            // stores 1.
                            imageLoadCounts.put(id, imageLoadCounts.get(id) + 1)
                            image.setLoading(false)
                            view.setImageDrawable(resource)
                            onLoaded()
                        }

                        // Shows the placeholder resource rather than Glide's error drawable, and
                        // does not touch imageLoadCounts.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            image.setLoading(false)
                            view.setImageResource(placeholderResId)
                            onFailed()
                        }

                        // Called when Glide releases the resource, for example on clear(view), so
                        // the view stops showing a recycled drawable.
                        override fun onResourceCleared(placeholder: Drawable?) {
                            view.setImageDrawable(placeholder)
                        }
                    })
            }

            override fun onError(error: Throwable) {
                // A resolution error for a superseded request is ignored, so it cannot overwrite
                // the newer request's image or loading state.
                if (viewRequests[image.imageView] !== token) return
                image.setLoading(false)
                image.imageView.setImageResource(placeholderResId)
                onFailed()
            }
        })
    }

    override fun loadImage(url: String, imageView: ImageView, cropImage: Boolean) {
        // The alternate placeholder is chosen only when isSpecialDay was true at construction
        // time.
        val placeholderRes = if (isSpecialDay) R.drawable.unicorn else R.drawable.placeholder
        // The placeholder is used only as the error drawable. Nothing is shown in its place while
        // loading.
        val options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)
                .error(placeholderRes)

        if (cropImage) {
            // Loads as a Bitmap so the result can be cropped by trimBitmap before display. A
            // failure shows the configured error drawable.
            Glide.with(context).setDefaultRequestOptions(options).asBitmap().load(url)
                .into(object : CustomViewTarget<ImageView, Bitmap>(imageView) {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        view.setImageBitmap(trimBitmap(resource))
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        view.setImageDrawable(errorDrawable)
                    }

                    override fun onResourceCleared(placeholder: Drawable?) {
                        view.setImageDrawable(placeholder)
                    }
                })
        } else {
            // Without cropping, Glide's own ImageView target handles success, error drawable and
            // clearing.
            Glide.with(context).setDefaultRequestOptions(options).load(url).into(imageView)
        }
    }

    override fun <IM : SubsamplingScaleImageView?, Y : CustomViewTarget<IM, Bitmap>> loadImage(url: String, imageView: Y) {
        // Integer division makes this value change once per hour. For example, 7,200,000 ms
        // through 10,799,999 ms all give 2. Used as the signature, it changes the cache key every
        // hour, so a cached bitmap is reused only within the same hour.
        val sign = System.currentTimeMillis() / HOUR_IN_MS
        val options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)
                .onlyRetrieveFromCache(false)

        // After handing the request to the caller's target, the target's onLoadStarted is invoked
        // directly with a transparent drawable.
        Glide.with(context).setDefaultRequestOptions(options).asBitmap().load(url).signature(ObjectKey(sign)).into(imageView)
            .onLoadStarted(ColorDrawable(Color.TRANSPARENT))
    }

    override fun loadImage(url: String, imageView: LoadingImageView, onLoaded: () -> Unit, onFailed: () -> Unit) {
        // The loading state is set before the request starts and cleared in both the success and
        // the failure callback.
        imageView.setLoading(true)
        val options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.AUTOMATIC)
                .onlyRetrieveFromCache(false)

        Glide.with(context).setDefaultRequestOptions(options).load(Uri.parse(url))
            .into(object : CustomViewTarget<ImageView, Drawable>(imageView.imageView) {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    imageView.setLoading(false)
                    view.setImageDrawable(resource)
                    onLoaded()
                }

                // On failure only the loading state is cleared and onFailed runs; the view's
                // current drawable is left as it is.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    imageView.setLoading(false)
                    onFailed()
                }

                override fun onResourceCleared(placeholder: Drawable?) {
                    view.setImageDrawable(placeholder)
                }
            })
    }

    /**
     * Converts the size from dp to pixels exactly like the LoadingImageView overload, then
     * delegates all display options to createUriCallback.
     */
    override fun loadImage(id: Int, width: Int, height: Int, imageView: ImageView, @DrawableRes placeholderResId: Int,
                           onlyFromCache: Boolean, dontAnimate: Boolean, applyAfterLoading: Boolean, placeholder: Boolean,
                           loadingIndicatorCallback: ((Drawable) -> Unit)?, imagePoolType: ImagePoolType,
                           onFailed: (() -> Unit)?) {
        val metrics = context.resources.displayMetrics
        val dpWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width.toFloat(), metrics).toInt()
        val dpHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height.toFloat(), metrics).toInt()
        // The callback is built, and its token registered, before resolveImageUri runs, which
        // keeps the synchronous cache-hit path subject to the staleness check.
        resolveImageUri(id, dpWidth, dpHeight, imagePoolType,
                createUriCallback(id, imageView, placeholderResId, onlyFromCache, dontAnimate, applyAfterLoading,
                        placeholder, dpWidth, dpHeight, loadingIndicatorCallback, onFailed))
    }

    /**
     * Cancels any Glide request for the view and lets the target's onResourceCleared reset the
     * drawable. It does not remove the view's token from viewRequests.
     */
    override fun clear(imageView: View) {
        Glide.with(context).clear(imageView)
    }

    /**
     * The map is filled lazily when empty. Unknown capabilities return 0 rather than a drawable
     * id. Keys are matched against strings in the resource language active at the first call.
     */
    override fun getShopCapabilityIcon(capability: String): Int {
        if (capabilityIcons.isEmpty()) {
            populateCapabilityIcons()
        }

        return capabilityIcons[capability]?.iconResId ?: 0
    }

    /**
     * Keys are localized titles from string resources, values are icons. Some icons serve several
     * titles, and a later line with an equal title string overwrites an earlier one.
     */
    @Suppress("ComplexMethod")
    fun populateCapabilityIcons() {
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_Pharmacy_Title)] = CapabilityIcon(R.drawable.icn_service_apotheke)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_TrainingCompany_Title)] = CapabilityIcon(R.drawable.icn_service_ausbildungsbetrieb)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_Bakery_Title)] = CapabilityIcon(R.drawable.icn_service_backshop)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_BakeryStation_Title)] = CapabilityIcon(R.drawable.icn_service_backstation)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_Flowers_Title)] = CapabilityIcon(R.drawable.icn_service_blumen)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_Cashback_Title)] = CapabilityIcon(R.drawable.icn_service_cashback)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_MobileCoupons_Title)] = CapabilityIcon(R.drawable.icn_service_coupons)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_Deutschlandcard_Title)] = CapabilityIcon(R.drawable.ic_dc_visual)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_Payback_Title)] = CapabilityIcon(R.drawable.ic_payback)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_NutritionService_Title)] = CapabilityIcon(R.drawable.icn_service_ernaehrungsservice)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_Fish_Title)] = CapabilityIcon(R.drawable.icn_service_fischtheke)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_Meat_Title)] = CapabilityIcon(R.drawable.icn_service_fleischtheke)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_PhotoPrint_Title)] = CapabilityIcon(R.drawable.ic_photo)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_Hairdresser_Title)] = CapabilityIcon(R.drawable.icn_service_friseur)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_GenerationsMarket_Title)] = CapabilityIcon(R.drawable.icn_service_generationenmarkt)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_GiftBasket_Title)] = CapabilityIcon(R.drawable.icn_service_geschenkkoerbe)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_Beverages_Title)] = CapabilityIcon(R.drawable.icn_service_getraenke)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_GlutenFree_Title)] = CapabilityIcon(R.drawable.icn_service_glutenfrei)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_Voucher_Title)] = CapabilityIcon(R.drawable.ic_bonus)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_CellPhoneCharging_Title)] = CapabilityIcon(R.drawable.icn_service_handyaufladung)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_HouseholdGoods_Title)] = CapabilityIcon(R.drawable.icn_service_haushaltswaren)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_Hermes_Title)] = CapabilityIcon(R.drawable.icn_service_hermes)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_Cheese_Title)] = CapabilityIcon(R.drawable.icn_service_kaesetheke)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_LactoseFree_Title)] = CapabilityIcon(R.drawable.icn_service_laktosefrei)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_Delivery_Title)] = CapabilityIcon(R.drawable.icn_service_lieferservice)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_Lotto_Title)] = CapabilityIcon(R.drawable.icn_service_lotto)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_Lunch_Title)] = CapabilityIcon(R.drawable.icn_service_mittagstisch)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_Nonfood_Title)] = CapabilityIcon(R.drawable.icn_service_nonfood)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_OnlineShop_Title)] = CapabilityIcon(R.drawable.icn_service_onlineshop)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_Parking_Title)] = CapabilityIcon(R.drawable.icn_service_parken)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_PartyService_Title)] = CapabilityIcon(R.drawable.icn_service_partyservice)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_MobilePayment_Title)] = CapabilityIcon(R.drawable.ic_mobilepayment)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_Pickup_Title)] = CapabilityIcon(R.drawable.icn_service_abholservice)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_TravelAgency_Title)] = CapabilityIcon(R.drawable.icn_service_reisen)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_Recipes_Title)] = CapabilityIcon(R.drawable.icn_service_rezeptberatung)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_SaladBar_Title)] = CapabilityIcon(R.drawable.icn_service_salatbar)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_Locksmith_Title)] = CapabilityIcon(R.drawable.icn_service_schluesseldienst)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_SelfCheckOut_Title)] = CapabilityIcon(R.drawable.icn_service_selbstbezahler)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_InStoreTV_Title)] = CapabilityIcon(R.drawable.icn_service_tv)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_Vegan_Title)] = CapabilityIcon(R.drawable.icn_service_vegan)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_Vegetarian_Title)] = CapabilityIcon(R.drawable.icn_service_vegetarisch)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_Wine_Title)] = CapabilityIcon(R.drawable.icn_service_weinberatung)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_Mobile_Title)] = CapabilityIcon(R.drawable.icn_service_mobilshop)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_Hairdresser_Title)] = CapabilityIcon(R.drawable.icn_service_friseur)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_Parking_Title)] = CapabilityIcon(R.drawable.icn_service_parken)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_PhotoService_Title)] = CapabilityIcon(R.drawable.ic_photo)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_DebitCards_Title)] = CapabilityIcon(R.drawable.ic_credit_card)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_CreditCard_Title)] = CapabilityIcon(R.drawable.icn_service_kreditkarte)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_ShoppingCoupons_Title)] = CapabilityIcon(R.drawable.ic_shopping_voucher)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_PostOfficeDHL_Title)] = CapabilityIcon(R.drawable.icn_service_dhlpaketshop)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_GenussPlus_Title)] = CapabilityIcon(R.drawable.ic_point)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_ScanPayAndGo_Title)] = CapabilityIcon(R.drawable.ic_scanning)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_SushiBar_Title)] = CapabilityIcon(R.drawable.ic_sushibar)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_WLANHotspot_Title)] = CapabilityIcon(R.drawable.icn_services_wlan)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_JuiceBar_Title)] = CapabilityIcon(R.drawable.icn_service_saftbar)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_WLAN_Title)] = CapabilityIcon(R.drawable.icn_services_wlan)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_Wwebus_Title)] = CapabilityIcon(R.drawable.icn_service_ebus)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_CashWithdrawal_Title)] = CapabilityIcon(R.drawable.ic_cachback)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_HotMeals_Title)] = CapabilityIcon(R.drawable.icn_service_hot_counter)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_ElectricFillingStation_Title)] = CapabilityIcon(R.drawable.icn_service_electriccar_charging)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_BudniBeautyBox_Title)] = CapabilityIcon(R.drawable.ic_budni)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_SausageCounter_Title)] = CapabilityIcon(R.drawable.ic_counter_sausage)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_VeganCounter_Title)] = CapabilityIcon(R.drawable.ic_counter_vegan)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_CheeseCounter_Title)] = CapabilityIcon(R.drawable.ic_counter_cheese)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_RegoodBowls_Title)] = CapabilityIcon(R.drawable.ic_regood_bowl)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_RegoodCup_Title)] = CapabilityIcon(R.drawable.ic_regood_cup)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_FishCounter_Title)] = CapabilityIcon(R.drawable.ic_counter_fisch)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_MeatCounter_Title)] = CapabilityIcon(R.drawable.ic_counter_meat)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_Naturkind_Title)] = CapabilityIcon(R.drawable.ic_naturkind)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_MobileCoupons_Handy_Title)] = CapabilityIcon(R.drawable.icn_service_coupons)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_Handscanner_Title)] = CapabilityIcon(R.drawable.ic_handscanner)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_EasyShopper_Title)] = CapabilityIcon(R.drawable.ic_cart)
        capabilityIcons[context.getString(R.string.ShopDetails_Capability_Smartshopper_Title)] = CapabilityIcon(R.drawable.ic_cart_heart)
    }

    /**
     * Sends a prepared request into a custom target. On success the drawable is set and passed to
     * onLoaded. On failure the placeholder resource is shown and onFailed runs. Both callbacks may
     * be null.
     */
    fun intoImageView(requestBuilder: RequestBuilder<Drawable>, image: ImageView,
                      placeholderResId: Int, onFailed: (() -> Unit)?, onLoaded: ((Drawable) -> Unit)?) {
        requestBuilder.into(object : CustomViewTarget<ImageView, Drawable>(image) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                view.setImageDrawable(resource)
                onLoaded?.invoke(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                view.setImageResource(placeholderResId)
                onFailed?.invoke()
            }

            override fun onResourceCleared(placeholder: Drawable?) {
                view.setImageDrawable(placeholder)
            }
        })
    }

    /**
     * Builds the Uri callback for the ImageView overload. The token is registered when this method
     * runs, not when the callback fires, so creating a callback alone already supersedes earlier
     * requests for that view.
     */
    @Suppress("LongParameterList")
    fun createUriCallback(id: Int, image: ImageView, placeholderResId: Int,
                          onlyFromCache: Boolean, dontAnimate: Boolean, applyAfterLoading: Boolean,
                          placeholder: Boolean, dpWidth: Int, dpHeight: Int,
                          loadingIndicatorCallback: ((Drawable) -> Unit)?, onFailed: (() -> Unit)?): Callback<Uri> {
        val token = Any().also { viewRequests[image] = it }
        return object : Callback<Uri> {
            override fun onSuccess(result: Uri?) {
                // Cached before the staleness check, same as in the LoadingImageView path.
                resolvedUris["$id:$dpWidth:$dpHeight"] = result
                if (viewRequests[image] !== token) return
                // With onlyFromCache set, Glide does not fetch from the network, so an uncached
                // URI ends in the failure path.
                var request = Glide.with(context).load(result)
                    .override(dpWidth, dpHeight)
                    .onlyRetrieveFromCache(onlyFromCache)
                // The placeholder resource is shown during loading only when requested; it is
                // always the failure image either way.
                if (placeholder) {
                    request = request.placeholder(placeholderResId)
                }
                if (dontAnimate) {
                    request = request.dontAnimate()
                }
                // Only the custom-target branch reports failure through onFailed and success
                // through loadingIndicatorCallback.
                if (applyAfterLoading) {
                    intoImageView(request, image, placeholderResId, onFailed, loadingIndicatorCallback)
                } else {
                    // This branch relies on Glide's error drawable, and neither onFailed nor
                    // loadingIndicatorCallback runs.
                    request.error(placeholderResId).into(image)
                }
            }

            /**
             * A resolution failure reports onFailed in both branches, but only while this request
             * is still the view's newest.
             */
            override fun onError(error: Throwable) {
                if (viewRequests[image] !== token) return
                image.setImageResource(placeholderResId)
                onFailed?.invoke()
            }
        }
    }

    /**
     * Returns the smallest sub-bitmap holding every pixel that is not exactly opaque white. Each
     * scan walks inward from one edge and stops at the first row or column containing such a
     * pixel. If the whole bitmap is white, the bounds stay at 0, 0, width-1 and height-1, and the
     * full area is returned.
     */
    fun trimBitmap(bitmap: Bitmap): Bitmap {
        val width = bitmap.width
        var height = bitmap.height

        //Trim from left
        var left = 0

        // For a 10x10 bitmap whose non-white pixels span columns 3..6 and rows 4..7, this gives
        // left=3, top=4, rightEdge=6 and bottomEdge=7, so the result is 4x4.
        for (i in 0..width - 1) {
            var colored = false
            for (k in 0..height - 1) {
                // An exact comparison with Color.WHITE, so near-white or transparent pixels count
                // as content and are kept.
                if (bitmap.getPixel(i, k) != Color.WHITE) {
                    left = i
                    colored = true
                    break
                }
            }
            if (colored)
                break
        }

        //Trim from top
        var top = 0

        for (i in 0..height - 1) {
            var colored = false
            for (k in 0..width - 1) {
                if (bitmap.getPixel(k, i) != Color.WHITE) {
                    top = i
                    colored = true
                    break
                }
            }
            if (colored)
                break
        }

        //Trim from right
        var rightEdge = width - 1
        // Scans from the last column toward the first. Once any column has content, this stops at
        // or after left, so the computed width is always at least 1.
        for (right in width - 1 downTo 0) {
            var colored = false
            for (k in 0..height - 1) {
                if (bitmap.getPixel(right, k) != Color.WHITE) {
                    rightEdge = right
                    colored = true
                    break
                }
            }
            if (colored)
                break
        }

        //Trim from bottom
        var bottomEdge = height - 1
        // Scans from the last row upward. As with the right edge, it stops at or below top.
        for (bot in height - 1 downTo 0) {
            var colored = false
            for (k in 0..width - 1) {
                if (bitmap.getPixel(k, bot) != Color.WHITE) {
                    bottomEdge = bot
                    colored = true
                    break
                }
            }
            if (colored)
                break
        }

        // rightEdge and bottomEdge are inclusive indices, hence the +1 in width and height.
        return Bitmap.createBitmap(bitmap, left, top, rightEdge - left + 1, bottomEdge - top + 1)
    }

    /**
     * Resolved URIs are cached in memory per id and pixel size for the lifetime of this
     * repository, keyed by the three numbers joined with colons. On a hit, cb.onSuccess runs
     * synchronously on the calling thread, before this method returns, and the image service is
     * not contacted.
     */
    override fun resolveImageUri(id: Int, width: Int, height: Int, imagePoolType: ImagePoolType, cb: Callback<Uri>) {
        // Width and height here are already pixel values, matching the keys the callbacks write
        // into resolvedUris.
        val cacheKey = "$id:$width:$height"

        // Only a non-null cached URI counts as a hit. A stored null falls through to a new service
        // request.
        resolvedUris[cacheKey]?.let {
            cb.onSuccess(it)
            return
        }

        // Converts the service's string result into a Uri; it is passed to ResponseUtil.wrap
        // together with cb.
        fun onPartialUriStringReceived(uriString: String): Uri = Uri.parse(uriString)

        // The request passes id, pool type, size, a fixed 3/4 ratio argument and false to the
        // Images service. The result reaches cb through the wrapper, and cb's own onSuccess stores
        // it in the cache.
        images.getImageUrl(id, imagePoolType, width, height, (3f / 4f), false, ResponseUtil.wrap(cb, ::onPartialUriStringReceived))
    }

    /**
     * Wraps a drawable resource id. The annotations let lint check resource usage on both the
     * constructor parameter and the getter.
     */
    class CapabilityIcon(@get:DrawableRes @param:DrawableRes val iconResId: Int)

    companion object {
        /**
         * 3,600,000 milliseconds; it is the divisor for the hourly signature in the
         * SubsamplingScaleImageView loader.
         */
        const val HOUR_IN_MS = 60 * 60 * 1000L
    }
}
