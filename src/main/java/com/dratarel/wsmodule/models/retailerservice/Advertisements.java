/*
 * List of Advertisement objects filled from the nested children of a ksoap2 SoapObject and written
 * back to ksoap2 as repeated "advertisement" elements. It is also passed between Android
 * components as a Parcelable. Parcel transport uses writeList and readList, which rely on each
 * element being Parcelable through Advertisement.CREATOR.
 */
package com.dratarel.wsmodule.models.retailerservice;

import android.os.Parcel;
import android.os.Parcelable;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class Advertisements extends Vector<Advertisement> implements KvmSerializable, Parcelable {

	public Advertisements() {
	}

	public Advertisements(Object inputObject, ExtendedSoapSerializationEnvelope envelope) {
		if (inputObject == null)
			return;

		SoapObject inputSoapObject = (SoapObject) inputObject;

		// Only non-null AttributeContainer children are converted via envelope.get; others are
		// skipped, so size() can be smaller than the input's property count.
		for (int i = 0; i < inputSoapObject.getPropertyCount(); i++) {
			Object propertyObject = inputSoapObject.getProperty(i);
			if (propertyObject != null
					&& propertyObject instanceof AttributeContainer) {
				add((Advertisement) envelope
						.get((AttributeContainer) inputSoapObject
								.getProperty(i),
								Advertisement.class));
			}
		}
	}

	public Advertisements(Parcel in) {
		// The Advertisement class loader is passed so readList can find Advertisement.CREATOR for
		// each element that writeList stored.
		in.readList(this, Advertisement.class.getClassLoader());
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.ksoap2.serialization.KvmSerializable#getProperty(int)
	 */
	@Override
	public Object getProperty(int propertyIndex) {
		// Entries are returned as stored, and the index must be below size(), since Vector.get
		// throws otherwise.
		return get(propertyIndex);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.ksoap2.serialization.KvmSerializable#getPropertyCount()
	 */
	@Override
	public int getPropertyCount() {
		return size();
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
		info.name = "advertisement";
		info.type = Advertisement.class;
		info.namespace = "";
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

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<Advertisements> CREATOR = new Parcelable.Creator<Advertisements>() {
		public Advertisements createFromParcel(Parcel in) {
			return new Advertisements(in);
		}

		public Advertisements[] newArray(int size) {
			return new Advertisements[size];
		}
	};

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Writes the whole vector; createFromParcel reads it back in the same order through the
		// Parcel constructor.
		out.writeList(this);
	}

}
