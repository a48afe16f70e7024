/*
 * Holds the registration state returned for this provider: an identification URL, a decline type
 * and a nested set of custom payment fields, on top of what the base registration state carries.
 * The two-argument constructor first lets the base class read its own part of the SoapObject, then
 * reads the three elements here. For output, getPropertyCount, getPropertyInfo and getProperty
 * place these three after the base class's properties by starting at super.getPropertyCount().
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class TorroroRegistrationState extends AbstractPaymentProviderTenderRegistrationState implements KvmSerializable, Serializable {
  private static final String IDENTIFICATION_URL_SOAP_KEY = "identificationURL";
  private static final String DECLINE_TYPE_SOAP_KEY = "declineType";
  private static final String CUSTOM_FIELDS_SOAP_KEY = "customFields";
  private String identificationURL;
  private String declineType;
  private PaymentCustomFields customFields;
  
  public TorroroRegistrationState() {
    super();
  }
  
  /**
   * Base parsing runs before the null check, so the superclass also receives a null input. Text
   * elements follow the SoapPrimitive-or-String rule, while customFields is handed whole to
   * envelope.get with the target class and the result is cast to PaymentCustomFields.
   */
  public TorroroRegistrationState(Object pPropertiesObject, ExtendedSoapSerializationEnvelope envelope) {
    super(pPropertiesObject, envelope);
    if (pPropertiesObject == null) {
      return;
    }
    
    SoapObject rootSoapObject = (SoapObject)pPropertiesObject;
    String value;
    Object property;
    
    if (rootSoapObject.hasProperty(IDENTIFICATION_URL_SOAP_KEY)) {
      property = rootSoapObject.getProperty(IDENTIFICATION_URL_SOAP_KEY);
      if (property != null && property.getClass().equals(SoapPrimitive.class)) {
        SoapPrimitive primitive =(SoapPrimitive) property;
        if (primitive.toString() != null) {
          value = primitive.toString();
          this.identificationURL = value;
        }
      }
      else if (property != null && property instanceof String) {
        this.identificationURL = (String) property;
      }
    }
    if (rootSoapObject.hasProperty(DECLINE_TYPE_SOAP_KEY)) {
      property = rootSoapObject.getProperty(DECLINE_TYPE_SOAP_KEY);
      if (property != null && property.getClass().equals(SoapPrimitive.class)) {
        SoapPrimitive primitive =(SoapPrimitive) property;
        if (primitive.toString() != null) {
          value = primitive.toString();
          this.declineType = value;
        }
      }
      else if (property != null && property instanceof String) {
        this.declineType = (String) property;
      }
    }
    if (rootSoapObject.hasProperty(CUSTOM_FIELDS_SOAP_KEY)) {
      // Unlike the text fields, customFields is set whenever the key exists, to whatever
      // envelope.get returns for that element.
      this.customFields = (PaymentCustomFields) envelope.get(rootSoapObject.getProperty(CUSTOM_FIELDS_SOAP_KEY), PaymentCustomFields.class);
    }
  }
  
  public PaymentCustomFields getCustomFields() {
    return customFields;
  }
  
  public String getDeclineType() {
    return declineType;
  }
  
  public String getIdentificationURL() {
    return identificationURL;
  }
  
  /**
   * With a base count of 5, index 5 is identificationURL, 6 is declineType and 7 is customFields,
   * and any other index goes to the superclass. customFields is returned as the object itself, so
   * ksoap2 writes it as a nested element.
   */
  public Object getProperty(int index) {
    int offset = super.getPropertyCount();
    if (index == offset) {
      return this.identificationURL == null ? SoapPrimitive.NullSkip : this.identificationURL;
    }
    if (index == offset + 1) {
      return this.declineType == null ? SoapPrimitive.NullSkip : this.declineType;
    }
    if (index == offset + 2) {
      return this.customFields == null ? SoapPrimitive.NullSkip : this.customFields;
    }
    return super.getProperty(index);
  }
  
  /**
   * Base count plus three; keep this in step with the branches in getProperty and getPropertyInfo.
   */
  public int getPropertyCount() {
    Integer offset = super.getPropertyCount();
    return offset + 3;
  }
  
  public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
    int offset = super.getPropertyCount();
    if (index == offset) {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = IDENTIFICATION_URL_SOAP_KEY;
      info.namespace = "";
    }
    if (index == offset + 1) {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = DECLINE_TYPE_SOAP_KEY;
      info.namespace = "";
    }
    if (index == offset + 2) {
      // Declared as PaymentCustomFields rather than a string, so ksoap2 treats this index as a
      // complex type.
      info.type = PaymentCustomFields.class;
      info.name = CUSTOM_FIELDS_SOAP_KEY;
      info.namespace = "";
    }
    super.getPropertyInfo(index, hashtable, info);
  }
  
  public void setCustomFields(PaymentCustomFields customFields) {
    this.customFields = customFields;
  }
  
  public void setDeclineType(String declineType) {
    this.declineType = declineType;
  }
  
  public void setIdentificationURL(String identificationURL) {
    this.identificationURL = identificationURL;
  }
  
  public void setProperty(int index, Object value) {}
}
