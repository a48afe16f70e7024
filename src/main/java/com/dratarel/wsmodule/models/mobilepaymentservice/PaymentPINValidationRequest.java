/*
 * Carries a payment PIN for a validation call in both directions through ksoap2. The (Object,
 * envelope) constructor reads the PIN text and an optional paddingMode attribute from a
 * SoapObject. For sending, getProperty and getPropertyInfo describe a single property, paymentPIN,
 * written as a SoapPrimitive that carries the padding mode as an XML attribute. getPropertyCount,
 * getProperty and getPropertyInfo must all agree on that one index, 0.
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

public class PaymentPINValidationRequest extends AttributeContainer implements KvmSerializable, Serializable
{
	/**
	 * Null means unset. When serializing, a null mode is sent as PADDING_5, while getPaddingMode
	 * still returns null.
	 */
	private PaddingMode paddingMode = null;
	private String paymentPIN;

	public PaymentPINValidationRequest()
	{
	}
	
	public PaymentPINValidationRequest(Object obj, ExtendedSoapSerializationEnvelope envelope)
	{
		if (obj == null)
			return;
		
		SoapObject container = (SoapObject) obj;
		
		// paymentPIN
		if (container.hasProperty("paymentPIN")) 
		{
			Object self = container.getProperty("paymentPIN");
			
			// Only an exact SoapPrimitive carries attributes, so the padding mode is read only on
			// this branch. A plain String value sets the PIN and leaves paddingMode unchanged.
			if (self != null && self.getClass().equals(SoapPrimitive.class)) 
			{
				SoapPrimitive primitive =(SoapPrimitive) self;
				
				if (primitive.toString() != null)
					this.paymentPIN = primitive.toString();
				
				// paddingMode
				if(primitive.hasAttribute("paddingMode"))
					this.paddingMode = PaddingMode.fromString(primitive.getAttributeAsString("paddingMode"));
			} 
			else if (self != null && self instanceof String)
				this.paymentPIN = (String) self;
		}
	}

	public PaddingMode getPaddingMode()
	{
		return this.paddingMode;
	}

	public String getPaymentPIN()
	{
		return this.paymentPIN;
	}

	@Override
	public Object getProperty(int index)
	{
		switch (index) {
        case 0:
        	// The primitive's own namespace and name are left empty, and getPropertyInfo names
        	// index 0 paymentPIN.
        	SoapPrimitive sp = new SoapPrimitive("", "", this.paymentPIN);
        	sp.addAttribute("paddingMode", (this.paddingMode == null ? PaddingMode.PADDING_5.name() : this.paddingMode));

        	return sp;
        }
		
		// Any index other than 0 yields null.
		return null;
	}

	@Override
	public int getPropertyCount()
	{
		return 1;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable hashtable,
			PropertyInfo propertyInfo)
	{
		switch (index) {
        case 0:
            propertyInfo.type = SoapPrimitive.class;
            propertyInfo.name = "paymentPIN";
            propertyInfo.namespace = "";
         	break;
        default:
            break;
        }
	}

	public void setPaddingMode(PaddingMode paddingMode)
	{
		this.paddingMode = paddingMode;
	}

	public void setPaymentPIN(String paymentPIN)
	{
		this.paymentPIN = paymentPIN;
	}

	@Override
	public void setProperty(int index, Object value)
	{
		
	}

}
