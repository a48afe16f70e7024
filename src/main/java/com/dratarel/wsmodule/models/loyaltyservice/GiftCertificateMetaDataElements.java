/*
 * Holds a list of MetaDataElement entries and exposes it to ksoap2 as an indexed property list.
 * The constructor walks the SoapObject's children in document order and converts each
 * AttributeContainer child through the envelope, skipping null and other children. The index
 * methods then read straight from the list, so its size is the property count.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class GiftCertificateMetaDataElements 
    extends Vector<MetaDataElement> 
    implements KvmSerializable
{
  public GiftCertificateMetaDataElements() {}
  
  public GiftCertificateMetaDataElements(Object param, ExtendedSoapSerializationEnvelope envelope)
  {
    if (param == null) {
      return;
    }
    SoapObject obj = (SoapObject)param;
    int propertyCount = obj.getPropertyCount();
    for (int i = 0; i < propertyCount; i++)
    {
      Object property = obj.getProperty(i);
      if ((property != null) && ((property instanceof AttributeContainer))) {
        super.add((MetaDataElement)envelope.get((AttributeContainer)obj.getProperty(i), MetaDataElement.class));
      }
    }
  }
  
  public Object getProperty(int index)
  {
    return super.get(index);
  }
  
  public int getPropertyCount()
  {
    return super.size();
  }
  
  /**
   * Every index gets the same element name and type, so each entry is written as a
   * voucherMetaDataElement element.
   */
  public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
  {
    info.name = "voucherMetaDataElement";
    info.type = MetaDataElement.class;
    info.namespace = "";
  }
  
  public void setProperty(int index, Object value) {}
}
