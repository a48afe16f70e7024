/*
 * Wraps a list of PaymentPartnership entries as a Vector that ksoap2 can read and write. The
 * (Object, envelope) constructor walks every child of the SoapObject by index. It converts each
 * AttributeContainer child through envelope.get and skips nulls and any other kind of child. When
 * serializing, each element becomes one property, and all of them are named paymentPartnership.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class PaymentPartnerships extends Vector<PaymentPartnership> implements KvmSerializable
{
	public PaymentPartnerships()
	{
		
	}
	
	public PaymentPartnerships(Object obj, ExtendedSoapSerializationEnvelope envelope)
	{
		if (obj == null)
			return;
		
		SoapObject response = (SoapObject) obj;
		
		for(int i = 0; i < response.getPropertyCount(); i++)
		{
			Object self = response.getProperty(i);
			
			if (self != null && self instanceof AttributeContainer)
				add((PaymentPartnership) envelope.get((AttributeContainer) response.getProperty(i), PaymentPartnership.class));
		}
	}

	@Override
	public Object getProperty(int index)
	{
		// Follows Vector.get, so an index outside 0..size()-1 throws
		// ArrayIndexOutOfBoundsException.
		return get(index);
	}

	@Override
	public int getPropertyCount()
	{
		return size();
	}

	@Override
	public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo propertyInfo)
	{
         // The same name and type apply to every index, so each element is written as a
         // paymentPartnership item.
         propertyInfo.name = "paymentPartnership";
         propertyInfo.type = PaymentPartnership.class;
         propertyInfo.namespace = "";
	}

	@Override
	public void setProperty(int index, Object value)
	{
		
	}
}
