package de.raldetec.analytics.data

import java.io.Serializable

/**
 * Creates a new `Dimension` with the given `name` and `value`.
 *
 * @param name name.
 * @param value value.
 */
fun create(name: Dimension.Name, value: String) = Dimension(name, Dimension.ContentType.TextContent(value))

/**
 * Creates a new `Dimension` with the given `name` and `value`.
 *
 * @param name name.
 * @param value value.
 */
fun create(name: Dimension.Name, value: Int) = Dimension(name, Dimension.ContentType.IntContent(value))

/**
 * Creates a new `Dimension` with the given `name` and `value`.
 *
 * @param name name.
 * @param value value.
 */
fun create(name: Dimension.Name, value: Boolean) = Dimension(name, Dimension.ContentType.BoolContent(value))

/**
 * Creates a new `Dimension` with the given `name` and `value`.
 *
 * @param name name.
 * @param value value.
 */
fun <T : Serializable> create(name: Dimension.Name, value: T) =
    Dimension(name, Dimension.ContentType.GenericContent(value))

/**
 * Returns the default value for values that are unknown.
 */
fun getUnknown() = "unknown"
