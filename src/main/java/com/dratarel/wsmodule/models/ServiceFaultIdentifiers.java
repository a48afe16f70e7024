/*
 * Holds a list of Identifier items read from a ksoap2 response, and describes the same list back
 * to ksoap2 so it can be written out. Reading walks the SoapObject's children in order, and
 * writing reports every item under one element name.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class ServiceFaultIdentifiers extends Vector<Identifier> implements KvmSerializable {

    public ServiceFaultIdentifiers(){}

    public ServiceFaultIdentifiers(Object response, ExtendedSoapSerializationEnvelope envelope){

        // A null response leaves the list empty; any other value must be a SoapObject, or the cast
        // below throws ClassCastException.
        if (response == null)
            return;

        //body
        SoapObject _body = (SoapObject)response;

        //count
        int count = _body.getPropertyCount();

        //loop
        for (int i = 0; i < count; i++) {
            Object property = _body.getProperty(i);
            if (property != null) {
                // Null children and children that are not attribute containers are skipped, so the
                // list can hold fewer items than the response has children.
                if (property instanceof AttributeContainer) {
                    Identifier sfi = (Identifier) envelope.get((AttributeContainer) _body.getProperty(i), Identifier.class);
                    add(sfi);
                }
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
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo propertyInfo) {
        // Every index gets the same description, so each item is written as an "identifier"
        // element with no namespace.
        propertyInfo.name="identifier";
        propertyInfo.type = Identifier.class;
        propertyInfo.namespace = "";
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
