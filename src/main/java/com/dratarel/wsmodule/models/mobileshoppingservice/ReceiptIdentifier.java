/*
 * Wraps a single integer receipt id so that ksoap2 can read it from, and write it to, a SOAP
 * element named receiptId.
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

public class ReceiptIdentifier extends AttributeContainer implements KvmSerializable, Serializable
{
	private Integer receiptId;
	
	public ReceiptIdentifier()
	{
		
	}
	
	/**
	 * A null input leaves receiptId null; otherwise the value comes from SoapPrimitive text via
	 * Integer.parseInt, which throws NumberFormatException on text such as 12a, or is used as is
	 * when it is already an Integer.
	 */
	public ReceiptIdentifier(
			Object inputObject,
			ExtendedSoapSerializationEnvelope envelope)
	{
		if (inputObject == null)
		{
			return;
		}
	
		SoapObject inputSoapObject = (SoapObject)inputObject;
	
		// Get receiptId
		if (inputSoapObject.hasProperty("receiptId"))
		{
			Object receiptIdObject = inputSoapObject.getProperty("receiptId");
			if (receiptIdObject != null && receiptIdObject.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive = (SoapPrimitive)receiptIdObject;
				if (primitive.toString() != null)
				{
					this.receiptId = Integer.parseInt(primitive.toString());
				}
			}
			else if (receiptIdObject != null && receiptIdObject instanceof Integer)
			{
				this.receiptId = (Integer)receiptIdObject;
			}
		}
	}
	
	/**
	 * With a property count of 1, the index is not consulted and every call returns receiptId,
	 * which may be null.
	 */
	@Override
	public Object getProperty(int index)
	{
		return this.receiptId;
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
		info.name = "receiptId";
		info.namespace = "";
	}

	@Override
	public void setProperty(int index, Object value)
	{
		
	}
	
	public Integer getReceiptId()
	{
		return receiptId;
	}

	public void setReceiptId(Integer receiptId)
	{
		this.receiptId = receiptId;
	}
}
