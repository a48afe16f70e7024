package raldetec.digital.app.raldetec2020.ui.intro

/**
 * This is a top-level constant, so anything in the intro package can use it.
 */
const val DELAY_TO_GIVE_RENDERING_A_CHANCE = 500L
