/*
 * Holds one key/value pair of strings for SOAP custom fields. The two-argument constructor reads
 * "key" and "value" from a received SoapObject, and the index-based methods write them back as
 * index 0 and index 1. Both directions share the two name constants, so renaming an element means
 * changing only those constants.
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

public class PaymentCustomField extends AttributeContainer implements KvmSerializable, Serializable {

	private static final String KEY_SOAP_KEY = "key";
	private static final String VALUE_SOAP_KEY = "value";

	private String key;
	private String value;

	public PaymentCustomField() {
	}

	public PaymentCustomField(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		if (obj == null) {
			return;
		}

		SoapObject soapObject = (SoapObject)obj;

		if(soapObject.hasProperty(KEY_SOAP_KEY)) {
			Object property = soapObject.getProperty(KEY_SOAP_KEY);
			// The exact-class test admits only SoapPrimitive itself, and its text becomes the key;
			// a String is stored unchanged, and other types leave key null.
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					this.key = primitive.toString();
				}
			} else if (property != null && property instanceof java.lang.String) {
				this.key = (java.lang.String) property;
			}
		}

		if(soapObject.hasProperty(VALUE_SOAP_KEY)) {
			Object property = soapObject.getProperty(VALUE_SOAP_KEY);
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					this.value = primitive.toString();
				}
			} else if (property != null && property instanceof java.lang.String) {
				this.value = (java.lang.String) property;
			}
		}
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

	@Override
	public Object getProperty(int index) {
		switch(index){
			case 0:
				// A null key or value is returned as SoapPrimitive.NullSkip, the ksoap2 marker
				// that makes the serializer leave the element out instead of writing an empty or
				// nil one.
				return key != null ? key : SoapPrimitive.NullSkip;
			case 1:
				return value != null ? value : SoapPrimitive.NullSkip;
			default:
				return null;
		}
	}

	@Override
	public int getPropertyCount() {
		// The count is always two, even when both fields are null, because null slots are skipped
		// at write time through NullSkip rather than by lowering the count.
		return 2;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		switch(index){
			case 0:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = KEY_SOAP_KEY;
				info.namespace = "";
				break;
			case 1:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = VALUE_SOAP_KEY;
				info.namespace = "";
				break;
			default:
				break;
		}
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public void setProperty(int index, Object value) {
		// nop
	}

}
