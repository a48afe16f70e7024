/*
 * Turns a SOAP response into a list of LegalAction values and writes that list back out as
 * repeated elements. The response constructor walks the body's child properties in order. The
 * three KvmSerializable methods expose the list's own elements by index, so the number and order
 * of elements on the wire follow the list.
 */
package com.dratarel.wsmodule.models.commonservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import java.util.Hashtable;
import java.util.Vector;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * List of LegalAction that KSOAP serializes as one property per element, each named
 * "validAction".
 */
public class ValidActions extends Vector<LegalAction> implements KvmSerializable {

    public ValidActions() {
    }

    /**
     * A null response leaves an empty list. A child that is a ksoap2 attribute container, such as
     * a SoapPrimitive, is converted from its text through LegalAction.fromString. A child that is
     * already a LegalAction is added as it is, and any other child is skipped.
     */
    public ValidActions(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) {
            return;
        }
        SoapObject body = (SoapObject) response;
        for (int i = 0; i < body.getPropertyCount(); i++) {
            Object property = body.getProperty(i);
            if (property instanceof AttributeContainer) {
                if (property.toString() != null) {
                    add(LegalAction.fromString(property.toString()));
                }
            } else if (property instanceof LegalAction) {
                add((LegalAction) property);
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
        info.name = "validAction";
        info.type = PropertyInfo.STRING_CLASS;
        info.namespace = "";
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
