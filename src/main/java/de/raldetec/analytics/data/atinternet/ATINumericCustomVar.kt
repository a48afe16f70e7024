/*
 * Serializable dimension content pairing an id with an integer value, typed App unless told
 * otherwise.
 */
package de.raldetec.analytics.data.atinternet

import com.atinternet.tracker.CustomVar
import de.raldetec.analytics.data.Dimension
import java.io.Serializable

data class ATINumericCustomVar(
  val id: Int,
  val value: Int,
  val customVarType: CustomVar.CustomVarType = CustomVar.CustomVarType.App
) : Dimension.ContentType(), Serializable
