/*
 * Supplies the current date and time as a Calendar, behind an interface so the source can be
 * replaced.
 */
package de.raldetec.app.data.shop.shopopening

import java.util.Calendar

interface CalendarHelperDataSource {
    fun getCurrent(): Calendar
}
