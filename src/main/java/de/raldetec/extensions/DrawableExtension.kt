/*
 * Rasterizes a drawable at its intrinsic size into a new ARGB_8888 bitmap and resets its bounds to
 * that size; an intrinsic size of -1 makes createBitmap throw.
 */
package de.raldetec.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable

fun Drawable.toBitmap(): Bitmap {
    val bitmapCreator = Canvas()
    val bitmap: Bitmap = Bitmap.createBitmap(
        intrinsicWidth,
        intrinsicHeight,
        Bitmap.Config.ARGB_8888
    )
    bitmapCreator.setBitmap(bitmap)
    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    draw(bitmapCreator)
    return bitmap
}
