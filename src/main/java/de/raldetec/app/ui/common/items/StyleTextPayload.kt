/*
 * Holds text with a style, a gravity and four padding dimension ids, and its identity rests on the
 * text alone.
 */
package de.raldetec.app.ui.common.items

import androidx.annotation.DimenRes
import androidx.annotation.StyleRes

class StyleTextPayload(
    val text: String,
    @StyleRes val style: Int,
    val gravity: Int,
    @DimenRes val leftPaddingDimenId: Int,
    @DimenRes val topPaddingDimenId: Int,
    @DimenRes val rightPaddingDimenId: Int,
    @DimenRes val bottomPaddingDimenId: Int
) {

    /**
     * equals and hashCode use only text, so payloads with the same text but different styles are
     * equal and share a hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass makes an instance of a subclass never equal to an instance of this
        // class.
        if (javaClass != other?.javaClass) return false

        other as StyleTextPayload

        if (text != other.text) return false
        return true
    }

    override fun hashCode(): Int = text.hashCode()
}
