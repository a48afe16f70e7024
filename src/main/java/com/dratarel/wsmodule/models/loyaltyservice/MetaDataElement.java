/*
 * Models one metadata entry with a string key, a string value and a nullable visibility flag,
 * built from a SOAP object. For each child element, the SOAP constructor accepts either a
 * SoapPrimitive, whose text is converted, or an already typed Java value. The KvmSerializable
 * methods expose key, value and visible at indices 0, 1 and 2, with matching type information for
 * serialization.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class MetaDataElement extends AttributeContainer implements KvmSerializable, Serializable {
    /**
     * Metadata key/name
     */
    private String key;
    /**
     * Metadata value
     */
    private String value;
    /**
     * <code>true</code> if the element is visible, <code>false</code>
     * else
     */
    private Boolean visible;

    public MetaDataElement() {
    }

    /**
     * Children of any type other than those checked below are ignored, leaving the field null. A
     * null response returns with all three fields null.
     */
    public MetaDataElement(Object response, ExtendedSoapSerializationEnvelope soapEnvelope) {

        if (response == null)
            return;

        SoapObject inObj = (SoapObject) response;
        if (inObj.hasProperty("key")) {
            Object property = inObj.getProperty("key");
            // Compares the exact class, so a subclass of SoapPrimitive does not match here and
            // falls through to the instanceof check below.
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null)
                    key = primitive.toString();
            } else if (property != null && property instanceof String) {
                key = (String) property;
            }
        }
        if (inObj.hasProperty("value")) {
            Object property = inObj.getProperty("value");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null)
                    value = primitive.toString();
            } else if (property != null && property instanceof String) {
                value = (String) property;
            }
        }
        if (inObj.hasProperty("visible")) {
            Object property = inObj.getProperty("visible");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                // Boolean.valueOf gives true only for "true" in any letter case, so text such as
                // "1" or "yes" becomes false rather than failing.
                if (primitive.toString() != null)
                    visible = Boolean.valueOf(primitive.toString());
            } else if (property != null && property instanceof Boolean) {
                visible = (Boolean) property;
            }
        }
    }

    public String getKey() {
        return key;
    }

    /**
     * Indices 0 to 2 match getPropertyInfo, and any other index returns null.
     */
    @Override
    public Object getProperty(int index) {
        if (index == 0)
            return key;
        if (index == 1)
            return value;
        if (index == 2)
            return visible;
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 3;
    }

    /**
     * Each index sets its own name and type. An index above 2 leaves info unchanged.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if (index == 0) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "key";
            info.namespace = "";
        }
        if (index == 1) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "value";
            info.namespace = "";
        }
        if (index == 2) {
            info.type = PropertyInfo.BOOLEAN_CLASS;
            info.name = "visible";
            info.namespace = "";
        }
    }

    public String getValue() {
        return value;
    }

    public Boolean isVisible() {
        return visible;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setVisible(Boolean visible) {
        this.visible = visible;
    }
}
