/*
 * Maps a device deregistration request, made of a country code and a device id, between ksoap2
 * SoapObject form and two public fields. The parsing constructor fills each field only when its
 * element exists. getProperty, getPropertyInfo and getPropertyCount expose the two values as
 * indexes 0 and 1 for serialization, in the same order.
 */
package com.dratarel.wsmodule.models.mobiledeviceregistrationservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class MobileDeviceDeregistration extends AttributeContainer implements KvmSerializable, Serializable {

	public String countryAlpha2;
	public Integer mobileDeviceId;
	
	public MobileDeviceDeregistration() {
		super();
	}

	public MobileDeviceDeregistration(Object soapObject, ExtendedSoapSerializationEnvelope envelope) {
		if (soapObject == null) {
			return;
		}
		// A null argument has already returned, leaving both fields null, while a non-SoapObject
		// argument throws ClassCastException here.
		SoapObject so = (SoapObject) soapObject;

		if (so.hasProperty("countryAlpha2")) {
			Object obj = so.getProperty("countryAlpha2");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				if (primitive.toString() != null) {
					countryAlpha2 = primitive.toString();
				}
			} else if (obj != null && obj instanceof String) {
				countryAlpha2 = (String) obj;
			}
		}

		if (so.hasProperty("mobileDeviceId")) {
			Object obj = so.getProperty("mobileDeviceId");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				if (primitive.toString() != null) {
					// Text "7" gives 7, while text such as "x" throws NumberFormatException out of
					// the constructor.
					mobileDeviceId = Integer.parseInt(primitive.toString());
				}
			} else if (obj != null && obj instanceof Integer) {
				mobileDeviceId = (Integer) obj;
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			// Both values are returned as they are even when null, because neither uses NullSkip.
			// Indexes past 1 give null.
			return countryAlpha2;
		case 1:
			return mobileDeviceId;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Must match the two indexes that getProperty and getPropertyInfo handle.
		return 2;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		if (index == 0) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "countryAlpha2";
			info.namespace = "";
		}
		if (index == 1) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "mobileDeviceId";
			info.namespace = "";
		}
	}

	@Override
	public void setProperty(int index, Object value) {
	}
}
