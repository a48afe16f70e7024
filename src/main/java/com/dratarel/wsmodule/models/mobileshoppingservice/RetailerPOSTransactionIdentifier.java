/*
 * Wraps a single integer point-of-sale transaction id for ksoap2, parsing it from the
 * retailerPOSTransactionId element and exposing it as the one property written back under the same
 * name.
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

public class RetailerPOSTransactionIdentifier extends AttributeContainer implements KvmSerializable, Serializable
{
	/**
	 * Boxed so that a missing element is kept as null rather than 0.
	 */
	private Integer retailerPOSTransactionId;
	
	public RetailerPOSTransactionIdentifier (){
		
	}

	public RetailerPOSTransactionIdentifier(
			Object inputObject,
			ExtendedSoapSerializationEnvelope envelope)
	{
		if (inputObject == null)
		{
			return;
		}
	
		SoapObject inputSoapObject = (SoapObject)inputObject;
	
		// Get retailerPOSTransactionId
		if (inputSoapObject.hasProperty("retailerPOSTransactionId"))
		{
			Object retailerPOSTransactionIdObject = inputSoapObject.getProperty("retailerPOSTransactionId");
			// SoapPrimitive text goes through Integer.parseInt, so "42" becomes 42 while
			// non-numeric text throws NumberFormatException; an Integer already produced by the
			// envelope is taken as is, and any other type leaves the field null.
			if (retailerPOSTransactionIdObject != null && retailerPOSTransactionIdObject.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive = (SoapPrimitive)retailerPOSTransactionIdObject;
				if (primitive.toString() != null)
				{
					this.retailerPOSTransactionId = Integer.parseInt(primitive.toString());
				}
			}
			else if (retailerPOSTransactionIdObject != null && retailerPOSTransactionIdObject instanceof Integer)
			{
				this.retailerPOSTransactionId = (Integer)retailerPOSTransactionIdObject;
			}
		}
	}
	
	/**
	 * The index is ignored because getPropertyCount reports one slot; getPropertyInfo likewise
	 * describes that slot for any index.
	 */
	@Override
	public Object getProperty(int index)
	{
		return this.retailerPOSTransactionId;
	}

	@Override
	public int getPropertyCount()
	{
		return 1;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		info.type = PropertyInfo.INTEGER_CLASS;
		info.name = "retailerPOSTransactionId";
		info.namespace = "";
	}

	@Override
	public void setProperty(int index, Object value)
	{
		
	}
	
	public Integer getRetailerPOSTransactionId()
	{
		return retailerPOSTransactionId;
	}

	public void setRetailerPOSTransactionId(Integer retailerPOSTransactionId)
	{
		this.retailerPOSTransactionId = retailerPOSTransactionId;
	}
}
