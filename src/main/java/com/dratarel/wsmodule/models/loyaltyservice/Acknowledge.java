/*
 * Holds a single "successful" flag read from a SOAP response and carries it across Android
 * Parcels. The SOAP constructor and getPropertyInfo share one key constant, so reading and writing
 * use the same element name. writeToParcel and the Parcel constructor must stay in step, reading
 * back exactly the one value written.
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

public class Acknowledge extends AttributeContainer implements KvmSerializable, Parcelable {
/**
 * Shared by parsing and by getPropertyInfo, so changing it renames the element in both directions.
 */
private static final String SUCCESSFUL_SOAP_KEY = "successful";

/**
 * Boxed, so null can mean the response had no "successful" element.
 */
private Boolean successful;

	public Acknowledge() {
	}

	public Acknowledge(Object response, ExtendedSoapSerializationEnvelope envelope) {
		if (response == null) {
			return;
		}

		SoapObject soapObject = (SoapObject) response;
		if (soapObject.hasProperty(SUCCESSFUL_SOAP_KEY)) {
			// Boolean.valueOf gives true only for text equal to "true" ignoring case. So "TRUE"
			// gives true, while "1" or "yes" gives false.
			this.successful = Boolean.valueOf(soapObject.getPropertyAsString(SUCCESSFUL_SOAP_KEY));
		}
	}
	
	public Acknowledge(Parcel parcel) {
		// readValue pairs with writeValue in writeToParcel, which lets a null flag survive the
		// round trip.
		this.successful = (Boolean) parcel.readValue(Boolean.class.getClassLoader());
	}
	
	public int describeContents() {
		return 0;
	}

	/**
	 * There is only one property, so every index returns the same flag.
	 */
	public Object getProperty(int index) {
		return this.successful;
	}

	public int getPropertyCount() {
		return 1;
	}

	public void getPropertyInfo(int index, Hashtable hashtable,
			PropertyInfo propertyInfo) {
			propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
			propertyInfo.name = SUCCESSFUL_SOAP_KEY;
			propertyInfo.namespace = "";
	}
	
	public Boolean getSuccessful() {
		return this.successful;
	}

	public void setProperty(int index, Object value) {
	}

	public void setSuccessful(Boolean successful) {
		this.successful = successful;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeValue(successful);
	}

    public static final Parcelable.Creator<Acknowledge> CREATOR
        = new Parcelable.Creator<Acknowledge>() {
        public Acknowledge createFromParcel(Parcel parcel) {
            return new Acknowledge(parcel);
        }

        public Acknowledge[] newArray(int size) {
            return new Acknowledge[size];
        }
    };
	
	
}
