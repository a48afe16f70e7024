/*
 * Represents the request for a shopping token: a retailer shop id plus an optional payment
 * provider tender registration requirement, which can also be rebuilt from a SoapObject. The
 * integer is parsed from text or taken as an Integer, while the nested requirement is passed to
 * envelope.get for conversion. For output, index 0 gives the shop id and index 1 the nested object
 * or SoapPrimitive.NullSkip, with getPropertyInfo naming them retailerShopId and
 * paymentProviderTenderRegistrationRequirement.
 */
package com.dratarel.wsmodule.models.mobileshoppingservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ShoppingTokenRequest extends AttributeContainer implements KvmSerializable, Serializable
{
	private Integer retailerShopId;
	
	/**
	 * Read and written under the element name paymentProviderTenderRegistrationRequirement, which
	 * differs from the field name.
	 */
	private MobilePaymentProviderTenderRegistrationRequirement mobilePaymentProviderTenderRegistrationRequirement;
	
	public ShoppingTokenRequest()
	{
		
	}
	
	/**
	 * envelope must be non-null whenever the requirement element is present; a null inputObject
	 * returns a request with both fields null.
	 */
	public ShoppingTokenRequest(
			Object inputObject,
			ExtendedSoapSerializationEnvelope envelope)
	{
		if (inputObject == null)
		{
			return;
		}
	
		SoapObject inputSoapObject = (SoapObject)inputObject;
	
		// Get retailerShopId
		if (inputSoapObject.hasProperty("retailerShopId"))
		{
			Object retailerShopIdObject = inputSoapObject.getProperty("retailerShopId");
			if (retailerShopIdObject != null && retailerShopIdObject.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive =(SoapPrimitive)retailerShopIdObject;
				if (primitive.toString() != null)
				{
					// Integer.parseInt rejects text such as 1.5 or an empty string with
					// NumberFormatException, which ends construction.
					this.retailerShopId = Integer.parseInt(primitive.toString());
				}
			}
			else if (retailerShopIdObject != null && retailerShopIdObject instanceof Integer)
			{
				this.retailerShopId = (Integer)retailerShopIdObject;
			}
		}
		
		// Get paymentProviderTenderRegistrationRequirement
		if (inputSoapObject.hasProperty("paymentProviderTenderRegistrationRequirement"))
		{
			this.mobilePaymentProviderTenderRegistrationRequirement = (MobilePaymentProviderTenderRegistrationRequirement)envelope.get(inputSoapObject.getProperty("paymentProviderTenderRegistrationRequirement"), MobilePaymentProviderTenderRegistrationRequirement.class);
		}
	}
	
	/**
	 * An unset shop id is returned as plain null, whereas an unset requirement becomes NullSkip so
	 * that the writer leaves its element out.
	 */
	@Override
	public Object getProperty(int index)
	{
		switch(index)
		{
			case 0:
			{
				return this.retailerShopId;
			}
			case 1:
			{
				return this.mobilePaymentProviderTenderRegistrationRequirement != null ? this.mobilePaymentProviderTenderRegistrationRequirement : SoapPrimitive.NullSkip;
			}
		}
		return null;
	}

	@Override
	public int getPropertyCount()
	{
		return 2;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		switch(index)
		{
			case 0:
			{
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "retailerShopId";
				info.namespace = "";
				break; 
			}
			case 1:
			{
				// Declaring the nested class as the slot type marks the requirement as a complex
				// element rather than a primitive value.
				info.type = MobilePaymentProviderTenderRegistrationRequirement.class;
				info.name = "paymentProviderTenderRegistrationRequirement";
				info.namespace = "";
				break; 
			}
		}
	}

	@Override
	public void setProperty(int index, Object value)
	{
		
	}
	
	public Integer getRetailerShopId()
	{
		return retailerShopId;
	}

	public void setRetailerShopId(Integer retailerShopId)
	{
		this.retailerShopId = retailerShopId;
	}

	public MobilePaymentProviderTenderRegistrationRequirement getMobilePaymentProviderTenderRegistrationRequirement()
	{
		return mobilePaymentProviderTenderRegistrationRequirement;
	}

	public void setMobilePaymentProviderTenderRegistrationRequirement(
			MobilePaymentProviderTenderRegistrationRequirement mobilePaymentProviderTenderRegistrationRequirement)
	{
		this.mobilePaymentProviderTenderRegistrationRequirement = mobilePaymentProviderTenderRegistrationRequirement;
	}
}
