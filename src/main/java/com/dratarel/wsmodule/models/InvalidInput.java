/*
 * Models one rejected input field: a key and an InvalidInputError type, read from a SoapObject in
 * the constructor and exposed to ksoap2 as two string properties, with key at index 0 and type at
 * index 1.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class InvalidInput extends AttributeContainer implements KvmSerializable, Serializable {
	public InvalidInput() {
	}

	/**
	 * A null source gives an object with null key and type, and any property missing from the
	 * SoapObject also stays null.
	 */
	public InvalidInput(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		if (obj == null) {
			return;
		}

		SoapObject soapObject = (SoapObject) obj;

		if (soapObject.hasProperty("key")) {
			Object value = soapObject.getProperty("key");
			// Accepts the field either as a SoapPrimitive, whose text is taken, or as an
			// already-built String.
			if (value != null && value.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) value;
				if (primitive.toString() != null) {
					this.key = primitive.toString();
				}
			} else if (value != null && value instanceof String) {
				this.key = (String) value;
			}
		}

		if (soapObject.hasProperty("type")) {
			Object value = soapObject.getProperty("type");
			if (value != null && value.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) value;
				if (primitive.toString() != null) {
					// Unrecognised type text makes fromString return null, so type stays null.
					this.type = InvalidInputError.fromString(primitive.toString());
				}
			} else if (value != null && value instanceof InvalidInputError) {
				this.type = (InvalidInputError) value;
			}
		}
	}

	private InvalidInputError type;
	private String key;

	public String getKey() {
		return key;
	}

	public Object getProperty(int index) {
		if (index == 0) {
			return key;
		}
		if (index == 1) {
			// A null type is sent as ksoap2's NullSkip marker rather than null, and a set type is
			// sent by its constant name.
			return (type != null) ? type.toString() : SoapPrimitive.NullSkip;
		}
		return null;
	}

	/**
	 * Must stay in step with the indexes handled in getProperty and getPropertyInfo.
	 */
	public int getPropertyCount() {
		return 2;
	}

	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		if (index == 0) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "key";
			info.namespace = "";
		}
		if (index == 1) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "type";
			info.namespace = "";
		}
	}

	public InvalidInputError getType() {
		return type;
	}

	public void setKey(String value) {
		key = value;
	}

	public void setProperty(int index, Object value) {
	}

	public void setType(InvalidInputError type) {
		this.type = type;
	}
}
