/*
 * Coupon model implementing Benefit: most fields are final, but active and isInShoppingList can
 * change. Its benefit type is always COUPON and getDeactivatable always returns true.
 * newActiveStateCoupon, newActivationType and setShoppingList return copies through the full
 * constructor, while setActive changes this object. Equality and hashing use only couponId,
 * active, enabled and used.
 */
package de.raldetec.sdk;

import androidx.annotation.NonNull;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class Coupon implements Benefit {

  public final int couponId;
  public final boolean enabled;
  /**
   * Initialised here, not by the constructor, so every Coupon reports COUPON.
   */
  public final BenefitType benefitType = BenefitType.COUPON;
  public boolean active;
  public final ActivationType activationType;
  public final int imageId;
  public final CouponType type;
  public final String title;
  public final String headline;
  public final String description;

  public final BigDecimal discountValue;
  public final DiscountType discountType;
  public final String customLabel;

  /**
   * NonNull is an annotation only; the constructor stores whatever it is passed.
   */
  public final @NonNull Date activationDate;
  public final @NonNull Date validUntil;

  public final List<Integer> shopIds;
  public final boolean used;
  public final boolean isNew;
  public final Integer prio;
  public boolean isInShoppingList;


  public Coupon(int couponId, boolean active, boolean enabled, CouponType type, String title, String headline, String description,
      int imageId, BigDecimal discountValue, DiscountType discountType,
      String customLabel, @NonNull Date activationDate, @NonNull Date validUntil,
      List<Integer> shopIds, ActivationType activationType, boolean used, boolean isNew,
      Integer prio, boolean isInShoppingList) {
    this.couponId = couponId;
    this.active = active;
    this.enabled = enabled;
    this.activationType = activationType;
    this.type = type;
    this.title = title;
    this.headline = headline;
    this.description = description;
    this.imageId = imageId;
    this.discountValue = discountValue;
    this.discountType = discountType;
    this.customLabel = customLabel;
    this.activationDate = activationDate;
    this.validUntil = validUntil;
    this.shopIds = shopIds;
    this.used = used;
    this.isNew = isNew;
    this.prio = prio;
    this.isInShoppingList = isInShoppingList;
  }

  @Override
  public boolean getActive() {
    return active;
  }

  @Override
  public boolean getDeactivatable() {
    return true;
  }

  @Override
  public boolean getEnabled() {
    return enabled;
  }

  @Override
  public int getId() {
    return couponId;
  }

  @Override
  @NonNull
  public BenefitType getBenefitType() {
    return benefitType;
  }

  @Override
  @NonNull
  public ActivationType getActivationType() {
    return activationType;
  }

  public CouponType getType() {
    return this.type;
  }

  public String getTitle(){
    return this.title;
  }

  public String toString() {
    // Falls back to NO_TITLE so a null title never prints as the text null.
    return title == null ? "NO_TITLE" : title;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    Coupon coupon = (Coupon) o;

    // Two coupons with the same id and the same three flags are equal even if title, dates or
    // discount differ.
    if (couponId != coupon.couponId) return false;
    if (active != coupon.active) return false;
    if (enabled != coupon.enabled) return false;
    return used == coupon.used;
  }

  @Override
  public int hashCode() {
    // Mixes the same four fields as equals; for example id 5, active, enabled, not used gives
    // ((5*31+1)*31+1)*31+0 = 149947.
    int result = couponId;
    result = 31 * result + (active ? 1 : 0);
    result = 31 * result + (enabled ? 1 : 0);
    result = 31 * result + (used ? 1 : 0);
    return result;
  }

  @Override
  public void setActive(boolean active) {
    // Since active feeds equals and hashCode, changing it while the coupon is a HashMap key or
    // HashSet element changes its hash there.
    this.active = active;
  }

  public Coupon newActiveStateCoupon(boolean active) {
    // The parameter shadows the field, so the copy takes the passed active value while every other
    // field, including isInShoppingList, is carried over.
    return new Coupon(couponId, active, enabled, type, title, headline, description, imageId,
        discountValue, discountType, customLabel, activationDate, validUntil, shopIds, activationType,
        used, isNew, prio, isInShoppingList);
  }

  public Coupon newActivationType(ActivationType activationType) {
    // Same copy, with only activationType replaced by the argument.
    return new Coupon(couponId, active, enabled, type, title, headline, description, imageId,
        discountValue, discountType, customLabel, activationDate, validUntil, shopIds, activationType,
        used, isNew, prio, isInShoppingList);
  }

  public Coupon setShoppingList(boolean isAdded){
    // Returns a new Coupon with isInShoppingList set to isAdded; this object's flag is left
    // unchanged.
    return new Coupon(couponId, active, enabled, type, title, headline, description,
        imageId, discountValue, discountType, customLabel, activationDate, validUntil, shopIds,
        activationType, used, isNew, prio, isAdded);
  }
}
