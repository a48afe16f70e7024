/*
 * Reads the device id returned for a registration from a ksoap2 SoapObject, and can serialize it
 * back as one integer element. The parsing constructor sets mobileDeviceId only when that element
 * exists. getProperty, getPropertyInfo and getPropertyCount describe the id as index 0.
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

public class MobileDeviceRegistrationResponse extends AttributeContainer implements KvmSerializable, Serializable {

    private Integer mobileDeviceId;

    public MobileDeviceRegistrationResponse() {
        super();
    }

    public MobileDeviceRegistrationResponse(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
        if (soapObject == null) {
            return;
        }

        // Throws ClassCastException if the argument is not a SoapObject. A null argument has
        // already returned with the id still null.
        SoapObject so = (SoapObject) soapObject;

        if (so.hasProperty("mobileDeviceId")) {
            Object obj = so.getProperty("mobileDeviceId");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) obj;
                if (primitive.toString() != null) {
                    // Text "42" gives 42, while non-numeric or empty text throws
                    // NumberFormatException out of the constructor.
                    mobileDeviceId = Integer.parseInt(primitive.toString());
                }
            } else if (obj != null && obj instanceof Integer) {
                mobileDeviceId = (Integer) obj;
            }
        }
    }

    /**
     * Null when the id was absent from the response or the object came from the no-arg
     * constructor.
     */
    public Integer getMobileDeviceId() {
        return mobileDeviceId;
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                // The id is returned as it is, so a null id reaches the serializer as null rather
                // than NullSkip. Any other index yields null.
                return mobileDeviceId;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 1;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        if (index == 0) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "mobileDeviceId";
            info.namespace = "";
        }
    }

    /**
     * The int is boxed on assignment, so after this call getMobileDeviceId no longer returns null.
     */
    public void setMobileDeviceId(int aMobileDeviceId) {
        mobileDeviceId = aMobileDeviceId;
    }

    @Override
    public void setProperty(int index, Object value) {
    }
}
