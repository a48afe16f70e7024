/*
 * Maps a loyalty card's counters, flags and registration type between a ksoap2 SoapObject and a
 * bean. The constructor looks up each of ten elements by wire name, converting SoapPrimitive text
 * or taking an already decoded value, and leaves a missing element's field null. For
 * serialization, getPropertyCount, getProperty and getPropertyInfo describe the same ten fields by
 * index 0 to 9. Adding a field therefore means updating all three together with the constructor.
 * setProperty ignores its arguments, so values only arrive through the constructor or the setters.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.LoyaltyCardRegistrationType;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class LoyaltyCard
    extends AttributeContainer 
    implements KvmSerializable, Serializable
{
  /** Количество купонов */
  private Integer couponsCount;
  /** Идентификатор карты */
  private Integer id;
  /** Номер карты */
  private String cardNumber;
  /** Количество новых купонов */
  private Integer newCouponsCount;
  /** Количество новых GiftCertificates */
  private Integer newGiftCertificatesCount;
  /** Количество подарочных сертификатов в данной карте */
  private Integer giftCertificatesCount;
  /** Количество балов на карте участника */
  private Integer pointsCount;
  /** Признак, разрешено ли списание бонусов этой картой */
  private Boolean pointsBookingEnabled;
  /** Признак, разрешено ли начисление бонусов этой картой */
  private Boolean pointsAddingEnabled;
  /** Тип регистрации карты */
  private LoyaltyCardRegistrationType loyaltyCardRegistrationType;
  
  /**
   * Leaves every field null, which getProperty then returns as null for all ten indices.
   */
  public LoyaltyCard() {}
  
  /**
   * param must be a SoapObject or null; another type throws ClassCastException, and null leaves
   * every field null. Elements are matched by name, so their order in the response does not
   * matter.
   */
  public LoyaltyCard(Object param, ExtendedSoapSerializationEnvelope envelope)
  {
    if (param == null) {
      return;
    }
    SoapObject obj = (SoapObject)param;
    if (obj.hasProperty("id"))
    {
      Object property = obj.getProperty("id");
      // Only an object whose class is exactly SoapPrimitive takes the text path. For example, text
      // "1024" sets id to 1024, while empty or non-numeric text throws NumberFormatException and
      // aborts the whole constructor. The count fields below follow the same rule.
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
      {
        SoapPrimitive primitive = (SoapPrimitive)property;
        if (primitive.toString() != null) {
          this.id = Integer.valueOf(Integer.parseInt(primitive.toString()));
        }
      }
      else if ((property != null) && ((property instanceof Integer))) {
        this.id = ((Integer)property);
      }
    }
    if (obj.hasProperty("couponsCount"))
    {
      Object property = obj.getProperty("couponsCount");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
      {
        SoapPrimitive primitive = (SoapPrimitive)property;
        if (primitive.toString() != null) {
          this.couponsCount = Integer.valueOf(Integer.parseInt(primitive.toString()));
        }
      }
      else if ((property != null) && ((property instanceof Integer))) {
        this.couponsCount = ((Integer)property);
      }
    }
    // The card number travels under the wire name card_number, which getPropertyInfo index 2
    // repeats; its text is kept as a String, so leading zeros survive.
    if (obj.hasProperty("card_number"))
    {
      Object property = obj.getProperty("card_number");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
      {
        SoapPrimitive primitive = (SoapPrimitive)property;
        if (primitive.toString() != null) {
          this.cardNumber = primitive.toString();
        }
      }
      else if ((property != null) && ((property instanceof String))) {
        this.cardNumber = ((String)property);
      }
    }
    // newCouponsCount, giftCertificatesCount and newGiftCertificatesCount are read as independent
    // numbers; the constructor does not check them against couponsCount or against each other.
    if (obj.hasProperty("newCouponsCount"))
    {
      Object property = obj.getProperty("newCouponsCount");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
      {
        SoapPrimitive primitive = (SoapPrimitive)property;
        if (primitive.toString() != null) {
          this.newCouponsCount = Integer.valueOf(Integer.parseInt(primitive.toString()));
        }
      }
      else if ((property != null) && ((property instanceof Integer))) {
        this.newCouponsCount = ((Integer)property);
      }
    }
    if (obj.hasProperty("giftCertificatesCount"))
    {
      Object property = obj.getProperty("giftCertificatesCount");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
      {
        SoapPrimitive primitive = (SoapPrimitive)property;
        if (primitive.toString() != null) {
          this.giftCertificatesCount = Integer.valueOf(Integer.parseInt(primitive.toString()));
        }
      }
      else if ((property != null) && ((property instanceof Integer))) {
        this.giftCertificatesCount = ((Integer)property);
      }
    }
    if (obj.hasProperty("newGiftCertificatesCount"))
    {
      Object property = obj.getProperty("newGiftCertificatesCount");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
      {
        SoapPrimitive primitive = (SoapPrimitive)property;
        if (primitive.toString() != null) {
          this.newGiftCertificatesCount = Integer.valueOf(Integer.parseInt(primitive.toString()));
        }
      }
      else if ((property != null) && ((property instanceof Integer))) {
        this.newGiftCertificatesCount = ((Integer)property);
      }
    }
    // pointsCount also goes through Integer.parseInt, so a negative value such as "-5" is accepted
    // and a fractional one such as "12.5" throws NumberFormatException.
    if (obj.hasProperty("pointsCount"))
    {
      Object property = obj.getProperty("pointsCount");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
      {
        SoapPrimitive primitive = (SoapPrimitive)property;
        if (primitive.toString() != null) {
          this.pointsCount = Integer.valueOf(Integer.parseInt(primitive.toString()));
        }
      }
      else if ((property != null) && ((property instanceof Integer))) {
        this.pointsCount = ((Integer)property);
      }
    }
    // Boolean.valueOf yields true only for "true" in any letter case, so "TRUE" gives true and "1"
    // or "yes" give false rather than an error; pointsAddingEnabled uses the same conversion.
    if (obj.hasProperty("pointsBookingEnabled"))
    {
      Object property = obj.getProperty("pointsBookingEnabled");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
      {
        SoapPrimitive primitive = (SoapPrimitive)property;
        if (primitive.toString() != null) {
          this.pointsBookingEnabled = Boolean.valueOf(Boolean.valueOf(primitive.toString()).booleanValue());
        }
      }
      else if ((property != null) && ((property instanceof Boolean))) {
        this.pointsBookingEnabled = ((Boolean)property);
      }
    }
    if (obj.hasProperty("pointsAddingEnabled"))
    {
      Object property = obj.getProperty("pointsAddingEnabled");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
      {
        SoapPrimitive primitive = (SoapPrimitive)property;
        if (primitive.toString() != null) {
          this.pointsAddingEnabled = Boolean.valueOf(Boolean.valueOf(primitive.toString()).booleanValue());
        }
      }
      else if ((property != null) && ((property instanceof Boolean))) {
        this.pointsAddingEnabled = ((Boolean)property);
      }
    }
    // The registration type arrives under the wire name type and is converted with
    // LoyaltyCardRegistrationType.fromString, whose result for the given text becomes the field
    // value.
    if (obj.hasProperty("type"))
    {
      Object property = obj.getProperty("type");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
      {
        SoapPrimitive primitive = (SoapPrimitive)property;
        if (primitive.toString() != null) {
          this.loyaltyCardRegistrationType = LoyaltyCardRegistrationType.fromString(primitive.toString());
        }
      }
      else if ((property != null) && ((property instanceof LoyaltyCardRegistrationType))) {
        this.loyaltyCardRegistrationType = ((LoyaltyCardRegistrationType)property);
      }
    }
  }
  
  public String getCardNumber()
  {
    return this.cardNumber;
  }
  
  public Integer getCouponsCount()
  {
    return this.couponsCount;
  }
  
  public Integer getGiftCertificatesCount()
  {
    return this.giftCertificatesCount;
  }
  
  public Integer getId()
  {
    return this.id;
  }
  
  public LoyaltyCardRegistrationType getLoyaltyCardRegistrationType()
  {
    return this.loyaltyCardRegistrationType;
  }
  
  public Integer getNewCouponsCount()
  {
    return this.newCouponsCount;
  }
  
  public Integer getNewGiftCertificatesCount()
  {
    return this.newGiftCertificatesCount;
  }
  
  public Integer getPointsCount()
  {
    return this.pointsCount;
  }
  
  /**
   * Returns fields in the index order 0 id, 1 couponsCount, 2 cardNumber, 3 newCouponsCount, 4
   * giftCertificatesCount, 5 newGiftCertificatesCount, 6 pointsCount, 7 pointsBookingEnabled, 8
   * pointsAddingEnabled, 9 registration type. Null fields are returned as null rather than
   * SoapPrimitive.NullSkip, and the registration type is returned as the enum value itself.
   */
  public Object getProperty(int index)
  {
    if (index == 0) {
      return this.id;
    }
    if (index == 1) {
      return this.couponsCount;
    }
    if (index == 2) {
      return this.cardNumber;
    }
    if (index == 3) {
      return this.newCouponsCount;
    }
    if (index == 4) {
      return this.giftCertificatesCount;
    }
    if (index == 5) {
      return this.newGiftCertificatesCount;
    }
    if (index == 6) {
      return this.pointsCount;
    }
    if (index == 7) {
      return this.pointsBookingEnabled;
    }
    if (index == 8) {
      return this.pointsAddingEnabled;
    }
    if (index == 9) {
      return this.loyaltyCardRegistrationType;
    }
    // Indices outside 0 to 9 yield null.
    return null;
  }
  
  public int getPropertyCount()
  {
    // Must equal the number of indices handled by getProperty and getPropertyInfo, since the
    // KvmSerializable contract has ksoap2 visit indices 0 up to this count.
    return 10;
  }
  
  /**
   * Fills info with the wire name and type for each index. The names must match the ones the
   * constructor reads; for example, index 2 uses card_number, not cardNumber. An index outside 0
   * to 9 leaves info unchanged.
   */
  public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
  {
    if (index == 0)
    {
      info.type = PropertyInfo.INTEGER_CLASS;
      info.name = "id";
      info.namespace = "";
    }
    if (index == 1)
    {
      info.type = PropertyInfo.INTEGER_CLASS;
      info.name = "couponsCount";
      info.namespace = "";
    }
    if (index == 2)
    {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "card_number";
      info.namespace = "";
    }
    if (index == 3)
    {
      info.type = PropertyInfo.INTEGER_CLASS;
      info.name = "newCouponsCount";
      info.namespace = "";
    }
    if (index == 4)
    {
      info.type = PropertyInfo.INTEGER_CLASS;
      info.name = "giftCertificatesCount";
      info.namespace = "";
    }
    if (index == 5)
    {
      info.type = PropertyInfo.INTEGER_CLASS;
      info.name = "newGiftCertificatesCount";
      info.namespace = "";
    }
    if (index == 6)
    {
      info.type = PropertyInfo.INTEGER_CLASS;
      info.name = "pointsCount";
      info.namespace = "";
    }
    if (index == 7)
    {
      info.type = PropertyInfo.BOOLEAN_CLASS;
      info.name = "pointsBookingEnabled";
      info.namespace = "";
    }
    if (index == 8)
    {
      info.type = PropertyInfo.BOOLEAN_CLASS;
      info.name = "pointsAddingEnabled";
      info.namespace = "";
    }
    // The registration type is declared as a string-typed element named type, matching the name
    // the constructor reads.
    if (index == 9)
    {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "type";
      info.namespace = "";
    }
  }
  
  /**
   * Returns the Boolean object, so callers must handle null when the element was absent, because
   * unboxing it directly would throw NullPointerException; isPointsBookingEnabled behaves the same
   * way.
   */
  public Boolean isPointsAddingEnabled()
  {
    return this.pointsAddingEnabled;
  }
  
  public Boolean isPointsBookingEnabled()
  {
    return this.pointsBookingEnabled;
  }
  
  /**
   * Setters store the given value with no validation; null is accepted and getProperty later
   * returns it as null.
   */
  public void setCardNumber(String cardNumber)
  {
    this.cardNumber = cardNumber;
  }
  
  public void setCouponsCount(Integer couponsCount)
  {
    this.couponsCount = couponsCount;
  }
  
  public void setGiftCertificatesCount(Integer giftCertificatesCount)
  {
    this.giftCertificatesCount = giftCertificatesCount;
  }
  
  public void setId(Integer id)
  {
    this.id = id;
  }
  
  public void setLoyaltyCardRegistrationType(LoyaltyCardRegistrationType loyaltyCardRegistrationType)
  {
    this.loyaltyCardRegistrationType = loyaltyCardRegistrationType;
  }
  
  public void setNewCouponsCount(Integer newCouponsCount)
  {
    this.newCouponsCount = newCouponsCount;
  }
  
  public void setNewGiftCertificatesCount(Integer newGiftCertificatesCount)
  {
    this.newGiftCertificatesCount = newGiftCertificatesCount;
  }
  
  public void setPointsAddingEnabled(Boolean pointsAddingEnabled)
  {
    this.pointsAddingEnabled = pointsAddingEnabled;
  }
  
  public void setPointsBookingEnabled(Boolean pointsBookingEnabled)
  {
    this.pointsBookingEnabled = pointsBookingEnabled;
  }
  
  public void setPointsCount(Integer pointsCount)
  {
    this.pointsCount = pointsCount;
  }
  
  /**
   * Ignoring every index means ksoap2 cannot populate a card through this interface, so responses
   * must be read with the two-argument constructor.
   */
  public void setProperty(int index, Object value) {}
}
