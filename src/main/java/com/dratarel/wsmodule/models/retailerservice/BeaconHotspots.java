/*
 * Vector of Hotspot objects read from the nested children of a ksoap2 SoapObject and written back
 * as elements that all carry the name "beaconHotspots". Conversion of each child is delegated to
 * envelope.get with Hotspot.class.
 */
package com.dratarel.wsmodule.models.retailerservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class BeaconHotspots extends Vector<Hotspot> implements KvmSerializable {

	public BeaconHotspots() {
	}

	@SuppressWarnings("unchecked")
	public BeaconHotspots(Object inputObject, ExtendedSoapSerializationEnvelope envelope) {
		if (inputObject == null)
			return;

		SoapObject inputSoapObject = (SoapObject) inputObject;

		// Null children and children that are not AttributeContainer instances are skipped, so the
		// vector may be shorter than the input's property count.
		for (int i = 0; i < inputSoapObject.getPropertyCount(); i++) {
			Object propertyObject = inputSoapObject.getProperty(i);
			if (propertyObject != null
					&& propertyObject instanceof AttributeContainer) {
				add((Hotspot) envelope
						.get((AttributeContainer) inputSoapObject
								.getProperty(i),
								Hotspot.class));
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.ksoap2.serialization.KvmSerializable#getProperty(int)
	 */
	@Override
	public Object getProperty(int propertyIndex) {
		// Null entries become SoapPrimitive.NullNilElement and are written as a nil element
		// instead of being left out.
		return get(propertyIndex) != null ? get(propertyIndex)
				: SoapPrimitive.NullNilElement;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.ksoap2.serialization.KvmSerializable#getPropertyCount()
	 */
	@Override
	public int getPropertyCount() {
		return size();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.ksoap2.serialization.KvmSerializable#getPropertyInfo(int,
	 * java.util.Hashtable, org.ksoap2.serialization.PropertyInfo)
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int propertyIndex, Hashtable properties,
			PropertyInfo info) {
		// Every index shares this name and the Hotspot type; getPropertyCount equals size(), so
		// indices run from 0 to size()-1.
		info.name = "beaconHotspots";
		info.type = Hotspot.class;
		info.namespace = "";
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.ksoap2.serialization.KvmSerializable#setProperty(int,
	 * java.lang.Object)
	 */
	@Override
	public void setProperty(int index, Object value) {
	}

}
