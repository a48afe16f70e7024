/*
 * Holds a numeric mobile id and a status string, read from a SOAP object or written as two request
 * elements. The constructor sets each field from its element when that element is present, parsing
 * the id from text and taking the status text as is. For writing, getPropertyCount, getProperty
 * and getPropertyInfo line up by index, 0 for mobileId and 1 for status. Nothing here checks the
 * status text against any fixed set of values.
 */
package com.dratarel.wsmodule.models.provisioningservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import java.io.Serializable;
import java.util.Hashtable;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * AddMobileResponse as exchanged with the service. The constructor reads the SOAP response;
 * getProperty / getPropertyInfo write the request, one element per field in this order.
 */
public class AddMobileResponse extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * These keys are shared by the constructor's lookups and the element names in getPropertyInfo.
     */
    private static final String MOBILE_ID_SOAP_KEY = "mobileId";
    private static final String STATUS_SOAP_KEY = "status";

    private Integer mobileId;
    private String status;

    public AddMobileResponse() {
    }

    public AddMobileResponse(Object response, ExtendedSoapSerializationEnvelope envelope) {
        // A null response leaves both fields null; any other response must be a SoapObject or the
        // cast throws.
        if (response == null) {
            return;
        }
        SoapObject so = (SoapObject) response;
        if (so.hasProperty(MOBILE_ID_SOAP_KEY)) {
            Object value = so.getProperty(MOBILE_ID_SOAP_KEY);
            // Only an exact SoapPrimitive is parsed and an already typed Integer is copied; any
            // other value leaves mobileId null.
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // For example "305" gives 305, while non-numeric text throws
                    // NumberFormatException and stops construction before status is read.
                    this.mobileId = Integer.parseInt(primitive.toString());
                }
            } else if (value instanceof Integer) {
                this.mobileId = (Integer) value;
            }
        }
        if (so.hasProperty(STATUS_SOAP_KEY)) {
            Object value = so.getProperty(STATUS_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // The status text is kept unchanged, and a value that is already a String is
                    // used as is; other types leave status null.
                    this.status = primitive.toString();
                }
            } else if (value instanceof String) {
                this.status = (String) value;
            }
        }
    }

    public Integer getMobileId() {
        return mobileId;
    }

    public void setMobileId(Integer mobileId) {
        this.mobileId = mobileId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public Object getProperty(int index) {
        // Index 0 writes mobileId and index 1 writes status, in that element order. A null field
        // returns NullSkip so the element is omitted, and any other index returns null.
        switch (index) {
            case 0:
                return mobileId != null ? mobileId : SoapPrimitive.NullSkip;
            case 1:
                return status != null ? status : SoapPrimitive.NullSkip;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // Two, matching the cases in getProperty and getPropertyInfo.
        return 0 + 2;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Set ahead of the switch so every index gets an empty namespace, and the elements are
        // written unqualified.
        info.namespace = "";
        switch (index) {
            case 0:
                info.name = MOBILE_ID_SOAP_KEY;
                info.type = PropertyInfo.INTEGER_CLASS;
                break;
            case 1:
                info.name = STATUS_SOAP_KEY;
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
