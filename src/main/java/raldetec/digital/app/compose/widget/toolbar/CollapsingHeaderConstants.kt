/*
 * Alpha multipliers for fading the collapsing header's image and title texts.
 */
package raldetec.digital.app.compose.widget.toolbar

internal object CollapsingHeaderConstants {

  const val IMAGE_ALPHA_FACTOR = 2f
  const val TEXT_LARGE_ALPHA_FACTOR = .5f
  const val TEXT_SMALL_ALPHA_FACTOR = .3f
}
