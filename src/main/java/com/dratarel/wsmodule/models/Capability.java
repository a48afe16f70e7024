/*
 * Converts a capability between a ksoap2 SoapObject and three fields: name, description and
 * visible. The constructor reads each field by element name, and only when that element is
 * present. getProperty and getPropertyInfo write the same three fields by index 0 to 2. Those
 * indices must stay aligned in both methods and with getPropertyCount.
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
 * A named shop capability (feature flag or setting) with its description text.
 */
public class Capability extends AttributeContainer implements KvmSerializable, Serializable {

    private static final String NAME_SOAP_KEY = "name";
    private static final String DESCRIPTION_SOAP_KEY = "description";
    private static final String VISIBLE_SOAP_KEY = "visible";

    private String name;
    private String description;
    /**
     * This field is a primitive, so it is false when the response has no visible element. For the
     * same reason it cannot be left out when writing.
     */
    private boolean visible;

    public Capability() {
    }

    /**
     * Each scalar comes either from a SoapPrimitive, matched by its exact class, or from an object
     * already of the field's type. Any other value leaves the field unchanged.
     */
    public Capability(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) {
            return;
        }
        SoapObject so = (SoapObject) response;
        if (so.hasProperty(NAME_SOAP_KEY)) {
            Object value = so.getProperty(NAME_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.name = primitive.toString();
                }
            } else if (value instanceof String) {
                this.name = (String) value;
            }
        }
        if (so.hasProperty(DESCRIPTION_SOAP_KEY)) {
            Object value = so.getProperty(DESCRIPTION_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.description = primitive.toString();
                }
            } else if (value instanceof String) {
                this.description = (String) value;
            }
        }
        if (so.hasProperty(VISIBLE_SOAP_KEY)) {
            Object value = so.getProperty(VISIBLE_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // Boolean.valueOf gives true only for "true" in any letter case. Text such as
                    // "1" or "yes" becomes false rather than failing.
                    this.visible = Boolean.valueOf(primitive.toString());
                }
            } else if (value instanceof Boolean) {
                this.visible = (Boolean) value;
            }
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                return name != null ? name : SoapPrimitive.NullSkip;
            case 1:
                return description != null ? description : SoapPrimitive.NullSkip;
            case 2:
                // Unlike the string fields, visible has no NullSkip fallback, so the element is
                // always written, as false when it was never set.
                return visible;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // Three, matching cases 0 to 2 in getProperty and getPropertyInfo.
        return 0 + 3;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        info.namespace = "";
        switch (index) {
            case 0:
                info.name = NAME_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 1:
                info.name = DESCRIPTION_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 2:
                info.name = VISIBLE_SOAP_KEY;
                // BOOLEAN_CLASS matches the Boolean that getProperty returns for index 2.
                info.type = PropertyInfo.BOOLEAN_CLASS;
                break;
            default:
                break;
        }
    }

    /**
     * Values come in through the parsing constructor and the setters; this hook leaves the object
     * as it is.
     */
    @Override
    public void setProperty(int index, Object value) {
    }
}
