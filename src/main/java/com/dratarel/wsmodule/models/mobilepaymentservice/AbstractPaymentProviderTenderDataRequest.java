/*
 * Extends the tender-registration base without adding fields, so a request built from a SOAP
 * object carries the base's four properties under the same names and indices. Every serialization
 * hook passes straight to the base implementation.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public abstract class AbstractPaymentProviderTenderDataRequest extends AbstractPaymentProviderTenderRegistrationBase implements KvmSerializable, Serializable {
    public AbstractPaymentProviderTenderDataRequest() {
    }

    /**
     * Parsing is done entirely by the base constructor; a null source leaves all inherited fields
     * unset.
     */
    public AbstractPaymentProviderTenderDataRequest(Object obj, ExtendedSoapSerializationEnvelope extendedSoapSerializationEnvelope) {
        super(obj, extendedSoapSerializationEnvelope);
        if (obj == null) {
            return;
        }
        SoapObject soapObject = (SoapObject) obj;
    }

    @Override
    public Object getProperty(int index) {
        super.getPropertyCount();
        return super.getProperty(index);
    }

    @Override
    public int getPropertyCount() {
        return super.getPropertyCount();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo propertyInfo) {
        super.getPropertyCount();
        super.getPropertyInfo(index, hashtable, propertyInfo);
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
