package raldetec.digital.app.raldetec2020.data.user.hints

/**
 * Class to keep the definitive priority value for all relevant Hints
 */

object PriorityRank {
    private const val TOP_PRIORITY = 1000
    /**
     * Higher values win. The values run 999, 998, 997, 996, 995, 994.
     */
    val PRIORITY_CREDITCARD_FEATURE = TOP_PRIORITY - 1
    val PRIORITY_CHANGE_SHOP_DIALOG = PRIORITY_CREDITCARD_FEATURE - 1
    val PRIORITY_BENEFITS_TOOLTIP = PRIORITY_CREDITCARD_FEATURE - 2
    val PRIORITY_CHECKOUT_TOOLTIP = PRIORITY_CREDITCARD_FEATURE - 3
    val PRIORITY_SHOPPINGLIST_REMOVE = PRIORITY_CREDITCARD_FEATURE - 4
    val PRIORITY_SHOPPINGLIST_EDIT = PRIORITY_CREDITCARD_FEATURE - 5

    /** starts at the lowest priority rank defined above */
    var counter: Int = PRIORITY_SHOPPINGLIST_EDIT
}
