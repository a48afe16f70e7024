/*
 * Holds the item conflicts reported by a shopping list sync as a KSOAP vector. The constructor
 * converts each attribute-bearing child of the response SoapObject into an ItemConflict through
 * the envelope. The KvmSerializable methods write the elements back in list order under one
 * element name.
 */
package com.dratarel.wsmodule.models.shoppinglistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import java.util.Hashtable;
import java.util.Vector;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * List of ItemConflict that KSOAP serializes as one property per element, each named "conflict".
 */
public class ItemConflicts extends Vector<ItemConflict> implements KvmSerializable {

    public ItemConflicts() {
    }

    public ItemConflicts(Object response, ExtendedSoapSerializationEnvelope envelope) {
        // A null response gives an empty list; a response that is not a SoapObject fails the cast.
        if (response == null) {
            return;
        }
        SoapObject body = (SoapObject) response;
        for (int i = 0; i < body.getPropertyCount(); i++) {
            Object property = body.getProperty(i);
            // Children that are null or not AttributeContainer are skipped.
            if (property instanceof AttributeContainer) {
                add((ItemConflict) envelope.get(property, ItemConflict.class));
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
        info.name = "conflict";
        info.type = ItemConflict.class;
        info.namespace = "";
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
