package de.raldetec.data.openinghours

/**
 * The hour of an opening-hours time "HH:mm" (e.g. "08:30" gives 8).
 */
fun String.hour(): Int = substringBefore(':').trim().toInt()

/**
 * The minute of an opening-hours time "HH:mm" (e.g. "08:30" gives 30); 0 when the text has none.
 */
fun String.minute(): Int = substringAfter(':', "0").trim().take(2).toInt()
