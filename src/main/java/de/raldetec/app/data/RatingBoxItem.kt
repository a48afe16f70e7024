/*
 * Data class holding one RatingBoxListener; equality and hashCode depend on that listener alone.
 */
package de.raldetec.app.data

import de.raldetec.app.ui.rating.RatingBoxListener

data class RatingBoxItem(val ratingBoxListener: RatingBoxListener)
