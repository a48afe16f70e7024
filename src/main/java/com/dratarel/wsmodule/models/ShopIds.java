/*
 * Reads shop ids from a ksoap2 response into a list of integers, and describes that list to ksoap2
 * so it can be written back with each item as a "shopId" element.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class ShopIds extends Vector<Integer> implements KvmSerializable {

    public ShopIds() {
    }

    public ShopIds(Object response, ExtendedSoapSerializationEnvelope envelope) {

        // A null response gives an empty list; anything else must be a SoapObject.
        if (response == null)
            return;

        //body
        SoapObject _body = (SoapObject) response;

        //count
        int count = _body.getPropertyCount();

        //loop
        for (int i = 0; i < count; i++) {
            Object property = _body.getProperty(i);
            if (property != null) {
                if (property instanceof AttributeContainer) {
                    // Each non-null attribute-container child is read through its string form, so
                    // a child whose text is "42" adds 42. Text that is not a whole number throws
                    // NumberFormatException and stops the build.
                    add(Integer.parseInt(((AttributeContainer) _body.getProperty(i)).toString()));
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
        propertyInfo.name = "shopId";
        propertyInfo.type = Integer.class;
        propertyInfo.namespace = "";
    }

    @Override
    public void setProperty(int index, Object value) {

    }
}
