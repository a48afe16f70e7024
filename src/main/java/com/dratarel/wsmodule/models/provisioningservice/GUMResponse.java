/*
 * Holds a numeric user id and a user name and moves them between a parsed SOAP object and request
 * properties. The constructor looks up each element by name and, when it is present, parses userId
 * from text and takes userName as text. For writing, getPropertyCount, getProperty and
 * getPropertyInfo agree on index 0 for userId and index 1 for userName. Any field not found or not
 * usable stays null.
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
 * GUMResponse as exchanged with the service. The constructor reads the SOAP response; getProperty
 * / getPropertyInfo write the request, one element per field in this order.
 */
public class GUMResponse extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * These names are used both to look elements up in the response and to name the written
     * elements.
     */
    private static final String USER_ID_SOAP_KEY = "userId";
    private static final String USER_NAME_SOAP_KEY = "userName";

    private Integer userId;
    private String userName;

    public GUMResponse() {
    }

    public GUMResponse(Object response, ExtendedSoapSerializationEnvelope envelope) {
        // A null response leaves userId and userName null; a non-SoapObject response throws
        // ClassCastException at the cast.
        if (response == null) {
            return;
        }
        SoapObject so = (SoapObject) response;
        if (so.hasProperty(USER_ID_SOAP_KEY)) {
            Object value = so.getProperty(USER_ID_SOAP_KEY);
            // The exact-class test routes a plain SoapPrimitive through parsing and accepts an
            // already typed Integer; any other value keeps userId null.
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // For example "8" gives 8, while text such as "x8" throws
                    // NumberFormatException and ends construction before userName is read.
                    this.userId = Integer.parseInt(primitive.toString());
                }
            } else if (value instanceof Integer) {
                this.userId = (Integer) value;
            }
        }
        if (so.hasProperty(USER_NAME_SOAP_KEY)) {
            Object value = so.getProperty(USER_NAME_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // The name text is kept unchanged; an already typed String is taken as is, and
                    // any other type leaves userName null.
                    this.userName = primitive.toString();
                }
            } else if (value instanceof String) {
                this.userName = (String) value;
            }
        }
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                // The index order is the element order. A null field returns NullSkip so no
                // element is written for it, and an out-of-range index returns null.
                return userId != null ? userId : SoapPrimitive.NullSkip;
            case 1:
                return userName != null ? userName : SoapPrimitive.NullSkip;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // Two, one for each case in getProperty and getPropertyInfo.
        return 0 + 2;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Set before the switch, so unknown indexes also leave the call with an empty namespace.
        info.namespace = "";
        switch (index) {
            case 0:
                info.name = USER_ID_SOAP_KEY;
                info.type = PropertyInfo.INTEGER_CLASS;
                break;
            case 1:
                info.name = USER_NAME_SOAP_KEY;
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
