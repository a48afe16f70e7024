/*
 * Keeps an ordered list of LoyaltyCouponInstanceUserProperty items, filled either from a SOAP
 * response or from a Parcel. The SOAP constructor converts each AttributeContainer child through
 * envelope.get. Parcel support writes the whole list with writeList and reads it back into a
 * fresh, empty instance with readList. The same elements are served to ksoap2 serialization by
 * index under the name "item".
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class AdditionalProperties extends Vector<LoyaltyCouponInstanceUserProperty> implements KvmSerializable, Parcelable {

	public AdditionalProperties(Object response, ExtendedSoapSerializationEnvelope envelope) {
	if (response == null) {
	return;
	}
	SoapObject soapObject = (SoapObject) response;
	int size = soapObject.getPropertyCount();
	for (int i = 0; i < size; i ++) {
	Object obj = soapObject.getProperty(i);
	// Null children and non-AttributeContainer children are skipped, so list positions may not
	// match response positions.
	if (obj != null && obj instanceof AttributeContainer) {
	this.add((LoyaltyCouponInstanceUserProperty) envelope.get(((AttributeContainer) soapObject.getProperty(i)), LoyaltyCouponInstanceUserProperty.class));
	}
	}
	}

	
	public AdditionalProperties() {
	}
	
	public AdditionalProperties(Parcel parcel) {
		// readList appends to this list, which is still empty here, so the rebuilt list holds the
		// written elements in the written order.
		parcel.readList(this, LoyaltyCouponInstanceUserProperty.class.getClassLoader());
	}
	
	public int describeContents() {
		return 0;
	}

	public Object getProperty(int index) {
		return get(index);
	}

	public int getPropertyCount() {
		return size();
	}

	public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo property) {
		property.name = "item";
		property.type = LoyaltyCouponInstanceUserProperty.class;
		property.namespace = "";
	}
	public void setProperty(int index, Object value) {}


	public void writeToParcel(Parcel parcel, int flags) {
		// writeList stores each element with Parcel.writeValue, so the element type must be one
		// that writeValue accepts.
		parcel.writeList(this);
	}

    public static final Parcelable.Creator<AdditionalProperties> CREATOR
    = new Parcelable.Creator<AdditionalProperties>() {
public AdditionalProperties createFromParcel(Parcel parcel) {
return new AdditionalProperties(parcel);
}

public AdditionalProperties[] newArray(int size) {
return new AdditionalProperties[size];
}
};
	
	
}
