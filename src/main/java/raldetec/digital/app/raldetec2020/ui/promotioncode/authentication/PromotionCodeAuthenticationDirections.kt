/*
 * Builds the two NavDirections that leave the promotion code authentication destination. One goes
 * to the landing page with an optional promotion code and a theme id. The other goes to the login
 * fragment with two back-press flags, a flag named raldetec2020 and a string resource id passed as
 * deeplink. Callers use the companion factories; navigation then reads actionId and arguments.
 * Each direction compares by value over all of its arguments.
 */
package raldetec.digital.app.raldetec2020.ui.promotioncode.authentication

import android.os.Bundle
import androidx.navigation.NavDirections
import raldetec.digital.app.raldetec2020.R

class PromotionCodeAuthenticationDirections private constructor() {
  companion object {
    /**
     * The promotion code defaults to an empty string, not null; an explicit null is stored as a
     * null string under "promotion_code".
     */
    fun actionPromotionCodeAuthenticationToLandingpage(promotionCode: String? = "", themeId: Int =
        R.style.ThemeWrapper_RALDETEC2020_OnWhite): NavDirections =
        ActionPromotionCodeAuthenticationToLandingpage(promotionCode, themeId)

    /**
     * All three flags default to true, and deeplink is the resource id R.string.uri_login itself,
     * not the resolved string.
     */
    fun actionPromotionCodeAuthenticationToLoginFragment(killOnBackPress: Boolean = true,
        finishOnBackPress: Boolean = true, raldetec2020: Boolean = true, deeplink: Int =
        R.string.uri_login): NavDirections = ActionPromotionCodeAuthenticationToLoginFragment(killOnBackPress,
        finishOnBackPress, raldetec2020, deeplink)
  }

  class ActionPromotionCodeAuthenticationToLandingpage(
    public val promotionCode: String?,
    public val themeId: Int
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_promotionCodeAuthentication_to_landingpage

    /**
     * The getter builds a new Bundle on every access, so editing one returned Bundle never affects
     * the next. The keys must match the names the landing page reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
            result.putString("promotion_code", this.promotionCode)
            result.putInt("themeId", this.themeId)
            return result
        }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Checks the exact class rather than using is, so an instance of a subclass never equals
      // this one.
      if (other == null || other.javaClass != this.javaClass) return false

      other as ActionPromotionCodeAuthenticationToLandingpage

      if (this.promotionCode != other.promotionCode) return false
      if (this.themeId != other.themeId) return false

      return true
    }

    public override fun hashCode(): Int {
      // A null promotion code hashes as 0, and an Int hashes to its own value: null with themeId 5
      // gives 31*0+5 = 5.
      var result = promotionCode?.hashCode() ?: 0
          result = 31 * result + themeId.hashCode()
          return result
      }

    public override fun toString(): String {
      return "ActionPromotionCodeAuthenticationToLandingpage(promotionCode=$promotionCode, themeId=$themeId)"
    }
  }

  class ActionPromotionCodeAuthenticationToLoginFragment(
    public val killOnBackPress: Boolean,
    public val finishOnBackPress: Boolean,
    public val raldetec2020: Boolean,
    public val deeplink: Int
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_promotionCodeAuthentication_to_loginFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
            // These keys are upper-case strings while "deeplink" is lower case; the login fragment
            // has to read exactly these spellings.
            result.putBoolean("ARG_KILL_ON_BACKPRESS", this.killOnBackPress)
            result.putBoolean("FINISH_ON_BACK_PRESS", this.finishOnBackPress)
            result.putBoolean("RALDETEC2020", this.raldetec2020)
            result.putInt("deeplink", this.deeplink)
            return result
        }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || other.javaClass != this.javaClass) return false

      other as ActionPromotionCodeAuthenticationToLoginFragment

      if (this.killOnBackPress != other.killOnBackPress) return false
      if (this.finishOnBackPress != other.finishOnBackPress) return false
      if (this.raldetec2020 != other.raldetec2020) return false
      if (this.deeplink != other.deeplink) return false

      return true
    }

    public override fun hashCode(): Int {
      // Boolean hashes are 1231 for true and 1237 for false. With all three flags true: 1231, then
      // 31*1231+1231 = 39392, then 31*39392+1231 = 1222383, then 31*1222383 + deeplink.
      var result = killOnBackPress.hashCode()
          result = 31 * result + finishOnBackPress.hashCode()
          result = 31 * result + raldetec2020.hashCode()
          result = 31 * result + deeplink.hashCode()
          return result
      }

    public override fun toString(): String {
      // The labels here drop the underscores of the Bundle keys, so they do not match the keys
      // written into arguments.
      return "ActionPromotionCodeAuthenticationToLoginFragment(ARGKILLONBACKPRESS=$killOnBackPress, FINISHONBACKPRESS=$finishOnBackPress, RALDETEC2020=$raldetec2020, deeplink=$deeplink)"
    }
  }
}
