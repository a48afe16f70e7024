/*
 * Collects payment provider tender registrations parsed from a SOAP list and writes them back as
 * repeated elements. The constructor walks every child of the input, converts each
 * AttributeContainer through the envelope and appends it to this Vector. getProperty and
 * getPropertyCount then expose the Vector's elements by position.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class PaymentProviderTenderRegistrations extends Vector<PaymentProviderTenderRegistration> implements KvmSerializable {

    public PaymentProviderTenderRegistrations() {

    }

    public PaymentProviderTenderRegistrations(Object inputObject, ExtendedSoapSerializationEnvelope envelope) {
        if (inputObject == null) {
            return;
        }

        SoapObject input = (SoapObject) inputObject;

        int cnt = input.getPropertyCount();
        // Children that are null or not an AttributeContainer are skipped, and the child's element
        // name is never checked. For example, three children of which one is null give two
        // entries, kept in input order.
        for (int i = 0; i < cnt; i++) {
            Object check = input.getProperty(i);
            if (check != null && check instanceof AttributeContainer) {
                PaymentProviderTenderRegistration entry = (PaymentProviderTenderRegistration) envelope.get((AttributeContainer) input.getProperty(i), PaymentProviderTenderRegistration.class);
                add(entry);
            }
        }
    }

    /**
     * An index at or beyond size() makes Vector.get throw ArrayIndexOutOfBoundsException.
     */
    @Override
    public Object getProperty(int index) {
        return get(index);
    }

    @Override
    public int getPropertyCount() {
        return size();
    }

    /**
     * Every index gets the same name and type, so each entry is written as its own
     * paymentProviderTenderRegistration element.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int index, Hashtable table, PropertyInfo info) {
        info.name = "paymentProviderTenderRegistration";
        info.type = PaymentProviderTenderRegistration.class;
        info.namespace = "";
    }

    @Override
    public void setProperty(int index, Object value) {

    }

}
