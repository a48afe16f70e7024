/*
 * Builds barcode bitmaps and barcode check digits with ZXing. Code 128 and QR codes both go
 * through one shared renderer: it encodes the text into a bit matrix, can crop away the quiet
 * border, and paints set modules black on a transparent background. Aztec codes use their own
 * path, which paints on white. nowIdToEAN turns a numeric id into a digit string with a trailing
 * check digit computed by checkSumFor.
 */
package de.raldetec.util

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.aztec.AztecWriter
import java.util.EnumMap
import java.util.Locale

object BarcodeUtil {

    @JvmStatic
    fun checkSumFor(code: String): Int {
        val codeLength = code.length
        var sum = 0
        for (i in 0 until codeLength) {
            sum += (if (i % 2 == 0) Character.getNumericValue(code[i]) * 3 else Character.getNumericValue(code[i]))
        }
        // When the sum is a multiple of ten this yields 10, which the next line maps to 0.
        val checkSum = 10 - sum % 10

        return checkSum.takeIf { it != 10 } ?: 0
    }

    @JvmStatic
    fun createCode128(barcode: String, viewWidthInPx: Int, viewHeightInPx: Int): Bitmap? {
        return renderBarcode(barcode, viewWidthInPx, viewHeightInPx, BarcodeFormat.CODE_128)
    }

    @JvmStatic
    fun createQrCode(
        barcode: String,
        viewWidthInPx: Int,
        viewHeightInPx: Int,
        withBorders: Boolean,
    ): Bitmap? {
        return renderBarcode(
            barcode,
            viewWidthInPx,
            viewHeightInPx,
            BarcodeFormat.QR_CODE,
            withBorders,
        )
    }

    @JvmStatic
    fun nowIdToEAN(nowId: String): String {
        // Prefixes a 1 and zero-pads the id to six digits, so "42" becomes "1000042" and the
        // result is "10000427". Non-numeric input makes toInt throw NumberFormatException.
        val customerId = String.format(Locale.ENGLISH, "1%06d", nowId.toInt())
        return customerId + checkSumFor(customerId)
    }

    private fun renderBarcode(
        barcode: String,
        viewWidthInPx: Int,
        viewHeightInPx: Int,
        barcodeFormat: BarcodeFormat,
        withBorders: Boolean = true,
    ): Bitmap? {
        val matrix = try {
            val hints = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)
            hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
            // The requested pixel size goes to the writer, so the matrix already has the target
            // dimensions.
            MultiFormatWriter().encode(barcode, barcodeFormat, viewWidthInPx, viewHeightInPx, hints)
        } catch (e: IllegalArgumentException) {
            // Unsupported format
            return null
        }
        // width of barcode from one end to other in pixels
        val width: Int
        // height of barcode from top to bottom  in pixels
        val height: Int
        /* area of barcode that should be displayed. If borders are enabled, rectangle is
         * enlarged to contain the area from [0 ,0] to [width, height]. it's in the form [left, top, width, height].
         */
        val areaRectangle: IntArray = if (withBorders) {
            // Full matrix, including the quiet zone the writer adds around the symbol.
            intArrayOf(0, 0, matrix.width, matrix.height)
        } else {
            // Tightest box around the set modules, in the same [left, top, width, height] layout,
            // so the bitmap is smaller than requested.
            val enclosingRectangle = matrix.enclosingRectangle
            enclosingRectangle
        }
        val areaLeft: Int = areaRectangle[0]
        val areaTop: Int = areaRectangle[1]
        width = areaRectangle[2]
        height = areaRectangle[3]
        val pixelArray = IntArray(size = width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                // x as column & y as row of graphic.
                pixelArray[x + y * width] = if (matrix[x + areaLeft, y + areaTop]) {
                    Color.BLACK
                } else {
                    Color.TRANSPARENT
                }
            }
        }
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // Stride equals width because pixelArray is row-major with no padding.
        output.setPixels(pixelArray, 0, width, 0, 0, width, height)
        return output
    }

    /**
     * Unlike renderBarcode, it catches no encoder exception and paints unset modules white instead
     * of transparent.
     */
    fun createAztecCodeBitmap(barcode: String, width: Int, height: Int): Bitmap {
        val writer = AztecWriter()
        val byteMatrix = writer.encode(barcode, BarcodeFormat.AZTEC, width, height)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)

        for (x in 0 until width) {
            for (y in 0 until height) {
                bitmap.setPixel(x, y, if (byteMatrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }

        return bitmap
    }
}
