/*
 * Holds one used instance of a stamp card: its id and when it was used. The constructor reads both
 * fields from a SoapObject, and the three KvmSerializable methods describe the same two fields by
 * index for writing.
 */
package com.dratarel.wsmodule.models.stampcardservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Helper;
import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;
import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * StampCardInstance as exchanged with the service. The constructor reads the SOAP response;
 * getProperty / getPropertyInfo write the request, one element per field in this order.
 */
public class StampCardInstance extends AttributeContainer implements KvmSerializable, Serializable {

    private static final String ID_SOAP_KEY = "id";
    private static final String USED_AT_SOAP_KEY = "usedAt";

    /**
     * Both fields stay null when the response lacks them or sends a type that is not handled.
     */
    private Integer id;
    private Date usedAt;

    public StampCardInstance() {
    }

    /**
     * A null response leaves both fields null; each property is read only when present.
     */
    public StampCardInstance(Object response, ExtendedSoapSerializationEnvelope envelope) {
        if (response == null) {
            return;
        }
        // A response that is not a SoapObject throws ClassCastException.
        SoapObject so = (SoapObject) response;
        if (so.hasProperty(ID_SOAP_KEY)) {
            Object value = so.getProperty(ID_SOAP_KEY);
            // The class must be exactly SoapPrimitive. Its text is parsed, so id 9 becomes the
            // Integer 9, and text that is not a number throws NumberFormatException; a value that
            // is already an Integer is taken as it is.
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.id = Integer.parseInt(primitive.toString());
                }
            } else if (value instanceof Integer) {
                this.id = (Integer) value;
            }
        }
        if (so.hasProperty(USED_AT_SOAP_KEY)) {
            Object value = so.getProperty(USED_AT_SOAP_KEY);
            // Primitive text goes through Helper.ConvertFromWebService to become a Date; a value
            // that is already a Date is used directly, and any other type leaves usedAt null.
            if (value != null && value.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) value;
                if (primitive.toString() != null) {
                    this.usedAt = Helper.ConvertFromWebService(primitive.toString());
                }
            } else if (value instanceof Date) {
                this.usedAt = (Date) value;
            }
        }
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Date getUsedAt() {
        return usedAt;
    }

    public void setUsedAt(Date usedAt) {
        this.usedAt = usedAt;
    }

    @Override
    public Object getProperty(int index) {
        // Index 0 is the id and index 1 is usedAt, the same order getPropertyInfo uses; a null
        // field returns NullSkip so it is left out of the request.
        switch (index) {
            case 0:
                return id != null ? id : SoapPrimitive.NullSkip;
            case 1:
                return usedAt != null ? usedAt : SoapPrimitive.NullSkip;
            default:
                // Indexes other than 0 and 1 return null.
                return null;
        }
    }

    @Override
    public int getPropertyCount() {
        // Two properties, one for each case above; this count, getProperty and getPropertyInfo
        // must change together.
        return 0 + 2;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        info.namespace = "";
        switch (index) {
            case 0:
                info.name = ID_SOAP_KEY;
                info.type = PropertyInfo.INTEGER_CLASS;
                break;
            case 1:
                info.name = USED_AT_SOAP_KEY;
                // usedAt is declared as Date, so the envelope must know how to write a Date.
                info.type = Date.class;
                break;
            default:
                break;
        }
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
