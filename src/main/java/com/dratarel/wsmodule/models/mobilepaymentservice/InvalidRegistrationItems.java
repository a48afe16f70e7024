/*
 * Collects InvalidRegistrationItem entries from a SOAP sequence and serializes them back as a
 * ksoap2 list, using the Vector's own order and size as property indexes and count.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class InvalidRegistrationItems extends Vector<InvalidRegistrationItem> implements KvmSerializable {

	public InvalidRegistrationItems() {
	}

	public InvalidRegistrationItems(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		if (obj == null) {
			return;
		}

		SoapObject sequence = (SoapObject)obj;
		int count = sequence.getPropertyCount();
		for (int i = 0; i < count; i++) {
			Object property = sequence.getProperty(i);
			// Children that are null or not AttributeContainer are skipped. Each kept child is
			// converted by envelope.get into an InvalidRegistrationItem and appended in sequence
			// order.
			if (property != null && property instanceof AttributeContainer) {
				this.add((InvalidRegistrationItem) envelope.get(((AttributeContainer)sequence.getProperty(i)), InvalidRegistrationItem.class));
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

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		// Every index gets the same description, so each element is written as an
		// "invalidRegistrationItem" element.
		info.name = "invalidRegistrationItem";
		info.type = InvalidRegistrationItem.class;
		info.namespace = "";
	}

	@Override
	public void setProperty(int index, Object value) {
		// nop
	}

}
