/*
 * Carries the single boolean "registered" result of a mobile registration call between Java code
 * and KSOAP. The two-argument constructor pulls the value out of a parsed SoapObject. When the
 * object is written out, KSOAP calls getPropertyCount, getPropertyInfo and getProperty with the
 * same index to name, type and fetch the one element.
 */
package com.dratarel.wsmodule.models.provisioningservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import java.io.Serializable;
import java.util.Hashtable;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * RegisterMobileResponse as exchanged with the service. The constructor reads the SOAP response;
 * getProperty / getPropertyInfo write the request, one element per field in this order.
 */
public class RegisterMobileResponse extends AttributeContainer implements KvmSerializable, Serializable {

    private static final String REGISTERED_SOAP_KEY = "registered";

    private Boolean registered;

    public RegisterMobileResponse() {
    }

    /**
     * Leaves registered null when response is null, when there is no "registered" child, or when
     * that child is neither a SoapPrimitive nor a Boolean. A response that is not a SoapObject
     * throws ClassCastException at the cast.
     */
    public RegisterMobileResponse(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) {
            return;
        }
        SoapObject so = (SoapObject) response;
        if (so.hasProperty(REGISTERED_SOAP_KEY)) {
            Object value = so.getProperty(REGISTERED_SOAP_KEY);
            // This is an exact class match. The text goes through Boolean.valueOf, where only
            // "true" in any letter case gives true, so "1" or "yes" yields false.
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.registered = Boolean.valueOf(primitive.toString());
                }
            } else if (value instanceof Boolean) {
                this.registered = (Boolean) value;
            }
        }
    }

    public Boolean getRegistered() {
        return registered;
    }

    public void setRegistered(Boolean registered) {
        this.registered = registered;
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                // Returning NullSkip instead of null keeps an unset flag out of the written
                // element list.
                return registered != null ? registered : SoapPrimitive.NullSkip;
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
        info.namespace = "";
        switch (index) {
            case 0:
                info.name = REGISTERED_SOAP_KEY;
                info.type = PropertyInfo.BOOLEAN_CLASS;
                break;
            default:
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
