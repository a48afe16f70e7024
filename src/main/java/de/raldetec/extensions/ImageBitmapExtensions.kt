/*
 * Rescales a Compose ImageBitmap by converting it to an Android Bitmap, scaling it with
 * createScaledBitmap and wrapping the result back.
 */
package de.raldetec.extensions

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap

fun ImageBitmap.createScaledImageBitmap(dstWidth: Int, dstHeight: Int, filter: Boolean): ImageBitmap {
    return Bitmap.createScaledBitmap(asAndroidBitmap(), dstWidth, dstHeight, filter).asImageBitmap()
}
