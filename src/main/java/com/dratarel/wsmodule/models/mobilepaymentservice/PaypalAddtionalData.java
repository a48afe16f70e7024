/*
 * Holds a single email address as text. The constructor copies it from the "email" child of a
 * SoapObject when present. ksoap2 reads it at index 0 through getProperty and gets its name and
 * string type from getPropertyInfo.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import java.io.Serializable;
import java.util.Hashtable;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * PaypalAddtionalData as exchanged with the service. The constructor reads the SOAP response;
 * getProperty / getPropertyInfo write the request, one element per field in this order.
 */
public class PaypalAddtionalData extends AttributeContainer implements KvmSerializable, Serializable {

    private static final String EMAIL_SOAP_KEY = "email";

    private String email;

    public PaypalAddtionalData() {
    }

    public PaypalAddtionalData(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) {
            return;
        }
        // Throws ClassCastException if the response is not a SoapObject. A missing email child
        // leaves email null.
        SoapObject so = (SoapObject) response;
        if (so.hasProperty(EMAIL_SOAP_KEY)) {
            Object value = so.getProperty(EMAIL_SOAP_KEY);
            // Exact class match: a SoapPrimitive is read via toString, and a String is taken
            // directly. Any other type leaves email null.
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.email = primitive.toString();
                }
            } else if (value instanceof String) {
                this.email = (String) value;
            }
        }
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                // A null email yields NullSkip, so the request carries no email element.
                return email != null ? email : SoapPrimitive.NullSkip;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        return 0 + 1;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // The email is declared as an unqualified string. Indices other than 0 leave info
        // unchanged.
        info.namespace = "";
        switch (index) {
            case 0:
                info.name = EMAIL_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            default:
                break;
        }
    }

    /**
     * Ignores the value; email is set only by the constructor or setEmail.
     */
    @Override
    public void setProperty(int index, Object value) {
    }
}
