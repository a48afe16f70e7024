/*
 * Builds the navigation actions that lead away from the not-correct-shop screen. Each action pairs
 * a resource action id with the arguments that Android Navigation hands to the target. The
 * companion's factory methods create the actions. Each argument getter packs the constructor value
 * into a fresh Bundle on every read. Equality, hashing and toString depend only on that single
 * argument, so two actions with the same value compare equal.
 */
package raldetec.digital.app.raldetec2020.ui.promotioncode.notcorrectshop

import android.os.Bundle
import androidx.navigation.NavDirections
import raldetec.digital.app.raldetec2020.R

/**
 * The private constructor means instances are never created, and callers use only the companion
 * and the nested classes.
 */
class NotCorrectShopActiveFragmentDirections private constructor() {
  public companion object {
    /**
     * Called with no argument, it sends promotionCodeSearch as true, so the shop selection screen
     * sees false only when a caller passes it explicitly.
     */
    public fun actionNotcorrectshopToShopSelectScreen(promotionCodeSearch: Boolean = true):
        NavDirections = ActionNotcorrectshopToShopSelectScreen(promotionCodeSearch)

    public fun actionNotcorrectshopToBenefitsGenuss(destination: String = "genuss"):
        NavDirections = ActionNotcorrectshopToBenefitsGenuss(destination)
  }

  public class ActionNotcorrectshopToShopSelectScreen(
    public val promotionCodeSearch: Boolean = true,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_notcorrectshop_to_shopSelectScreen

    /**
     * The getter runs on each access and builds a new Bundle, so edits to a returned Bundle never
     * change this action.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("promotionCodeSearch", this.promotionCodeSearch)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Comparing exact runtime classes means an instance of a subclass never equals this one,
      // even with the same flag.
      if (other == null || this::class != other::class) return false

      other as ActionNotcorrectshopToShopSelectScreen

      if (promotionCodeSearch != other.promotionCodeSearch) return false

      return true
    }

    public override fun hashCode(): Int{
      return promotionCodeSearch.hashCode()
    }

    public override fun toString(): String {
      var result = "ActionNotcorrectshopToShopSelectScreen("
      result += "promotionCodeSearch=$promotionCodeSearch"
      result += ")"
      return result
    }
  }

  public class ActionNotcorrectshopToBenefitsGenuss(
    public val destination: String = "genuss",
  ) : NavDirections {
    public override val actionId: Int = R.id.action_notcorrectshop_to_benefits_genuss

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // With the default value, actionNotcorrectshopToBenefitsGenuss() yields a Bundle holding
        // "genuss" under the key "destination".
        result.putString("destination", this.destination)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ActionNotcorrectshopToBenefitsGenuss

      if (destination != other.destination) return false

      return true
    }

    public override fun hashCode(): Int{
      return destination.hashCode()
    }

    public override fun toString(): String {
      var result = "ActionNotcorrectshopToBenefitsGenuss("
      result += "destination=$destination"
      result += ")"
      return result
    }
  }
}
