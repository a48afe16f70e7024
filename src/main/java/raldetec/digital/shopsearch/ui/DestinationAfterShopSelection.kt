package raldetec.digital.shopsearch.ui

/**
 * Where the app goes once a shop was chosen in the shop search.
 */
enum class DestinationAfterShopSelection {
    UNDEFINED,
    MAIN,
    BENEFITS_GENUSS,
    PROMOTION_CODE_LANDING_PAGE;

    fun mapToDestination(): ShopSearchContract.View.Destination = when (this) {
        UNDEFINED -> ShopSearchContract.View.Destination.Undefined
        MAIN -> ShopSearchContract.View.Destination.Main
        BENEFITS_GENUSS -> ShopSearchContract.View.Destination.BenefitsGenuss
        PROMOTION_CODE_LANDING_PAGE -> ShopSearchContract.View.Destination.PROMOTION_CODE_LANDING_PAGE
    }
}
