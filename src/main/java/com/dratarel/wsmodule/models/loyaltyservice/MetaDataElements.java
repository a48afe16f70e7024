/*
 * Collects metadata entries into a Vector from a SOAP object, converting each complex child
 * through the envelope's get with MetaDataElement as the target type. For serialization it reports
 * the list size as its property count and describes every item the same way, as a metaDataElement.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class MetaDataElements extends Vector<MetaDataElement> implements KvmSerializable {
    public MetaDataElements() {
    }

    public MetaDataElements(Object response, ExtendedSoapSerializationEnvelope soapEnvelope) {
        if (response == null) {
            return;
        }
        SoapObject inObj = (SoapObject) response;
        // Children that are not AttributeContainer instances, such as plain primitive values, are
        // skipped, so the list can hold fewer entries than the input has children. Kept entries
        // stay in input order.
        for (int i = 0; i < inObj.getPropertyCount(); i++) {
            Object property = inObj.getProperty(i);
            if (property != null && property instanceof AttributeContainer) {
                add((MetaDataElement) soapEnvelope.get((AttributeContainer) inObj.getProperty(i),
                        MetaDataElement.class));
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

    /**
     * Gives the same description for every index, because every item shares one element name and
     * type.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        info.name = "metaDataElement";
        info.type = MetaDataElement.class;
        info.namespace = "";
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
