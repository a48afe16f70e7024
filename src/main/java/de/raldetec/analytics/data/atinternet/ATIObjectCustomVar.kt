/*
 * Serializable dimension content that wraps a single string value.
 */
package de.raldetec.analytics.data.atinternet

import de.raldetec.analytics.data.Dimension
import java.io.Serializable

data class ATIObjectCustomVar(val value: String) : Dimension.ContentType(), Serializable
