/*
 * Identifier request that adds no fields of its own, so parsing, property count, property values
 * and property info all come unchanged from the base class.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class PaymentProviderTenderRegistrationIdentifier extends AbstractPaymentProviderTenderRegistrationBase implements KvmSerializable, Serializable {

    public PaymentProviderTenderRegistrationIdentifier() {

    }

    /**
     * Null input returns right after the base constructor has run; any other input must be a
     * SoapObject, or the cast throws.
     */
    public PaymentProviderTenderRegistrationIdentifier(Object inputObject, ExtendedSoapSerializationEnvelope envelope) {
        super(inputObject, envelope);
        if (inputObject == null) {
            return;
        }
        SoapObject input = (SoapObject) inputObject;
    }

    @Override
    public Object getProperty(int index) {
        return super.getProperty(index);
    }

    @Override
    public int getPropertyCount() {
        return super.getPropertyCount();
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo propertyInfo) {
        super.getPropertyInfo(index, hashtable, propertyInfo);
    }

    /**
     * Ignores its arguments; this class keeps no state of its own to set.
     */
    @Override
    public void setProperty(int index, Object value) {

    }
}
