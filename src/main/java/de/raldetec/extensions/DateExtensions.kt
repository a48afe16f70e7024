/*
 * Formats a Date as date and time via DateUtil.formatDateAndTime.
 */
package de.raldetec.extensions

import de.raldetec.util.DateUtil
import java.util.Date

fun Date.formatDateAndTime(): String = DateUtil.formatDateAndTime(this)
