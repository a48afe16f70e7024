/*
 * Moves a masked card number and an expiry date, both plain text, between a received SoapObject
 * and this object. The constructor reads each child element by its key, accepting either a
 * SoapPrimitive's text or a String already in place. For writing, ksoap2 pairs getProperty and
 * getPropertyInfo by index: 0 for the card number, then 1 for the expiry date. getPropertyCount
 * bounds those indices at two.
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
 * ConcardisCreditCardAdditionalData as exchanged with the service. The constructor reads the SOAP
 * response; getProperty / getPropertyInfo write the request, one element per field in this order.
 */
public class ConcardisCreditCardAdditionalData extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * Each key names the child element both when reading in the constructor and when writing in
     * getPropertyInfo, so changing one changes the wire name in both directions.
     */
    private static final String MASKED_CARD_NUMBER_SOAP_KEY = "maskedCardNumber";
    private static final String EXPIRY_DATE_SOAP_KEY = "expiryDate";

    private String maskedCardNumber;
    private String expiryDate;

    public ConcardisCreditCardAdditionalData() {
    }

    public ConcardisCreditCardAdditionalData(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) {
            return;
        }
        // The cast assumes a SoapObject; any other non-null type throws ClassCastException before
        // either field is read.
        SoapObject so = (SoapObject) response;
        if (so.hasProperty(MASKED_CARD_NUMBER_SOAP_KEY)) {
            Object value = so.getProperty(MASKED_CARD_NUMBER_SOAP_KEY);
            // Only an exact SoapPrimitive takes the text path. A String value is kept as it is,
            // and any other type leaves the field null.
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.maskedCardNumber = primitive.toString();
                }
            } else if (value instanceof String) {
                this.maskedCardNumber = (String) value;
            }
        }
        // The two fields are read independently. A response carrying only expiryDate leaves
        // maskedCardNumber null, and the reverse.
        if (so.hasProperty(EXPIRY_DATE_SOAP_KEY)) {
            Object value = so.getProperty(EXPIRY_DATE_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.expiryDate = primitive.toString();
                }
            } else if (value instanceof String) {
                this.expiryDate = (String) value;
            }
        }
    }

    public String getMaskedCardNumber() {
        return maskedCardNumber;
    }

    public void setMaskedCardNumber(String maskedCardNumber) {
        this.maskedCardNumber = maskedCardNumber;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                // The index order here must match getPropertyInfo. For example, with
                // maskedCardNumber null and expiryDate set, index 0 yields NullSkip and is
                // omitted, so the request carries only expiryDate.
                return maskedCardNumber != null ? maskedCardNumber : SoapPrimitive.NullSkip;
            case 1:
                return expiryDate != null ? expiryDate : SoapPrimitive.NullSkip;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of cases in getProperty and getPropertyInfo, because ksoap2 walks
        // indices from 0 up to this count minus 1.
        return 0 + 2;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Both fields are written as unqualified string elements. An index outside 0 to 1 leaves
        // info unchanged.
        info.namespace = "";
        switch (index) {
            case 0:
                info.name = MASKED_CARD_NUMBER_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 1:
                info.name = EXPIRY_DATE_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            default:
                break;
        }
    }

    /**
     * Ignores all values; the fields come only from the constructor or the setters.
     */
    @Override
    public void setProperty(int index, Object value) {
    }
}
