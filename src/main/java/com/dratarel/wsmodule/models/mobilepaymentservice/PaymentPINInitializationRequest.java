/*
 * Carries a payment PIN plus the padding mode applied to it, read from a received SoapObject or
 * set through setters. It is written back to ksoap2 as one element with a "paddingMode" attribute.
 * Parsing and writing use the same attribute name, so a round trip keeps the mode when it is one
 * of the PaddingMode names.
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

public class PaymentPINInitializationRequest extends AttributeContainer implements KvmSerializable, Serializable {

	private String paymentPIN;
	private PaddingMode paddingMode;

	public PaymentPINInitializationRequest() {
	}

	public PaymentPINInitializationRequest(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		if (obj == null) {
			return;
		}

		SoapObject soapObject = (SoapObject)obj;

		if(soapObject.hasProperty("paymentPIN")) {
			Object property = soapObject.getProperty("paymentPIN");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive =(SoapPrimitive)property;
				if(primitive.toString() != null) {
					this.paymentPIN = primitive.toString();
				}
				// The mode is read only from a SoapPrimitive. An unknown attribute value maps to
				// null through fromString, and a plain String property leaves the mode null.
				if (primitive.hasAttribute("paddingMode")) {
					this.paddingMode = PaddingMode.fromString((String)primitive.getAttributeAsString("paddingMode"));
				}
			}
			else if (property != null && property instanceof java.lang.String){
				this.paymentPIN = (java.lang.String)property;
			}
		}
	}

	public PaddingMode getPaddingMode() {
		return paddingMode;
	}

	public String getPaymentPin() {
		return paymentPIN;
	}

	@Override
	public Object getProperty(int index) {
		switch(index){
			case 0:
				Object paymentPIN = new SoapPrimitive("", "", this.paymentPIN);
				// A null mode, whether never set or unrecognized on input, is sent as "PADDING_5";
				// a set mode is attached as the enum value.
				Object paddingMode = this.paddingMode != null ? this.paddingMode : PaddingMode.PADDING_5.name();
				((SoapPrimitive)paymentPIN).addAttribute("paddingMode", paddingMode);
				return paymentPIN;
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
		// Index 0 declares SoapPrimitive as its type, matching the wrapper that getProperty
		// returns.
		switch(index){
			case 0:
				info.type = SoapPrimitive.class;
				info.name = "paymentPIN";
				info.namespace = "";
				break;
			default:
				break;
		}
	}

	public void setPaddingMode(PaddingMode paddingMode) {
		this.paddingMode = paddingMode;
	}

	public void setPaymentPin(String paymentPin) {
		this.paymentPIN = paymentPin;
	}

	@Override
	public void setProperty(int index, Object value) {
		// nop
	}

}
