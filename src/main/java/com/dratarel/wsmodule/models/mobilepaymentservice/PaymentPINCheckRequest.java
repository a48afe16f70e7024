/*
 * Carries a payment PIN to check, either filled from a received SoapObject by the two-argument
 * constructor or set directly, and offers it to ksoap2 as a single property. On the way out, the
 * PIN is wrapped so it can carry a padding attribute.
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

public class PaymentPINCheckRequest extends AttributeContainer implements KvmSerializable, Serializable {

	private String paymentPIN;

	public PaymentPINCheckRequest() {
	}

	public PaymentPINCheckRequest(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		if (obj == null) {
			return;
		}

		SoapObject soapObject = (SoapObject)obj;

		if(soapObject.hasProperty("paymentPIN")) {
			Object property = soapObject.getProperty("paymentPIN");
			// Only a value whose class is exactly SoapPrimitive has its text taken; a String is
			// stored directly, and any other type leaves paymentPIN null.
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive)property;
				if(primitive.toString() != null) {
					this.paymentPIN = primitive.toString();
				}
			}
			else if (property != null && property instanceof java.lang.String){
				this.paymentPIN = (java.lang.String)property;
			}
		}
	}

	public String getPaymentPIN() {
		return paymentPIN;
	}

	@Override
	public Object getProperty(int index) {
		switch(index){
			case 0:
				// A new SoapPrimitive is built on each call, and its "paddingMode" attribute is
				// always "PADDING_5" because this class keeps no mode of its own.
				Object password = new SoapPrimitive("", "", paymentPIN);
				((SoapPrimitive)password).addAttribute("paddingMode", PaddingMode.PADDING_5.name());
				return password;
			default:
				return null;
		}
	}

	@Override
	public int getPropertyCount() {
		return 1;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		switch(index){
			case 0:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "paymentPIN";
				info.namespace = "";
				break;
			default:
				break;
		}
	}

	public void setPaymentPIN(String paymentPIN) {
		this.paymentPIN = paymentPIN;
	}

	@Override
	public void setProperty(int index, Object value) {
		// nop
	}

}
