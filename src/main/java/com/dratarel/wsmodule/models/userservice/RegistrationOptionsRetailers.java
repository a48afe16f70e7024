/*
 * Reads a list element of retailer entries into a Vector of RetailerInfo. It exposes that Vector
 * back to ksoap2 as a KvmSerializable whose properties are its items, each written as a retailer
 * element.
 */
package com.dratarel.wsmodule.models.userservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * <p>Параметры агента</p>
 */
public class RegistrationOptionsRetailers extends Vector<RetailerInfo> implements
        KvmSerializable {
    public RegistrationOptionsRetailers() {
    }

    /**
     * <p>Конструктор класс для модуля, принимающий объект SoapObject из envelope.bodyIn</p>
     *
     * @param response объект из metod.getResponse() у KvmSerializable
     * @param envelope envelope
     */
    public RegistrationOptionsRetailers(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null)
            return;
        // Walks every child by position. Null children and children that are not
        // AttributeContainer are skipped, so the list can be shorter than the child count.
        SoapObject soapObject = (SoapObject) response;
        int l = soapObject.getPropertyCount();
        for (int i = 0; i < l; i++) {
            Object property = soapObject.getProperty(i);
            if (property != null && property instanceof AttributeContainer) {
                add((RetailerInfo) envelope.get((AttributeContainer) soapObject.getProperty(i), RetailerInfo.class));
            }
        }
    }

    @Override
    public Object getProperty(int index) {
        // Index goes straight to Vector.get, so an index outside 0 to size()-1 throws
        // ArrayIndexOutOfBoundsException.
        return get(index);
    }

    @Override
    public int getPropertyCount() {
        return size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties,
                                PropertyInfo info) {
        // Same name and type for every index, since all items are RetailerInfo.
        info.name = "retailer";
        info.type = RetailerInfo.class;
        info.namespace = "";
    }

    @Override
    public void setProperty(int index, Object value) {
    }

}
