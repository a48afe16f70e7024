/*
 * Collects Metadata objects from the children of a SoapObject and writes them back as repeated
 * "metadata" elements. The slot count and slot values come straight from the Vector.
 */
package com.dratarel.wsmodule.models.retailerservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class Metadatas extends Vector<Metadata> implements KvmSerializable {

	/**
	 * Starts empty, for filling in code before serialization.
	 */
	public Metadatas() {}
	
	public Metadatas(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		if (obj == null) {
			return;
		}
		SoapObject object = (SoapObject) obj;
		int propertyCount = object.getPropertyCount();
		for (int i = 0; i < propertyCount; i++) {
			Object property = object.getProperty(i);
			// Children that are not containers are skipped. Each container child is converted by
			// the envelope's get and cast to Metadata.
			if (property != null && property instanceof AttributeContainer) {
				Metadata metadata = (Metadata) envelope.get(
						(AttributeContainer) object.getProperty(i), Metadata.class);
				add(metadata);
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		return get(index);
	}

	@Override
	public int getPropertyCount() {
		return size();
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// Every index shares one element name and type.
		info.name = "metadata";
		info.type = Metadata.class;
		info.namespace = "";
	}

	@Override
	public void setProperty(int index, Object value) {
	}

}
