/*
 * Holds a list of integer image ids that ksoap2 can read from and write to a SOAP message, with
 * each element described as an imageId entry.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class ImageIds extends Vector<Integer> implements KvmSerializable {
	public ImageIds() {
		super();
	}

	/**
	 * A null source leaves the list empty; otherwise each child that is an AttributeContainer is
	 * parsed from its text as an int, other children are skipped, and a non-numeric child throws
	 * NumberFormatException.
	 */
	public ImageIds(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		if (obj == null) {
			return;
		}
		SoapObject soapObject = (SoapObject) obj;
		int count = soapObject.getPropertyCount();
		for (int i = 0; i < count; i++) {
			Object value = soapObject.getProperty(i);
			if (value != null && value instanceof AttributeContainer) {
				this.add(Integer.parseInt(soapObject.getProperty(i).toString()));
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
		info.name = "imageId";
		info.type = Integer.class;
		info.namespace = "";
	}

	public void setProperty(int index, Object value) {
	}
}
