/*
 * Holds one name and value pair of strings for a coupon instance, read from a SOAP object. The
 * SOAP constructor copies each child element only when it is present. The KvmSerializable methods
 * expose the name at index 0 and the value at index 1, with matching PropertyInfo. The Parcelable
 * methods write and read the two strings in that same order.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class LoyaltyCouponInstanceUserProperty extends AttributeContainer implements KvmSerializable, Parcelable {

    /**
     * SOAP element names, shared by the parsing constructor and getPropertyInfo so reading and
     * writing use the same keys.
     */
    private static final String PROPERTY_NAME_SOAP_KEY = "propertyName";
    private static final String PROPERTY_VALUE_ID_SOAP_KEY = "propertyValue";
    /**
     * Key for the property
     */
    private String propertyName;
    /**
     * Value for this property
     */
    private String propertyValue;

    public LoyaltyCouponInstanceUserProperty() {
    }

    /**
     * Each field is set only when its child element exists, so an absent element leaves the field
     * null rather than empty. A non-SoapObject response throws ClassCastException at the cast.
     */
    public LoyaltyCouponInstanceUserProperty(Object response,
                                             ExtendedSoapSerializationEnvelope soapEnvelope) {

        if (response == null)
            return;

        SoapObject inObj = (SoapObject) response;
        if (inObj.hasProperty(PROPERTY_NAME_SOAP_KEY)) {
            propertyName = inObj.getPropertyAsString(PROPERTY_NAME_SOAP_KEY);
        }
        if (inObj.hasProperty(PROPERTY_VALUE_ID_SOAP_KEY)) {
            propertyValue = inObj.getPropertyAsString(PROPERTY_VALUE_ID_SOAP_KEY);
        }
    }

    /**
     * Indices must line up with getPropertyInfo: 0 is the name, 1 is the value, and any other
     * index yields null.
     */
    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                return propertyName;
            case 1:
                return propertyValue;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        return 2;
    }

    /**
     * Indices other than 0 and 1 leave info untouched.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        switch (index) {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = PROPERTY_NAME_SOAP_KEY;
                info.namespace = "";
                break;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = PROPERTY_VALUE_ID_SOAP_KEY;
                info.namespace = "";
                break;
            default:
                break;
        }
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getPropertyValue() {
        return propertyValue;
    }

    @Override
    public void setProperty(int index, Object value) {

    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public void setPropertyValue(String propertyValue) {
        this.propertyValue = propertyValue;
    }


    /* PARCELABLE */
    public static final Creator<LoyaltyCouponInstanceUserProperty> CREATOR = new Creator<LoyaltyCouponInstanceUserProperty>() {
        public LoyaltyCouponInstanceUserProperty createFromParcel(Parcel in) {
            return new LoyaltyCouponInstanceUserProperty(in);
        }

        public LoyaltyCouponInstanceUserProperty[] newArray(int size) {
            return new LoyaltyCouponInstanceUserProperty[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor reads the name and then the value, so these writes must keep this
     * order. writeString accepts null, so unset fields come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(propertyName);
        dest.writeString(propertyValue);
    }

    /**
     * Reads in exactly the order writeToParcel writes: name first, then value.
     */
    public LoyaltyCouponInstanceUserProperty(Parcel in) {
        propertyName = in.readString();
        propertyValue = in.readString();
    }
}
