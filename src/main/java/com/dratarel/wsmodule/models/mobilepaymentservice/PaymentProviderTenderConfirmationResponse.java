/*
 * Extends the shared tender registration response with three optional confirmation payloads, added
 * after the inherited properties. The (Object, envelope) constructor lets the base class read its
 * part first, then uses envelope.get to build each payload that is present. For serialization, the
 * three new properties take the indices directly after super.getPropertyCount(). getProperty,
 * getPropertyInfo and getPropertyCount all compute positions from that inherited count, so the
 * base can change its property count without renumbering here.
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

public class PaymentProviderTenderConfirmationResponse extends AbstractPaymentProviderTenderRegistrationResponse implements KvmSerializable, Serializable
{
	private ConcardisCreditCardConfirmationResponseData concardisCreditCardConfirmationResponseData;
	private DPZBankAccountConfirmationResponseData dpzBankAccountConfirmationResponseData;
	private DummyBankAccountConfirmationResponseData dummyBankAccountConfirmationResponseData;

	public PaymentProviderTenderConfirmationResponse()
	{
		super();
	}

	public PaymentProviderTenderConfirmationResponse(Object obj, ExtendedSoapSerializationEnvelope envelope)
	{
		// super runs before the null check, so the base constructor also receives a null obj.
		super(obj, envelope);
		
		if (obj == null)
			return;

		SoapObject containerObject = (SoapObject) obj;
		
		// Element names here start with a capital letter, the same names used in getPropertyInfo.
		if (containerObject.hasProperty("DummyBankAccountConfirmationResponseData"))
			this.dummyBankAccountConfirmationResponseData = (DummyBankAccountConfirmationResponseData) envelope.get(containerObject.getProperty("DummyBankAccountConfirmationResponseData"), DummyBankAccountConfirmationResponseData.class);

		if (containerObject.hasProperty("DPZBankAccountConfirmationResponseData"))
			this.dpzBankAccountConfirmationResponseData = (DPZBankAccountConfirmationResponseData) envelope.get(containerObject.getProperty("DPZBankAccountConfirmationResponseData"), DPZBankAccountConfirmationResponseData.class);
		
		if (containerObject.hasProperty("ConcardisCreditCardConfirmationResponseData"))
			this.concardisCreditCardConfirmationResponseData = (ConcardisCreditCardConfirmationResponseData) envelope.get(containerObject.getProperty("ConcardisCreditCardConfirmationResponseData"), ConcardisCreditCardConfirmationResponseData.class);
	}
	
	public ConcardisCreditCardConfirmationResponseData getConcardisCreditCardConfirmationResponseData()
	{
		return this.concardisCreditCardConfirmationResponseData;
	}
	
	public DPZBankAccountConfirmationResponseData getDpzBankAccountConfirmationResponseData()
	{
		return this.dpzBankAccountConfirmationResponseData;
	}
	
	public DummyBankAccountConfirmationResponseData getDummyBankAccountConfirmationResponseData()
	{
		return this.dummyBankAccountConfirmationResponseData;
	}

	@Override
	public Object getProperty(int index)
	{
		// For example, if the base exposes 4 properties, index 4 is the dummy bank account data,
		// and 5 and 6 are the other two payloads in the order below. Indices 0 to 3 fall through
		// to the base.
		int inheritedPropertyCount = super.getPropertyCount();
		
        if (index == inheritedPropertyCount)
            return (this.dummyBankAccountConfirmationResponseData != null ? this.dummyBankAccountConfirmationResponseData : SoapPrimitive.NullSkip);

        if (index == inheritedPropertyCount+1)
            return (this.dpzBankAccountConfirmationResponseData != null ? this.dpzBankAccountConfirmationResponseData : SoapPrimitive.NullSkip);

        if (index == inheritedPropertyCount+2)
            return (this.concardisCreditCardConfirmationResponseData != null ? this.concardisCreditCardConfirmationResponseData : SoapPrimitive.NullSkip);
        
		return super.getProperty(index);
	}
	
	@Override
	public int getPropertyCount()
	{
		// The three extra properties are always counted, even when their payloads are null;
		// getProperty turns those nulls into NullSkip.
		return super.getPropertyCount() + 3;
	}
	
	@Override
	public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo propertyInfo)
	{
		int inheritedCount = super.getPropertyCount();
		
        if (index == inheritedCount)
        {
            propertyInfo.type = DummyBankAccountConfirmationResponseData.class;
            propertyInfo.name = "DummyBankAccountConfirmationResponseData";
            propertyInfo.namespace = "";
        }

        if (index == inheritedCount+1)
        {
            propertyInfo.type = DPZBankAccountConfirmationResponseData.class;
            propertyInfo.name = "DPZBankAccountConfirmationResponseData";
            propertyInfo.namespace = "";
        }

        if (index == inheritedCount+2)
        {
            propertyInfo.type = ConcardisCreditCardConfirmationResponseData.class;
            propertyInfo.name = "ConcardisCreditCardConfirmationResponseData";
            propertyInfo.namespace = "";
        }
		
		// Called for every index, including the three handled above, so the base implementation
		// runs after these assignments.
		super.getPropertyInfo(index, hashtable, propertyInfo);
	}
	
	public void setConcardisCreditCardConfirmationResponseData(ConcardisCreditCardConfirmationResponseData concardisCreditCardConfirmationResponseData)
	{
		this.concardisCreditCardConfirmationResponseData = concardisCreditCardConfirmationResponseData;
	}
	
	public void setDpzBankAccountConfirmationResponseData(DPZBankAccountConfirmationResponseData dpzBankAccountConfirmationResponseData)
	{
		this.dpzBankAccountConfirmationResponseData = dpzBankAccountConfirmationResponseData;
	}
	
	public void setDummyBankAccountConfirmationResponseData(DummyBankAccountConfirmationResponseData dummyBankAccountConfirmationResponseData)
	{
		this.dummyBankAccountConfirmationResponseData = dummyBankAccountConfirmationResponseData;
	}
}
