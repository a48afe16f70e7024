/*
 * Gathers payment tender values from a SOAP response into a Vector, and gives KSOAP that same
 * Vector as a list of repeated elements. Each child of the response becomes one PaymentTender
 * built from its text. When the list is sent, every element is declared as a string named
 * paymentTender, whatever its index.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.PaymentTender;
import java.util.Hashtable;
import java.util.Vector;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * List of PaymentTender that KSOAP serializes as one property per element, each named
 * "paymentTender".
 */
public class SupportedPaymentTenders extends Vector<PaymentTender> implements KvmSerializable {

    public SupportedPaymentTenders() {
    }

    public SupportedPaymentTenders(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) {
            return;
        }
        SoapObject body = (SoapObject) response;
        // Children are read in document order, so the Vector keeps the response's order. A child
        // that is neither an AttributeContainer nor a PaymentTender is dropped, and a null
        // response gives an empty list.
        for (int i = 0; i < body.getPropertyCount(); i++) {
            Object property = body.getProperty(i);
            if (property instanceof AttributeContainer) {
                // The child's text, not the child itself, is what PaymentTender.fromString
                // receives.
                if (property.toString() != null) {
                    add(PaymentTender.fromString(property.toString()));
                }
            } else if (property instanceof PaymentTender) {
                add((PaymentTender) property);
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        // Vector.get throws ArrayIndexOutOfBoundsException for an index outside 0..size()-1, so
        // KSOAP must stay within getPropertyCount.
        return get(index);
    }

    @Override
    public int getPropertyCount() {
        return size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        info.name = "paymentTender";
        info.type = PropertyInfo.STRING_CLASS;
        info.namespace = "";
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
