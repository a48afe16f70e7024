/*
 * A list of WishlistMetaDataElement pairs, filled from the complex children of a SoapObject and
 * written as a repeated metaDataElement element. WishlistItem and WishlistToMerchant both use it
 * as their metaData property.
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

public class WishlistMetaDataElements extends Vector<WishlistMetaDataElement> implements KvmSerializable, Serializable {
    public WishlistMetaDataElements() {
    }

    public WishlistMetaDataElements(Object source, ExtendedSoapSerializationEnvelope envelope) {
        // A null source gives an empty list, which WishlistItem relies on when its metaData child
        // is present but null.
        if (source == null) {
            return;
        }

        SoapObject soapObject = (SoapObject) source;
        for (int i = 0, l = soapObject.getPropertyCount(); i < l; ++i) {
            // Only SoapObject children become pairs; primitive children such as stray text are
            // skipped, and order follows the source.
            if (soapObject.getProperty(i) instanceof SoapObject) {
                AttributeContainer container = (AttributeContainer) soapObject.getProperty(i);
                add(new WishlistMetaDataElement(container, envelope));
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
        info.name = "metaDataElement";
        info.type = WishlistMetaDataElement.class;
        info.namespace = "";
    }

    @Override
    public void setProperty(int index, Object value) {

    }
}
