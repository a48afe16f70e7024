/*
 * Carries a PayPal registration's approval URL and state between KSOAP objects and Java fields, in
 * both directions. The response constructor copies whichever of the two named child elements are
 * present. When a request is written, getPropertyCount, getPropertyInfo and getProperty describe
 * the outgoing element by index, so all three must agree: 0 is the URL and 1 is the state. A null
 * field goes out as NullSkip, so its element is left out.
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
 * PaypalRegistrationState as exchanged with the service. The constructor reads the SOAP response;
 * getProperty / getPropertyInfo write the request, one element per field in this order.
 */
public class PaypalRegistrationState extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * Element names used both when reading the response and in getPropertyInfo, so a renamed
     * element needs changing only here.
     */
    private static final String APPROVAL_URL_SOAP_KEY = "approvalUrl";
    private static final String STATE_SOAP_KEY = "state";

    private String approvalUrl;
    private String state;

    public PaypalRegistrationState() {
    }

    /**
     * A null response leaves both fields null. Any other object must be a SoapObject or the cast
     * throws ClassCastException. An element that is absent also leaves its field null.
     */
    public PaypalRegistrationState(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) {
            return;
        }
        SoapObject so = (SoapObject) response;
        if (so.hasProperty(APPROVAL_URL_SOAP_KEY)) {
            Object value = so.getProperty(APPROVAL_URL_SOAP_KEY);
            // The class test is exact, so only a plain SoapPrimitive takes this branch, and its
            // text is copied unchanged. A value that is already a String is taken directly, while
            // a null value or any other type leaves the field null.
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.approvalUrl = primitive.toString();
                }
            } else if (value instanceof String) {
                this.approvalUrl = (String) value;
            }
        }
        if (so.hasProperty(STATE_SOAP_KEY)) {
            Object value = so.getProperty(STATE_SOAP_KEY);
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

    public String getApprovalUrl() {
        return approvalUrl;
    }

    public void setApprovalUrl(String approvalUrl) {
        this.approvalUrl = approvalUrl;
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
                // NullSkip instead of null makes KSOAP omit the element for an unset field, and an
                // index outside 0..1 yields null.
                return approvalUrl != null ? approvalUrl : SoapPrimitive.NullSkip;
            case 1:
                return state != null ? state : SoapPrimitive.NullSkip;
            default:
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // Always 2, matching cases 0 and 1 here, in getProperty and in getPropertyInfo.
        return 0 + 2;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Set before the switch, so even an index outside 0..1 gets an empty namespace, while its
        // name and type stay as passed in.
        info.namespace = "";
        switch (index) {
            case 0:
                info.name = APPROVAL_URL_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 1:
                info.name = STATE_SOAP_KEY;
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
