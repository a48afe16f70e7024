/*
 * A list of WishlistItem built from the children of a SoapObject and written back out as a
 * repeated item element, with index and count mapped straight onto the list.
 */
package com.dratarel.wsmodule.models.wishlistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class WishlistItems extends Vector<WishlistItem> implements KvmSerializable, Serializable {
    public WishlistItems() {
    }

    /**
     * A null source gives an empty list. Only complex children (SoapObject) become items,
     * and primitive children such as stray text are skipped.
     */
    public WishlistItems(Object source, ExtendedSoapSerializationEnvelope envelope) {
        if (source == null) {
            return;
        }

        SoapObject soapObject = (SoapObject) source;
        for (int i = 0, l = soapObject.getPropertyCount(); i < l; ++i) {
            if (soapObject.getProperty(i) instanceof SoapObject) {
                // Each complex child is parsed on its own in document order, so the list order
                // follows the response; the cast relies on SoapObject extending
                // AttributeContainer.
                AttributeContainer container = (AttributeContainer) soapObject.getProperty(i);
                add(new WishlistItem(container, envelope));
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
        // The same name and type for every index makes each entry an item element, serialized
        // through WishlistItem's own property methods.
        info.name = "item";
        info.type = WishlistItem.class;
        info.namespace = "";
    }

    @Override
    public void setProperty(int index, Object value) {

    }
}
