/*
 * Wraps the single PaymentProviderTenderRegistration returned by the service. The constructor
 * hands the nested SOAP element to the envelope's get method with the target class, which builds
 * the typed object. The three KvmSerializable methods expose it at index 0 as a complex type so it
 * can be written back out.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class AbstractPaymentProviderTenderRegistrationResponse extends AttributeContainer implements KvmSerializable, Serializable {
    private PaymentProviderTenderRegistration paymentProviderTenderRegistration;

    public AbstractPaymentProviderTenderRegistrationResponse() {
    }

    public AbstractPaymentProviderTenderRegistrationResponse(Object obj, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        if (obj == null) {
            return;
        }
        SoapObject soapObject = (SoapObject) obj;
        if (soapObject.hasProperty("paymentProviderTenderRegistration")) {
            // Conversion of the nested element is delegated to the envelope, so this class parses
            // no fields of its own. If the property is missing, the field stays null.
            this.paymentProviderTenderRegistration = (PaymentProviderTenderRegistration) extendedSoapSerializationEnvelope.get(soapObject.getProperty("paymentProviderTenderRegistration"), PaymentProviderTenderRegistration.class);
        }
    }

    public PaymentProviderTenderRegistration getPaymentProviderTenderRegistration() {
        return this.paymentProviderTenderRegistration;
    }

    @Override
    public Object getProperty(int index) {
        if (index != 0) {
            return null;
        }
        return this.paymentProviderTenderRegistration;
    }

    @Override
    public int getPropertyCount() {
        return 1;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo propertyInfo) {
        if (index != 0) {
            return;
        }
        // A class rather than a primitive type marker, which tells the serializer to write the
        // value as a nested object.
        propertyInfo.type = PaymentProviderTenderRegistration.class;
        propertyInfo.name = "paymentProviderTenderRegistration";
        propertyInfo.namespace = "";
    }

    public void setPaymentProviderTenderRegistration(PaymentProviderTenderRegistration paymentProviderTenderRegistration) {
        this.paymentProviderTenderRegistration = paymentProviderTenderRegistration;
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
