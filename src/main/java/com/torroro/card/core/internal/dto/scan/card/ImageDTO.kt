/*
 * Holds an image as two strings, a type and its data.
 */
package com.torroro.card.core.internal.dto.scan.card

data class ImageDTO(
    val type: String,
    val data: String
)
