/*
 * Wraps the SOAP reply of a coupon-instance user-properties read, which holds a single
 * AdditionalProperties value taken from the child element named by
 * LOYALTY_COUPON_INSTANCE_USER_PROPERTIES. The SOAP constructor fills that value from an incoming
 * SoapObject. The KvmSerializable methods expose the same value as the one property ksoap2 sees
 * when it serializes the object. The Parcelable methods write and read that one field so the
 * response can travel through an Android Parcel.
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

public class LoyaltyCouponInstanceUserPropertiesReadResponse extends AttributeContainer implements
        KvmSerializable, Parcelable {

    /**
     * Element name used both when reading the reply and when describing property 0 for
     * serialization, so parsing and writing use the same name.
     */
    public static final String LOYALTY_COUPON_INSTANCE_USER_PROPERTIES = "loyaltyCouponInstanceUserProperties";
    /**
     * Stays null when the reply is null or has no matching child element.
     */
    private AdditionalProperties couponInstanceUserProperties;

    public LoyaltyCouponInstanceUserPropertiesReadResponse() {
    }

    /**
     * A null response leaves the field null. A non-null response must be a SoapObject, or the cast
     * throws ClassCastException.
     */
    public LoyaltyCouponInstanceUserPropertiesReadResponse(Object response,
                                                           ExtendedSoapSerializationEnvelope soapEnvelope) {
        if (response == null)
            return;

        SoapObject inObj = (SoapObject) response;
        if (inObj.hasProperty(LOYALTY_COUPON_INSTANCE_USER_PROPERTIES)) {
            couponInstanceUserProperties = new AdditionalProperties(inObj
                    .getProperty(LOYALTY_COUPON_INSTANCE_USER_PROPERTIES), soapEnvelope);
        }
    }

    public AdditionalProperties getCouponInstanceUserProperties() {
        return couponInstanceUserProperties;
    }

    /**
     * Every index returns the one field, which matches the property count of 1 reported below.
     */
    @Override
    public Object getProperty(int index) {
        return couponInstanceUserProperties;
    }

    @Override
    public int getPropertyCount() {
        return 1;
    }

    /**
     * Describes the single property the same way for any index, with an empty namespace.
     */
    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        info.type = AdditionalProperties.class;
        info.name = LOYALTY_COUPON_INSTANCE_USER_PROPERTIES;
        info.namespace = "";
    }

    public void setCouponInstanceUserProperties(AdditionalProperties couponInstanceUserProperties) {
        this.couponInstanceUserProperties = couponInstanceUserProperties;
    }

    @Override
    public void setProperty(int index, Object value) {
    }

    /* PARCELABLE */
    public static final Creator<LoyaltyCouponInstanceUserPropertiesReadResponse> CREATOR = new Creator<LoyaltyCouponInstanceUserPropertiesReadResponse>() {
        public LoyaltyCouponInstanceUserPropertiesReadResponse createFromParcel(Parcel in) {
            return new LoyaltyCouponInstanceUserPropertiesReadResponse(in);
        }

        public LoyaltyCouponInstanceUserPropertiesReadResponse[] newArray(int size) {
            return new LoyaltyCouponInstanceUserPropertiesReadResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as a nested Parcelable, so the Parcel constructor must read it back with
        // readParcelable at the same position.
        dest.writeParcelable(couponInstanceUserProperties, flags);
    }

    public LoyaltyCouponInstanceUserPropertiesReadResponse(Parcel in) {
        // Passes the AdditionalProperties class loader so the nested Parcelable can be created
        // when the parcel is read.
        couponInstanceUserProperties = in.readParcelable(AdditionalProperties.class.getClassLoader());
    }
}
