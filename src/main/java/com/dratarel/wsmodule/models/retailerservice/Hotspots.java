/*
 * Holds a list of Hotspot objects read from the children of a SoapObject. It writes back as one
 * "hotspot" element per list entry, with getProperty and getPropertyCount reading straight from
 * the Vector.
 */
package com.dratarel.wsmodule.models.retailerservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class Hotspots extends Vector<Hotspot> implements KvmSerializable {

	public Hotspots(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		if (obj == null) {
			return;
		}
		SoapObject object = (SoapObject) obj;
		int propertyCount = object.getPropertyCount();
		for (int i=0; i < propertyCount; i++) {
			Object property = object.getProperty(i);
			// Children that are not AttributeContainer instances are skipped, so the list can end
			// up smaller than propertyCount.
			if (property != null  && property instanceof AttributeContainer) {
				// Conversion goes through the envelope's get with Hotspot.class, and the result is
				// cast to Hotspot.
				Hotspot hotspot = (Hotspot) envelope.get(
						(AttributeContainer) object.getProperty(i), Hotspot.class);
				add(hotspot);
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
		// Every index gets the same info because all entries share one element name and type.
		info.name = "hotspot";
		info.type = Hotspot.class;
		info.namespace = "";
	}

	@Override
	public void setProperty(int index, Object value) {
	}

}
