/*
 * Carries one voucher activation request, a voucher id and how many instances to activate, sent to
 * or read from the SOAP service. The constructor fills the two integers from named children of a
 * SoapObject. getProperty and getPropertyInfo expose them in the same index order, 0 then 1, for
 * ksoap2 to write.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class VoucherActivationRequest extends AttributeContainer implements KvmSerializable
{
	private Integer loyaltyVoucherId;
	private Integer instancesCount;
	
	public VoucherActivationRequest()
	{
	}

	public VoucherActivationRequest(Object soapObject, ExtendedSoapSerializationEnvelope envelope)
	{
		if (soapObject == null)
			return;

		SoapObject soap = (SoapObject)soapObject;
		if (soap.hasProperty("loyaltyVoucherId"))
		{
			Object property = soap.getProperty("loyaltyVoucherId");
			// Text is parsed with Integer.parseInt, which throws NumberFormatException for text
			// such as "" or "abc"; an Integer already present is used directly, and any other type
			// leaves the field null.
			if (property != null && property.getClass().equals(SoapPrimitive.class))
			{
			    SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null)
					this.loyaltyVoucherId = Integer.parseInt(primitive.toString());
			}
			else if (property != null && property instanceof Integer)
			{
			    this.loyaltyVoucherId = (Integer)property;
			}
		}
		if (soap.hasProperty("instancesCount"))
		{
			Object property = soap.getProperty("instancesCount");
			if (property != null && property.getClass().equals(SoapPrimitive.class))
			{
			    SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null)
					this.instancesCount = Integer.parseInt(primitive.toString());
			}
			else if (property != null && property instanceof Integer)
			{
			    this.instancesCount = (Integer)property;
			}
		}
	}

	/**
	 * @return the instancesCount
	 */
	public Integer getInstancesCount()
	{
		return instancesCount;
	}

	/**
	 * @return the loyaltyVoucherId
	 */
	public Integer getLoyaltyVoucherId()
	{
		return loyaltyVoucherId;
	}

	/**
	 * A null field is returned as plain null, with no NullSkip marker like the one Transaction
	 * uses for its optional fields.
	 */
	public Object getProperty(int index)
	{
		if (index == 0)
			return this.loyaltyVoucherId;
		
		if (index == 1)
			return this.instancesCount;

		return null;
	}

	public int getPropertyCount()
	{
		return 2;
	}

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		// Separate checks rather than a switch; only one can match, and an index other than 0 or 1
		// leaves info unchanged.
		if (index == 0)
		{
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "loyaltyVoucherId";
			info.namespace = "";
		}
		if (index == 1)
		{
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "instancesCount";
			info.namespace = "";
		}
	}

	/**
	 * @param instancesCount the instancesCount to set
	 */
	public void setInstancesCount(Integer instancesCount)
	{
		this.instancesCount = instancesCount;
	}

	/**
	 * @param loyaltyVoucherId the loyaltyVoucherId to set
	 */
	public void setLoyaltyVoucherId(Integer loyaltyVoucherId)
	{
		this.loyaltyVoucherId = loyaltyVoucherId;
	}

	public void setProperty(int index, Object value)
	{
	}
}
