/*
 * Extends the base tender registration state with one extra field, payId. payId is read from the
 * same SoapObject after the base constructor has read its own properties. The written properties
 * are the base ones followed by payId: with a base count of N, payId sits at index N and
 * getPropertyCount reports N + 1.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ConcardisCreditCardRegistrationState extends AbstractPaymentProviderTenderRegistrationState implements KvmSerializable, Serializable
{
	private String payId;

    public ConcardisCreditCardRegistrationState()
    {
    }

	public ConcardisCreditCardRegistrationState(Object obj, ExtendedSoapSerializationEnvelope envelope)
	{
		super(obj, envelope);
		if (obj == null)
		{
			return;
		}
		SoapObject paymentData = (SoapObject)obj;

		if (paymentData.hasProperty("payId"))
		{
			Object property = paymentData.getProperty("payId");
			if (property != null && property.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null)
				{
					payId = primitive.toString();
				}
			}
			else if (property != null && property instanceof String)
			{
				payId = (String) property;
			}
		}
	}

	
	public String getPayId()
	{
		return payId;
	}

	@Override
	public Object getProperty(int index)
	{
		// Indexes below the base count go to the base class, so appending payId leaves the base
		// numbering unchanged.
		if (index == super.getPropertyCount())
		{
			return payId;
		}
		return super.getProperty(index);
	}

	@Override
	public int getPropertyCount()
	{
		return super.getPropertyCount()+1;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable map, PropertyInfo property)
	{
		// This uses the same index test as getProperty, so the name and the value of the appended
		// slot stay paired.
		if (index == super.getPropertyCount())
		{
			property.type = PropertyInfo.STRING_CLASS;
			property.name = "payId";
			property.namespace ="";
		}

		super.getPropertyInfo(index, map, property);
	}
	
	public void setPayId(String payId)
	{
		this.payId = payId;
	}

	@Override
	public void setProperty(int index, Object value)
	{

	}
}
