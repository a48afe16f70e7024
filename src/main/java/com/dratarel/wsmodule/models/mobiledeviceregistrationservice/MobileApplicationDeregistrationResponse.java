/*
 * Reads and writes the single success flag of a deregistration reply through KSOAP. The
 * constructor takes the flag from the "success" element by name. On the request side it is the
 * only property, at index 0, typed as a boolean. A missing element or a null response leaves
 * success null, which is distinct from false and is written as the NullSkip marker.
 */
package com.dratarel.wsmodule.models.mobiledeviceregistrationservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import java.io.Serializable;
import java.util.Hashtable;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * MobileApplicationDeregistrationResponse as exchanged with the service. The constructor reads
 * the SOAP response; getProperty / getPropertyInfo write the request, one element per field in
 * this order.
 */
public class MobileApplicationDeregistrationResponse extends AttributeContainer implements KvmSerializable, Serializable {

    private static final String SUCCESS_SOAP_KEY = "success";

    private Boolean success;

    public MobileApplicationDeregistrationResponse() {
    }

    public MobileApplicationDeregistrationResponse(Object response, ExtendedSoapSerializationEnvelope envelope) {
        // Returns with success null. A non-null response that is not a SoapObject makes the cast
        // below throw ClassCastException.
        if (response == null) {
            return;
        }
        SoapObject so = (SoapObject) response;
        if (so.hasProperty(SUCCESS_SOAP_KEY)) {
            Object value = so.getProperty(SUCCESS_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // Text "true" in any letter case gives true; any other text, such as "1" or
                    // "yes", gives false.
                    this.success = Boolean.valueOf(primitive.toString());
                }
            } else if (value instanceof Boolean) {
                this.success = (Boolean) value;
            }
        }
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                // Every index other than 0 returns null, matching the property count of one below.
                return success != null ? success : SoapPrimitive.NullSkip;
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
        info.namespace = "";
        switch (index) {
            case 0:
                info.name = SUCCESS_SOAP_KEY;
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
