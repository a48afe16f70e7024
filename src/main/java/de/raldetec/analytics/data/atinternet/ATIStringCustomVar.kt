/*
 * Serializable dimension content pairing an id with a string value; its type defaults to App when
 * omitted.
 */
package de.raldetec.analytics.data.atinternet

import com.atinternet.tracker.CustomVar
import de.raldetec.analytics.data.Dimension
import java.io.Serializable

data class ATIStringCustomVar(
  val id: Int,
  val value: String,
  val customVarType: CustomVar.CustomVarType = CustomVar.CustomVarType.App
) : Dimension.ContentType(), Serializable
