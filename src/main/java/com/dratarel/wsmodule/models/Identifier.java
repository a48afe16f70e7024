/*
 * Carries a key and a value read from a SOAP object and written back as two string elements. The
 * constructor copies each child that is present, accepting either a SoapPrimitive's text or an
 * already-built String. getProperty and getPropertyInfo describe the same two fields at indexes 0
 * and 1, so the two switches must stay in step.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import java.io.Serializable;
import java.util.Hashtable;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * One key/value pair that identifies the object a service fault is about.
 */
public class Identifier extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * These element names serve both lookup in the constructor and naming in getPropertyInfo.
     */
    private static final String KEY_SOAP_KEY = "key";
    private static final String VALUE_SOAP_KEY = "value";

    private String key;
    private String value;

    public Identifier() {
    }

    public Identifier(Object response, ExtendedSoapSerializationEnvelope envelope) {
        // A null response leaves both fields null, as the no-argument constructor does.
        if (response == null) {
            return;
        }
        SoapObject so = (SoapObject) response;
        if (so.hasProperty(KEY_SOAP_KEY)) {
            Object value = so.getProperty(KEY_SOAP_KEY);
            // The test is for the exact SoapPrimitive class, so a subclass falls through to the
            // String branch and, not being a String, leaves key unset.
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.key = primitive.toString();
                }
            } else if (value instanceof String) {
                this.key = (String) value;
            }
        }
        if (so.hasProperty(VALUE_SOAP_KEY)) {
            Object value = so.getProperty(VALUE_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.value = primitive.toString();
                }
            } else if (value instanceof String) {
                this.value = (String) value;
            }
        }
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                // A null field yields ksoap2's NullSkip marker, so the serializer leaves that
                // element out of the request instead of writing it empty.
                return key != null ? key : SoapPrimitive.NullSkip;
            case 1:
                return value != null ? value : SoapPrimitive.NullSkip;
            default:
                // getPropertyCount of 2 bounds the indexes normally asked for; any other index
                // returns null.
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        return 0 + 2;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        info.namespace = "";
        switch (index) {
            case 0:
                info.name = KEY_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 1:
                info.name = VALUE_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            default:
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
