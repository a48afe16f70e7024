/*
 * Stateless shop helpers that keep no state between calls. They narrow a ShopList to the entries
 * worth showing, read a shop id from a content URI, pick a logo image asynchronously from text
 * found in a bitmap, and age out recent-shop entries by date.
 */
package de.raldetec.app.data.shop.util

import android.content.ContentUris
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import com.google.firebase.ml.vision.FirebaseVision
import com.google.firebase.ml.vision.common.FirebaseVisionImage

import de.raldetec.app.R
import de.raldetec.database.entity.DbShop
import de.raldetec.database.entity.ShopList

import java.util.ArrayList
import java.util.Calendar

object ShopUtil {

    /**
     * With no recent shop the input list comes back unchanged. Otherwise a new list holds the
     * favorites in their order, then the nearest shop, then the recent shop, and every other shop
     * is dropped. Example: favorites 1 and 2, nearest 3, recent 3 gives [1, 2, 3], because the
     * nearest shop is skipped when it equals the recent one.
     */
    @JvmStatic
    fun filterRecent(shopList: ShopList): ShopList =
        shopList.recentShop?.let { recentShop ->
            val result = ShopList()
            val favoriteIds: ArrayList<Int> = arrayListOf()
            shopList.forEach { shop ->
                if (shop.type == DbShop.Type.FAVORITE) {
                    favoriteIds.add(shop.shopId)
                    result.add(shop)
                }
            }
            shopList.nearestShop?.let { nearestShop ->
                if (!favoriteIds.contains(nearestShop.shopId) && nearestShop.shopId != recentShop.shopId)
                    result.add(nearestShop)
            }
            if (!favoriteIds.contains(recentShop.shopId))
                result.add(recentShop)

            result
        } ?: shopList

    @JvmStatic
    fun getShopId(uri: Uri) = ContentUris.parseId(uri).toInt()

    @JvmStatic
    fun handleMarktkaufDefaultLogo(
        resource: Drawable,
        image: ImageView
    ) { // swaps in the fallback logo when text recognition finds the brand name in the image
        // Recognition runs asynchronously, and the image is set only in the success callback, so
        // the view keeps its old content until then.
        val detector = FirebaseVision.getInstance().onDeviceTextRecognizer
        FirebaseVisionImage.fromBitmap((resource as BitmapDrawable).bitmap).let { firebaseImage ->
            detector.processImage(firebaseImage).addOnSuccessListener { text ->
                if (text.text.contains("RALDETEC")) {
                    image.setImageResource(R.drawable.img_logo_marktkauf)
                } else {
                    image.setImageDrawable(resource)
                }
            }
        }
    }

    /**
     * True only for RECENT shops added strictly before this moment minus 28 days. Example: if
     * today is the 30th, an entry added on the 1st qualifies.
     */
    fun recentShopAndOlderThan28Days(shop: DbShop) =
        Calendar.getInstance().run {
            add(Calendar.DATE, -28)
            shop.type == DbShop.Type.RECENT && shop.dateAdded.before(this.time)
        }
}
