/*
 * Holds a user's payment state as a ksoap2 serializable object: a status, a count of
 * authentication failures, and whether a payment PIN is set. The constructor reads each of the
 * three elements only if it is present. It accepts either a SoapPrimitive whose text is parsed or
 * a value that already has the target type. getProperty and getPropertyInfo share the index order
 * status 0, failure count 1, PIN flag 2, which matches the count of 3.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.offerfinderservice.ObjectType;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class PaymentSettings extends AttributeContainer implements KvmSerializable, Serializable  {
	private Integer paymentAuthenticationFailuresCount;
	private UserPaymentStatus paymentStatus;
	private Boolean paymentPinSet;

	public PaymentSettings(){
		
	}
	/**
	 * A null properties object leaves all three fields null. A non-null one must be a SoapObject,
	 * and any element that is absent also leaves its field null.
	 */
	public PaymentSettings(Object properties, ExtendedSoapSerializationEnvelope envelope) {
		if (properties == null) {
			return;
		}

		SoapObject soapObject = (SoapObject) properties;
		if (soapObject.hasProperty("paymentStatus")) {
			Object obj = soapObject.getProperty("paymentStatus");
			// The class must equal SoapPrimitive exactly, so a subclass instance goes to the else
			// branch instead of being parsed.
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				if (primitive.toString() != null) {
					paymentStatus = UserPaymentStatus.fromString(primitive.toString());
				}
			} else if (obj != null && obj instanceof ObjectType) {
				paymentStatus = (UserPaymentStatus) obj;
			}
		}
		if (soapObject.hasProperty("paymentAuthenticationFailuresCount")) {
			Object obj = soapObject.getProperty("paymentAuthenticationFailuresCount");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				if (primitive.toString() != null) {
					// Text such as "3" becomes 3, while empty or non-numeric text throws
					// NumberFormatException and ends construction.
					paymentAuthenticationFailuresCount = Integer.parseInt(primitive.toString());
				}
			} else if (obj != null && obj instanceof Integer) {
				paymentAuthenticationFailuresCount = (Integer) obj;
			}
		}
		if (soapObject.hasProperty("paymentPINSet")) {
			Object obj = soapObject.getProperty("paymentPINSet");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				if (primitive.toString() != null) {
					// Boolean.valueOf gives true only for "true" in any letter case, so text such
					// as "1" or "yes" gives false.
					paymentPinSet = Boolean.valueOf(primitive.toString());
				}
			} else if (obj != null && obj instanceof Boolean) {
				paymentPinSet = (Boolean) obj;
			}
		}
	}
	public Integer getPaymentAuthenticationFailuresCount() {
		return paymentAuthenticationFailuresCount;
	}
	public UserPaymentStatus getPaymentStatus() {
		return paymentStatus;
	}
	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return paymentStatus;
		case 1:
			return paymentAuthenticationFailuresCount;
		case 2:
			return paymentPinSet;
		}
		// Any index outside 0 to 2 returns null.
		return null;
	}
	@Override
	public int getPropertyCount() {
		return 3;
	}
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch (index) {
		case 0:
			info.type = UserPaymentStatus.class;
			info.name = "paymentStatus";
			info.namespace = "";
			break;
		case 1:
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "paymentAuthenticationFailuresCount";
			info.namespace = "";
			break;
		case 2:
			info.type = PropertyInfo.BOOLEAN_CLASS;
			// The element name is spelled paymentPINSet, the same key the constructor reads, so
			// output and input agree.
			info.name = "paymentPINSet";
			info.namespace = "";
			break;
		}
	}
	
	public Boolean isPaymentPinSet() {
		return paymentPinSet;
	}
	public void setPaymentAuthenticationFailuresCount(Integer paymentAuthenticationFailuresCount) {
		this.paymentAuthenticationFailuresCount = paymentAuthenticationFailuresCount;
	}
	public void setPaymentPINSet(Boolean paymentPinSet) {
		this.paymentPinSet = paymentPinSet;
	}
	public void setPaymentStatus(UserPaymentStatus paymentStatus) {
		this.paymentStatus = paymentStatus;
	}
	@Override
	public void setProperty(int index, Object value) {
	}
}
