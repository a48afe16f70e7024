/*
 * Keeps a list of UserWritableProperty items that can be built from a SOAP list response, written
 * back as repeated "item" elements, and passed between Android components as a Parcelable. The
 * SOAP side indexes directly into the Vector, and the Parcel side writes and reads the whole list
 * in one call, so both paths keep element order.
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

public class UserWritableProperties extends Vector<UserWritableProperty> implements KvmSerializable, Parcelable
{
    public UserWritableProperties()
	{
		super();
	}
	
	public UserWritableProperties(Object soapObjectListOfObjects, ExtendedSoapSerializationEnvelope envelope)
	{
		if (soapObjectListOfObjects == null)
			return;

		SoapObject soap = (SoapObject)soapObjectListOfObjects;

	    int length = soap.getPropertyCount();
		for(int i = 0; i < length; i++)
		{
		    Object property = soap.getProperty(i);
			// Only complex children become items; null or primitive children are dropped, so the
			// list may hold fewer entries than the response has children.
			if (property != null && property instanceof AttributeContainer)
			{
				this.add((UserWritableProperty)(envelope.get((AttributeContainer)property, UserWritableProperty.class)));
			}
		}
	}

	public Object getProperty(int index)
	{
		return this.get(index);
	}

	public int getPropertyCount()
	{
		return this.size();
	}

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		info.name = "item";
		info.type = UserWritableProperty.class;
		info.namespace = "";
	}

	public void setProperty(int index, Object value)
	{

	}
	
	/**
	 * readList appends to this empty list, using this class's loader to recreate each
	 * UserWritableProperty that writeList stored in writeToParcel.
	 */
	public UserWritableProperties(Parcel parcel)
	{
	    parcel.readList(this, UserWritableProperties.class.getClassLoader());
	}

	@Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Each element is written as a value, which for a Parcelable element means its own
        // writeToParcel is called.
        dest.writeList(this);
    }
    
    public static final Parcelable.Creator<UserWritableProperties> CREATOR = new Parcelable.Creator<UserWritableProperties>()
    {
        public UserWritableProperties createFromParcel(Parcel source)
        {
            return new UserWritableProperties(source);
        }

        public UserWritableProperties[] newArray(int size)
        {
            return new UserWritableProperties[size];
        }
    };
}
