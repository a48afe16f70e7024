package raldetec.digital.app.loyalty.ui.foodkreis

/**
 * Configuration in the Foodkreis composable.
 */
internal object FoodkreisConfig {
    /**
     * Compile-time Int constants, inlined wherever the Foodkreis composable reads them.
     */
    const val ANIMATION_DELAY = 250
    const val ANIMATION_DURATION = 1200
}
