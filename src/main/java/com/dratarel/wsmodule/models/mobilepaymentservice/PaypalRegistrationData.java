/*
 * Holds two address strings, a return URL and a cancel URL, exchanged with the service. The
 * constructor fills each from its keyed child in a SoapObject, accepting either SoapPrimitive text
 * or a ready String. ksoap2 writes them back by index, with getProperty giving the value and
 * getPropertyInfo the name and string type. getPropertyCount limits the walk to indices 0 and 1.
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
 * PaypalRegistrationData as exchanged with the service. The constructor reads the SOAP response;
 * getProperty / getPropertyInfo write the request, one element per field in this order.
 */
public class PaypalRegistrationData extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * Shared by the constructor and getPropertyInfo, so each key is the element name in both
     * directions.
     */
    private static final String RETURN_URL_SOAP_KEY = "returnUrl";
    private static final String CANCEL_URL_SOAP_KEY = "cancelUrl";

    private String returnUrl;
    private String cancelUrl;

    public PaypalRegistrationData() {
    }

    public PaypalRegistrationData(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) {
            return;
        }
        // The cast throws ClassCastException for anything but a SoapObject. Absent children leave
        // their fields null.
        SoapObject so = (SoapObject) response;
        if (so.hasProperty(RETURN_URL_SOAP_KEY)) {
            Object value = so.getProperty(RETURN_URL_SOAP_KEY);
            // An exact SoapPrimitive is read as text, while a String is kept unchanged. Any other
            // value type leaves returnUrl null.
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.returnUrl = primitive.toString();
                }
            } else if (value instanceof String) {
                this.returnUrl = (String) value;
            }
        }
        // The cancel URL is read on its own, so one URL can be present without the other.
        if (so.hasProperty(CANCEL_URL_SOAP_KEY)) {
            Object value = so.getProperty(CANCEL_URL_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.cancelUrl = primitive.toString();
                }
            } else if (value instanceof String) {
                this.cancelUrl = (String) value;
            }
        }
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public String getCancelUrl() {
        return cancelUrl;
    }

    public void setCancelUrl(String cancelUrl) {
        this.cancelUrl = cancelUrl;
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                // Values come out in the order returnUrl, then cancelUrl. A null one becomes
                // NullSkip and is omitted; for instance, with only cancelUrl set, the request has
                // just that element.
                return returnUrl != null ? returnUrl : SoapPrimitive.NullSkip;
            case 1:
                return cancelUrl != null ? cancelUrl : SoapPrimitive.NullSkip;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // Two slots, matching the cases in getProperty and getPropertyInfo, because ksoap2
        // requests indices from 0 up to this count minus 1.
        return 0 + 2;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Both URLs are declared as unqualified strings. An index outside 0 to 1 gets no name or
        // type.
        info.namespace = "";
        switch (index) {
            case 0:
                info.name = RETURN_URL_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 1:
                info.name = CANCEL_URL_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            default:
                break;
        }
    }

    /**
     * Ignores every call; the URLs change only via the constructor or setters.
     */
    @Override
    public void setProperty(int index, Object value) {
    }
}
