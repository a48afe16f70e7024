/*
 * Holds a metatag and metadescription pair that moves three ways. The envelope constructor reads
 * it from a SoapObject, the ksoap2 slot methods write it back, and it passes between Android
 * components as a Parcel. The Parcel path relies on writeToParcel and the Parcel constructor using
 * the same field order.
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

public class Metadata extends AttributeContainer implements KvmSerializable, Serializable, Parcelable {

	/**
	 * Android uses this creator to rebuild instances, and createFromParcel delegates to the Parcel
	 * constructor.
	 */
	public static final Parcelable.Creator<Metadata> CREATOR = new Parcelable.Creator<Metadata>() {
		
	    @Override
	    public Metadata createFromParcel(Parcel in) {
	        return new Metadata(in);
	    }

	    @Override
	    public Metadata[] newArray(int size) {
	        return new Metadata[size];
	    }
	    
	};
	private String metatag;
	private String metadescription;
	
	public Metadata() {}
	
	/**
	 * Both children are optional. A SoapPrimitive contributes its text, a String is taken
	 * directly, and any other or missing value leaves the field null.
	 */
	public Metadata(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		if (obj == null) {
			return;
		}
		SoapObject object = (SoapObject) obj;
		if (object.hasProperty("metatag")) {
			Object property = object.getProperty("metatag");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					this.metatag = primitive.toString();
				}
			} else if (property != null && property instanceof String) {
				this.metatag = (String) property;
			}
		}
		if (object.hasProperty("metadescription")) {
			Object property = object.getProperty("metadescription");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					this.metadescription = primitive.toString();
				}
			} else if (property != null && property instanceof String) {
				this.metadescription = (String) property;
			}
		}
	}
	
    /**
     * Reads metatag first and metadescription second, mirroring writeToParcel. Swapping the order
     * would swap the two values after a round trip.
     */
    public Metadata(Parcel in) {
    	
    	this.metatag = in.readString();
    	this.metadescription = in.readString();

    }

	@Override
	public int describeContents() {
		// Zero means the parcel carries no file descriptors.
		return 0;
	}

	public String getMetadescription() {
		return metadescription;
	}

	public String getMetatag() {
		return metatag;
	}

	@Override
	public Object getProperty(int index) {
		if (index == 0) {
			return this.metatag;
		}
		if (index == 1) {
			// A null description becomes NullSkip, so the element is omitted from the output.
			if (this.metadescription == null) {
				return SoapPrimitive.NullSkip;
			} else {
				return this.metadescription;
			}
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		if (index == 0) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "metatag";
			info.namespace = "";
		}
		if (index == 1) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "metadescription";
			info.namespace = "";
		}
	}

	public void setMetadescription(String metadescription) {
		this.metadescription = metadescription;
	}

	public void setMetatag(String metatag) {
		this.metatag = metatag;
	}

	@Override
	public void setProperty(int index, Object value) {
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
    	// Parcel.writeString accepts null and readString returns it as null, so unset fields
    	// survive the round trip.
    	dest.writeString(this.metatag);
    	dest.writeString(this.metadescription);
	}

}
