/*
 * Holds a registration state as a single text value. The constructor copies it from the "state"
 * child of a received SoapObject. The KvmSerializable methods expose it at index 0 so ksoap2 can
 * write it out under the same name.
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
 * DummyBankAccountRegistrationState as exchanged with the service. The constructor reads the SOAP
 * response; getProperty / getPropertyInfo write the request, one element per field in this order.
 */
public class DummyBankAccountRegistrationState extends AttributeContainer implements KvmSerializable, Serializable {

    private static final String STATE_SOAP_KEY = "state";

    private String state;

    public DummyBankAccountRegistrationState() {
    }

    public DummyBankAccountRegistrationState(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) {
            return;
        }
        // A non-SoapObject response throws ClassCastException. An absent state child leaves state
        // null.
        SoapObject so = (SoapObject) response;
        if (so.hasProperty(STATE_SOAP_KEY)) {
            Object value = so.getProperty(STATE_SOAP_KEY);
            // Exact class comparison: only SoapPrimitive goes through toString, while a String is
            // taken as is. Anything else keeps state null.
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.state = primitive.toString();
                }
            } else if (value instanceof String) {
                this.state = (String) value;
            }
        }
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                // A null state yields NullSkip, so no state element is written.
                return state != null ? state : SoapPrimitive.NullSkip;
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
        // State is declared an unqualified string. Indices past 0 leave info as it was.
        info.namespace = "";
        switch (index) {
            case 0:
                info.name = STATE_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing with the value; state is set only by the constructor or setState.
     */
    @Override
    public void setProperty(int index, Object value) {
    }
}
