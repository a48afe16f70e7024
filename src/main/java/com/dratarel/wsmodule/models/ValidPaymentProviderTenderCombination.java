/*
 * Pairs a PaymentProviderTender with a PaymentMethod for ksoap2 to read and write. The response
 * constructor hands the nested tender element to the envelope for conversion, and it parses the
 * method from text through PaymentMethod.fromString. Writing exposes the tender as an object at
 * index 0 and the method as its enum name at index 1. Either part may be null, and a null part is
 * left out of the request.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.recipeservice.PaymentProviderTender;
import java.io.Serializable;
import java.util.Hashtable;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * A payment provider tender registered by the user together with a payment method the shop
 * accepts.
 */
public class ValidPaymentProviderTenderCombination extends AttributeContainer implements KvmSerializable, Serializable {

    private static final String PAYMENT_PROVIDER_TENDER_SOAP_KEY = "paymentProviderTender";
    private static final String PAYMENT_METHOD_SOAP_KEY = "paymentMethod";

    private PaymentProviderTender paymentProviderTender;
    private PaymentMethod paymentMethod;

    public ValidPaymentProviderTenderCombination() {
    }

    public ValidPaymentProviderTenderCombination(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) {
            return;
        }
        SoapObject so = (SoapObject) response;
        if (so.hasProperty(PAYMENT_PROVIDER_TENDER_SOAP_KEY)) {
            // envelope.get converts the nested element, and its result is cast, so a non-null
            // result that is not a PaymentProviderTender throws ClassCastException.
            this.paymentProviderTender = (PaymentProviderTender) envelope.get(so.getProperty(PAYMENT_PROVIDER_TENDER_SOAP_KEY), PaymentProviderTender.class);
        }
        if (so.hasProperty(PAYMENT_METHOD_SOAP_KEY)) {
            Object value = so.getProperty(PAYMENT_METHOD_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // The method arrives as text and is mapped to the enum by
                    // PaymentMethod.fromString; what unmatched text yields is decided there.
                    this.paymentMethod = PaymentMethod.fromString(primitive.toString());
                }
            } else if (value instanceof PaymentMethod) {
                this.paymentMethod = (PaymentMethod) value;
            }
        }
    }

    public PaymentProviderTender getPaymentProviderTender() {
        return paymentProviderTender;
    }

    public void setPaymentProviderTender(PaymentProviderTender paymentProviderTender) {
        this.paymentProviderTender = paymentProviderTender;
    }

    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                // The tender is returned as the object itself, matching the
                // PaymentProviderTender.class type set for index 0 in getPropertyInfo.
                return paymentProviderTender != null ? paymentProviderTender : SoapPrimitive.NullSkip;
            case 1:
                // The method is sent as its enum constant name, which is why index 1 is typed as a
                // string.
                return paymentMethod != null ? paymentMethod.name() : SoapPrimitive.NullSkip;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // Two properties; getProperty and getPropertyInfo must list them in the same order, tender
        // first, then method.
        return 0 + 2;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Set before the switch, so both elements are written with no namespace.
        info.namespace = "";
        switch (index) {
            case 0:
                info.name = PAYMENT_PROVIDER_TENDER_SOAP_KEY;
                info.type = PaymentProviderTender.class;
                break;
            case 1:
                info.name = PAYMENT_METHOD_SOAP_KEY;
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
