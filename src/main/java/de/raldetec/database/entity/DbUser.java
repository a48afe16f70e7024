/*
 * Holds one user's account data as read from or written to local storage: names, email, points,
 * card ids, status with optional expiry, card details, payback point figures and a list of shops.
 * Instances are normally made through the nested Builder, which can start from a status, an SDK
 * User or an existing DbUser. Builder.build passes a null marker to the 21-argument constructor,
 * which drops it and delegates to the 20-argument one. equals is equalsIgnoreShops plus a
 * comparison of the shop lists, and hashCode covers a subset of the compared fields.
 */
package de.raldetec.database.entity;

import androidx.annotation.Nullable;

import de.raldetec.database.DatabaseObject;
import de.raldetec.sdk.User;

import java.util.Date;
import java.util.Objects;

public class DbUser extends DatabaseObject<DbUser> {

  public final String firstName;
  public final String lastName;
  public final String email;
  public final int points;
  public final int dcPoints;
  public final User.Status status;
  public final int cardId;
  public final int dcCardId;
  @Nullable public final Date statusExpires;
  public final String dcZipCode;
  public final String dcBirthday;
  public final String dcCardNumber;
  public final boolean hasNewsletterRegistration;
  /**
   * The only non-final field. setShops can replace it after construction, and both equals and
   * hashCode dereference it, so a null list passed to the constructor makes them throw.
   */
  public ShopList shops;
  public final String customerId;
  public final Long paybackCardNumber;
  public final int paybackPointsTotal;
  public final int paybackPointsAvailable;
  public final int paybackPointsBlocked;

  /**
   * The marker argument is never read; it only gives this constructor a distinct signature before
   * it delegates with the same values.
   */
  public DbUser(
      long id,
      String firstName,
      String lastName,
      String email,
      int points,
      int dcPoints,
      User.Status status,
      int cardId,
      int dcCardId,
      Date statusExpires,
      ShopList shops,
      String dcZipCode,
      String dcBirthday,
      String dcCardnumber,
      boolean hasNewsletterRegistration,
      String customerId,
      Long paybackCardNumber,
      int paybackPointsTotal,
      int paybackPointsBlocked,
      int paybackPointsAvailable,
      EntityMarker marker) {

    this(id, firstName, lastName, email, points, dcPoints, status, cardId, dcCardId, statusExpires, shops,
        dcZipCode, dcBirthday, dcCardnumber, hasNewsletterRegistration, customerId, paybackCardNumber,
        paybackPointsTotal, paybackPointsBlocked, paybackPointsAvailable);
  }

  /**
   * Stores every argument as given, with no null checks or defaults. The last three parameters
   * come in the order total, blocked, available, unlike the field order, so callers passing them
   * positionally must keep that sequence.
   */
  public DbUser(
      long id,
      String firstName,
      String lastName,
      String email,
      int points,
      int dcPoints,
      User.Status status,
      int cardId,
      int dcCardId,
      Date statusExpires,
      ShopList shops,
      String dcZipCode,
      String dcBirthday,
      String dcCardnumber,
      boolean hasNewsletterRegistration,
      String customerId,
      Long paybackCardNumber,
      int paybackPointsTotal,
      int paybackPointsBlocked,
      int paybackPointsAvailable) {
    super(id);
    this.firstName = firstName;
    this.lastName = lastName;
    this.email = email;
    this.points = points;
    this.dcPoints = dcPoints;
    this.status = status;
    this.cardId = cardId;
    this.dcCardId = dcCardId;
    this.statusExpires = statusExpires;
    this.dcZipCode = dcZipCode;
    this.dcBirthday = dcBirthday;
    this.dcCardNumber = dcCardnumber;
    this.hasNewsletterRegistration = hasNewsletterRegistration;
    this.shops = shops;
    this.customerId = customerId;
    this.paybackCardNumber = paybackCardNumber;
    this.paybackPointsTotal = paybackPointsTotal;
    this.paybackPointsAvailable = paybackPointsAvailable;
    this.paybackPointsBlocked = paybackPointsBlocked;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    DbUser dbUser = (DbUser) o;

    // Delegates the field checks first, so the shops dereference happens only for two DbUsers of
    // the same class; this.shops must then be non-null.
    return equalsIgnoreShops(dbUser) && this.shops.equals(dbUser.shops);
  }

  /**
   * The user fields are compared in a fixed order and the method returns at the first difference.
   * Null-tolerant fields go through Objects.equals, while firstName, lastName and email are
   * dereferenced on this side, so they must be non-null.
   */
  public boolean equalsIgnoreShops(DbUser o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    DbUser dbUser = o;

    if (points != dbUser.points) return false;
    if (cardId != dbUser.cardId) return false;
    if (dcCardId != dbUser.dcCardId) return false;
    if (dcPoints != dbUser.dcPoints) return false;
    if (!Objects.equals(statusExpires, dbUser.statusExpires)) return false;
    if (status != dbUser.status) return false;
    if (!Objects.equals(dcZipCode, dbUser.dcZipCode)) return false;
    if (!Objects.equals(dcBirthday, dbUser.dcBirthday)) return false;
    if (!Objects.equals(dcCardNumber, dbUser.dcCardNumber)) return false;
    if (!firstName.equals(dbUser.firstName)) return false;
    if (!lastName.equals(dbUser.lastName)) return false;
    if (hasNewsletterRegistration != dbUser.hasNewsletterRegistration) return false;
    if (customerId == null && dbUser.customerId != null || !Objects.equals(customerId, dbUser.customerId)) return false;
    if (!Objects.equals(paybackCardNumber, dbUser.paybackCardNumber)) return false;
    if (paybackPointsAvailable != dbUser.paybackPointsAvailable) return false;
    if (paybackPointsBlocked != dbUser.paybackPointsBlocked) return false;
    if (paybackPointsTotal != dbUser.paybackPointsTotal) return false;

    return email.equals(dbUser.email);
  }

  public boolean hasDeutschlandCardActivated() {
    // Any positive card id counts as activated; the Builder default of 0, or a negative id,
    // returns false.
    return dcCardId > 0;
  }

  /**
   * Every field hashed here is also compared in equals, so equal users hash alike. Names, email,
   * statusExpires and the newsletter flag are left out of the hash. dcBirthday, dcCardNumber,
   * customerId and paybackCardNumber may be null; every other hashed object field is dereferenced,
   * so it must be non-null when this is called.
   */
  @Override public int hashCode() {
    // Standard 31-multiplier fold, e.g. points=2 and dcPoints=3 give 31*2+3=65 before dcZipCode is
    // mixed in. int overflow simply wraps.
    int result = points;
    result = 31 * result + dcPoints;
    result = 31 * result + dcZipCode.hashCode();
    result = 31 * result + Objects.hashCode(dcBirthday);
    result = 31 * result + Objects.hashCode(dcCardNumber);
    result = 31 * result + status.hashCode();
    result = 31 * result + cardId;
    result = 31 * result + dcCardId;
    result = 31 * result + shops.hashCode();
    result = 31 * result + Objects.hashCode(customerId);
    result = 31 * result + Objects.hashCode(paybackCardNumber);
    result = 31 * result + paybackPointsTotal;
    result = 31 * result + paybackPointsAvailable;
    result = 31 * result + paybackPointsBlocked;
    return result;
  }

  /**
   * A null argument becomes an empty ShopList, so equals and hashCode do not throw afterwards.
   * Returns this so it can be chained.
   */
  public DbUser setShops(ShopList shops) {
    if (shops == null) {
      this.shops = new ShopList();
    } else {
      this.shops = shops;
    }
    return this;
  }

  /**
   * The id and the card zip code, birthday and card number do not appear in the output.
   */
  @Override public String toString() {
    return "DbUser{"
        + "firstName='"
        + firstName
        + '\''
        + ", lastName='"
        + lastName
        + '\''
        + ", email='"
        + email
        + '\''
        + ", points="
        + points
        + ", dcPoints="
        + dcPoints
        + ", status="
        + status
        + ", cardId="
        + cardId
        + ", dcCardId="
        + dcCardId
        + ", statusExpires="
        + statusExpires
        + ", shops="
        + shops
        + ", hasNewsletterRegistration="
        + hasNewsletterRegistration
        + ", customerId='"
        + customerId
        + ", paybackCardNumber='"
        + paybackCardNumber
        + ", paybackPointsTotal='"
        + paybackPointsTotal
        + ", paybackPointsAvailable='"
        + paybackPointsAvailable
        + ", paybackPointsBlocked='"
        + paybackPointsBlocked
        + '}';
  }

  /**
   * Collects values in public mutable fields and passes them to the constructor in build. Each
   * setter returns the builder for chaining.
   */
  public static final class Builder {

    /**
     * Defaults: id 1, empty strings for names, email and zip code, and an empty shop list, which
     * keeps equalsIgnoreShops and hashCode from dereferencing null on a default build. Birthday,
     * card number and customerId stay null.
     */
    public long id = 1;
    public String firstName = "";
    public String lastName = "";
    public String email = "";
    public int points = 0;
    public int dcPoints = 0;
    public User.Status status;
    public int cardId = 0;
    @Nullable public Date statusExpires;
    public int dcCardId = 0;
    public ShopList shopList = new ShopList();
    public String dcBirthday;
    public String dcCardNumber;
    public String dcZipCode = "";
    public boolean hasNewsletterRegistration;
    public String customerId;
    public Long paybackCardNumber;
    public int paybackPointsTotal;
    public int paybackPointsAvailable;
    public int paybackPointsBlocked;

    public Builder(User.Status status) {
      this.status = status;
    }

    /**
     * Copies only points, status, status expiry and the zip code, birthday and card number from
     * the SDK user; every other field keeps its default.
     */
    public Builder(User user) {
      this.points = user.points;
      this.status = user.status;
      this.statusExpires = user.statusExpires;
      this.dcZipCode = user.dcZipCode;
      this.dcBirthday = user.dcBirthday;
      this.dcCardNumber = user.dcCardnumber;
    }

    /**
     * Copies every field, including the id through getId. The same ShopList instance is
     * referenced, not copied, so changing it through the builder also changes it in the source
     * user.
     */
    public Builder(DbUser user) {
      id = user.getId();
      points = user.points;
      status = user.status;
      cardId = user.cardId;
      dcCardId = user.dcCardId;
      dcPoints = user.dcPoints;
      statusExpires = user.statusExpires;
      firstName = user.firstName;
      lastName = user.lastName;
      email = user.email;
      shopList = user.shops;
      dcBirthday = user.dcBirthday;
      dcCardNumber = user.dcCardNumber;
      dcZipCode = user.dcZipCode;
      hasNewsletterRegistration = user.hasNewsletterRegistration;
      customerId = user.customerId;
      paybackCardNumber = user.paybackCardNumber;
      paybackPointsTotal = user.paybackPointsTotal;
      paybackPointsAvailable = user.paybackPointsAvailable;
      paybackPointsBlocked = user.paybackPointsBlocked;
    }

    /**
     * The trailing null fills the marker parameter of the 21-argument constructor.
     */
    public DbUser build() {
      return new DbUser(id, firstName, lastName, email, points, dcPoints, status, cardId,
          dcCardId, statusExpires, shopList, dcZipCode, dcBirthday, dcCardNumber,
          hasNewsletterRegistration, customerId, paybackCardNumber, paybackPointsTotal, paybackPointsBlocked,
          paybackPointsAvailable, null);
    }

    public Builder dcCardAndPoints(int dcCardId, int dcPoints) {
      this.dcCardId = dcCardId;
      this.dcPoints = dcPoints;
      return this;
    }

    public Builder setCardId(int cardId) {
      this.cardId = cardId;
      return this;
    }

    public Builder setCustomerId(String customerId) {
      this.customerId = customerId;
      return this;
    }

    public Builder setDcBirthday(String dcBirthday) {
      this.dcBirthday = dcBirthday;
      return this;
    }

    public Builder setDcCardId(int dcCardId) {
      this.dcCardId = dcCardId;
      return this;
    }

    /**
     * Unlike the other setters, this one turns null into an empty string.
     */
    public Builder setDcCardNumber(String dcCardNumber) {
      if (dcCardNumber == null) {
        this.dcCardNumber = "";
      } else {
        this.dcCardNumber = dcCardNumber;
      }
      return this;
    }

    public Builder setDcPoints(int dcPoints) {
      this.dcPoints = dcPoints;
      return this;
    }

    public Builder setDcZipCode(String dcZipCode) {
      this.dcZipCode = dcZipCode;
      return this;
    }

    public Builder setEmail(String email) {
      this.email = email;
      return this;
    }

    public Builder setFirstName(String firstName) {
      this.firstName = firstName;
      return this;
    }

    public Builder setHasNewsletterRegistration(boolean hasNewsletterRegistration) {
      this.hasNewsletterRegistration = hasNewsletterRegistration;
      return this;
    }

    /**
     * Accepts an int, which is widened into the long id field.
     */
    public Builder setId(int id) {
      this.id = id;
      return this;
    }

    public Builder setLastName(String lastName) {
      this.lastName = lastName;
      return this;
    }

    public Builder setPaybackCardNumber(Long paybackCardNumber) {
      this.paybackCardNumber = paybackCardNumber;
      return this;
    }

    public Builder setPaybackPointsAvailable(int paybackPointsAvailable) {
      this.paybackPointsAvailable = paybackPointsAvailable;
      return this;
    }

    public Builder setPaybackPointsBlocked(int paybackPointsBlocked) {
      this.paybackPointsBlocked = paybackPointsBlocked;
      return this;
    }

    public Builder setPaybackPointsTotal(int paybackPointsTotal) {
      this.paybackPointsTotal = paybackPointsTotal;
      return this;
    }

    public Builder setPoints(int points) {
      this.points = points;
      return this;
    }

    public Builder setShopList(ShopList shopList) {
      this.shopList = shopList;
      return this;
    }

    public Builder setStatus(User.Status status) {
      this.status = status;
      return this;
    }

    public Builder setStatusExpires(@Nullable Date statusExpires) {
      this.statusExpires = statusExpires;
      return this;
    }
  }
}
