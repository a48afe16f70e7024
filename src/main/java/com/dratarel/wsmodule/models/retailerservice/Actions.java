/*
 * Vector of Action objects built from the children of a ksoap2 SoapObject and written back as
 * repeated elements. Each nested child is converted through envelope.get. On output every element
 * shares the name "action", and its index is the vector index.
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

public class Actions extends Vector<Action> implements KvmSerializable {

	public Actions() {
	}

	public Actions(Object inputObject, ExtendedSoapSerializationEnvelope envelope) {
		if (inputObject == null)
			return;

		SoapObject inputSoapObject = (SoapObject) inputObject;

		// Children that are null or not AttributeContainer instances are skipped, so the vector
		// can hold fewer entries than the SoapObject has properties.
		for (int i = 0; i < inputSoapObject.getPropertyCount(); i++) {
			Object propertyObject = inputSoapObject.getProperty(i);
			if (propertyObject != null
					&& propertyObject instanceof AttributeContainer) {
				add((Action) envelope
						.get((AttributeContainer) inputSoapObject
								.getProperty(i),
								Action.class));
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
		// A null entry is written as SoapPrimitive.NullNilElement, an explicit nil element, rather
		// than being dropped, so the positions of later entries are kept.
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
		// Same name and type for every index, since all elements are Action objects.
		info.name = "action";
		info.type = Action.class;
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
