/*
 * Groups a receipt identifier and a retailer point-of-sale transaction identifier into one request
 * object for ksoap2. Reading hands each nested element to envelope.get together with its target
 * class, and writing returns the nested objects themselves, which are KvmSerializable and write
 * their own single integer. An unset identifier is replaced by SoapPrimitive.NullSkip so that the
 * ksoap2 writer leaves that element out of the message.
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

public class ShoppingCancelTokenRequest extends AttributeContainer implements KvmSerializable, Serializable
{
	private ReceiptIdentifier receiptIdentifier;
	
	private RetailerPOSTransactionIdentifier retailerPOSTransactionIdentifier;
	
	public ShoppingCancelTokenRequest()
	{
		
	}
	
	/**
	 * Whenever an identifier element is present, envelope must be non-null, because the
	 * constructor calls envelope.get and casts its result to the expected class.
	 */
	public ShoppingCancelTokenRequest(
			Object inputObject,
			ExtendedSoapSerializationEnvelope envelope)
	{
		if (inputObject == null)
		{
			return;
		}
	
		SoapObject inputSoapObject = (SoapObject)inputObject;
	
		// Get receiptIdentifier
		if (inputSoapObject.hasProperty("receiptIdentifier"))
		{
			this.receiptIdentifier = (ReceiptIdentifier)envelope.get(inputSoapObject.getProperty("receiptIdentifier"), ReceiptIdentifier.class);
		}
		
		// Get retailerPOSTransactionIdentifier
		if (inputSoapObject.hasProperty("retailerPOSTransactionIdentifier"))
		{
			this.retailerPOSTransactionIdentifier = (RetailerPOSTransactionIdentifier)envelope.get(inputSoapObject.getProperty("retailerPOSTransactionIdentifier"), RetailerPOSTransactionIdentifier.class);
		}
	}
	
	/**
	 * NullSkip, rather than null, marks an unset identifier so that the writer skips its element;
	 * any index other than 0 or 1 returns null.
	 */
	@Override
	public Object getProperty(int index)
	{
		switch(index)
		{
			case 0:
			{
				return this.receiptIdentifier != null ? this.receiptIdentifier : SoapPrimitive.NullSkip;
			}
			case 1:
			{
				return this.retailerPOSTransactionIdentifier != null ? this.retailerPOSTransactionIdentifier : SoapPrimitive.NullSkip;
			}
		}
		return null;
	}

	@Override
	public int getPropertyCount()
	{
		return 2;
	}

	/**
	 * Declares the nested classes as the slot types so that each is written as a complex element;
	 * the index order must match getProperty.
	 */
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		switch(index)
		{
			case 0:
			{
				info.type = ReceiptIdentifier.class;
				info.name = "ReceiptIdentifier";
				info.namespace = "";
				break; 
			}
			case 1:
			{
				info.type = RetailerPOSTransactionIdentifier.class;
				info.name = "RetailerPOSTransactionIdentifier";
				info.namespace = "";
				break; 
			}
		}
	}

	@Override
	public void setProperty(int index, Object value)
	{
		
	}
	
	public ReceiptIdentifier getReceiptIdentifier()
	{
		return receiptIdentifier;
	}

	public RetailerPOSTransactionIdentifier getRetailerPOSTransactionIdentifier()
	{
		return retailerPOSTransactionIdentifier;
	}

	public void setReceiptIdentifier(ReceiptIdentifier receiptIdentifier)
	{
		this.receiptIdentifier = receiptIdentifier;
	}

	public void setRetailerPOSTransactionIdentifier(
			RetailerPOSTransactionIdentifier retailerPOSTransactionIdentifier)
	{
		this.retailerPOSTransactionIdentifier = retailerPOSTransactionIdentifier;
	}
}
