/*
 * Holds a list of Apps decoded from a SOAP response and exposes each element to ksoap2 by index.
 * The parsing constructor walks every child of the SoapObject in order. It keeps only
 * AttributeContainer children and converts each one through envelope.get with Apps.class.
 */
package com.dratarel.wsmodule.models.friendservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class UsedApps extends Vector<Apps> implements KvmSerializable {

	public UsedApps() {
	}
	
	public UsedApps(Object response, ExtendedSoapSerializationEnvelope envelope) {
	if (response == null) {
	return;
	}
	SoapObject soapObject = (SoapObject) response;
	int size = soapObject.getPropertyCount();
	for (int i = 0; i < size; i ++) {
	Object obj = soapObject.getProperty(i);
	// Null children and non-container children such as primitives are skipped, so size() can be
	// smaller than the response's property count.
	if (obj != null && obj instanceof AttributeContainer) {
	this.add((Apps) envelope.get(((AttributeContainer) soapObject.getProperty(i)), Apps.class));
	}
	}
	}

	public Object getProperty(int index) {
		return get(index);
	}

	public int getPropertyCount() {
		return size();
	}

	/**
	 * The index is ignored: every element is written as "app" of type Apps.
	 */
	public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo property) {
		property.name = "app";
		property.type = Apps.class;
		property.namespace = "";
	}
	public void setProperty(int index, Object value) {}

}
