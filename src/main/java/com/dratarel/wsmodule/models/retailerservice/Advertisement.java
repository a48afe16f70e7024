/*
 * Holds an advertisement's numeric id and text and moves it across three boundaries. It is read
 * from a ksoap2 SoapObject by the two-argument constructor and written back to ksoap2 through
 * getProperty and getPropertyInfo at indices 0 and 1. It also travels through an Android Parcel
 * via writeToParcel, CREATOR and the Parcel constructor, which must handle the fields in the same
 * order: id first, then text.
 */
package com.dratarel.wsmodule.models.retailerservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Advertisement extends AttributeContainer implements KvmSerializable, Serializable, Parcelable {

	private Integer id;

	private String text;

	public Advertisement() {
	}

	public Advertisement(Object inputObject, ExtendedSoapSerializationEnvelope envelope) {
		if (inputObject == null)
			return;

		SoapObject inputSoapObject = (SoapObject) inputObject;

		if (inputSoapObject.hasProperty("id")) {
			Object propertyObject = inputSoapObject.getProperty("id");

			// Only an exact SoapPrimitive is parsed: "17" gives id 17, while non-numeric text
			// makes Integer.parseInt throw NumberFormatException from the constructor. An Integer
			// child is kept as is.
			if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive soapPrimitive = (SoapPrimitive) propertyObject;
				if (soapPrimitive.toString() != null) {
					id = Integer.parseInt(soapPrimitive.toString());
				}
			} else if (propertyObject != null && propertyObject instanceof Integer) {
				id = (Integer) propertyObject;
			}
		}

		if (inputSoapObject.hasProperty("text")) {
			Object propertyObject = inputSoapObject.getProperty("text");

			// Text is taken from the primitive unchanged or from a String child; other types leave
			// text null.
			if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive soapPrimitive = (SoapPrimitive) propertyObject;
				if (soapPrimitive.toString() != null) {
					text = soapPrimitive.toString();
				}
			} else if (propertyObject != null && propertyObject instanceof String) {
				text = (String) propertyObject;
			}
		}
	}
	
	public Advertisement(Parcel in) {
		// readValue restores the Integer, including a null id, mirroring writeValue in
		// writeToParcel; the read order must match the write order.
		id = (Integer) in.readValue(Integer.class.getClassLoader());
		text = in.readString();
	}

	public Integer getId() {
		return id;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.ksoap2.serialization.KvmSerializable#getProperty(int)
	 */
	@Override
	public Object getProperty(int propertyIndex) {
		// Fields are returned as they are, so a null id or text reaches ksoap2 as null rather than
		// as NullSkip.
		if (propertyIndex == 0) {
			return id;
		}
		if (propertyIndex == 1) {
			return text;
		}
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.ksoap2.serialization.KvmSerializable#getPropertyCount()
	 */
	@Override
	public int getPropertyCount() {
		return 2;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.ksoap2.serialization.KvmSerializable#getPropertyInfo(int,
	 * java.util.Hashtable, org.ksoap2.serialization.PropertyInfo)
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable properties,
			PropertyInfo info) {
		if (propertyIndex == 0) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "id";
			info.namespace = "";
		}
		if (propertyIndex == 1) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "text";
			info.namespace = "";
		}
	}

	public String getText() {
		return text;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.ksoap2.serialization.KvmSerializable#setProperty(int,
	 * java.lang.Object)
	 */
	@Override
	public void setProperty(int index, Object value) {
	}

	public void setText(String text) {
		this.text = text;
	}

	@Override
	public int describeContents() {
		// Reports no special contents such as file descriptors, hence 0.
		return 0;
	}
	
	/**
	 * Android looks up this static CREATOR field to rebuild Advertisement objects from a Parcel,
	 * including when Advertisements reads its list.
	 */
	public static final Parcelable.Creator<Advertisement> CREATOR = new Parcelable.Creator<Advertisement>() {
		public Advertisement createFromParcel(Parcel in) {
			return new Advertisement(in);
		}

		public Advertisement[] newArray(int size) {
			return new Advertisement[size];
		}
	};

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// writeValue tags the value with its type, so a null id survives the trip, and writeString
		// also accepts null.
		out.writeValue(id);
		out.writeString(text);
	}
}
