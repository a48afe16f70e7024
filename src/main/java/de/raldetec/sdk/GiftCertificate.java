/*
 * Serializable Benefit whose type is always VOUCHER and whose getDeactivatable always returns
 * true. The short constructor delegates to the full one with imageId -1 and alwaysConsumable
 * false. newActiveStateCoupon and newActivationType return copies carrying every other field,
 * while setActive changes this object. Equality and hashing use couponId, active and enabled only.
 */
package de.raldetec.sdk;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class GiftCertificate implements Benefit, Serializable {

  public final int couponId;
  public boolean active;
  public final boolean enabled;
  public final BenefitType benefitType = BenefitType.VOUCHER;
  public final ActivationType activationType;

  public final int imageId;
  /**
   * Not final, unlike most fields; the copy methods pass on its current value.
   */
  public boolean alwaysConsumable;
  public final GiftCertificateType type;
  public final String title;
  public final String headline;
  public final String description;

  public final BigDecimal value;
  public final DiscountType discountType;

  public final @NonNull Date activationDate;
  public final @NonNull Date validUntil;

  public final List<Integer> shopIds;

  public final boolean isNew;

  public GiftCertificate(int couponId, BigDecimal value, DiscountType discountType, String title,
      @NonNull Date activationDate, @NonNull Date validUntil, String headline, String description,
      List<Integer> shopIds, boolean active, boolean enabled, boolean isNew, GiftCertificateType type,
      ActivationType activationType) {
    // imageId is -1 and alwaysConsumable false for anything built through this constructor.
    this(couponId, value, discountType, title, activationDate, validUntil, headline, description, shopIds, active, enabled, isNew, type, activationType, -1, false);
  }

  public GiftCertificate(int couponId, BigDecimal value, DiscountType discountType, String title,
      @NonNull Date activationDate, @NonNull Date validUntil, String headline, String description,
      List<Integer> shopIds, boolean active, boolean enabled, boolean isNew, GiftCertificateType type,
      ActivationType activationType, int imageId, boolean alwaysConsumable) {
    this.couponId = couponId;
    this.value = value;
    this.discountType = discountType;
    this.title = title;
    this.activationDate = activationDate;
    this.validUntil = validUntil;
    this.headline = headline;
    this.description = description;
    this.shopIds = shopIds;
    this.active = active;
    this.enabled = enabled;
    this.isNew = isNew;
    this.type = type;
    this.activationType = activationType;
    this.imageId = imageId;
    this.alwaysConsumable = alwaysConsumable;
  }

  //region Benefit
  @Override
  public boolean getActive() {
    return active;
  }

  @Override
  public boolean getDeactivatable() {
    // Fixed true whatever the certificate's state.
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

  @NonNull
  @Override
  public ActivationType getActivationType() {
    return activationType;
  }
  //endregion Benefit

  @Override
  public void setActive(boolean active) {
    // Since active feeds equals and hashCode, changing it in place alters the hash of an instance
    // held as a HashMap key or HashSet element.
    this.active = active;
  }

  public GiftCertificate newActiveStateCoupon(boolean active) {
    // The parameter shadows the field, so the copy takes the argument's active value; imageId and
    // alwaysConsumable are passed on rather than reset as the short constructor would.
    return new GiftCertificate(couponId, value, discountType, title, activationDate, validUntil,
        headline, description, shopIds, active, enabled, isNew, type, activationType, imageId, alwaysConsumable);
  }

  public GiftCertificate newActivationType(ActivationType activationType) {
    // Copies with only activationType replaced by the argument.
    return new GiftCertificate(couponId, value, discountType, title, activationDate, validUntil,
        headline, description, shopIds, active, enabled, isNew, type, activationType, imageId, alwaysConsumable);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    GiftCertificate that = (GiftCertificate) o;

    // value, title, type and dates are ignored: same id and flags means equal.
    if (couponId != that.couponId) return false;
    if (active != that.active) return false;
    return enabled == that.enabled;
  }

  @Override
  public int hashCode() {
    // For example id 7, active, not enabled gives (7*31+1)*31+0 = 6758.
    int result = couponId;
    result = 31 * result + (active ? 1 : 0);
    result = 31 * result + (enabled ? 1 : 0);
    return result;
  }
}
