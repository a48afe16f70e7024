package de.raldetec.app.data.rating

/**
 * The [RatingDataSource] interface is a contract for accessing and managing data related to the
 * app rating experience. It provides methods to determine if the app rating pop-up should be
 * shown, track its state and send the rating results.
 */
interface RatingDataSource {
    fun resetRating()

    fun openedPlayStoreForRating()

    fun storeAppLoginTimestamp()

    fun ratingClosed()

    /**
     * Returns whether the rating pop-up should be shown now, given the user's shop and
     * first-receipt state.
     */
    fun shouldShowRating(userHasShop: Boolean, isFirstReceiptReedemed: Boolean): Boolean

    fun sendNegativeRating()
}
