/*
 * Wraps one Acknowledge as the response to a coupon activation call. The SOAP constructor finds
 * the "acknowledge" child and passes it, with the same envelope, to Acknowledge's own parsing
 * constructor. ksoap2 serialization exposes that object as the single property. Parcel support
 * nests it with writeParcelable and readParcelable, so Acknowledge's CREATOR rebuilds it.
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

public class ActivateExternalCouponsResponse extends AttributeContainer implements KvmSerializable, Parcelable {
private static final String ACKNOWLEDGE_SOAP_KEY = "acknowledge";

/**
 * Stays null when the response has no "acknowledge" element.
 */
private Acknowledge acknowledge;

	public ActivateExternalCouponsResponse() {
	}

	public ActivateExternalCouponsResponse(Object response, ExtendedSoapSerializationEnvelope envelope) {
		if (response == null) {
			return;
		}

		SoapObject soapObject = (SoapObject) response;
		if (soapObject.hasProperty(ACKNOWLEDGE_SOAP_KEY)) {
			Object obj = soapObject.getProperty(ACKNOWLEDGE_SOAP_KEY);
			this.acknowledge=new Acknowledge(obj, envelope);
		}
	}
	
	public ActivateExternalCouponsResponse(Parcel parcel) {
		// Reads what writeToParcel wrote, passing the Acknowledge class loader so that its CREATOR
		// can be found. A null written there comes back as null.
		this.acknowledge = (Acknowledge) parcel.readParcelable(Acknowledge.class.getClassLoader());
	}
	

	public int describeContents() {
		return 0;
	}

	public Acknowledge getAcknowledge() {
		return acknowledge;
	}

	/**
	 * The index is not checked: with one property, every index yields the acknowledge.
	 */
	public Object getProperty(int index) {
		return this.acknowledge;
	}

	public int getPropertyCount() {
		return 1;
	}

	public void getPropertyInfo(int index, Hashtable hashtable,
			PropertyInfo propertyInfo) {
			// The declared type is the Acknowledge class, so the serializer treats the value as a
			// nested object rather than a primitive.
			propertyInfo.type = Acknowledge.class;
			propertyInfo.name = ACKNOWLEDGE_SOAP_KEY;
			propertyInfo.namespace = "";
	}

	public void setAcknowledge(Acknowledge acknowledge) {
		this.acknowledge = acknowledge;
	}
	
	public void setProperty(int index, Object value) {
	}

	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeParcelable(acknowledge, flags);

	}
	
    public static final Parcelable.Creator<ActivateExternalCouponsResponse> CREATOR
    = new Parcelable.Creator<ActivateExternalCouponsResponse>() {
public ActivateExternalCouponsResponse createFromParcel(Parcel parcel) {
return new ActivateExternalCouponsResponse(parcel);
}
public ActivateExternalCouponsResponse[] newArray(int size) {
return new ActivateExternalCouponsResponse[size];
}
};
}
