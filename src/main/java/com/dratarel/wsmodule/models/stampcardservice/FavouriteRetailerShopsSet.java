/*
 * Collects favourite retailer shop ids from a SOAP response and writes them back as a sequence of
 * integer properties. Because the class is both a Vector and KvmSerializable, the element count
 * and the values come straight from the list.
 */
package com.dratarel.wsmodule.models.stampcardservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import java.util.Hashtable;
import java.util.Vector;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * List of Integer that KSOAP serializes as one property per element, each named "retailerShopId".
 */
public class FavouriteRetailerShopsSet extends Vector<Integer> implements KvmSerializable {

    public FavouriteRetailerShopsSet() {
    }

    /**
     * A null response leaves the list empty; otherwise each child property is read in order.
     */
    public FavouriteRetailerShopsSet(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) {
            return;
        }
        // A response that is not a SoapObject throws ClassCastException here.
        SoapObject body = (SoapObject) response;
        for (int i = 0; i < body.getPropertyCount(); i++) {
            Object property = body.getProperty(i);
            // An AttributeContainer such as a SoapPrimitive is parsed from its text, so a child 7
            // adds 7; text that is not a number throws NumberFormatException.
            if (property instanceof AttributeContainer) {
                if (property.toString() != null) {
                    add(Integer.parseInt(property.toString()));
                }
            } else if (property instanceof Integer) {
                // Values that are already Integer are added as they are; any other property type
                // is skipped.
                add((Integer) property);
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
        // The index is ignored, so every element gets the same name and integer type and the list
        // is written as repeated retailerShopId elements.
        info.name = "retailerShopId";
        info.type = PropertyInfo.INTEGER_CLASS;
        info.namespace = "";
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
