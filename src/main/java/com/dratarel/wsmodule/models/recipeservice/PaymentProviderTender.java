/*
 * Maps a payment provider, retailer country id, payment tender and user identifier between three
 * forms. A SOAP response object is read by the two-argument constructor. Outgoing ksoap2 requests
 * read the object through getProperty, getPropertyInfo and getPropertyCount. An Android Parcel is
 * written by writeToParcel and read back by the Parcel constructor via CREATOR. Both enums travel
 * as constant names in SOAP and as ordinals in a Parcel, so the SOAP indices 0 to 3 must stay
 * aligned and the Parcel read order must match the write order.
 */
package com.dratarel.wsmodule.models.recipeservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.PaymentProvider;
import com.dratarel.wsmodule.models.PaymentTender;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class PaymentProviderTender extends AttributeContainer implements KvmSerializable, Serializable, Parcelable {

    /**
     * All four fields stay null until a setter, the SOAP constructor or the Parcel constructor
     * assigns them. A null enum is sent as null over SOAP and as -1 in a Parcel.
     */
    private PaymentProvider paymentProvider;
    private Integer retailerCountryId;
    private PaymentTender paymentTender;
    private String userIdentifier;

    public PaymentProviderTender() {

    }

    /**
     * Reads each named child of the SOAP object when it is present, and a missing child leaves its
     * field null. obj must be a SoapObject or the casts throw ClassCastException, and envelope is
     * not used here.
     */
    public PaymentProviderTender(Object obj, ExtendedSoapSerializationEnvelope envelope) {
        if (obj == null) return;

        AttributeContainer input = (AttributeContainer) obj;
        SoapObject rootSoapObject = (SoapObject) input;
        if (rootSoapObject.hasProperty("paymentProvider")) {
            Object property = rootSoapObject.getProperty("paymentProvider");
            // A value may arrive as a SoapPrimitive holding text or, when already converted, as a
            // plain String; either way the text is turned into the enum by
            // PaymentProvider.fromName.
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    paymentProvider = PaymentProvider.fromName((primitive.toString()));
                }
            } else if (property != null && property instanceof String) {
                paymentProvider = PaymentProvider.fromName((String) property);
            }
        }

        if (rootSoapObject.hasProperty("retailerCountryId")) {
            Object property = rootSoapObject.getProperty("retailerCountryId");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    // Integer.parseInt turns text such as "42" into 42 and throws
                    // NumberFormatException for empty or non-numeric text, which aborts the whole
                    // constructor.
                    retailerCountryId = Integer.parseInt(primitive.toString());
                }
            } else if (property != null && property instanceof Integer) {
                retailerCountryId = (Integer) property;
            }
        }

        if (rootSoapObject.hasProperty("paymentTender")) {
            Object property = rootSoapObject.getProperty("paymentTender");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    paymentTender = PaymentTender.fromString((primitive.toString()));
                }
            } else if (property != null && property instanceof String) {
                paymentTender = PaymentTender.fromString((String) property);
            }
        }

        if (rootSoapObject.hasProperty("userIdentifier")) {
            Object property = rootSoapObject.getProperty("userIdentifier");
            if (property != null && property.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive primitive = (SoapPrimitive) property;
                if (primitive.toString() != null) {
                    userIdentifier = (primitive.toString());
                }
            } else if (property != null && property instanceof String) {
                userIdentifier = (String) property;
            }
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: provider ordinal, boxed country
     * id, tender ordinal, then user identifier.
     */
    public PaymentProviderTender(Parcel in) {
        int tmpPaymentProvider = in.readInt();
        // -1 marks null, and any other value indexes values(), so ordinal 2 becomes the third
        // declared PaymentProvider constant; writer and reader need the same constant order.
        this.paymentProvider = tmpPaymentProvider == -1 ? null : PaymentProvider.values()[tmpPaymentProvider];
        // readValue restores a null country id as null rather than 0.
        this.retailerCountryId = (Integer) in.readValue(Integer.class.getClassLoader());
        int tmpPaymentTender = in.readInt();
        this.paymentTender = tmpPaymentTender == -1 ? null : PaymentTender.values()[tmpPaymentTender];
        this.userIdentifier = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public PaymentProvider getPaymentProvider() {
        return paymentProvider;
    }

    public PaymentTender getPaymentTender() {
        return paymentTender;
    }

    @Override
    public Object getProperty(int index) {
        switch (index) {
            case 0:
                return paymentProvider == null ? null : paymentProvider.name();
            case 1:
                return retailerCountryId;
            case 2:
                return paymentTender == null ? null : paymentTender.name();
            case 3:
                return userIdentifier;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must equal the number of cases handled in getProperty and getPropertyInfo.
        return 4;
    }

    @Override
    public void getPropertyInfo(int index,
                                Hashtable properties, PropertyInfo info) {
        switch (index) {
            case 0:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "paymentProvider";
                info.namespace = "";
                break;
            case 1:
                info.type = PropertyInfo.INTEGER_CLASS;
                info.name = "retailerCountryId";
                info.namespace = "";
                break;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "paymentTender";
                info.namespace = "";
                break;
            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "userIdentifier";
                info.namespace = "";
                break;
        }
    }

    public Integer getRetailerCountryId() {
        return retailerCountryId;
    }

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public void setPaymentProvider(PaymentProvider paymentProvider) {
        this.paymentProvider = paymentProvider;
    }

    public void setPaymentTender(PaymentTender paymentTender) {
        this.paymentTender = paymentTender;
    }

    @Override
    public void setProperty(int index, Object value) {
        // Values are read in the SOAP constructor instead.
    }

    public void setRetailerCountryId(Integer retailerCountryId) {
        this.retailerCountryId = retailerCountryId;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Enums are written as ordinals with -1 for null, which the Parcel constructor decodes.
        dest.writeInt(this.paymentProvider == null ? -1 : this.paymentProvider.ordinal());
        dest.writeValue(this.retailerCountryId);
        dest.writeInt(this.paymentTender == null ? -1 : this.paymentTender.ordinal());
        dest.writeString(this.userIdentifier);
    }

    /**
     * Android uses this to rebuild single instances and arrays from a Parcel through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<PaymentProviderTender> CREATOR = new Parcelable.Creator<PaymentProviderTender>() {
        @Override
        public PaymentProviderTender createFromParcel(Parcel source) {
            return new PaymentProviderTender(source);
        }

        @Override
        public PaymentProviderTender[] newArray(int size) {
            return new PaymentProviderTender[size];
        }
    };
}
