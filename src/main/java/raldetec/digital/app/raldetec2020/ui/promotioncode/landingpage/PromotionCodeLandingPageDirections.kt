/*
 * Offers the one navigation action from the promotion code landing page to the no-shop-available
 * screen, as NavDirections without arguments; the class cannot be instantiated.
 */
package raldetec.digital.app.raldetec2020.ui.promotioncode.landingpage

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import raldetec.digital.app.raldetec2020.R

public class PromotionCodeLandingPageDirections private constructor() {
  public companion object {
    public fun actionPromotionCodeLandingPageToNoshopavailable(): NavDirections =
        ActionOnlyNavDirections(R.id.action_promotionCodeLandingPage_to_noshopavailable)
  }
}
