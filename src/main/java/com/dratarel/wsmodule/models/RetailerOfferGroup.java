/*
 * Holds an offer group's id and name, read from a SOAP object and written back as two unqualified
 * elements. The constructor sets a field only when its child element is present and is either
 * SoapPrimitive text or already of the field's type. Writing walks indexes 0 and 1 through
 * getProperty and getPropertyInfo, which must agree on order.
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
 * RetailerOfferGroup as exchanged with the service. The constructor reads the SOAP response;
 * getProperty / getPropertyInfo write the request, one element per field in this order.
 */
public class RetailerOfferGroup extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * Each key names the child looked up when reading and the element written for the same field.
     */
    private static final String ID_SOAP_KEY = "id";
    private static final String NAME_SOAP_KEY = "name";

    private Integer id;
    private String name;

    public RetailerOfferGroup() {
    }

    public RetailerOfferGroup(Object response, ExtendedSoapSerializationEnvelope envelope) {
        // A null response leaves both fields null, and both are then skipped on writing.
        if (response == null) {
            return;
        }
        SoapObject so = (SoapObject) response;
        if (so.hasProperty(ID_SOAP_KEY)) {
            Object value = so.getProperty(ID_SOAP_KEY);
            // The exact-class test parses only a plain SoapPrimitive. An Integer is copied
            // directly, and any other value leaves id null.
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // "12" becomes 12, while text with a decimal point or whitespace throws
                    // NumberFormatException out of the constructor.
                    this.id = Integer.parseInt(primitive.toString());
                }
            } else if (value instanceof Integer) {
                this.id = (Integer) value;
            }
        }
        if (so.hasProperty(NAME_SOAP_KEY)) {
            Object value = so.getProperty(NAME_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // The name is stored exactly as received, with no trimming.
                    this.name = primitive.toString();
                }
            } else if (value instanceof String) {
                this.name = (String) value;
            }
        }
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                // A null field returns NullSkip, so no element is written for it.
                return id != null ? id : SoapPrimitive.NullSkip;
            case 1:
                return name != null ? name : SoapPrimitive.NullSkip;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // This must match the two cases in both switches.
        return 0 + 2;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Assigned before the switch so every index, including an unknown one, is written without
        // a namespace.
        info.namespace = "";
        switch (index) {
            case 0:
                info.name = ID_SOAP_KEY;
                info.type = PropertyInfo.INTEGER_CLASS;
                break;
            case 1:
                info.name = NAME_SOAP_KEY;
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
