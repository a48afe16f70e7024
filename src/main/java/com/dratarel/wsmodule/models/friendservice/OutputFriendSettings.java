/*
 * Carries the friend settings returned by the service, two optional Boolean flags named
 * visibleForSearch and acceptRequests, and can also write them back as SOAP elements. Fields, keys
 * and conversions are the same as in InputFriendSettings, so the two classes hold the same data
 * under different types. Reading is by element name. Writing uses index 0 for visibleForSearch and
 * index 1 for acceptRequests, with a count of 2.
 */
package com.dratarel.wsmodule.models.friendservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import java.io.Serializable;
import java.util.Hashtable;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * OutputFriendSettings as exchanged with the service. The constructor reads the SOAP response;
 * getProperty / getPropertyInfo write the request, one element per field in this order.
 */
public class OutputFriendSettings extends AttributeContainer implements KvmSerializable, Serializable {

    private static final String VISIBLE_FOR_SEARCH_SOAP_KEY = "visibleForSearch";
    private static final String ACCEPT_REQUESTS_SOAP_KEY = "acceptRequests";

    private Boolean visibleForSearch;
    private Boolean acceptRequests;

    public OutputFriendSettings() {
    }

    /**
     * A flag is set only when its element exists and holds either an object of exactly the
     * SoapPrimitive class or a Boolean. In every other case it stays null, and a null response
     * leaves both flags null.
     */
    public OutputFriendSettings(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) {
            return;
        }
        SoapObject so = (SoapObject) response;
        if (so.hasProperty(VISIBLE_FOR_SEARCH_SOAP_KEY)) {
            Object value = so.getProperty(VISIBLE_FOR_SEARCH_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // Boolean.valueOf gives true for "true" or "TRUE" and false for any other
                    // text, such as "0" or "no"; no exception is thrown.
                    this.visibleForSearch = Boolean.valueOf(primitive.toString());
                }
            } else if (value instanceof Boolean) {
                // A value already delivered as a Boolean object is kept as it is.
                this.visibleForSearch = (Boolean) value;
            }
        }
        if (so.hasProperty(ACCEPT_REQUESTS_SOAP_KEY)) {
            Object value = so.getProperty(ACCEPT_REQUESTS_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.acceptRequests = Boolean.valueOf(primitive.toString());
                }
            } else if (value instanceof Boolean) {
                this.acceptRequests = (Boolean) value;
            }
        }
    }

    public Boolean getVisibleForSearch() {
        return visibleForSearch;
    }

    public void setVisibleForSearch(Boolean visibleForSearch) {
        this.visibleForSearch = visibleForSearch;
    }

    public Boolean getAcceptRequests() {
        return acceptRequests;
    }

    public void setAcceptRequests(Boolean acceptRequests) {
        this.acceptRequests = acceptRequests;
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                // Returning NullSkip for a null flag leaves the element out, so an unset flag is
                // not reported as false.
                return visibleForSearch != null ? visibleForSearch : SoapPrimitive.NullSkip;
            case 1:
                return acceptRequests != null ? acceptRequests : SoapPrimitive.NullSkip;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // ksoap2 asks only for indexes 0 and 1; this value must change together with both
        // switches.
        return 0 + 2;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        info.namespace = "";
        switch (index) {
            case 0:
                info.name = VISIBLE_FOR_SEARCH_SOAP_KEY;
                info.type = PropertyInfo.BOOLEAN_CLASS;
                break;
            case 1:
                info.name = ACCEPT_REQUESTS_SOAP_KEY;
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
