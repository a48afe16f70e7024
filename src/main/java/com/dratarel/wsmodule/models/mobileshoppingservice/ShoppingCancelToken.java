/*
 * Holds a token string with its creation and expiry dates, as read from a SOAP message, and
 * exposes them to ksoap2 as three ordered properties. The constructor converts date text through
 * Helper.ConvertFromWebService and keeps token text as a string, and takes values that are already
 * Date or String objects as they are. getPropertyCount, getProperty and getPropertyInfo share the
 * index order created, validTill, token.
 */
package com.dratarel.wsmodule.models.mobileshoppingservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Helper;

import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ShoppingCancelToken extends AttributeContainer implements KvmSerializable, Serializable
{
	private Date created;
	
	/**
	 * Expiry moment of the token; nothing in this class compares it with created or with the
	 * current time.
	 */
	private Date validTill;
	
	private String token;

	public ShoppingCancelToken(){
		
	}
	
	/**
	 * Each of the three elements is optional: a missing element, a null value or a value of
	 * another type leaves its field null, and a null inputObject leaves all of them null.
	 */
	public ShoppingCancelToken(
			Object inputObject,
			ExtendedSoapSerializationEnvelope envelope)
	{
		if (inputObject == null)
		{
			return;
		}
	
		SoapObject inputSoapObject = (SoapObject)inputObject;
	
		// Get created
		if (inputSoapObject.hasProperty("created"))
		{
			Object createdObject = inputSoapObject.getProperty("created");
			if (createdObject != null && createdObject.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive =(SoapPrimitive)createdObject;
				if (primitive.toString() != null)
				{
					// The text is passed unchanged to Helper.ConvertFromWebService and its Date
					// result is stored; no try block surrounds the call, so anything it throws
					// leaves the constructor.
					this.created = Helper.ConvertFromWebService(primitive.toString());
				}
			}
			else if (createdObject != null && createdObject instanceof Date)
			{
				this.created = (Date)createdObject;
			}
		}
	
		
		// Get validTill
		if (inputSoapObject.hasProperty("validTill"))
		{
			Object validTillObject = inputSoapObject.getProperty("validTill");
			if (validTillObject != null && validTillObject.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive =(SoapPrimitive)validTillObject;
				if (primitive.toString() != null)
				{
					this.validTill = Helper.ConvertFromWebService(primitive.toString());
				}
			}
			else if (validTillObject != null && validTillObject instanceof Date)
			{
				this.validTill = (Date)validTillObject;
			}
		}

		// Get token
		if (inputSoapObject.hasProperty("token"))
		{
			Object tokenObject = inputSoapObject.getProperty("token");
			if (tokenObject != null && tokenObject.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive =(SoapPrimitive)tokenObject;
				if (primitive.toString() != null)
				{
					this.token = primitive.toString();
				}
			}
			else if (tokenObject != null && tokenObject instanceof String)
			{
				this.token = (String)tokenObject;
			}
		}
	}
	
	/**
	 * Returns the stored Date objects for indexes 0 and 1 and the token for index 2, in the order
	 * named by getPropertyInfo; any other index returns null.
	 */
	@Override
	public Object getProperty(int index)
	{
		switch(index)
		{
			case 0:
			{
				return this.created;
			}
			case 1:
			{
				return this.validTill;
			}
			case 2:
			{
				return this.token;
			}
		}
		return null;
	}

	@Override
	public int getPropertyCount()
	{
		return 3;
	}

	/**
	 * All three slots, including the two dates, are declared with PropertyInfo.STRING_CLASS and an
	 * empty namespace.
	 */
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		switch(index)
		{
			case 0:
			{
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "created";
				info.namespace = "";
				break; 
			}
			case 1:
			{
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "validTill";
				info.namespace = "";
				break; 
			}
			case 2:
			{
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "token";
				info.namespace = "";
				break; 
			}
		}
	}

	@Override
	public void setProperty(int index, Object value)
	{
		
	}
	
	public Date getCreated()
	{
		return created;
	}

	public Date getValidTill()
	{
		return validTill;
	}

	public String getToken()
	{
		return token;
	}

	public void setCreated(Date created)
	{
		this.created = created;
	}

	public void setValidTill(Date validTill)
	{
		this.validTill = validTill;
	}

	public void setToken(String token)
	{
		this.token = token;
	}
}
