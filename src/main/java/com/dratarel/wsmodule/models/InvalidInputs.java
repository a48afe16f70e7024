/*
 * Collects InvalidInput entries from a SOAP array and presents them back to ksoap2 as a vector in
 * which every element is described as an item of type InvalidInput.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class InvalidInputs extends Vector<InvalidInput> implements KvmSerializable {
	public InvalidInputs() {
		super();
	}

	/**
	 * With a null source the list stays empty; each AttributeContainer child is converted by the
	 * envelope's get with InvalidInput.class and other children are dropped, so list positions
	 * need not match child positions.
	 */
	public InvalidInputs(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		if (obj == null) {
			return;
		}
		SoapObject soapObject = (SoapObject) obj;
		int count = soapObject.getPropertyCount();
		for (int j = 0; j < count; j++) {
			Object value = soapObject.getProperty(j);
			if (value != null && value instanceof AttributeContainer) {
				this.add((InvalidInput) envelope.get((AttributeContainer) soapObject.getProperty(j), InvalidInput.class));
			}
		}
	}

	public Object getProperty(int index) {
		return this.get(index);
	}

	public int getPropertyCount() {
		return size();
	}

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		info.name = "item";
		info.type = InvalidInput.class;
		info.namespace = "";
	}

	public void setProperty(int index, Object value) {
	}
}
