/*
 * Gathers used stamp card instances from a SOAP list node and exposes them to ksoap2 as repeated
 * usedStampCardInstance elements. Parsing converts each container child via envelope.get with the
 * StampCardInstance class. getPropertyCount and getProperty let the serializer walk the vector by
 * position.
 */
package com.dratarel.wsmodule.models.stampcardservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class UsedStampCardInstances extends Vector<StampCardInstance> implements
        KvmSerializable {

    public UsedStampCardInstances() {
        super();
    }

    public UsedStampCardInstances(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
        super();

        if (soapObject == null) {
            return;
        }

        SoapObject so = (SoapObject) soapObject;
        int numberOfProperties = so.getPropertyCount();

        // Children are visited in node order; null entries and entries that are not
        // AttributeContainer are skipped without error.
        for (int i = 0; i < numberOfProperties; i++) {
            Object property = so.getProperty(i);
            if (property != null && property instanceof AttributeContainer) {
                this.add((StampCardInstance) envelope.get(
                        (AttributeContainer) (so.getProperty(i)),
                        StampCardInstance.class));
            }
        }
    }

    public Object getProperty(int index) {
        return this.get(index);
    }

    public int getPropertyCount() {
        return size();
    }

    /**
     * The index is ignored: every element shares this name and type.
     */
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        info.name = "usedStampCardInstance";
        info.type = StampCardInstance.class;
        info.namespace = "";
    }

    public void setProperty(int index, Object value) {

    }
}
