/*
 * A single name/value pair of wishlist meta data, parsed from a SoapObject and written back as two
 * string properties. The constructor reads the name and value children, each given either as
 * SoapPrimitive text or as a String. getProperty and getPropertyInfo then expose them at indexes 0
 * and 1 in the same order.
 */
package com.dratarel.wsmodule.models.wishlistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class WishlistMetaDataElement extends AttributeContainer implements KvmSerializable, Serializable {
    private final String NAME_KEY = "name";
    private final String VALUE_KEY = "value";

    private String name;
    private String value;

    public WishlistMetaDataElement() {
    }

    public WishlistMetaDataElement(Object source, ExtendedSoapSerializationEnvelope envelope) {
        // A null source gives a pair with both fields null; a non-SoapObject source throws
        // ClassCastException at the cast.
        if (source == null) {
            return;
        }

        SoapObject soapObject = (SoapObject) source;
        // name
        if (soapObject.hasProperty(NAME_KEY)) {
            Object object = soapObject.getProperty(NAME_KEY);

            // An absent child, a null child, or a child of any other type leaves the field null,
            // so callers must allow for a missing name.
            if (object != null && object.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) object;
                name = primitive.toString();
            } else if (object instanceof String) {
                name = (String) object;
            }
        }
        // value
        if (soapObject.hasProperty(VALUE_KEY)) {
            Object object = soapObject.getProperty(VALUE_KEY);

            // The value is kept as raw text with no conversion, so numbers or dates stay in their
            // wire form.
            if (object != null && object.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) object;
                value = primitive.toString();
            } else if (object instanceof String) {
                value = (String) object;
            }
        }
    }

    public String getName() {
        return name;
    }

    @Override
    public Object getProperty(int index) {
        // Indexes 0 and 1 must stay in step with getPropertyInfo; other indexes return null.
        switch (index) {
            case 0:
                return name;
            case 1:
                return value;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // Fixed at two to match the cases below; a null name or value is still counted.
        return 2;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        switch (index) {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "name";
                info.namespace = "";
                break;

            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "value";
                info.namespace = "";
                break;
        }
    }

    public String getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setProperty(int index, Object value) {

    }

    public void setValue(String value) {
        this.value = value;
    }

}
