/*
 * Models a confirmation payload that has no fields. Built from a SoapObject it reads nothing, and
 * when serialized it reports zero properties. getProperty and getPropertyInfo therefore have only
 * a default branch, returning null or leaving the info unnamed.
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
 * AbstractPaymentProviderTenderConfirmationData as exchanged with the service. The constructor
 * reads the SOAP response; getProperty / getPropertyInfo write the request, one element per field
 * in this order.
 */
public class AbstractPaymentProviderTenderConfirmationData extends AttributeContainer implements KvmSerializable, Serializable {



    public AbstractPaymentProviderTenderConfirmationData() {
    }

    public AbstractPaymentProviderTenderConfirmationData(Object response, ExtendedSoapSerializationEnvelope envelope) {
        // A null response returns immediately. Otherwise the object is cast to SoapObject, which
        // throws ClassCastException for any other type, but no property is taken from it.
        if (response == null) {
            return;
        }
        SoapObject so = (SoapObject) response;
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        return 0 + 0;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Only the namespace is set; with no case per index, name and type stay unset for every
        // index.
        info.namespace = "";
        switch (index) {
            default:
                break;
        }
    }

    /**
     * Ignores the index and value because there is nothing to store.
     */
    @Override
    public void setProperty(int index, Object value) {
    }
}
