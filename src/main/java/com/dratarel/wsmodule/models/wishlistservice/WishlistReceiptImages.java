/*
 * A list of strings that ksoap2 writes as repeated receiptImage elements of string type, with
 * index and count mapped straight onto the list. It has no parsing constructor, so only callers
 * fill it.
 */
package com.dratarel.wsmodule.models.wishlistservice;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class WishlistReceiptImages extends Vector<String> implements KvmSerializable {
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
        info.name = "receiptImage";
        info.type = PropertyInfo.STRING_CLASS;
        info.namespace = "";
    }

    @Override
    public void setProperty(int index, Object value) {

    }
}
