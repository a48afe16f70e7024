/*
 * Holds the GiftCertificateVisit entries of a response as an indexed list for ksoap2. The
 * constructor converts each AttributeContainer child of the SoapObject, in document order, through
 * the envelope into a GiftCertificateVisit and skips null or other children.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class GiftCertificateVisits
    extends Vector<GiftCertificateVisit> 
    implements KvmSerializable
{
  public GiftCertificateVisits() {}
  
  public GiftCertificateVisits(Object param, ExtendedSoapSerializationEnvelope envelope)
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
        super.add((GiftCertificateVisit)envelope.get((AttributeContainer)obj.getProperty(i), GiftCertificateVisit.class));
      }
    }
  }
  
  /**
   * Reads straight from the list, so an index outside 0 to size minus one throws
   * ArrayIndexOutOfBoundsException.
   */
  public Object getProperty(int index)
  {
    return super.get(index);
  }
  
  public int getPropertyCount()
  {
    return super.size();
  }
  
  /**
   * The info does not depend on index, so every entry is written as a giftCertificateVisit
   * element.
   */
  public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
  {
    info.name = "giftCertificateVisit";
    info.type = GiftCertificateVisit.class;
    info.namespace = "";
  }
  
  public void setProperty(int index, Object value) {}
}
