/*
 * Maps a gift certificate group between a ksoap2 SoapObject and a Java bean holding an identifier,
 * a name and an activation limit. The two-argument constructor reads the fields by element name
 * from a response. getPropertyCount, getProperty and getPropertyInfo describe the same fields by
 * index for outgoing serialization, so those three must agree on indices 0 to 2. setProperty
 * ignores its arguments, so ksoap2 cannot fill an instance through the index interface, and the
 * constructor and setters are the only ways to set fields.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GiftCertificateGroup
    extends AttributeContainer 
    implements KvmSerializable, Serializable
{
  /** Идентификатор группы GiftCertificate */
  private Integer id;
  /** Кол-во подарочных сертификатов, которое можно активировать в этой группе */
  private Integer maxActivableGiftCertificatesCount;
  /** Имя группы GiftCertificate */
  private String name;
  
  /**
   * Leaves all three fields null; getProperty then returns NullSkip only for the limit and plain
   * null for the other two.
   */
  public GiftCertificateGroup() {}
  
  /**
   * param must be a SoapObject or null; any other type fails the cast with ClassCastException, and
   * null leaves every field null, as does an absent element for its own field.
   */
  public GiftCertificateGroup(Object param, ExtendedSoapSerializationEnvelope envelope)
  {
    if (param == null) {
      return;
    }
    SoapObject obj = (SoapObject)param;
    if (obj.hasProperty("id"))
    {
      Object property = obj.getProperty("id");
      // The exact-class check sends a SoapPrimitive down the text path, while a value already
      // decoded to Integer is taken as is; text "12" becomes 12, and non-numeric or empty text
      // throws NumberFormatException out of the constructor.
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
    if (obj.hasProperty("name"))
    {
      Object property = obj.getProperty("name");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
      {
        SoapPrimitive primitive = (SoapPrimitive)property;
        if (primitive.toString() != null) {
          this.name = primitive.toString();
        }
      }
      else if ((property != null) && ((property instanceof String))) {
        this.name = ((String)property);
      }
    }
    // The wire element is named maxActivableVouchersCount although the field is
    // maxActivableGiftCertificatesCount; getPropertyInfo index 2 uses the same wire name, so the
    // two must change together.
    if (obj.hasProperty("maxActivableVouchersCount"))
    {
      Object property = obj.getProperty("maxActivableVouchersCount");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
      {
        SoapPrimitive primitive = (SoapPrimitive)property;
        if (primitive.toString() != null) {
          this.maxActivableGiftCertificatesCount = Integer.valueOf(Integer.parseInt(primitive.toString()));
        }
      }
      else if ((property != null) && ((property instanceof Integer))) {
        this.maxActivableGiftCertificatesCount = ((Integer)property);
      }
    }
  }
  
  public Integer getId()
  {
    return this.id;
  }
  
  public Integer getMaxActivableGiftCertificatesCount()
  {
    return this.maxActivableGiftCertificatesCount;
  }
  
  public String getName()
  {
    return this.name;
  }
  
  public Object getProperty(int index)
  {
    switch (index)
    {
    case 0: 
      return this.id;
    case 1: 
      return this.name;
    case 2: 
      // A null limit returns SoapPrimitive.NullSkip so the element is left out of the request,
      // whereas a null id or name is returned as plain null.
      return this.maxActivableGiftCertificatesCount == null ? SoapPrimitive.NullSkip : this.maxActivableGiftCertificatesCount;
    }
    // Indices outside 0 to 2 yield null, and getPropertyInfo leaves info unchanged for them.
    return null;
  }
  
  public int getPropertyCount()
  {
    return 3;
  }
  
  public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
  {
    switch (index)
    {
    case 0: 
      info.type = PropertyInfo.INTEGER_CLASS;
      info.name = "id";
      info.namespace = "";
      
      break;
    case 1: 
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "name";
      info.namespace = "";
      
      break;
    case 2: 
      info.type = PropertyInfo.INTEGER_CLASS;
      info.name = "maxActivableVouchersCount";
      info.namespace = "";
    }
  }
  
  public void setId(Integer id)
  {
    this.id = id;
  }
  
  public void setMaxActivableGiftCertificatesCount(Integer maxActivableGiftCertificatesCount)
  {
    this.maxActivableGiftCertificatesCount = maxActivableGiftCertificatesCount;
  }
  
  public void setName(String name)
  {
    this.name = name;
  }
  
  public void setProperty(int index, Object value) {}
}
