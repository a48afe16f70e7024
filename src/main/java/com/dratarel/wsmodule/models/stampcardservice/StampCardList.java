/*
 * Holds stamp cards parsed from a SOAP list node and exposes them to ksoap2 serialization as a
 * repeated element. The parsing constructor walks the node's children in order and converts each
 * one through the envelope. The KvmSerializable methods map property indexes straight onto vector
 * positions.
 */
package com.dratarel.wsmodule.models.stampcardservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class StampCardList extends Vector<StampCard> implements
        KvmSerializable {

    public StampCardList() {
        super();
    }

    public StampCardList(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
        super();

        if (soapObject == null) {
            return;
        }

        SoapObject so = (SoapObject) soapObject;
        int numberOfProperties = so.getPropertyCount();

        // Children that are null or not AttributeContainer are skipped, so the list can be shorter
        // than the node's property count, while the kept ones stay in node order.
        for (int i = 0; i < numberOfProperties; i++) {
            Object property = so.getProperty(i);
            if (property != null && property instanceof AttributeContainer) {
                this.add((StampCard) envelope.get(
                        (AttributeContainer) (so.getProperty(i)), StampCard.class));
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
     * Every index gets the same name and type, so each element is written as a stampCard entry.
     */
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        info.name = "stampCard";
        info.type = StampCard.class;
        info.namespace = "";
    }

    public void setProperty(int index, Object value) {

    }
}
