/*
 * Maps a single gift certificate visit between a ksoap2 SoapObject and a bean: certificate id,
 * shop id, visit kind and timestamp. The constructor reads each field by wire name, accepting
 * either SoapPrimitive text or an already decoded value. The index methods expose the four fields
 * in the order 0 certificate id, 1 shop id, 2 view, 3 date for serialization. The two ids are
 * primitive ints, so they default to 0 when absent and are always written, while the view and the
 * date may stay null.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Helper;

import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GiftCertificateVisit
    implements KvmSerializable, Serializable
{
  /** Идентификатор подарочного сертификата */
  private int giftCertificateId;
  /** Дата посещения */
  private Date dateAndTime = null;
  /** Идентификатор торговой точки */
  private int retailerShopId;
  /** Вид посещения */
  private ViewType viewType;
  
  public GiftCertificateVisit() {}
  
  /**
   * A non-SoapObject param fails with ClassCastException; a null param leaves both ids at 0 and
   * the other fields null.
   */
  public GiftCertificateVisit(Object param, ExtendedSoapSerializationEnvelope envelope)
  {
    if (param == null) {
      return;
    }
    SoapObject obj = (SoapObject)param;
    if (obj.hasProperty("giftCertificateId"))
    {
      Object property = obj.getProperty("giftCertificateId");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
      {
        SoapPrimitive primitive = (SoapPrimitive)property;
        if (primitive.toString() != null) {
          // Text "17" sets 17, while non-numeric text such as "abc" throws NumberFormatException
          // out of the constructor; retailerShopId below follows the same rule.
          this.giftCertificateId = Integer.parseInt(primitive.toString());
        }
      }
      else if ((property != null) && ((property instanceof Integer))) {
        this.giftCertificateId = ((Integer)property).intValue();
      }
    }
    if (obj.hasProperty("retailerShopId"))
    {
      Object property = obj.getProperty("retailerShopId");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
      {
        SoapPrimitive primitive = (SoapPrimitive)property;
        if (primitive.toString() != null) {
          this.retailerShopId = Integer.parseInt(primitive.toString());
        }
      }
      else if ((property != null) && ((property instanceof Integer))) {
        this.retailerShopId = ((Integer)property).intValue();
      }
    }
    // The wire element is "view" rather than the field name; its text goes through
    // ViewType.fromString, and getPropertyInfo index 2 declares the same name.
    if (obj.hasProperty("view"))
    {
      Object property = obj.getProperty("view");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
      {
        SoapPrimitive primitive = (SoapPrimitive)property;
        if (primitive.toString() != null) {
          this.viewType = ViewType.fromString(primitive.toString());
        }
      }
      else if ((property != null) && ((property instanceof ViewType))) {
        this.viewType = ((ViewType)property);
      }
    }
    if (obj.hasProperty("dateAndTime"))
    {
      Object property = obj.getProperty("dateAndTime");
      if ((property != null) && (property.getClass().equals(SoapPrimitive.class)))
      {
        SoapPrimitive primitive = (SoapPrimitive)property;
        if (primitive.toString() != null) {
          // The timestamp text is converted by Helper.ConvertFromWebService, and whatever that
          // returns becomes the field value.
          this.dateAndTime = Helper.ConvertFromWebService(primitive.toString());
        }
      }
      else if ((property != null) && ((property instanceof Date))) {
        this.dateAndTime = ((Date)property);
      }
    }
  }
  
  public Date getDateAndTime()
  {
    return this.dateAndTime;
  }
  
  public Integer getGiftCertificateId()
  {
    return Integer.valueOf(this.giftCertificateId);
  }
  
  public Object getProperty(int index)
  {
    switch (index)
    {
    case 0: 
      return Integer.valueOf(this.giftCertificateId);
    case 1: 
      return Integer.valueOf(this.retailerShopId);
    case 2: 
      // The view is written as its string form, and a null view or null date becomes
      // SoapPrimitive.NullSkip so that element is omitted instead of being sent empty.
      return this.viewType != null ? this.viewType.toString() : SoapPrimitive.NullSkip;
    case 3: 
      return this.dateAndTime == null ? SoapPrimitive.NullSkip : this.dateAndTime;
    }
    // Indices outside 0 to 3 yield null, and getPropertyInfo leaves info unchanged for them.
    return null;
  }
  
  public int getPropertyCount()
  {
    return 4;
  }
  
  public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
  {
    if (index == 0)
    {
      info.type = PropertyInfo.INTEGER_CLASS;
      info.name = "giftCertificateId";
      info.namespace = "";
    }
    if (index == 1)
    {
      info.type = PropertyInfo.INTEGER_CLASS;
      info.name = "retailerShopId";
      info.namespace = "";
    }
    if (index == 2)
    {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "view";
      info.namespace = "";
    }
    if (index == 3)
    {
      info.type = PropertyInfo.STRING_CLASS;
      info.name = "dateAndTime";
      info.namespace = "";
    }
  }
  
  public Integer getRetailerShopId()
  {
    return Integer.valueOf(this.retailerShopId);
  }
  
  public ViewType getViewType()
  {
    return this.viewType;
  }
  
  public void setDateAndTime(Date dateAndTime)
  {
    this.dateAndTime = dateAndTime;
  }
  
  public void setGiftCertificateId(Integer giftCertificateId)
  {
    // Unboxing means a null argument throws NullPointerException; setRetailerShopId behaves the
    // same way.
    this.giftCertificateId = giftCertificateId.intValue();
  }
  
  public void setProperty(int index, Object value) {}
  
  public void setRetailerShopId(Integer retailerShopId)
  {
    this.retailerShopId = retailerShopId.intValue();
  }
  
  public void setViewType(ViewType viewType)
  {
    this.viewType = viewType;
  }
}
