/*
 * Wraps a single Actions value taken from the "actions" child of a SoapObject. It exposes that
 * value to ksoap2 as one nested property in slot 0, declared as a vector.
 */
package com.dratarel.wsmodule.models.retailerservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class HotspotActions extends AttributeContainer implements KvmSerializable {
	
	private Actions actions;

	public HotspotActions() {}
	
	@SuppressWarnings("unchecked")
	public HotspotActions(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		if (obj == null) {
			return;
		}
		SoapObject object = (SoapObject) obj;
		if (object.hasProperty("actions")) {
			Object property = object.getProperty("actions");
			// The raw child, whatever its type, is passed with the envelope to the Actions
			// constructor. Without an "actions" child the field stays null.
			this.actions = new Actions(property, envelope);
		}
	}

	public Actions getActions() {
		return actions;
	}

	@Override
	public Object getProperty(int index) {
		if (index==0) {
			if (this.actions == null) {
				// NullSkip lets the serializer omit the element when there are no actions.
				return SoapPrimitive.NullSkip;
			} else {
				return this.actions;
			}
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 1;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		if (index==0) {
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "actions";
			info.namespace = "";
		}
	}

	public void setActions(Actions actions) {
		this.actions = actions;
	}

	@Override
	public void setProperty(int index, Object value) {
	}

}
