/*
 * Keeps the text of each container child of a SoapObject as a list of strings. It writes them back
 * as repeated "metatag" string elements.
 */
package com.dratarel.wsmodule.models.retailerservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class Metatags extends Vector<String> implements KvmSerializable {

	public Metatags() {}
	
	public Metatags(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		if (obj == null) {
			return;
		}
		SoapObject object = (SoapObject) obj;
		int propertyCount = object.getPropertyCount();
		for (int i=0; i < propertyCount; i++) {
			Object property = object.getProperty(i);
			if (property != null  && property instanceof AttributeContainer) {
				// Only the child's toString() text is stored, not the object itself. Children that
				// are not AttributeContainer instances are dropped.
				add(((AttributeContainer) object.getProperty(i)).toString());
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		return get(index);
	}

	@Override
	public int getPropertyCount() {
		// The slot count follows the list size, so an empty list writes no elements.
		return size();
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		info.name = "metatag";
		info.type = String.class;
		info.namespace = "";
	}

	@Override
	public void setProperty(int index, Object value) {
	}

}
