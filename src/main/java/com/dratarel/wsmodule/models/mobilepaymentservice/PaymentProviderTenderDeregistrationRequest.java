/*
 * Carries four request fields between a SoapObject and this object: a provider, a tender, a user
 * identifier and a retailer country id. The constructor reads each by key. Enum fields are
 * converted from text through the enums' own lookup methods, and the country id is parsed as an
 * int. On the write side, getProperty sends the enums as their constant names and the id as an
 * Integer. getPropertyInfo labels the four slots in the same index order, and getPropertyCount
 * caps that order at four.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.PaymentProvider;
import com.dratarel.wsmodule.models.PaymentTender;
import java.io.Serializable;
import java.util.Hashtable;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * PaymentProviderTenderDeregistrationRequest as exchanged with the service. The constructor reads
 * the SOAP response; getProperty / getPropertyInfo write the request, one element per field in
 * this order.
 */
public class PaymentProviderTenderDeregistrationRequest extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * The four keys serve as element names for both reading and writing, so each read branch and
     * its matching getPropertyInfo case stay in step.
     */
    private static final String PAYMENT_PROVIDER_SOAP_KEY = "paymentProvider";
    private static final String PAYMENT_TENDER_SOAP_KEY = "paymentTender";
    private static final String USER_IDENTIFIER_SOAP_KEY = "userIdentifier";
    private static final String RETAILER_COUNTRY_ID_SOAP_KEY = "retailerCountryId";

    private PaymentProvider paymentProvider;
    private PaymentTender paymentTender;
    private String userIdentifier;
    /**
     * Kept boxed so an absent value stays null and is skipped on write, instead of defaulting to
     * 0.
     */
    private Integer retailerCountryId;

    public PaymentProviderTenderDeregistrationRequest() {
    }

    public PaymentProviderTenderDeregistrationRequest(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) {
            return;
        }
        // The cast throws ClassCastException for a non-SoapObject response. Each of the four
        // blocks below runs independently, so absent children leave their fields null.
        SoapObject so = (SoapObject) response;
        if (so.hasProperty(PAYMENT_PROVIDER_SOAP_KEY)) {
            Object value = so.getProperty(PAYMENT_PROVIDER_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // The text is converted through PaymentProvider.fromName. A value already of
                    // type PaymentProvider is kept directly, and any other type leaves the field
                    // null.
                    this.paymentProvider = PaymentProvider.fromName(primitive.toString());
                }
            } else if (value instanceof PaymentProvider) {
                this.paymentProvider = (PaymentProvider) value;
            }
        }
        if (so.hasProperty(PAYMENT_TENDER_SOAP_KEY)) {
            Object value = so.getProperty(PAYMENT_TENDER_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // Tender text goes through PaymentTender.fromString rather than fromName; a
                    // PaymentTender instance is taken as is.
                    this.paymentTender = PaymentTender.fromString(primitive.toString());
                }
            } else if (value instanceof PaymentTender) {
                this.paymentTender = (PaymentTender) value;
            }
        }
        if (so.hasProperty(USER_IDENTIFIER_SOAP_KEY)) {
            Object value = so.getProperty(USER_IDENTIFIER_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.userIdentifier = primitive.toString();
                }
            } else if (value instanceof String) {
                this.userIdentifier = (String) value;
            }
        }
        if (so.hasProperty(RETAILER_COUNTRY_ID_SOAP_KEY)) {
            Object value = so.getProperty(RETAILER_COUNTRY_ID_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // Integer.parseInt turns "12" into 12, but text such as "12.5" throws
                    // NumberFormatException out of the constructor. An Integer value skips
                    // parsing.
                    this.retailerCountryId = Integer.parseInt(primitive.toString());
                }
            } else if (value instanceof Integer) {
                this.retailerCountryId = (Integer) value;
            }
        }
    }

    public PaymentProvider getPaymentProvider() {
        return paymentProvider;
    }

    public void setPaymentProvider(PaymentProvider paymentProvider) {
        this.paymentProvider = paymentProvider;
    }

    public PaymentTender getPaymentTender() {
        return paymentTender;
    }

    public void setPaymentTender(PaymentTender paymentTender) {
        this.paymentTender = paymentTender;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    public Integer getRetailerCountryId() {
        return retailerCountryId;
    }

    public void setRetailerCountryId(Integer retailerCountryId) {
        this.retailerCountryId = retailerCountryId;
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                // The enums go out as their name() text, which matches the STRING_CLASS type set
                // in getPropertyInfo. A null field yields NullSkip and the element is omitted.
                return paymentProvider != null ? paymentProvider.name() : SoapPrimitive.NullSkip;
            case 1:
                return paymentTender != null ? paymentTender.name() : SoapPrimitive.NullSkip;
            case 2:
                return userIdentifier != null ? userIdentifier : SoapPrimitive.NullSkip;
            case 3:
                // The country id is returned as an Integer, matching INTEGER_CLASS at index 3. A
                // null id is skipped like the other fields.
                return retailerCountryId != null ? retailerCountryId : SoapPrimitive.NullSkip;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // Four slots, indices 0 to 3 in the order provider, tender, user identifier, country id,
        // which getProperty and getPropertyInfo both follow.
        return 0 + 4;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // All four elements are unqualified. Indices outside 0 to 3 leave name and type unset.
        info.namespace = "";
        switch (index) {
            case 0:
                info.name = PAYMENT_PROVIDER_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 1:
                info.name = PAYMENT_TENDER_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 2:
                info.name = USER_IDENTIFIER_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 3:
                info.name = RETAILER_COUNTRY_ID_SOAP_KEY;
                // Only this slot is numeric; the first three are declared as strings.
                info.type = PropertyInfo.INTEGER_CLASS;
                break;
            default:
                break;
        }
    }

    /**
     * Drops every value; fields change only via the constructor or the setters.
     */
    @Override
    public void setProperty(int index, Object value) {
    }
}
