/*
 * Serializable Benefit keyed by a publicPromotionId string: couponId is always 0, so getId returns
 * 0 for every instance. It carries display texts and image strings, an activation-in-progress
 * flag, and an activatable status with a delta and ChronoUnit. active and deactivatable are
 * mutable, and setActive changes active in place. Equality and hashing use publicPromotionId,
 * active and enabled.
 */
package de.raldetec.sdk;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.time.temporal.ChronoUnit;

public class DCCouponBenefit implements Benefit, Serializable {

  public final int couponId;
  public final String publicPromotionId;
  public final boolean enabled;
  public boolean active;
  public boolean deactivatable;
  /**
   * Always DC_COUPON; not set by the constructor.
   */
  public final BenefitType benefitType = BenefitType.DC_COUPON;
  public final ActivationType activationType;

  public final String headline;
  public final String shortDescription;
  public final String longDescription;
  public final String couponDetailHeaderImage;
  public final String superText;
  public final String overviewImgUrl;
  public final String partnerSubgroup;

  /**
   * Boxed Boolean, so it may be null as well as true or false.
   */
  public final Boolean isActivationInProgress;

  public final DCActivatableStatus activatableStatus;
  /**
   * The constructor stores this and activatableUnit without validating either or tying them to
   * activatableStatus.
   */
  public final int activatableDelta;
  public final ChronoUnit activatableUnit;


  public DCCouponBenefit(String publicPromotionId, boolean active, boolean deactivatable, boolean enabled,
      ActivationType activationType, String headline,
      String shortDescription, String longDescription, String couponDetailHeaderImage,
      String superText, String overviewImgUrl,
      Boolean isActivationInProgress, String partnerSubgroup,
      DCActivatableStatus activatableStatus, int activatableDelta, ChronoUnit activatableUnit) {
    // Fixed at 0 because the constructor takes no id, so getId cannot tell instances apart.
    this.couponId = 0;
    this.publicPromotionId = publicPromotionId;
    this.active = active;
    this.deactivatable = deactivatable;
    this.enabled = enabled;
    this.activationType = activationType;

    this.headline = headline;
    this.shortDescription = shortDescription;
    this.longDescription = longDescription;
    this.couponDetailHeaderImage = couponDetailHeaderImage;
    this.superText = superText;
    this.overviewImgUrl = overviewImgUrl;
    this.isActivationInProgress = isActivationInProgress;
    this.partnerSubgroup = partnerSubgroup;
    this.activatableStatus = activatableStatus;
    this.activatableDelta = activatableDelta;
    this.activatableUnit = activatableUnit;
  }

  public String getHeadline() {
    return headline;
  }

  public String getShortDescription() {
    return shortDescription;
  }

  public String getLongDescription() {
    return longDescription;
  }

  public String getCouponDetailHeaderImage() {
    return couponDetailHeaderImage;
  }

  public String getSuperText() {
    return superText;
  }

  @Override
  public int getId() {
    return couponId;
  }

  public String getPublicPromotionId() {
    return publicPromotionId;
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

  /**
   * isActive and getActive read the same field, as do isEnabled and getEnabled.
   */
  public boolean isActive() {
    return active;
  }

  public boolean isEnabled() {
    return enabled;
  }

  @Override
  public boolean getActive() {
    return active;
  }

  @Override
  public boolean getDeactivatable() {
    // Unlike Coupon and GiftCertificate, which always return true, this reports the stored flag.
    return deactivatable;
  }

  @Override
  public boolean getEnabled() {
    return enabled;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    DCCouponBenefit that = (DCCouponBenefit) o;

    // A null publicPromotionId on this object throws NullPointerException here; a null on the
    // other object just compares unequal.
    if (!publicPromotionId.equals(that.publicPromotionId)) return false;
    if (active != that.active) return false;
    return enabled == that.enabled;
  }

  @Override
  public int hashCode() {
    // Two objects with the same id where one is active and one is not get hashes differing by 31,
    // matching equals treating them as unequal.
    int result = publicPromotionId.hashCode();
    result = 31 * result + (active ? 1 : 0);
    result = 31 * result + (enabled ? 1 : 0);
    return result;
  }

  @Override
  public void setActive(boolean active) {
    // active feeds equals and hashCode, so flipping it changes the hash of an object already held
    // in a hash-based collection.
    this.active = active;
  }
}
