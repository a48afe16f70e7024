/*
 * Maps a card registration record to and from ksoap2 SOAP data, adding fifteen fields to the base
 * tender registration data. Reading goes through the two-argument constructor, which takes a
 * SoapObject and copies each known child element into a field. Writing goes through
 * getPropertyCount, getPropertyInfo and getProperty, which ksoap2 calls once per index to name,
 * type and fetch each element. The fields here sit after the base class's properties, because
 * their indexes start at super.getPropertyCount(), so the three index methods and the key order
 * must stay in step. A null field is written as SoapPrimitive.NullSkip, so its element is left
 * out.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.DatePattern;
import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Helper;
import com.dratarel.wsmodule.models.offerfinderservice.ObjectType;

import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Serialized by ksoap2 through KvmSerializable, which drives the index-based methods below, and
 * also marked Serializable for Java object serialization.
 */
public class TorroroCreditCardRegistrationData extends AbstractPaymentProviderTenderRegistrationData implements KvmSerializable, Serializable {
  /**
   * Element names shared by the reading constructor and getPropertyInfo; renaming one changes both
   * the element that is read and the element that is written.
   */
  private static final String CUSTOMER_PHONE_NUMBER_SOAP_KEY = "customerPhoneNumber";
  private static final String TOKEN_APPLICATION_ID_SOAP_KEY = "tokenApplicationId";
  private static final String CARD_TOKEN_SOAP_KEY = "cardToken";
  private static final String CARD_ID_SOAP_KEY = "cardId";
  private static final String CUSTOMER_GENDER_SOAP_KEY = "customerGender";
  private static final String CUSTOMER_FIRST_NAME_SOAP_KEY = "customerFirstName";
  private static final String CUSTOMER_LAST_NAME_SOAP_KEY = "customerLastName";
  private static final String CUSTOMER_DATE_OF_BIRTH_SOAP_KEY = "customerDateOfBirth";
  private static final String ADDRESS_STREET_SOAP_KEY = "addressStreet";
  private static final String ADDRESS_HOUSE_NO_SOAP_KEY = "addressHouseNo";
  private static final String ADDRESS_POSTAL_CODE_SOAP_KEY = "addressPostalCode";
  private static final String ADDRESS_CITY_SOAP_KEY = "addressCity";
  private static final String COUNTRY_CODE_SOAP_KEY = "countryCode";
  private static final String CARD_SCHEME_SOAP_KEY = "cardScheme";
  private static final String MASKED_PAN_SOAP_KEY = "maskedPan";
  /**
   * Plain mutable state: each field stays null until the constructor finds its element or a setter
   * is called, and a null field is skipped on output.
   */
  private String customerPhoneNumber;
  private String tokenApplicationId;
  private String cardToken;
  private String cardId;
  /**
   * Read through GenderType.fromString and written through GenderType.toString, so the two must
   * agree for a value to survive a round trip.
   */
  private GenderType customerGender;
  private String customerFirstName;
  private String customerLastName;
  /**
   * Parsed on input by Helper.ConvertFromWebService and formatted on output by
   * DatePattern.yyyyMMdd, so it is text on the wire in both directions.
   */
  private Date customerDateOfBirth;
  private String addressStreet;
  private String addressHouseNo;
  private String addressPostalCode;
  private String addressCity;
  private String countryCode;
  private String cardScheme;
  private String maskedPan;
  
  /**
   * Empty instance for building a request through the setters; every field declared here starts
   * null.
   */
  public TorroroCreditCardRegistrationData() {
    super();
  }
  
  /**
   * Builds an instance from a parsed SOAP response, and a null input leaves every field null. Each
   * key is handled the same way. If the element exists and is exactly a SoapPrimitive, its text is
   * taken. If ksoap2 already produced a Java value of the field's type, that value is used.
   * Anything else, or a missing element, leaves the field null. The cast below throws
   * ClassCastException when a non-null input is not a SoapObject.
   */
  public TorroroCreditCardRegistrationData(Object pPropertiesObject, ExtendedSoapSerializationEnvelope envelope) {
    if (pPropertiesObject == null) {
      return;
    }
    
    SoapObject rootSoapObject = (SoapObject)pPropertiesObject;
    // value and property are reused for every key, and each block overwrites them before reading
    // them.
    String value;
    Object property;
    
    // Each block is skipped when the element is absent, so a sparse response leaves the matching
    // fields null rather than empty.
    if (rootSoapObject.hasProperty(CUSTOMER_PHONE_NUMBER_SOAP_KEY)) {
      property = rootSoapObject.getProperty(CUSTOMER_PHONE_NUMBER_SOAP_KEY);
      // getClass().equals matches SoapPrimitive exactly, so a subclass of it falls through to the
      // String check and is ignored.
      if (property != null && property.getClass().equals(SoapPrimitive.class)) {
        SoapPrimitive primitive =(SoapPrimitive) property;
        // A primitive whose text is null is skipped, and the field keeps its current value, which
        // is null at this point.
        if (primitive.toString() != null) {
          value = primitive.toString();
          this.customerPhoneNumber = value;
        }
      }
      else if (property != null && property instanceof String) {
        this.customerPhoneNumber = (String) property;
      }
    }
    if (rootSoapObject.hasProperty(TOKEN_APPLICATION_ID_SOAP_KEY)) {
      property = rootSoapObject.getProperty(TOKEN_APPLICATION_ID_SOAP_KEY);
      if (property != null && property.getClass().equals(SoapPrimitive.class)) {
        SoapPrimitive primitive =(SoapPrimitive) property;
        if (primitive.toString() != null) {
          value = primitive.toString();
          this.tokenApplicationId = value;
        }
      }
      else if (property != null && property instanceof String) {
        this.tokenApplicationId = (String) property;
      }
    }
    if (rootSoapObject.hasProperty(CARD_TOKEN_SOAP_KEY)) {
      property = rootSoapObject.getProperty(CARD_TOKEN_SOAP_KEY);
      if (property != null && property.getClass().equals(SoapPrimitive.class)) {
        SoapPrimitive primitive =(SoapPrimitive) property;
        if (primitive.toString() != null) {
          value = primitive.toString();
          this.cardToken = value;
        }
      }
      else if (property != null && property instanceof String) {
        this.cardToken = (String) property;
      }
    }
    if (rootSoapObject.hasProperty(CARD_ID_SOAP_KEY)) {
      property = rootSoapObject.getProperty(CARD_ID_SOAP_KEY);
      if (property != null && property.getClass().equals(SoapPrimitive.class)) {
        SoapPrimitive primitive =(SoapPrimitive) property;
        if (primitive.toString() != null) {
          value = primitive.toString();
          this.cardId = value;
        }
      }
      else if (property != null && property instanceof String) {
        this.cardId = (String) property;
      }
    }
    // Gender text is turned into the enum by GenderType.fromString, and an already typed
    // GenderType value is taken as it is.
    if (rootSoapObject.hasProperty(CUSTOMER_GENDER_SOAP_KEY)) {
      property = rootSoapObject.getProperty(CUSTOMER_GENDER_SOAP_KEY);
      if (property != null && property.getClass().equals(SoapPrimitive.class)) {
        SoapPrimitive primitive =(SoapPrimitive) property;
        if (primitive.toString() != null) {
          value = primitive.toString();
          this.customerGender = GenderType.fromString(value);

        }
      }
      else if (property != null && property instanceof GenderType) {
        this.customerGender = (GenderType) property;
      }
    }
    if (rootSoapObject.hasProperty(CUSTOMER_FIRST_NAME_SOAP_KEY)) {
      property = rootSoapObject.getProperty(CUSTOMER_FIRST_NAME_SOAP_KEY);
      if (property != null && property.getClass().equals(SoapPrimitive.class)) {
        SoapPrimitive primitive =(SoapPrimitive) property;
        if (primitive.toString() != null) {
          value = primitive.toString();
          this.customerFirstName = value;
        }
      }
      else if (property != null && property instanceof String) {
        this.customerFirstName = (String) property;
      }
    }
    if (rootSoapObject.hasProperty(CUSTOMER_LAST_NAME_SOAP_KEY)) {
      property = rootSoapObject.getProperty(CUSTOMER_LAST_NAME_SOAP_KEY);
      if (property != null && property.getClass().equals(SoapPrimitive.class)) {
        SoapPrimitive primitive =(SoapPrimitive) property;
        if (primitive.toString() != null) {
          value = primitive.toString();
          this.customerLastName = value;
        }
      }
      else if (property != null && property instanceof String) {
        this.customerLastName = (String) property;
      }
    }
    // Date text goes through Helper.ConvertFromWebService, and a Date object produced by the
    // envelope is stored directly.
    if (rootSoapObject.hasProperty(CUSTOMER_DATE_OF_BIRTH_SOAP_KEY)) {
      property = rootSoapObject.getProperty(CUSTOMER_DATE_OF_BIRTH_SOAP_KEY);
      if (property != null && property.getClass().equals(SoapPrimitive.class)) {
        SoapPrimitive primitive =(SoapPrimitive) property;
        if (primitive.toString() != null) {
          value = primitive.toString();
          this.customerDateOfBirth = Helper.ConvertFromWebService(value);
        }
      }
      else if (property != null && property instanceof Date) {
        this.customerDateOfBirth = (Date) property;
      }
    }
    if (rootSoapObject.hasProperty(ADDRESS_STREET_SOAP_KEY)) {
      property = rootSoapObject.getProperty(ADDRESS_STREET_SOAP_KEY);
      if (property != null && property.getClass().equals(SoapPrimitive.class)) {
        SoapPrimitive primitive =(SoapPrimitive) property;
        if (primitive.toString() != null) {
          value = primitive.toString();
          this.addressStreet = value;
        }
      }
      else if (property != null && property instanceof String) {
        this.addressStreet = (String) property;
      }
    }
    if (rootSoapObject.hasProperty(ADDRESS_HOUSE_NO_SOAP_KEY)) {
      property = rootSoapObject.getProperty(ADDRESS_HOUSE_NO_SOAP_KEY);
      if (property != null && property.getClass().equals(SoapPrimitive.class)) {
        SoapPrimitive primitive =(SoapPrimitive) property;
        if (primitive.toString() != null) {
          value = primitive.toString();
          this.addressHouseNo = value;
        }
      }
      else if (property != null && property instanceof String) {
        this.addressHouseNo = (String) property;
      }
    }
    if (rootSoapObject.hasProperty(ADDRESS_POSTAL_CODE_SOAP_KEY)) {
      property = rootSoapObject.getProperty(ADDRESS_POSTAL_CODE_SOAP_KEY);
      if (property != null && property.getClass().equals(SoapPrimitive.class)) {
        SoapPrimitive primitive =(SoapPrimitive) property;
        if (primitive.toString() != null) {
          value = primitive.toString();
          this.addressPostalCode = value;
        }
      }
      else if (property != null && property instanceof String) {
        this.addressPostalCode = (String) property;
      }
    }
    if (rootSoapObject.hasProperty(ADDRESS_CITY_SOAP_KEY)) {
      property = rootSoapObject.getProperty(ADDRESS_CITY_SOAP_KEY);
      if (property != null && property.getClass().equals(SoapPrimitive.class)) {
        SoapPrimitive primitive =(SoapPrimitive) property;
        if (primitive.toString() != null) {
          value = primitive.toString();
          this.addressCity = value;
        }
      }
      else if (property != null && property instanceof String) {
        this.addressCity = (String) property;
      }
    }
    if (rootSoapObject.hasProperty(COUNTRY_CODE_SOAP_KEY)) {
      property = rootSoapObject.getProperty(COUNTRY_CODE_SOAP_KEY);
      if (property != null && property.getClass().equals(SoapPrimitive.class)) {
        SoapPrimitive primitive =(SoapPrimitive) property;
        if (primitive.toString() != null) {
          value = primitive.toString();
          this.countryCode = value;
        }
      }
      else if (property != null && property instanceof String) {
        this.countryCode = (String) property;
      }
    }
    if (rootSoapObject.hasProperty(CARD_SCHEME_SOAP_KEY)) {
      property = rootSoapObject.getProperty(CARD_SCHEME_SOAP_KEY);
      if (property != null && property.getClass().equals(SoapPrimitive.class)) {
        SoapPrimitive primitive =(SoapPrimitive) property;
        if (primitive.toString() != null) {
          value = primitive.toString();
          this.cardScheme = value;
        }
      }
      else if (property != null && property instanceof String) {
        this.cardScheme = (String) property;
      }
    }
    if (rootSoapObject.hasProperty(MASKED_PAN_SOAP_KEY)) {
      property = rootSoapObject.getProperty(MASKED_PAN_SOAP_KEY);
      if (property != null && property.getClass().equals(SoapPrimitive.class)) {
        SoapPrimitive primitive =(SoapPrimitive) property;
        if (primitive.toString() != null) {
          value = primitive.toString();
          this.maskedPan = value;
        }
      }
      else if (property != null && property instanceof String) {
        this.maskedPan = (String) property;
      }
    }
  }
  
  /**
   * Getters and setters are plain field access with no validation or copying; the Date returned is
   * the same object that was stored.
   */
  public String getAddressCity() {
    return addressCity;
  }
  
  public String getAddressHouseNo() {
    return addressHouseNo;
  }
  
  public String getAddressPostalCode() {
    return addressPostalCode;
  }
  
  public String getAddressStreet() {
    return addressStreet;
  }
  
  public String getCardId() {
    return cardId;
  }
  
  public String getCardScheme() {
    return cardScheme;
  }
  
  public String getCardToken() {
    return cardToken;
  }
  
  public String getCountryCode() {
    return countryCode;
  }
  
  public Date getCustomerDateOfBirth() {
    return customerDateOfBirth;
  }
  
  public String getCustomerFirstName() {
    return customerFirstName;
  }
  
  public GenderType getCustomerGender() {
    return customerGender;
  }
  
  public String getCustomerLastName() {
    return customerLastName;
  }
  
  public String getCustomerPhoneNumber() {
    return customerPhoneNumber;
  }
  
  public String getMaskedPan() {
    return maskedPan;
  }
  
  /**
   * Returns the value ksoap2 writes for an index. Indexes below super.getPropertyCount() and any
   * unmatched index go to the superclass. With a base count of 4, for example, index 4 is
   * customerPhoneNumber, index 11 is customerDateOfBirth and index 18 is maskedPan. A null field
   * yields SoapPrimitive.NullSkip, which ksoap2 treats as an element to omit.
   */
  public Object getProperty(int index) {
    int offset = super.getPropertyCount();
    if (index == offset) {
      // index equal to offset is the first slot after the base class's properties.
      return this.customerPhoneNumber == null ? SoapPrimitive.NullSkip : this.customerPhoneNumber;
    }
    if (index == offset + 1) {
      return this.tokenApplicationId == null ? SoapPrimitive.NullSkip : this.tokenApplicationId;
    }
    if (index == offset + 2) {
      return this.cardToken == null ? SoapPrimitive.NullSkip : this.cardToken;
    }
    if (index == offset + 3) {
      return this.cardId == null ? SoapPrimitive.NullSkip : this.cardId;
    }
    if (index == offset + 4) {
      // Gender is sent as its toString text, which matches the STRING_CLASS type declared for this
      // index.
      return this.customerGender != null ? this.customerGender.toString() : SoapPrimitive.NullSkip;
    }
    if (index == offset + 5) {
      return this.customerFirstName == null ? SoapPrimitive.NullSkip : this.customerFirstName;
    }
    if (index == offset + 6) {
      return this.customerLastName == null ? SoapPrimitive.NullSkip : this.customerLastName;
    }
    if (index == offset + 7) {
      // Date of birth is sent as text formatted with the yyyyMMdd pattern, not as a Date object.
      return this.customerDateOfBirth != null ? DatePattern.yyyyMMdd.convert(this.customerDateOfBirth) : SoapPrimitive.NullSkip;
    }
    if (index == offset + 8) {
      return this.addressStreet == null ? SoapPrimitive.NullSkip : this.addressStreet;
    }
    if (index == offset + 9) {
      return this.addressHouseNo == null ? SoapPrimitive.NullSkip : this.addressHouseNo;
    }
    if (index == offset + 10) {
      return this.addressPostalCode == null ? SoapPrimitive.NullSkip : this.addressPostalCode;
    }
    if (index == offset + 11) {
      return this.addressCity == null ? SoapPrimitive.NullSkip : this.addressCity;
    }
    if (index == offset + 12) {
      return this.countryCode == null ? SoapPrimitive.NullSkip : this.countryCode;
    }
    if (index == offset + 13) {
      return this.cardScheme == null ? SoapPrimitive.NullSkip : this.cardScheme;
    }
    if (index == offset + 14) {
      return this.maskedPan == null ? SoapPrimitive.NullSkip : this.maskedPan;
    }
    // The base class's own indexes land here, and so does any index past the total count.
    return super.getProperty(index);
  }
  
  /**
   * Total count is the base count plus the fifteen fields here; with a base count of 4 it returns
   * 19, so ksoap2 asks for indexes 0 to 18. Adding a field means raising 15 and adding matching
   * branches in getProperty and getPropertyInfo.
   */
  public int getPropertyCount() {
    Integer offset = super.getPropertyCount();
    return offset + 15;
  }
  
  /**
   * Fills in the name, type and namespace for an index. The branches are separate ifs, but an
   * index can match at most one of them. All fifteen are declared STRING_CLASS, including gender
   * and date, because getProperty hands out text for those. An empty namespace puts each element
   * in no namespace. The superclass call runs afterwards for every index, including the ones set
   * here.
   */
  public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
    int offset = super.getPropertyCount();
    if (index == offset) {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = CUSTOMER_PHONE_NUMBER_SOAP_KEY;
      info.namespace = "";
    }
    if (index == offset + 1) {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = TOKEN_APPLICATION_ID_SOAP_KEY;
      info.namespace = "";
    }
    if (index == offset + 2) {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = CARD_TOKEN_SOAP_KEY;
      info.namespace = "";
    }
    if (index == offset + 3) {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = CARD_ID_SOAP_KEY;
      info.namespace = "";
    }
    if (index == offset + 4) {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = CUSTOMER_GENDER_SOAP_KEY;
      info.namespace = "";
    }
    if (index == offset + 5) {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = CUSTOMER_FIRST_NAME_SOAP_KEY;
      info.namespace = "";
    }
    if (index == offset + 6) {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = CUSTOMER_LAST_NAME_SOAP_KEY;
      info.namespace = "";
    }
    if (index == offset + 7) {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = CUSTOMER_DATE_OF_BIRTH_SOAP_KEY;
      info.namespace = "";
    }
    if (index == offset + 8) {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = ADDRESS_STREET_SOAP_KEY;
      info.namespace = "";
    }
    if (index == offset + 9) {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = ADDRESS_HOUSE_NO_SOAP_KEY;
      info.namespace = "";
    }
    if (index == offset + 10) {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = ADDRESS_POSTAL_CODE_SOAP_KEY;
      info.namespace = "";
    }
    if (index == offset + 11) {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = ADDRESS_CITY_SOAP_KEY;
      info.namespace = "";
    }
    if (index == offset + 12) {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = COUNTRY_CODE_SOAP_KEY;
      info.namespace = "";
    }
    if (index == offset + 13) {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = CARD_SCHEME_SOAP_KEY;
      info.namespace = "";
    }
    if (index == offset + 14) {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = MASKED_PAN_SOAP_KEY;
      info.namespace = "";
    }
    super.getPropertyInfo(index, hashtable, info);
  }
  
  public String getTokenApplicationId() {
    return tokenApplicationId;
  }
  
  /**
   * Setters accept null, which makes getProperty return NullSkip so the element is left out of the
   * request.
   */
  public void setAddressCity(String addressCity) {
    this.addressCity = addressCity;
  }
  
  public void setAddressHouseNo(String addressHouseNo) {
    this.addressHouseNo = addressHouseNo;
  }
  
  public void setAddressPostalCode(String addressPostalCode) {
    this.addressPostalCode = addressPostalCode;
  }
  
  public void setAddressStreet(String addressStreet) {
    this.addressStreet = addressStreet;
  }
  
  public void setCardId(String cardId) {
    this.cardId = cardId;
  }
  
  public void setCardScheme(String cardScheme) {
    this.cardScheme = cardScheme;
  }
  
  public void setCardToken(String cardToken) {
    this.cardToken = cardToken;
  }
  
  public void setCountryCode(String countryCode) {
    this.countryCode = countryCode;
  }
  
  public void setCustomerDateOfBirth(Date customerDateOfBirth) {
    this.customerDateOfBirth = customerDateOfBirth;
  }
  
  public void setCustomerFirstName(String customerFirstName) {
    this.customerFirstName = customerFirstName;
  }
  
  public void setCustomerGender(GenderType customerGender) {
    this.customerGender = customerGender;
  }
  
  public void setCustomerLastName(String customerLastName) {
    this.customerLastName = customerLastName;
  }
  
  public void setCustomerPhoneNumber(String customerPhoneNumber) {
    this.customerPhoneNumber = customerPhoneNumber;
  }
  
  public void setMaskedPan(String maskedPan) {
    this.maskedPan = maskedPan;
  }
  
  public void setProperty(int index, Object value) {}
  
  public void setTokenApplicationId(String tokenApplicationId) {
    this.tokenApplicationId = tokenApplicationId;
  }
}
