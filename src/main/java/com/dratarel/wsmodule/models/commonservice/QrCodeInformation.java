/*
 * Holds what a QR code points to, as an ActivationCodeObjectType plus a numeric object id, and
 * maps both to and from ksoap2 SOAP data. The type is read through
 * ActivationCodeObjectType.fromString and written as its constant name, so on the wire it is a
 * string. The id is parsed from text and written as an Integer.
 */
package com.dratarel.wsmodule.models.commonservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import java.io.Serializable;
import java.util.Hashtable;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * QrCodeInformation as exchanged with the service. The constructor reads the SOAP response;
 * getProperty / getPropertyInfo write the request, one element per field in this order.
 */
public class QrCodeInformation extends AttributeContainer implements KvmSerializable, Serializable {

    private static final String OBJECT_TYPE_SOAP_KEY = "objectType";
    private static final String OBJECT_ID_SOAP_KEY = "objectId";

    private ActivationCodeObjectType objectType;
    private Integer objectId;

    public QrCodeInformation() {
    }

    /**
     * A null response leaves both fields null; any non-SoapObject response fails the cast with
     * ClassCastException.
     */
    public QrCodeInformation(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) {
            return;
        }
        SoapObject so = (SoapObject) response;
        if (so.hasProperty(OBJECT_TYPE_SOAP_KEY)) {
            Object value = so.getProperty(OBJECT_TYPE_SOAP_KEY);
            // An exact SoapPrimitive is converted from its text. Otherwise only a value that is
            // already an ActivationCodeObjectType is kept, and anything else leaves objectType
            // null.
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // objectType becomes whatever ActivationCodeObjectType.fromString returns for
                    // this text.
                    this.objectType = ActivationCodeObjectType.fromString(primitive.toString());
                }
            } else if (value instanceof ActivationCodeObjectType) {
                this.objectType = (ActivationCodeObjectType) value;
            }
        }
        if (so.hasProperty(OBJECT_ID_SOAP_KEY)) {
            Object value = so.getProperty(OBJECT_ID_SOAP_KEY);
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    // Text such as "105" gives 105; non-numeric text throws NumberFormatException
                    // out of the constructor.
                    this.objectId = Integer.parseInt(primitive.toString());
                }
            } else if (value instanceof Integer) {
                this.objectId = (Integer) value;
            }
        }
    }

    public ActivationCodeObjectType getObjectType() {
        return objectType;
    }

    public void setObjectType(ActivationCodeObjectType objectType) {
        this.objectType = objectType;
    }

    public Integer getObjectId() {
        return objectId;
    }

    public void setObjectId(Integer objectId) {
        this.objectId = objectId;
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                // Writes the constant's name() as a string to match STRING_CLASS in
                // getPropertyInfo; a null type becomes NullSkip and is left out.
                return objectType != null ? objectType.name() : SoapPrimitive.NullSkip;
            case 1:
                return objectId != null ? objectId : SoapPrimitive.NullSkip;
            default:
                // Indexes other than 0 and 1 give null.
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // Two properties; keep this equal to the cases in getProperty and getPropertyInfo.
        return 0 + 2;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Set for every index before the switch, including unknown ones.
        info.namespace = "";
        switch (index) {
            case 0:
                info.name = OBJECT_TYPE_SOAP_KEY;
                info.type = PropertyInfo.STRING_CLASS;
                break;
            case 1:
                info.name = OBJECT_ID_SOAP_KEY;
                info.type = PropertyInfo.INTEGER_CLASS;
                break;
            default:
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
