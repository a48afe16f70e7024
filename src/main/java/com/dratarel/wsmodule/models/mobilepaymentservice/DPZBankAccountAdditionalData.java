/*
 * Holds one expiration timestamp and converts it to and from a ksoap2 SoapObject. The constructor
 * reads "expirationDateTime" either as text converted by Helper.ConvertFromWebService or as a
 * Date, and the property methods expose it as the only indexed slot, index 0.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Helper;

import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class DPZBankAccountAdditionalData extends
		AbstractPaymentProviderTenderRegistrationState implements KvmSerializable, Serializable
{
	
	private Date expirationDateTime;

    public DPZBankAccountAdditionalData()
    {
    }

	/**
	 * A null obj leaves expirationDateTime null. A missing property, or a value that is neither
	 * exactly a SoapPrimitive nor a Date, has the same result.
	 */
	public DPZBankAccountAdditionalData(Object obj, ExtendedSoapSerializationEnvelope envelope)
	{
		if (obj == null)
		{
			return;
		}
		SoapObject paymentData = (SoapObject)obj;

		if (paymentData.hasProperty("expirationDateTime"))
		{
			Object property = paymentData.getProperty("expirationDateTime");
			if (property != null && property.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null)
				{
					expirationDateTime = Helper.ConvertFromWebService(primitive.toString());
				}
			}
			else if (property != null && property instanceof Date)
			{
				expirationDateTime = (Date) property;
			}
		}
	}

	
	public Date getExpirationDateTime()
	{
		return expirationDateTime;
	}

	@Override
	public Object getProperty(int index)
	{
		// Index 0 returns the stored Date object without formatting it, and any other index gives
		// null.
		if (index == 0)
		{
			return expirationDateTime;
		}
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
			property.type = PropertyInfo.STRING_CLASS;
			property.name = "expirationDateTime";
			property.namespace ="";
		}
	}
	
	public void setExpirationDateTime(Date expirationDateTime)
	{
		this.expirationDateTime = expirationDateTime;
	}
	
	@Override
	public void setProperty(int index, Object value)
	{

	}
}
