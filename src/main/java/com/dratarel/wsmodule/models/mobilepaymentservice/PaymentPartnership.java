/*
 * Models one payment partnership entry, made of a retailer country id, a PaymentProvider and a
 * SupportedPaymentTenders object, as a ksoap2 KvmSerializable. The (Object, envelope) constructor
 * reads each of the three named properties separately from a SoapObject, so any of them may be
 * absent and stay null. The nested tenders object is built by the envelope's get together with the
 * target class. For serialization, indices 0, 1 and 2 in getProperty line up with the same indices
 * in getPropertyInfo and with the count of 3. Adding a field therefore means changing all three
 * methods together.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.PaymentProvider;
import com.dratarel.wsmodule.models.offerfinderservice.ObjectType;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class PaymentPartnership extends AttributeContainer implements KvmSerializable, Serializable
{
	private PaymentProvider paymentProvider;
	/**
	 * Boxed so that a missing value stays null instead of becoming 0.
	 */
	private Integer retailerCountryId;
	private SupportedPaymentTenders supportedPaymentTenders;
	
	public PaymentPartnership()
	{
	}
	
	public PaymentPartnership(Object obj, ExtendedSoapSerializationEnvelope envelope)
	{
		if (obj == null)
			return;
		
		SoapObject response = (SoapObject) obj;
		
		// retailerCountryId
		if (response.hasProperty("retailerCountryId")) 
		{
			Object retailerCountryIdObject = response.getProperty("retailerCountryId");
			
			if (retailerCountryIdObject != null && retailerCountryIdObject.getClass().equals(SoapPrimitive.class)) 
			{
				SoapPrimitive primitive =(SoapPrimitive) retailerCountryIdObject;
				
				// Integer.parseInt throws NumberFormatException on non-numeric text such as "abc",
				// so such a value ends the whole constructor with that exception.
				if (primitive.toString() != null)
					this.retailerCountryId = Integer.parseInt(primitive.toString());
			} 
			else if (retailerCountryIdObject != null && retailerCountryIdObject instanceof Integer)
				this.retailerCountryId = (Integer) retailerCountryIdObject;			
		}

		// paymentProvider
		if (response.hasProperty("paymentProvider"))
		{
			Object paymentProviderObject = response.getProperty("paymentProvider");
			if (paymentProviderObject != null && paymentProviderObject.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive = (SoapPrimitive) paymentProviderObject;

				if (primitive.toString() != null)
					this.paymentProvider = PaymentProvider.fromName(primitive.toString());
			}
			else if (paymentProviderObject != null && paymentProviderObject instanceof ObjectType)
				this.paymentProvider = (PaymentProvider) paymentProviderObject;
		}
		
		// supportedPaymentTenders
		if (response.hasProperty("supportedPaymentTenders")) 
		{
			// The raw property value is passed to envelope.get together with the target class,
			// which builds the nested object.
			this.supportedPaymentTenders = (SupportedPaymentTenders) envelope.get(response.getProperty("supportedPaymentTenders"), SupportedPaymentTenders.class);
		}
	}

	public PaymentProvider getPaymentProvider()
	{
		return this.paymentProvider;
	}
	
	@Override
	public Object getProperty(int index)
	{
        switch (index)
        {
        case 0:
        	// Index order here must match getPropertyInfo: 0 is the country id, 1 the provider
        	// name and 2 the tenders.
        	return this.retailerCountryId;
        case 1:
            // name() is called on paymentProvider only when it is set; otherwise null is
            // returned like the other properties.
            return this.paymentProvider == null ? null : this.paymentProvider.name();
        case 2:
        	return this.supportedPaymentTenders;
        }

        return null;
	}

	@Override
	public int getPropertyCount()
	{
		return 3;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable hashtable,
			PropertyInfo propertyInfo)
	{
        switch (index)
        {
        case 0:
            propertyInfo.type = PropertyInfo.INTEGER_CLASS;
            propertyInfo.name = "retailerCountryId";
            propertyInfo.namespace = "";
         	break;
            case 1:
                // The provider travels as text, matching the name() string that getProperty
                // returns for index 1.
                propertyInfo.type = PropertyInfo.STRING_CLASS;
                propertyInfo.name = "paymentProvider";
                propertyInfo.namespace = "";
                break;
            case 2:
            	propertyInfo.type = SupportedPaymentTenders.class;
            	propertyInfo.name = "supportedPaymentTenders";
            	propertyInfo.namespace = "";
            	break;
        default:
            break;
        }
	}

	public Integer getRetailerCountryId()
	{
		return this.retailerCountryId;
	}

	public SupportedPaymentTenders getSupportedPaymentTenders()
	{
		return this.supportedPaymentTenders;
	}

	public void setPaymentProvider(PaymentProvider paymentProvider)
	{
		this.paymentProvider = paymentProvider;
	}

	@Override
	public void setProperty(int index, Object value)
	{
		
	}

	public void setRetailerCountryId(Integer retailerCountryId)
	{
		this.retailerCountryId = retailerCountryId;
	}
	
	public void setSupportedPaymentTenders(SupportedPaymentTenders supportedPaymentTenders)
	{
		this.supportedPaymentTenders = supportedPaymentTenders;
	}
}
