package de.raldetec.app.data.image.source

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.annotation.UiThread

import com.bumptech.glide.request.target.CustomViewTarget
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.dratarel.wsmodule.models.ImagePoolType

import de.raldetec.app.R
import de.raldetec.app.ui.widget.LoadingImageView
import de.raldetec.sdk.Callback

/**
 * General access to images from the WS-Module
 */
abstract class ImageSource {

    companion object {

        /**
         * 0 is never a valid Android resource id, so this value cannot clash with a real icon.
         */
        const val CAPABILITY_ICON_UNKOWN = 0
        const val SIZE_MEDIUM = 256

    }

    /**
     * Build the image url
     *
     * @param id the id of the image
     * @param width the width of the image
     * @param height the height of the image
     */
    @UiThread
    abstract fun resolveImageUri(
        id: Int,
        width: Int,
        height: Int,
        imagePoolType: ImagePoolType,
        cb: Callback<Uri>
    )

    /**
     * Return the resource id of a icon for a shop capability
     *
     * @param capability market capability to get a icon for
     * @return a @DrawableRes for the icon
     */
    @DrawableRes
    abstract fun getShopCapabilityIcon(capability: String): Int

    /**
     * Overrides inherit these defaults, since Kotlin does not let an override redeclare them; the
     * no-op callbacks let callers omit either one.
     */
    abstract fun loadImage(
        url: String,
        imageView: LoadingImageView,
        onLoaded: () -> Unit = {},
        onFailed: () -> Unit = {}
    )

    abstract fun loadImage(url: String, imageView: ImageView, cropImage: Boolean = false)

    /**
     * The caller supplies the Glide target, which receives the decoded Bitmap for a
     * SubsamplingScaleImageView and decides how to show it.
     */
    abstract fun <IM : SubsamplingScaleImageView?, Y : CustomViewTarget<IM, Bitmap>> loadImage(
        url: String,
        imageView: Y
    )

    /**
     * Generates Java overloads that drop trailing defaulted parameters, so Java callers can pass
     * only the id, size and view.
     */
    @JvmOverloads
    open fun loadImage(
        id: Int,
        width: Int,
        height: Int,
        imageView: ImageView,
        @DrawableRes placeholderResId: Int = R.drawable.placeholder,
        onlyFromCache: Boolean = false,
        dontAnimate: Boolean = true,
        applyAfterLoading: Boolean = false,
        placeholder: Boolean = false,
        onImageLoaded: ((Drawable) -> Unit)? = null,
        imagePoolType: ImagePoolType = ImagePoolType.RETAILER_SHOP,
        onFailed: (() -> Unit)? = null
    ) {
        TODO("Use ImageRepository.kt")
    }

    /**
     * ImageView subclass to enable the less common load with a CustomViewTarget
     *
     * @param id the id of the image
     * @param width the width of the image
     * @param height the height of the image
     * @param image the LoadingImageView to show the loading state
     * @param imagePoolType the pool type that should be used for the image id
     * @param placeholderResId to put into [CustomViewTarget.onResourceCleared]
     */
    abstract fun loadImage(
        id: Int,
        width: Int,
        height: Int,
        image: LoadingImageView,
        imagePoolType: ImagePoolType = ImagePoolType.RETAILER_SHOP,
        @DrawableRes placeholderResId: Int = R.drawable.placeholder
    )

    /**
     * ImageView subclass to enable the less common load with a CustomViewTarget
     *
     * @param id the id of the image
     * @param width the width of the image
     * @param height the height of the image
     * @param image the LoadingImageView to show the loading state
     * @param imagePoolType the pool type that should be used for the image id
     * @param placeholderResId to put into [CustomViewTarget.onResourceCleared]
     * @param onLoaded callback when the image was loaded
     * @param onFailed callback when the image finishes loading without having fetched data or errors
     */
    abstract fun loadImage(
        id: Int,
        width: Int,
        height: Int,
        image: LoadingImageView,
        imagePoolType: ImagePoolType = ImagePoolType.RETAILER_SHOP,
        @DrawableRes placeholderResId: Int = R.drawable.placeholder,
        onLoaded: () -> Unit,
        onFailed: () -> Unit
    )

    abstract fun clear(imageView: View)

}
