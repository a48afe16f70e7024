/*
 * Describes each navigation step that leaves the overview screen as a value object that navigation
 * can execute. Each nested class pairs a fixed action resource id with its constructor parameters.
 * Its arguments getter copies those parameters into a fresh Bundle under the keys the target
 * screen reads. Hand-written equals, hashCode and toString cover the same parameters, so two
 * instances with equal arguments compare and hash alike. The companion object has one factory per
 * action, each returning the NavDirections interface; three of them wrap ActionOnlyNavDirections
 * for actions that carry no arguments. No state is shared between instances, and every read of
 * arguments builds a new Bundle.
 */
package raldetec.digital.app.raldetec2020.ui.overview

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import de.raldetec.analytics.data.atinternet.DcCouponTrackingScreenType
import de.raldetec.analytics.data.atinternet.OpenedFrom
import raldetec.digital.app.raldetec2020.R
import java.io.Serializable

/**
 * The constructor is private, so the outer class is never instantiated; it serves only as a
 * namespace for the nested direction classes and the companion factories.
 */
@Suppress("ClassName", "CanBeParameter", "unused")
class OverviewFragmentDirections private constructor() {
    /**
     * Carries a single argument, a string resource id under "deeplink", which defaults to the
     * payment SMS pending URI resource. The Bundle holds the Int id, not the URI text, so a
     * receiver that needs the text has to look it up in resources.
     */
    class ActionOverviewScreenToPaymentSmsPending(
  val deeplink: Int = R.string.uri_payment_sms_pending
) : NavDirections {
      /**
       * The action id is fixed for the class rather than passed in, so it takes no part in equals
       * or hashCode; only the constructor arguments distinguish instances.
       */
      public override val actionId: Int =
          R.id.action_overviewScreen_to_payment_sms_pending

      /**
       * Each read builds a new Bundle, so changing the returned Bundle never affects this object
       * or later reads. The destination looks the value up by the key "deeplink", so a key renamed
       * on only one side leaves the receiver without the value.
       */
      public override val arguments: Bundle
          @SuppressLint("DefaultLocale")
          get() {
            val result = Bundle()
            result.putInt("deeplink", this.deeplink)
            return result
          }

      /**
       * The identity check short-circuits; then the runtime classes must match exactly. An
       * instance of another direction class with the same deeplink value is therefore never equal,
       * even though the fields match.
       */
      public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        other as ActionOverviewScreenToPaymentSmsPending
        if (this.deeplink != other.deeplink) return false
        return true
      }

      /**
       * The hash of a single Int is the value itself; for example, deeplink 5 hashes to 5. This
       * matches equals, which compares only deeplink.
       */
      public override fun hashCode(): Int {
        var result = deeplink.hashCode()
        return result
      }

      public override fun toString(): String =
          "ActionOverviewScreenToPaymentSmsPending(deeplink=$deeplink)"
    }

    /**
     * shopId has no default, so every caller must supply it; deeplink defaults to the pin URI
     * resource id.
     */
    class ActionOverviewScreenToPinScreen(
  public val shopId: String,
  public val deeplink: Int = R.string.uri_pin
) : NavDirections {
      public override val actionId: Int = R.id.action_overviewScreen_to_pinScreen

      public override val arguments: Bundle
          @SuppressLint("DefaultLocale")
          get() {
            // Put order does not matter, because Bundle lookups go by key. shopId is stored as a
            // String under "shopId", matching the property name.
            val result = Bundle()
            result.putInt("deeplink", this.deeplink)
            result.putString("shopId", this.shopId)
            return result
          }

      /**
       * Fields are compared in declaration order, and the first mismatch returns false.
       */
      public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        other as ActionOverviewScreenToPinScreen
        if (this.shopId != other.shopId) return false
        if (this.deeplink != other.deeplink) return false
        return true
      }

      /**
       * Fields are combined by multiplying the running result by 31 before adding the next hash.
       * For shopId "a" (hash 97) and deeplink 10 the result is 31*97+10 = 3017. Equal objects hash
       * alike because the same two fields drive equals.
       */
      public override fun hashCode(): Int {
        var result = shopId.hashCode()
        result = 31 * result + deeplink.hashCode()
        return result
      }

      public override fun toString(): String =
          "ActionOverviewScreenToPinScreen(shopId=$shopId, deeplink=$deeplink)"
    }

    /**
     * Uses the same argument keys as the pin-screen action, with a different action id and default
     * deeplink. Because equals checks the class, a checkout instance and a pin instance never
     * compare equal, even with identical field values.
     */
    class ActionOverviewScreenToCheckoutScreen(
  public val shopId: String,
  public val deeplink: Int = R.string.uri_checkout
) : NavDirections {
      public override val actionId: Int = R.id.action_overviewScreen_to_checkoutScreen

      public override val arguments: Bundle
          @SuppressLint("DefaultLocale")
          get() {
            val result = Bundle()
            result.putInt("deeplink", this.deeplink)
            result.putString("shopId", this.shopId)
            return result
          }

      public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        other as ActionOverviewScreenToCheckoutScreen
        if (this.shopId != other.shopId) return false
        if (this.deeplink != other.deeplink) return false
        return true
      }

      public override fun hashCode(): Int {
        // A checkout instance and a pin instance with the same fields get the same hash while
        // being unequal. The hashCode contract allows this, since only equal objects are required
        // to hash alike.
        var result = shopId.hashCode()
        result = 31 * result + deeplink.hashCode()
        return result
      }

      public override fun toString(): String =
          "ActionOverviewScreenToCheckoutScreen(shopId=$shopId, deeplink=$deeplink)"
    }

    /**
     * Has no deeplink argument; its only argument is the String "destination", which defaults to
     * "offers" and is passed to the Bundle unchanged.
     */
    class ActionOverviewScreenToBenefitsOffers(
  public val destination: String = "offers"
) : NavDirections {
      public override val actionId: Int = R.id.action_overviewScreen_to_benefits_offers

      public override val arguments: Bundle
          @SuppressLint("DefaultLocale")
          get() {
            val result = Bundle()
            result.putString("destination", this.destination)
            return result
          }

      public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        other as ActionOverviewScreenToBenefitsOffers
        if (this.destination != other.destination) return false
        return true
      }

      /**
       * The hash is the String hash of destination alone, in line with equals comparing only that
       * field.
       */
      public override fun hashCode(): Int {
        var result = destination.hashCode()
        return result
      }

      public override fun toString(): String =
          "ActionOverviewScreenToBenefitsOffers(destination=$destination)"
    }

    /**
     * Has the same shape and key as the offers action, with its own action id and its own default
     * destination string.
     */
    class ActionOverviewScreenToBenefitsCoupons(
  public val destination: String = "genuss"
) : NavDirections {
      public override val actionId: Int = R.id.action_overviewScreen_to_benefits_coupons

      public override val arguments: Bundle
          @SuppressLint("DefaultLocale")
          get() {
            val result = Bundle()
            result.putString("destination", this.destination)
            return result
          }

      public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        other as ActionOverviewScreenToBenefitsCoupons
        if (this.destination != other.destination) return false
        return true
      }

      public override fun hashCode(): Int {
        var result = destination.hashCode()
        return result
      }

      public override fun toString(): String =
          "ActionOverviewScreenToBenefitsCoupons(destination=$destination)"
    }

    /**
     * Again stores one "destination" String, here with a third default value and a third action
     * id. Only the action id and the default set the three benefits classes apart.
     */
    class ActionOverviewScreenToBenefitsDeutschlandcard(
  public val destination: String = "deutschlandcard"
) : NavDirections {
      public override val actionId: Int = R.id.action_overviewScreen_to_benefits_deutschlandcard

      public override val arguments: Bundle
          @SuppressLint("DefaultLocale")
          get() {
            val result = Bundle()
            result.putString("destination", this.destination)
            return result
          }

      public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        other as ActionOverviewScreenToBenefitsDeutschlandcard
        if (this.destination != other.destination) return false
        return true
      }

      public override fun hashCode(): Int {
        var result = destination.hashCode()
        return result
      }

      public override fun toString(): String =
          "ActionOverviewScreenToBenefitsDeutschlandcard(destination=$destination)"
    }

    /**
     * itemId is required. openedFrom uses the OpenedFrom type imported from the analytics package
     * and defaults to OVERVIEW; deeplink defaults to the gift certificate detail URI resource.
     */
    class ActionOverviewScreenToGiftdetail(
  public val itemId: Int,
  public val openedFrom: OpenedFrom = OpenedFrom.OVERVIEW,
  public val deeplink: Int = R.string.uri_giftcertificate_detail
) : NavDirections {
      public override val actionId: Int = R.id.action_overviewScreen_to_giftdetail

      public override val arguments: Bundle
          @SuppressLint("DefaultLocale")
          get() {
            val result = Bundle()
            result.putInt("itemId", this.itemId)
            // The storage method is chosen by testing the declared class OpenedFrom, not the
            // value, so the same branch runs on every call. Parcelable is tried before
            // Serializable. If the type is neither, no "ARG_OPENED_FROM" entry is written and
            // nothing is thrown, unlike the getter of ShowDcTermsAction.
            if (Parcelable::class.java.isAssignableFrom(OpenedFrom::class.java)) {
              result.putParcelable("ARG_OPENED_FROM", this.openedFrom as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OpenedFrom::class.java)) {
              result.putSerializable("ARG_OPENED_FROM", this.openedFrom as Serializable)
            }
            result.putInt("deeplink", this.deeplink)
            return result
          }

      /**
       * openedFrom is compared with !=, which delegates to its equals; the Int fields are compared
       * by value.
       */
      public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        other as ActionOverviewScreenToGiftdetail
        if (this.itemId != other.itemId) return false
        if (this.openedFrom != other.openedFrom) return false
        if (this.deeplink != other.deeplink) return false
        return true
      }

      /**
       * Worked case for three fields: with itemId 2, openedFrom hash h and deeplink 7 the result
       * is (31*2+h)*31+7 = 1929+31h.
       */
      public override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + openedFrom.hashCode()
        result = 31 * result + deeplink.hashCode()
        return result
      }

      /**
       * The label for openedFrom is ARGOPENEDFROM, the Bundle key without underscores, rather than
       * the property name. Log output shows that label.
       */
      public override fun toString(): String =
          "ActionOverviewScreenToGiftdetail(itemId=$itemId, ARGOPENEDFROM=$openedFrom, deeplink=$deeplink)"
    }

    /**
     * Carries only a deeplink, which defaults to the profile URI resource id.
     */
    class ActionOverviewScreenToProfile(
  public val deeplink: Int = R.string.uri_profile
) : NavDirections {
      public override val actionId: Int = R.id.action_overviewScreen_to_profile

      public override val arguments: Bundle
          @SuppressLint("DefaultLocale")
          get() {
            val result = Bundle()
            result.putInt("deeplink", this.deeplink)
            return result
          }

      public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        other as ActionOverviewScreenToProfile
        if (this.deeplink != other.deeplink) return false
        return true
      }

      public override fun hashCode(): Int {
        var result = deeplink.hashCode()
        return result
      }

      public override fun toString(): String =
          "ActionOverviewScreenToProfile(deeplink=$deeplink)"
    }

    /**
     * argIln is required and is written under the key "arg_iln", which differs from the property
     * name. The receiver must read "arg_iln"; renaming the property alone leaves the key
     * unchanged.
     */
    class ActionOverviewScreenToCatalog(
  public val argIln: String,
  public val deeplink: Int = R.string.uri_catalog
) : NavDirections {
      public override val actionId: Int = R.id.action_overviewScreen_to_catalog

      public override val arguments: Bundle
          @SuppressLint("DefaultLocale")
          get() {
            val result = Bundle()
            result.putInt("deeplink", this.deeplink)
            result.putString("arg_iln", this.argIln)
            return result
          }

      public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        other as ActionOverviewScreenToCatalog
        if (this.argIln != other.argIln) return false
        if (this.deeplink != other.deeplink) return false
        return true
      }

      public override fun hashCode(): Int {
        var result = argIln.hashCode()
        result = 31 * result + deeplink.hashCode()
        return result
      }

      public override fun toString(): String =
          "ActionOverviewScreenToCatalog(argIln=$argIln, deeplink=$deeplink)"
    }

    /**
     * Has no deeplink. Its only argument is a Boolean that defaults to true and is stored with
     * putBoolean under "promotionCodeSearch".
     */
    class ActionOverviewScreenToShopSelectScreen(
  public val promotionCodeSearch: Boolean = true
) : NavDirections {
      public override val actionId: Int = R.id.action_overviewScreen_to_shopSelectScreen

      public override val arguments: Bundle
          @SuppressLint("DefaultLocale")
          get() {
            val result = Bundle()
            result.putBoolean("promotionCodeSearch", this.promotionCodeSearch)
            return result
          }

      public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        other as ActionOverviewScreenToShopSelectScreen
        if (this.promotionCodeSearch != other.promotionCodeSearch) return false
        return true
      }

      /**
       * On the JVM, Boolean.hashCode gives 1231 for true and 1237 for false, so instances split
       * into exactly two hash values.
       */
      public override fun hashCode(): Int {
        var result = promotionCodeSearch.hashCode()
        return result
      }

      public override fun toString(): String =
          "ActionOverviewScreenToShopSelectScreen(promotionCodeSearch=$promotionCodeSearch)"
    }

    /**
     * offerId is required and goes into the Bundle under the snake-case key "offer_id", not the
     * property name.
     */
    class ActionOverviewScreenToOfferDetails(
  public val offerId: Int,
  public val deeplink: Int = R.string.uri_offer_detail
) : NavDirections {
      public override val actionId: Int = R.id.action_overviewScreen_to_offerDetails

      public override val arguments: Bundle
          @SuppressLint("DefaultLocale")
          get() {
            val result = Bundle()
            result.putInt("deeplink", this.deeplink)
            result.putInt("offer_id", this.offerId)
            return result
          }

      public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        other as ActionOverviewScreenToOfferDetails
        if (this.offerId != other.offerId) return false
        if (this.deeplink != other.deeplink) return false
        return true
      }

      public override fun hashCode(): Int {
        var result = offerId.hashCode()
        result = 31 * result + deeplink.hashCode()
        return result
      }

      public override fun toString(): String =
          "ActionOverviewScreenToOfferDetails(offerId=$offerId, deeplink=$deeplink)"
    }

    /**
     * Carries only a deeplink, which defaults to the payment intro URI resource id; its action id
     * is fixed like the others.
     */
    class ActionOverviewScreenToPaymentRegistrationIntro(
  public val deeplink: Int = R.string.uri_payment_intro
) : NavDirections {
      public override val actionId: Int =
          R.id.action_overviewScreen_to_payment_registration_intro

      public override val arguments: Bundle
          @SuppressLint("DefaultLocale")
          get() {
            val result = Bundle()
            result.putInt("deeplink", this.deeplink)
            return result
          }

      public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        other as ActionOverviewScreenToPaymentRegistrationIntro
        if (this.deeplink != other.deeplink) return false
        return true
      }

      public override fun hashCode(): Int {
        var result = deeplink.hashCode()
        return result
      }

      public override fun toString(): String =
          "ActionOverviewScreenToPaymentRegistrationIntro(deeplink=$deeplink)"
    }

    /**
     * openedFrom here is the OpenedFrom type from the news package, named in full. It is a
     * different type from the analytics OpenedFrom used by the gift and coupon actions, so values
     * of one cannot be passed for the other.
     */
    class ActionOverviewScreenToNewsDetail(
  public val newsId: Int,
  public val newsImageId: Int,
  public val openedFrom: raldetec.digital.app.raldetec2020.ui.news.OpenedFrom =
      raldetec.digital.app.raldetec2020.ui.news.OpenedFrom.OVERVIEW,
  public val deeplink: Int = R.string.uri_news_detail
) : NavDirections {
      public override val actionId: Int = R.id.action_overviewScreen_to_newsDetail

      public override val arguments: Bundle
          @SuppressLint("DefaultLocale")
          get() {
            val result = Bundle()
            // These keys use EXTRA_ constants instead of property names, so the receiver must read
            // "EXTRA_NEWS_ID" and "EXTRA_NEWS_IMAGE_ID".
            result.putInt("EXTRA_NEWS_ID", this.newsId)
            result.putInt("EXTRA_NEWS_IMAGE_ID", this.newsImageId)
            // Uses the same Parcelable-then-Serializable test as the gift action, applied to the
            // news OpenedFrom class, under the key "EXTRA_OPENED_FROM". If neither interface
            // matches, the key is again left out without an error.
            if (Parcelable::class.java.isAssignableFrom(raldetec.digital.app.raldetec2020.ui.news.OpenedFrom::class.java)) {
              result.putParcelable("EXTRA_OPENED_FROM", this.openedFrom as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(raldetec.digital.app.raldetec2020.ui.news.OpenedFrom::class.java)) {
              result.putSerializable("EXTRA_OPENED_FROM", this.openedFrom as Serializable)
            }
            result.putInt("deeplink", this.deeplink)
            return result
          }

      public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        other as ActionOverviewScreenToNewsDetail
        if (this.newsId != other.newsId) return false
        if (this.newsImageId != other.newsImageId) return false
        if (this.openedFrom != other.openedFrom) return false
        if (this.deeplink != other.deeplink) return false
        return true
      }

      /**
       * Folds four fields in declaration order, multiplying by 31 before each addition, so
       * swapping newsId and newsImageId values changes the hash.
       */
      public override fun hashCode(): Int {
        var result = newsId.hashCode()
        result = 31 * result + newsImageId.hashCode()
        result = 31 * result + openedFrom.hashCode()
        result = 31 * result + deeplink.hashCode()
        return result
      }

      public override fun toString(): String =
          "ActionOverviewScreenToNewsDetail(EXTRANEWSID=$newsId, EXTRANEWSIMAGEID=$newsImageId, EXTRAOPENEDFROM=$openedFrom, deeplink=$deeplink)"
    }

    /**
     * Carries only a deeplink, which defaults to the payment success URI resource id.
     */
    class ActionOverviewScreenToPaymentSuccess(
  public val deeplink: Int = R.string.uri_payment_success
) : NavDirections {
      public override val actionId: Int = R.id.action_overviewScreen_to_payment_success

      public override val arguments: Bundle
          @SuppressLint("DefaultLocale")
          get() {
            val result = Bundle()
            result.putInt("deeplink", this.deeplink)
            return result
          }

      public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        other as ActionOverviewScreenToPaymentSuccess
        if (this.deeplink != other.deeplink) return false
        return true
      }

      public override fun hashCode(): Int {
        var result = deeplink.hashCode()
        return result
      }

      public override fun toString(): String =
          "ActionOverviewScreenToPaymentSuccess(deeplink=$deeplink)"
    }

    /**
     * Like the gift action, with an added required couponImageId. The keys mix three styles:
     * "itemId" matches the property, "EXTRA_COUPON_IMAGE_ID" is a constant, and "ARG_OPENED_FROM"
     * is shared with the gift action.
     */
    class ActionOverviewScreenToCoupondetail(
  public val itemId: Int,
  public val couponImageId: Int,
  public val openedFrom: OpenedFrom = OpenedFrom.OVERVIEW,
  public val deeplink: Int = R.string.uri_coupon_detail
) : NavDirections {
      public override val actionId: Int = R.id.action_overviewScreen_to_coupondetail

      public override val arguments: Bundle
          @SuppressLint("DefaultLocale")
          get() {
            val result = Bundle()
            result.putInt("itemId", this.itemId)
            result.putInt("EXTRA_COUPON_IMAGE_ID", this.couponImageId)
            if (Parcelable::class.java.isAssignableFrom(OpenedFrom::class.java)) {
              result.putParcelable("ARG_OPENED_FROM", this.openedFrom as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(OpenedFrom::class.java)) {
              result.putSerializable("ARG_OPENED_FROM", this.openedFrom as Serializable)
            }
            result.putInt("deeplink", this.deeplink)
            return result
          }

      public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        other as ActionOverviewScreenToCoupondetail
        if (this.itemId != other.itemId) return false
        if (this.couponImageId != other.couponImageId) return false
        if (this.openedFrom != other.openedFrom) return false
        if (this.deeplink != other.deeplink) return false
        return true
      }

      public override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + couponImageId.hashCode()
        result = 31 * result + openedFrom.hashCode()
        result = 31 * result + deeplink.hashCode()
        return result
      }

      public override fun toString(): String =
          "ActionOverviewScreenToCoupondetail(itemId=$itemId, EXTRACOUPONIMAGEID=$couponImageId, ARGOPENEDFROM=$openedFrom, deeplink=$deeplink)"
    }

    /**
     * dcCouponId is required and is stored as a String under its own name; deeplink defaults to
     * the coupon detail URI resource for this coupon type.
     */
    class ShowDcCouponDetailsActionFromOverview(
  public val dcCouponId: String,
  public val deeplink: Int = R.string.uri_dc_coupon_detail
) : NavDirections {
      public override val actionId: Int = R.id.showDcCouponDetailsAction_from_overview

      public override val arguments: Bundle
          @SuppressLint("DefaultLocale")
          get() {
            val result = Bundle()
            result.putString("dcCouponId", this.dcCouponId)
            result.putInt("deeplink", this.deeplink)
            return result
          }

      public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        other as ShowDcCouponDetailsActionFromOverview
        if (this.dcCouponId != other.dcCouponId) return false
        if (this.deeplink != other.deeplink) return false
        return true
      }

      public override fun hashCode(): Int {
        var result = dcCouponId.hashCode()
        result = 31 * result + deeplink.hashCode()
        return result
      }

      public override fun toString(): String =
          "ShowDcCouponDetailsActionFromOverview(dcCouponId=$dcCouponId, deeplink=$deeplink)"
    }

    /**
     * All three parameters are required and there is no deeplink. trackingView uses a type from
     * the analytics package and, unlike openedFrom, has no default.
     */
    class ShowDcTermsAction(
  public val formUrl: String,
  public val trackingView: DcCouponTrackingScreenType,
  public val dcCouponId: String
) : NavDirections {
      public override val actionId: Int = R.id.showDcTermsAction

      public override val arguments: Bundle
          @SuppressLint("DefaultLocale")
          get() {
            val result = Bundle()
            result.putString("formUrl", this.formUrl)
            // Unlike the openedFrom cases, this getter throws UnsupportedOperationException when
            // DcCouponTrackingScreenType is neither Parcelable nor Serializable. The error
            // therefore appears each time arguments is read, not when the object is constructed.
            if (Parcelable::class.java.isAssignableFrom(DcCouponTrackingScreenType::class.java)) {
              result.putParcelable("trackingView", this.trackingView as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DcCouponTrackingScreenType::class.java)) {
              result.putSerializable("trackingView", this.trackingView as Serializable)
            } else {
              throw UnsupportedOperationException(DcCouponTrackingScreenType::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("dcCouponId", this.dcCouponId)
            return result
          }

      public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != this::class) return false
        other as ShowDcTermsAction
        if (this.formUrl != other.formUrl) return false
        if (this.trackingView != other.trackingView) return false
        if (this.dcCouponId != other.dcCouponId) return false
        return true
      }

      /**
       * Combines formUrl, trackingView and dcCouponId in that order with the factor 31, matching
       * the three fields that equals compares.
       */
      public override fun hashCode(): Int {
        var result = formUrl.hashCode()
        result = 31 * result + trackingView.hashCode()
        result = 31 * result + dcCouponId.hashCode()
        return result
      }

      public override fun toString(): String =
          "ShowDcTermsAction(formUrl=$formUrl, trackingView=$trackingView, dcCouponId=$dcCouponId)"
    }

    /**
     * Each factory repeats the parameters and defaults of the matching constructor and returns the
     * instance typed as NavDirections, so callers cannot reach its fields without a cast. The
     * factory always passes its own default on, which means a default changed only in the class
     * has no effect on calls made through the factory.
     */
    public companion object {
        public fun actionOverviewScreenToPaymentSmsPending(deeplink: Int =
                R.string.uri_payment_sms_pending): NavDirections =
            ActionOverviewScreenToPaymentSmsPending(deeplink)

      public fun actionOverviewScreenToPinScreen(shopId: String, deeplink: Int =
                R.string.uri_pin): NavDirections = ActionOverviewScreenToPinScreen(shopId, deeplink)

      public fun actionOverviewScreenToCheckoutScreen(shopId: String, deeplink: Int =
                R.string.uri_checkout): NavDirections = ActionOverviewScreenToCheckoutScreen(shopId,
              deeplink)

      public fun actionOverviewScreenToBenefitsOffers(destination: String = "offers"): NavDirections
          = ActionOverviewScreenToBenefitsOffers(destination)

      public fun actionOverviewScreenToBenefitsCoupons(destination: String = "genuss"): NavDirections
          = ActionOverviewScreenToBenefitsCoupons(destination)

      public fun actionOverviewScreenToBenefitsDeutschlandcard(destination: String =
                "deutschlandcard"): NavDirections =
          ActionOverviewScreenToBenefitsDeutschlandcard(destination)

      public fun actionOverviewScreenToGiftdetail(
        itemId: Int,
        openedFrom: OpenedFrom = OpenedFrom.OVERVIEW,
        deeplink: Int = R.string.uri_giftcertificate_detail
      ): NavDirections = ActionOverviewScreenToGiftdetail(itemId, openedFrom, deeplink)

      public fun actionOverviewScreenToProfile(deeplink: Int = R.string.uri_profile): NavDirections =
          ActionOverviewScreenToProfile(deeplink)

      /**
       * ActionOnlyNavDirections carries just the action id with empty arguments, so this action
       * needs no nested class and no equals or hashCode of its own.
       */
      public fun actionOverviewScreenToAuthenticationScreen(): NavDirections =
          ActionOnlyNavDirections(R.id.action_overviewScreen_to_authenticationScreen)

      public fun actionOverviewScreenToCatalog(argIln: String, deeplink: Int = R.string.uri_catalog):
          NavDirections = ActionOverviewScreenToCatalog(argIln, deeplink)

      /**
       * Carries no arguments either; only the action id is passed.
       */
      public fun actionOverviewScreenToDcActivity(): NavDirections =
          ActionOnlyNavDirections(R.id.action_overviewScreen_to_DcActivity)

      public fun actionOverviewScreenToShopSelectScreen(promotionCodeSearch: Boolean = true):
          NavDirections = ActionOverviewScreenToShopSelectScreen(promotionCodeSearch)

      public fun actionOverviewScreenToOfferDetails(offerId: Int, deeplink: Int =
                R.string.uri_offer_detail): NavDirections = ActionOverviewScreenToOfferDetails(offerId,
              deeplink)

      public fun actionOverviewScreenToPaymentRegistrationIntro(deeplink: Int =
                R.string.uri_payment_intro): NavDirections =
          ActionOverviewScreenToPaymentRegistrationIntro(deeplink)

      public fun actionOverviewScreenToNewsDetail(
        newsId: Int,
        newsImageId: Int,
        openedFrom: raldetec.digital.app.raldetec2020.ui.news.OpenedFrom =
            raldetec.digital.app.raldetec2020.ui.news.OpenedFrom.OVERVIEW,
        deeplink: Int = R.string.uri_news_detail
      ): NavDirections = ActionOverviewScreenToNewsDetail(newsId, newsImageId, openedFrom, deeplink)

      public fun actionOverviewScreenToPaymentSuccess(deeplink: Int =
                R.string.uri_payment_success): NavDirections =
          ActionOverviewScreenToPaymentSuccess(deeplink)

      public fun actionOverviewScreenToCoupondetail(
        itemId: Int,
        couponImageId: Int,
        openedFrom: OpenedFrom = OpenedFrom.OVERVIEW,
        deeplink: Int = R.string.uri_coupon_detail
      ): NavDirections = ActionOverviewScreenToCoupondetail(itemId, couponImageId, openedFrom,
          deeplink)

      public fun showDcCouponDetailsActionFromOverview(dcCouponId: String, deeplink: Int =
                R.string.uri_dc_coupon_detail): NavDirections =
          ShowDcCouponDetailsActionFromOverview(dcCouponId, deeplink)

      /**
       * Has no defaults, so all three values must be supplied, matching the ShowDcTermsAction
       * constructor.
       */
      public fun showDcTermsAction(
        formUrl: String,
        trackingView: DcCouponTrackingScreenType,
        dcCouponId: String
      ): NavDirections = ShowDcTermsAction(formUrl, trackingView, dcCouponId)

      /**
       * The action id name has no overview-screen prefix, unlike the others. As with the other two
       * action-only factories, the direction carries no arguments.
       */
      public fun actionToShoppingListScreen(): NavDirections =
          ActionOnlyNavDirections(R.id.action_to_shoppingListScreen)
    }
}
