/*
 * Holds a list of payment methods read from a SOAP response and described to ksoap2 for writing.
 * The constructor turns each child's text into a PaymentMethod by name. getPropertyCount,
 * getProperty and getPropertyInfo expose the elements by position, and every element is named
 * paymentMethod.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class PaymentMethods extends Vector<PaymentMethod> implements KvmSerializable {

  public PaymentMethods() {
    super();
  }

  public PaymentMethods(Object obj, ExtendedSoapSerializationEnvelope envelope) {
    super();
    if (obj == null) {
      return;
    }
    SoapObject soapObject = (SoapObject) obj;
    int count = soapObject.getPropertyCount();
    for (int i = 0; i < count; i++) {
      Object property = soapObject.getProperty(i);
      if (property != null && property instanceof AttributeContainer) {
        // The child's toString text goes through PaymentMethod.fromString, so text that matches no
        // method name adds a null element rather than being skipped.
        this.add(PaymentMethod.fromString(((AttributeContainer) soapObject.getProperty(i)).toString()));
      }
    }
  }

  @Override
  public Object getProperty(int index) {
    return this.get(index);
  }

  @Override
  public int getPropertyCount() {
    return this.size();
  }

  @SuppressWarnings("rawtypes")
  @Override
  public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
    info.name = "paymentMethod";
    info.type = PaymentMethod.class;
    info.namespace = "";
  }

  @Override
  public void setProperty(int index, Object value) {
  }
}
