/*
 * Top-level factories for numeric or string custom variables; the plain variants keep the App type
 * default, while the Screen variants pass CustomVarType.Screen explicitly.
 */
package de.raldetec.analytics.data.atinternet

import com.atinternet.tracker.CustomVar

fun createCustomVar(id: Int, value: Int): ATINumericCustomVar {
  return ATINumericCustomVar(id, value)
}

fun createScreenCustomVar(id: Int, value: Int): ATINumericCustomVar {
  return ATINumericCustomVar(id, value, CustomVar.CustomVarType.Screen)
}

fun createCustomVar(id: Int, value: String): ATIStringCustomVar {
  return ATIStringCustomVar(id, value)
}

fun createScreenCustomVar(id: Int, value: String): ATIStringCustomVar {
  return ATIStringCustomVar(id, value, CustomVar.CustomVarType.Screen)
}
