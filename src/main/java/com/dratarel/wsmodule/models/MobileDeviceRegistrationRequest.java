/*
 * Carries five string fields describing a mobile device for registration, converting them to and
 * from ksoap2 SOAP objects. The two-argument constructor reads each field by name from a parsed
 * SoapObject. For writing, getPropertyCount, getPropertyInfo and getProperty describe the same
 * fields by index 0 to 4, so the index order in those three methods must stay aligned. The getters
 * and setters read and replace the fields directly.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class MobileDeviceRegistrationRequest extends AttributeContainer
    implements KvmSerializable, Serializable {

  private String brand;
  private String countryAlpha2;
  private String phoneName;
  private String phoneNumber;
  private String serialNumber;

  /**
   * Leaves all five fields null until the setters fill them.
   */
  public MobileDeviceRegistrationRequest() {}

  /**
   * A null obj leaves every field null; any other obj must be a SoapObject or the cast throws
   * ClassCastException. Fields are looked up by name, so the order of children in the input does
   * not matter and an absent name leaves its field null.
   */
  public MobileDeviceRegistrationRequest(Object obj,
      ExtendedSoapSerializationEnvelope envelope) {
    if (obj == null) {
      return;
    }
    SoapObject soapObject = (SoapObject) obj;
    if (soapObject.hasProperty("brand")) {
      Object property = soapObject.getProperty("brand");
      // A SoapPrimitive is taken by its text and a plain String is taken as is; any other value,
      // such as a nested SoapObject, is ignored and the field stays null. The same three-way
      // choice repeats for each of the five fields.
      if (property != null && property.getClass().equals(SoapPrimitive.class)) {
        SoapPrimitive primitive = (SoapPrimitive) property;
        if (primitive.toString() != null) {
          this.brand = primitive.toString();
        }
      } else if (property != null && property instanceof String) {
        this.brand = (String) property;
      }
    }
    if (soapObject.hasProperty("countryAlpha2")) {
      Object property = soapObject.getProperty("countryAlpha2");
      if (property != null && property.getClass().equals(SoapPrimitive.class)) {
        SoapPrimitive primitive = (SoapPrimitive) property;
        if (primitive.toString() != null) {
          this.countryAlpha2 = primitive.toString();
        }
      } else if (property != null && property instanceof String) {
        this.countryAlpha2 = (String) property;
      }
    }
    if (soapObject.hasProperty("phoneName")) {
      Object property = soapObject.getProperty("phoneName");
      if (property != null && property.getClass().equals(SoapPrimitive.class)) {
        SoapPrimitive primitive = (SoapPrimitive) property;
        if (primitive.toString() != null) {
          this.phoneName = primitive.toString();
        }
      } else if (property != null && property instanceof String) {
        this.phoneName = (String) property;
      }
    }
    if (soapObject.hasProperty("phoneNumber")) {
      Object property = soapObject.getProperty("phoneNumber");
      if (property != null && property.getClass().equals(SoapPrimitive.class)) {
        SoapPrimitive primitive = (SoapPrimitive) property;
        if (primitive.toString() != null) {
          this.phoneNumber = primitive.toString();
        }
      } else if (property != null && property instanceof String) {
        this.phoneNumber = (String) property;
      }
    }
    if (soapObject.hasProperty("serialNumber")) {
      Object property = soapObject.getProperty("serialNumber");
      if (property != null && property.getClass().equals(SoapPrimitive.class)) {
        SoapPrimitive primitive = (SoapPrimitive) property;
        if (primitive.toString() != null) {
          this.serialNumber = primitive.toString();
        }
      } else if (property != null && property instanceof String) {
        this.serialNumber = (String) property;
      }
    }
  }

  /**
   * Index order is brand 0, countryAlpha2 1, phoneName 2, phoneNumber 3 and serialNumber 4,
   * matching getPropertyInfo. A null field is returned as SoapPrimitive.NullSkip, which ksoap2
   * uses to leave the element out of the written request.
   */
  @Override
  public Object getProperty(int index) {
    if (index == 0) {
      return this.brand == null ? SoapPrimitive.NullSkip : this.brand;
    }
    if (index == 1) {
      // countryAlpha2 is returned without the NullSkip substitution, so a null value reaches the
      // serializer as plain null.
      return this.countryAlpha2;
    }
    if (index == 2) {
      return this.phoneName == null ? SoapPrimitive.NullSkip : this.phoneName;
    }
    if (index == 3) {
      return this.phoneNumber == null ? SoapPrimitive.NullSkip : this.phoneNumber;
    }
    if (index == 4) {
      return this.serialNumber == null ? SoapPrimitive.NullSkip : this.serialNumber;
    }
    // Any index outside 0 to 4 yields null.
    return null;
  }

  @Override
  public int getPropertyCount() {
    // Must equal the number of indexes handled by getProperty and getPropertyInfo.
    return 5;
  }

  @Override
  public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
    // Every field is described as a string with an empty namespace; an index outside 0 to 4 leaves
    // info as it was.
    if (index == 0) {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "brand";
      info.namespace = "";
    }
    if (index == 1) {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "countryAlpha2";
      info.namespace = "";
    }
    if (index == 2) {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "phoneName";
      info.namespace = "";
    }
    if (index == 3) {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "phoneNumber";
      info.namespace = "";
    }
    if (index == 4) {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "serialNumber";
      info.namespace = "";
    }
  }

  @Override
  public void setProperty(int index, Object value) {
  }

  public String getBrand() {
    return this.brand;
  }

  public String getCountryAlpha2() {
    return this.countryAlpha2;
  }

  public String getPhoneName() {
    return this.phoneName;
  }

  public String getPhoneNumber() {
    return this.phoneNumber;
  }

  public String getSerialNumber() {
    return this.serialNumber;
  }

  public void setBrand(String brand) {
    this.brand = brand;
  }

  public void setCountryAlpha2(String countryAlpha2) {
    this.countryAlpha2 = countryAlpha2;
  }

  public void setPhoneName(String phoneName) {
    this.phoneName = phoneName;
  }

  public void setPhoneNumber(String phoneNumber) {
    this.phoneNumber = phoneNumber;
  }

  public void setSerialNumber(String serialNumber) {
    this.serialNumber = serialNumber;
  }

}
