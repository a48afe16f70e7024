/*
 * Carries a payment provider, a payment tender, a user identifier and a retailer country id
 * between Java objects and SOAP messages through the ksoap2 KvmSerializable contract. The
 * two-argument constructor reads a SoapObject one element at a time, taking each value either from
 * SoapPrimitive text or from an object already of the expected type, and leaves absent elements
 * null. When writing, the serializer asks getPropertyCount for the number of slots, then
 * getPropertyInfo and getProperty for each index 0 to 3, so those three methods must keep the same
 * index order. The getters and setters read and replace the same four fields directly.
 */
package com.dratarel.wsmodule.models.mobileshoppingservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.PaymentProvider;
import com.dratarel.wsmodule.models.PaymentTender;
import com.dratarel.wsmodule.models.offerfinderservice.ObjectType;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class PaymentProviderTenderInformation implements KvmSerializable, Serializable
{
	/**
	 * Written at index 0 as its name() text and rebuilt from text with PaymentProvider.fromName
	 * when read.
	 */
	private PaymentProvider paymentProvider;
	
	/**
	 * Read from and written under the element name paymentTender, not tender.
	 */
	private PaymentTender tender;
	
	private String userIdentifier;
	
	/**
	 * Boxed so that an absent element stays null instead of becoming 0.
	 */
	private Integer retailerCountryId;
	
	public PaymentProviderTenderInformation()
	{
		
	}
	
	/**
	 * A null inputObject yields an object with all four fields null; any other value must be a
	 * SoapObject, or the cast below throws ClassCastException.
	 */
	public PaymentProviderTenderInformation(
			Object inputObject,
			ExtendedSoapSerializationEnvelope envelope)
	{
		this.paymentProvider = paymentProvider;
		if (inputObject == null)
		{
			return;
		}
	
		SoapObject inputSoapObject = (SoapObject)inputObject;
	
		// Get paymentProvider
		if (inputSoapObject.hasProperty("paymentProvider"))
		{
			Object paymentProviderObject = inputSoapObject.getProperty("paymentProvider");
			// The exact class test means a subclass of SoapPrimitive skips this branch and is
			// checked by the instanceof test instead.
			if (paymentProviderObject != null && paymentProviderObject.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive =(SoapPrimitive)paymentProviderObject;
				if (primitive.toString() != null)
				{
					this.paymentProvider = PaymentProvider.fromName(primitive.toString());
				}
			}
			else if (paymentProviderObject != null && paymentProviderObject instanceof ObjectType)
			{
				this.paymentProvider = (PaymentProvider)paymentProviderObject;
			}
		}
		
		// Get tender
		if (inputSoapObject.hasProperty("paymentTender"))
		{
			// The tender text goes through PaymentTender.fromString, whereas the provider above
			// uses fromName; both receive the raw element text unchanged.
			Object paymentTenderObject = inputSoapObject.getProperty("paymentTender");
			if (paymentTenderObject != null && paymentTenderObject.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive =(SoapPrimitive)paymentTenderObject;
				if (primitive.toString() != null)
				{
					this.tender = PaymentTender.fromString(primitive.toString());
				}
			}
			else if (paymentTenderObject != null && paymentTenderObject instanceof ObjectType)
			{
				this.tender = (PaymentTender)paymentTenderObject;
			}
		}
		
		// Get userIdentifier
		if (inputSoapObject.hasProperty("userIdentifier"))
		{
			Object userIdentifierLocal = inputSoapObject.getProperty("userIdentifier");
			if (userIdentifierLocal != null && userIdentifierLocal.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive =(SoapPrimitive)userIdentifierLocal;
				if (primitive.toString() != null)
				{
					this.userIdentifier = primitive.toString();
				}
			}
			else if (userIdentifierLocal != null && userIdentifierLocal instanceof String)
			{
				this.userIdentifier = (String)userIdentifierLocal;
			}
		}
		
		// Get retailerCountryId
		if (inputSoapObject.hasProperty("retailerCountryId"))
		{
			Object retailerCountryIdObject = inputSoapObject.getProperty("retailerCountryId");
			if (retailerCountryIdObject != null && retailerCountryIdObject.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive =(SoapPrimitive)retailerCountryIdObject;
				if (primitive.toString() != null)
				{
					// Integer.parseInt throws NumberFormatException for text such as an empty
					// string or 12a, so a malformed retailerCountryId ends construction with that
					// exception.
					this.retailerCountryId = Integer.parseInt(primitive.toString());
				}
			}
			else if (retailerCountryIdObject != null && retailerCountryIdObject instanceof Integer)
			{
				this.retailerCountryId = (Integer)retailerCountryIdObject;
			}
		}
		
	}
	
	/**
	 * Enums are returned as their name() text so that the constructor's fromName and fromString
	 * can turn them back into values; the index order here must match getPropertyInfo, and an
	 * index outside 0 to 3 returns null.
	 */
	@Override
	public Object getProperty(int index)
	{
		switch(index)
		{
			case 0:
			{
				return (this.paymentProvider != null) ? this.paymentProvider.name() : null;
			}
			case 1:
			{
				return (this.tender != null) ? this.tender.name() : null;
			}
			case 2:
			{
				return this.userIdentifier;
			}
			case 3:
			{
				return this.retailerCountryId;
			}
		}
		return null;
	}

	@Override
	public int getPropertyCount()
	{
		return 4;
	}

	/**
	 * Both enum slots are declared as STRING_CLASS because getProperty hands out their names
	 * rather than the enum values; an unknown index leaves info untouched.
	 */
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		switch(index)
		{
			case 0:
			{
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "paymentProvider";
				info.namespace = "";
				break; 
			}
			case 1:
			{
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "paymentTender";
				info.namespace = "";
				break; 
			}
			case 2:
			{
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "userIdentifier";
				info.namespace = "";
				break; 
			}
			case 3:
			{
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "retailerCountryId";
				info.namespace = "";
				break; 
			}
		}
	}

	@Override
	public void setProperty(int index, Object value)
	{
		
	}
	
	public PaymentProvider getPaymentProvider()
	{
		return paymentProvider;
	}

	public PaymentTender getTender()
	{
		return tender;
	}

	public String getUserIdentifier()
	{
		return userIdentifier;
	}

	public void setPaymentProvider(PaymentProvider paymentProvider)
	{
		this.paymentProvider = paymentProvider;
	}

	public void setTender(PaymentTender tender)
	{
		this.tender = tender;
	}

	public void setUserIdentifier(String userIdentifier)
	{
		this.userIdentifier = userIdentifier;
	}

	public Integer getRetailerCountryId()
	{
		return retailerCountryId;
	}

	public void setRetailerCountryId(Integer retailerCountryId)
	{
		this.retailerCountryId = retailerCountryId;
	}
}
