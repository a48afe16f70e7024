/*
 * Represents the reply to removing a payment provider tender, carrying the time of removal as a
 * Date. The (Object, envelope) constructor reads the removed property from a SoapObject. It
 * converts a text value through Helper.ConvertFromWebService or takes a Date value directly. For
 * serialization, the date is the single property at index 0, declared as a string-typed property
 * named removed.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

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

public class PaymentProviderTenderDeregistrationResponse extends AbstractPaymentProviderTenderRegistrationState implements KvmSerializable, Serializable
{
	/**
	 * Null when the response had no usable removed value.
	 */
	private Date removed;

	public PaymentProviderTenderDeregistrationResponse()
	{
	}

	public PaymentProviderTenderDeregistrationResponse(Object obj, ExtendedSoapSerializationEnvelope envelope)
	{
		if (obj == null)
			return;
		
		SoapObject container = (SoapObject) obj;

		// removed
		if (container.hasProperty("removed"))
		{
			Object self = container.getProperty("removed");

			// A text value is parsed by Helper.ConvertFromWebService, a value that is already a
			// Date is taken as it is, and anything else leaves removed null.
			if (self != null && self.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive = (SoapPrimitive) self;

				if (primitive.toString() != null)
					this.removed = Helper.ConvertFromWebService(primitive.toString());
			}
			else if (self != null && self instanceof Date)
				this.removed = (Date) self;
		}
	}
	
	@Override
	public Object getProperty(int index)
	{
		switch (index)
		{
			case 0:
				return this.removed;
			}

		// Indices other than 0 give null.
		return null;
	}

	@Override
	public int getPropertyCount()
	{
		return 1;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo propertyInfo)
	{
		switch (index)
		{
			case 0:
				propertyInfo.type = PropertyInfo.STRING_CLASS;
				propertyInfo.name = "removed";
				propertyInfo.namespace = "";
				break;
			default:
				break;
			}
	}

	public Date getRemoved()
	{
		return this.removed;
	}

	@Override
	public void setProperty(int index, Object value)
	{
	}

	public void setRemoved(Date removed)
	{
		this.removed = removed;
	}
}
