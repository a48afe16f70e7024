/*
 * Builds an outgoing request with a user's email, a password and a Boolean payment flag for
 * ksoap2. It has no parsing constructor, only getters, setters and the index-based methods the
 * serializer calls.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapPrimitive;

public class PaymentEnablingSetRequest implements KvmSerializable, Serializable {

	private String userEmail;
	private String userPassword;
	private PaddingMode userPasswordPaddingMode;
	private Boolean paymentEnabled;

	public String getUserEmail() {
		return userEmail;
	}

	public String getUserPassword() {
		return userPassword;
	}

	public PaddingMode getUserPasswordPaddingMode() {
		return userPasswordPaddingMode;
	}

	public Boolean getPaymentEnabled() {
		return paymentEnabled;
	}

	@Override
	public Object getProperty(int index) {
		switch(index){
			case 0:
				return userEmail;
			case 1:
				// Each call wraps the password in a new SoapPrimitive with an empty namespace and
				// name so that the "paddingMode" attribute can be attached to it. The element name
				// still comes from getPropertyInfo.
				Object password = new SoapPrimitive("", "", userPassword);
				// When no mode was set, the attribute defaults to the string "PADDING_5";
				// otherwise the enum value itself is the attribute value.
				Object paddingMode = userPasswordPaddingMode != null ? userPasswordPaddingMode : PaddingMode.PADDING_5.name();
				((SoapPrimitive)password).addAttribute("paddingMode", paddingMode);
				return password;
			case 2:
				// paymentEnabled is a Boolean, so it may be null when it was never set.
				return paymentEnabled;
			default:
				return null;
		}
	}

	@Override
	public int getPropertyCount() {
		return 3;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		switch(index){
			case 0:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "userEmail";
				info.namespace = "";
				break;
			case 1:
				info.type = SoapPrimitive.class;
				info.name = "userPassword";
				info.namespace = "";
				break;
			case 2:
				info.type = PropertyInfo.BOOLEAN_CLASS;
				info.name = "paymentEnabled";
				info.namespace = "";
				break;
			default:
				break;
		}
	}

	public void setUserEmail(String userEmail) {
		this.userEmail = userEmail;
	}

	public void setUserPassword(String userPassword) {
		this.userPassword = userPassword;
	}

	public void setUserPasswordPaddingMode(PaddingMode mode) {
		this.userPasswordPaddingMode = mode;
	}

	public void setPaymentEnabled(Boolean paymentEnabled) {
		this.paymentEnabled = paymentEnabled;
	}

	@Override
	public void setProperty(int index, Object value) {
		// nop
	}

}
