/*
 * Holds one masked account identifier as text. The constructor copies it from the "maskedIban"
 * child of a SoapObject when that child is present. ksoap2 reads it back at index 0 through
 * getProperty, paired with the name and string type from getPropertyInfo.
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
 * DummyBankAccountAdditionalData as exchanged with the service. The constructor reads the SOAP
 * response; getProperty / getPropertyInfo write the request, one element per field in this order.
 */
public class DummyBankAccountAdditionalData extends AttributeContainer implements KvmSerializable, Serializable {

    private static final String MASKED_IBAN_SOAP_KEY = "maskedIban";

    private String maskedIban;

    public DummyBankAccountAdditionalData() {
    }

    public DummyBankAccountAdditionalData(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) {
            return;
        }
        // Throws ClassCastException if the response is not a SoapObject. Without a maskedIban
        // child, the field stays null.
        SoapObject so = (SoapObject) response;
        if (so.hasProperty(MASKED_IBAN_SOAP_KEY)) {
            Object value = so.getProperty(MASKED_IBAN_SOAP_KEY);
            // Only an exact SoapPrimitive is turned into text. A String value is taken unchanged,
            // and any other type leaves the field null.
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.maskedIban = primitive.toString();
                }
            } else if (value instanceof String) {
                this.maskedIban = (String) value;
            }
        }
    }

    public String getMaskedIban() {
        return maskedIban;
    }

    public void setMaskedIban(String maskedIban) {
        this.maskedIban = maskedIban;
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                // A null value maps to NullSkip, so the element is dropped from the request
                // instead of being written empty.
                return maskedIban != null ? maskedIban : SoapPrimitive.NullSkip;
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
        // The single element is declared as an unqualified string. Other indices get no name or
        // type.
        info.namespace = "";
        switch (index) {
            case 0:
                info.name = MASKED_IBAN_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            default:
                break;
        }
    }

    /**
     * Discards any value; setMaskedIban or the constructor are the only ways to fill the field.
     */
    @Override
    public void setProperty(int index, Object value) {
    }
}
