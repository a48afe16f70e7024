/*
 * A list of WishlistCollectedItem entries that ksoap2 writes as a SOAP array. Each index maps
 * straight to the list element, and the property count is the list size.
 */
package com.dratarel.wsmodule.models.wishlistservice;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class WishlistCollectedItems extends Vector<WishlistCollectedItem> implements KvmSerializable, Serializable {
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
        // Every index gets the same element name and type, so each entry is written as a repeated
        // collectedItem element.
        info.name = "collectedItem";
        info.type = WishlistCollectedItem.class;
        info.namespace = "";
    }

    @Override
    public void setProperty(int index, Object value) {

    }
}
