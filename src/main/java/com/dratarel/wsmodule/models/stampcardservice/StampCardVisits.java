/*
 * Collects stamp card visits from a SOAP list node and presents them to ksoap2 as a repeated
 * stampCardVisit element. The constructor converts each container child through the envelope in
 * order, and the property methods index directly into the vector.
 */
package com.dratarel.wsmodule.models.stampcardservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class StampCardVisits extends Vector<StampCardVisit> implements
        KvmSerializable {

    public StampCardVisits() {
        super();
    }

    public StampCardVisits(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
        super();

        if (soapObject == null) {
            return;
        }

        SoapObject so = (SoapObject) soapObject;
        int numberOfProperties = so.getPropertyCount();

        // Null or non-container children are dropped, so a node with three properties of which one
        // is a plain primitive gives two visits.
        for (int i = 0; i < numberOfProperties; i++) {
            Object property = so.getProperty(i);
            if (property != null && property instanceof AttributeContainer) {
                this.add((StampCardVisit) envelope.get(
                        (AttributeContainer) (so.getProperty(i)),
                        StampCardVisit.class));
            }
        }
    }

    /**
     * Delegates to Vector.get, so an index outside 0..size()-1 throws
     * ArrayIndexOutOfBoundsException.
     */
    public Object getProperty(int index) {
        return this.get(index);
    }

    public int getPropertyCount() {
        return size();
    }

    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        info.name = "stampCardVisit";
        info.type = StampCardVisit.class;
        info.namespace = "";
    }

    public void setProperty(int index, Object value) {

    }
}
