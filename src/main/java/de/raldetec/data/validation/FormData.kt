/*
 * Holds one form field's text and content type, tied to a view id. create() leaves the id at
 * INVALID_VIEW_ID, which is -1.
 */
package de.raldetec.data.validation

import androidx.annotation.IdRes

@Suppress("ConstructorParameterNaming")
data class FormData(
    @IdRes val viewId: Int = INVALID_VIEW_ID,
    var formData: String,
    val contentType: ContentType
) {
    companion object {
        const val INVALID_VIEW_ID = -1
        fun create(formData: String, contentType: ContentType) =
            FormData(formData = formData, contentType = contentType)
    }
}
