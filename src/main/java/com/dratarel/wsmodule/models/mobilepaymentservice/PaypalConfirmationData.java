/*
 * Carries two confirmation strings, a payer id and a token, between a SoapObject and this object.
 * The constructor looks up each child by key and keeps SoapPrimitive text or a String already
 * present. For output, ksoap2 walks indices 0 and 1, taking values from getProperty and names and
 * types from getPropertyInfo in that order.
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
 * PaypalConfirmationData as exchanged with the service. The constructor reads the SOAP response;
 * getProperty / getPropertyInfo write the request, one element per field in this order.
 */
public class PaypalConfirmationData extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * These keys are the element names on both read and write, so renaming one changes both
     * directions at once.
     */
    private static final String PAYER_ID_SOAP_KEY = "payerId";
    private static final String TOKEN_SOAP_KEY = "token";

    private String payerId;
    private String token;

    public PaypalConfirmationData() {
    }

    public PaypalConfirmationData(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) {
            return;
        }
        // Any non-SoapObject response throws ClassCastException at this cast. Each field is looked
        // up separately and stays null if its child is absent.
        SoapObject so = (SoapObject) response;
        if (so.hasProperty(PAYER_ID_SOAP_KEY)) {
            Object value = so.getProperty(PAYER_ID_SOAP_KEY);
            // Only a plain SoapPrimitive is converted with toString; a String passes through, and
            // other types are ignored.
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.payerId = primitive.toString();
                }
            } else if (value instanceof String) {
                this.payerId = (String) value;
            }
        }
        // Reading the token does not depend on payerId. A response with just a token fills token
        // and leaves payerId null.
        if (so.hasProperty(TOKEN_SOAP_KEY)) {
            Object value = so.getProperty(TOKEN_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.token = primitive.toString();
                }
            } else if (value instanceof String) {
                this.token = (String) value;
            }
        }
    }

    public String getPayerId() {
        return payerId;
    }

    public void setPayerId(String payerId) {
        this.payerId = payerId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                // Index 0 is payerId and index 1 is token, the same order as getPropertyInfo. For
                // example, with payerId null only the token element is written, because NullSkip
                // is omitted.
                return payerId != null ? payerId : SoapPrimitive.NullSkip;
            case 1:
                return token != null ? token : SoapPrimitive.NullSkip;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // Has to match the two cases in getProperty and getPropertyInfo; a larger count would hand
        // ksoap2 an index with no name.
        return 0 + 2;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Both elements are unqualified strings. Indices past 1 leave info untouched.
        info.namespace = "";
        switch (index) {
            case 0:
                info.name = PAYER_ID_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 1:
                info.name = TOKEN_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            default:
                break;
        }
    }

    /**
     * Discards values; payerId and token are filled only through the constructor or setters.
     */
    @Override
    public void setProperty(int index, Object value) {
    }
}
