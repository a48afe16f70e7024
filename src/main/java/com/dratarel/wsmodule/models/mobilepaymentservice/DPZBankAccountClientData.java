/*
 * Carries a day count, daysUntilFullPaymentVerification, and converts it to and from a ksoap2
 * SoapObject as a single integer property at index 0. The constructor reads the property either as
 * text or as an Integer. getPropertyInfo declares the same name with the integer type.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class DPZBankAccountClientData extends AttributeContainer implements KvmSerializable, Serializable
{
	/**
	 * This is a boxed Integer, so an absent value stays null instead of becoming 0.
	 */
	private Integer daysUntilFullPaymentVerification;

    public DPZBankAccountClientData()
    {
    }

	public DPZBankAccountClientData(Object obj, ExtendedSoapSerializationEnvelope envelope)
	{
		if (obj == null)
		{
			return;
		}
		SoapObject paymentData = (SoapObject)obj;

		if (paymentData.hasProperty("daysUntilFullPaymentVerification"))
		{
			Object property = paymentData.getProperty("daysUntilFullPaymentVerification");
			if (property != null && property.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null)
				{
					// Text such as "14" becomes 14. Text that is not a decimal integer makes
					// Integer.parseInt throw NumberFormatException, which propagates out of the
					// constructor.
					daysUntilFullPaymentVerification = Integer.parseInt(primitive.toString());
				}
			}
			else if (property != null && property instanceof Integer)
			{
				daysUntilFullPaymentVerification = (Integer) property;
			}
		}
	}
	
	public Integer getDaysUntilFullPaymentVerification()
	{
		return daysUntilFullPaymentVerification;
	}

	@Override
	public Object getProperty(int index)
	{
		if (index == 0)
		{
			return daysUntilFullPaymentVerification;
		}
		// Only index 0 is defined, which matches the property count of 1.
		return null;
	}

	@Override
	public int getPropertyCount()
	{
		return 1;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable map, PropertyInfo property)
	{
		if (index == 0)
		{
			property.type = PropertyInfo.INTEGER_CLASS;
			property.name = "daysUntilFullPaymentVerification";
			property.namespace ="";
		}
	}
	
	public void setDaysUntilFullPaymentVerification(
			Integer daysUntilFullPaymentVerification)
	{
		this.daysUntilFullPaymentVerification = daysUntilFullPaymentVerification;
	}

	@Override
	public void setProperty(int index, Object value)
	{

	}
}
