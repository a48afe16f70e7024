/*
 * Carries two optional payment flags between the app and the service through ksoap2: whether
 * payment is enabled and whether it is registered. The response constructor reads each flag by
 * element name from a SoapObject, and getPropertyCount, getProperty and getPropertyInfo write them
 * back with enabled at index 0 and registered at index 1. Boolean objects let null stand for a
 * flag absent from the response, and a null flag is left out of the request.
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
 * UserPayment as exchanged with the service. The constructor reads the SOAP response; getProperty
 * / getPropertyInfo write the request, one element per field in this order.
 */
public class UserPayment extends AttributeContainer implements KvmSerializable, Serializable {

    private static final String PAYMENT_ENABLED_SOAP_KEY = "paymentEnabled";
    private static final String PAYMENT_REGISTERED_SOAP_KEY = "paymentRegistered";

    /**
     * Null means the flag was not received or not set, so callers that unbox these must check for
     * null first.
     */
    private Boolean paymentEnabled;
    private Boolean paymentRegistered;

    public UserPayment() {
    }

    public UserPayment(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) {
            return;
        }
        SoapObject so = (SoapObject) response;
        if (so.hasProperty(PAYMENT_ENABLED_SOAP_KEY)) {
            Object value = so.getProperty(PAYMENT_ENABLED_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // Boolean.valueOf gives true only for "true" in any letter case; "1", "yes" or
                    // any other text gives false, not null.
                    this.paymentEnabled = Boolean.valueOf(primitive.toString());
                }
            } else if (value instanceof Boolean) {
                this.paymentEnabled = (Boolean) value;
            }
        }
        if (so.hasProperty(PAYMENT_REGISTERED_SOAP_KEY)) {
            Object value = so.getProperty(PAYMENT_REGISTERED_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // Same parsing as paymentEnabled, so "TRUE" gives true and "0" gives false.
                    this.paymentRegistered = Boolean.valueOf(primitive.toString());
                }
            } else if (value instanceof Boolean) {
                this.paymentRegistered = (Boolean) value;
            }
        }
    }

    public Boolean getPaymentEnabled() {
        return paymentEnabled;
    }

    public void setPaymentEnabled(Boolean paymentEnabled) {
        this.paymentEnabled = paymentEnabled;
    }

    public Boolean getPaymentRegistered() {
        return paymentRegistered;
    }

    public void setPaymentRegistered(Boolean paymentRegistered) {
        this.paymentRegistered = paymentRegistered;
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                // A missing flag becomes NullSkip, so the element is left out rather than sent as
                // false.
                return paymentEnabled != null ? paymentEnabled : SoapPrimitive.NullSkip;
            case 1:
                return paymentRegistered != null ? paymentRegistered : SoapPrimitive.NullSkip;
            default:
                // Indexes beyond 1 return null; getPropertyCount limits ksoap2 to 0 and 1.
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
                info.name = PAYMENT_ENABLED_SOAP_KEY;
                // Both flags are typed as booleans, matching the Boolean objects that getProperty
                // returns at the same indexes.
                info.type = PropertyInfo.BOOLEAN_CLASS;
                break;
            case 1:
                info.name = PAYMENT_REGISTERED_SOAP_KEY;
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
