/*
 * Describes one writable property reported by the service: its name and a required flag. It is
 * read from a SOAP response by name, written back through the indexed KvmSerializable methods, and
 * copied between Android components through a Parcel. The two key constants keep SOAP reading and
 * writing on the same element names, and the Parcel constructor must read fields in the order
 * writeToParcel writes them.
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
import org.ksoap2.serialization.SoapPrimitive;

public class UserWritableProperty extends AttributeContainer implements KvmSerializable, Parcelable
{
    /**
     * Shared by the SOAP constructor and getPropertyInfo, so the element names used to read and to
     * write cannot drift apart.
     */
    private static final String REQUIRED_SOAP_KEY = "required";
    private static final String PROPERTY_NAME_SOAP_KEY = "propertyName";
    private String propertyName;
    private Boolean required;
    
    public UserWritableProperty()
    {
    }
    
	public UserWritableProperty(Object soapObject, ExtendedSoapSerializationEnvelope envelope)
	{
		if (soapObject == null)
			return;
		
		SoapObject soap = (SoapObject)soapObject;
		// getPropertyAsString gives the child's text; without that child propertyName stays null.
		if (soap.hasProperty(PROPERTY_NAME_SOAP_KEY))
			this.propertyName = soap.getPropertyAsString(PROPERTY_NAME_SOAP_KEY);

		if (soap.hasProperty(REQUIRED_SOAP_KEY))
		{
			Object property = soap.getProperty(REQUIRED_SOAP_KEY);
			if (property != null && property.getClass().equals(SoapPrimitive.class))
			{
			    SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null)
					this.required = Boolean.valueOf(primitive.toString());
			}
			else if (property != null && property instanceof Boolean)
			{
			    this.required = (Boolean)property;
			}
		}
	}

	/**
	 * Index 0 is propertyName and 1 is required, matching getPropertyInfo; other indexes give
	 * null.
	 */
	public Object getProperty(int index)
	{
		switch(index)
		{
	    	case 0:
	    		return this.propertyName;
	    	case 1:
	    		return this.required;    
		}
		return null;
	}

	public int getPropertyCount()
	{
		return 2;
	}

	public void getPropertyInfo(int propertyIndex, Hashtable properties, PropertyInfo info)
	{
		switch(propertyIndex)
		{
		case 0:
		    info.type = PropertyInfo.STRING_CLASS;
			info.name = PROPERTY_NAME_SOAP_KEY;
			info.namespace = "";
			break;
		case 1:
	        info.type = PropertyInfo.BOOLEAN_CLASS;
	        info.name = REQUIRED_SOAP_KEY;
	        info.namespace = "";
			break;
		}
	}

	public void setProperty(int index, Object value)
	{

	}
	
	/**
	 * @return the propertyName
	 */
	public String getPropertyName()
	{
		return propertyName;
	}
	
	/**
	 * @param propertyName the propertyName to set
	 */
	public void setPropertyName(String propertyName)
	{
		this.propertyName = propertyName;
	}
	
	/**
	 * @return the required
	 */
	public Boolean getRequired()
	{
		return required;
	}
	
	/**
	 * @param required the required to set
	 */
	public void setRequired(Boolean required)
	{
		this.required = required;
	}
	
	public UserWritableProperty(Parcel parcel)
	{
	    this.propertyName = parcel.readString();
	    // readValue mirrors writeValue in writeToParcel, so a null required comes back as null;
	    // the string is read first because it was written first.
	    this.required = (Boolean)parcel.readValue(Boolean.class.getClassLoader());
	}

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.propertyName);
        dest.writeValue(this.required);
    }
    
    public static final Parcelable.Creator<UserWritableProperty> CREATOR = new Parcelable.Creator<UserWritableProperty>()
    {
        public UserWritableProperty createFromParcel(Parcel source)
        {
            return new UserWritableProperty(source);
        }

        public UserWritableProperty[] newArray(int size)
        {
            return new UserWritableProperty[size];
        }
    };
}
