/*
 * Carries the article name returned when an item is assigned to a coupon instance. The SOAP
 * constructor reads the "articleName" child as text, and ksoap2 serialization exposes that one
 * string under the same key. The Parcel constructor and writeToParcel move it as a single string.
 * Adding a field means updating the SOAP path, the serialization methods and both Parcel methods,
 * keeping the Parcel write and read order identical.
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

public class AssignItemToCouponInstanceResponse extends AttributeContainer implements KvmSerializable, Parcelable {
private static final String ARTICLE_NAME_SOAP_KEY = "articleName";

/**
 * Null until a response containing "articleName" or the setter supplies it.
 */
private String articleName;

	public AssignItemToCouponInstanceResponse() {
	}

	public AssignItemToCouponInstanceResponse(Object response, ExtendedSoapSerializationEnvelope envelope) {
		if (response == null) {
			return;
		}

		SoapObject soapObject = (SoapObject) response;
		if (soapObject.hasProperty(ARTICLE_NAME_SOAP_KEY)) {
			// If the element is absent, articleName stays null rather than becoming empty.
			this.articleName = soapObject.getPropertyAsString(ARTICLE_NAME_SOAP_KEY);
		}
	}
	
	public AssignItemToCouponInstanceResponse(Parcel parcel) {
		// readString mirrors writeString, and both carry null, so a missing name stays null after
		// a Parcel round trip.
		this.articleName = parcel.readString();
	}
	
	public int describeContents() {
		return 0;
	}

	public String getArticleName() {
		return articleName;
	}
	/**
	 * There is only one property, so the index is not examined.
	 */
	public Object getProperty(int index) {
		return this.articleName;
	}

	public int getPropertyCount() {
		return 1;
	}

	public void getPropertyInfo(int index, Hashtable hashtable,
			PropertyInfo propertyInfo) {
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = ARTICLE_NAME_SOAP_KEY;
			propertyInfo.namespace = "";
	}

	public void setArticleName(String articleName) {
		this.articleName = articleName;
	}

	public void setProperty(int index, Object value) {
	}

	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(articleName);
	}
	
    public static final Parcelable.Creator<AssignItemToCouponInstanceResponse> CREATOR
    = new Parcelable.Creator<AssignItemToCouponInstanceResponse>() {
public AssignItemToCouponInstanceResponse createFromParcel(Parcel parcel) {
return new AssignItemToCouponInstanceResponse(parcel);
}

public AssignItemToCouponInstanceResponse[] newArray(int size) {
return new AssignItemToCouponInstanceResponse[size];
}
};
	

}
