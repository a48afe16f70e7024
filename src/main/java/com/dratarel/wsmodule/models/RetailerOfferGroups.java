/*
 * Holds a list of RetailerOfferGroup objects that ksoap2 reads from and writes to a SOAP message.
 * The response constructor walks the child properties of a SoapObject and converts each complex
 * child through the envelope. Writing goes through getPropertyCount, getProperty and
 * getPropertyInfo, which expose the list elements by index under one shared element name.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import java.util.Hashtable;
import java.util.Vector;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * List of RetailerOfferGroup that KSOAP serializes as one property per element, each named
 * "retailerOfferGroup".
 */
public class RetailerOfferGroups extends Vector<RetailerOfferGroup> implements KvmSerializable {

    public RetailerOfferGroups() {
    }

    public RetailerOfferGroups(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) {
            return;
        }
        // A non-null response must be a SoapObject; anything else fails this cast with a
        // ClassCastException.
        SoapObject body = (SoapObject) response;
        for (int i = 0; i < body.getPropertyCount(); i++) {
            Object property = body.getProperty(i);
            // Only complex children (AttributeContainer) are converted into groups; a child of any
            // other type is dropped, so three children of which one is not an AttributeContainer
            // yield two entries.
            if (property instanceof AttributeContainer) {
                add((RetailerOfferGroup) envelope.get(property, RetailerOfferGroup.class));
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        return get(index);
    }

    @Override
    public int getPropertyCount() {
        return size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // The index is ignored: every element gets the same name and type, which is how a repeated
        // element is written.
        info.name = "retailerOfferGroup";
        info.type = RetailerOfferGroup.class;
        info.namespace = "";
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
