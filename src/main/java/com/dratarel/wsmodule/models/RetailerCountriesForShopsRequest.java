/*
 * Holds the retailer countries sent with a shops request, read from a SOAP object and described to
 * ksoap2 for writing. The constructor has the envelope build one RetailerCountryForShopsRequest
 * per child property. The KvmSerializable methods expose the elements by position.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class RetailerCountriesForShopsRequest extends Vector<RetailerCountryForShopsRequest> implements KvmSerializable {

	public RetailerCountriesForShopsRequest() {
		super();
	}

	@SuppressWarnings("unchecked")
	public RetailerCountriesForShopsRequest(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		super();
		if (obj == null) {
			return;
		}
		SoapObject soapObject = (SoapObject) obj;
		int count = soapObject.getPropertyCount();
		for (int i = 0; i < count; i++) {
			Object property = soapObject.getProperty(i);
			// Null children and children that are not AttributeContainers are skipped, so the list
			// can hold fewer elements than count.
			if (property != null && property instanceof AttributeContainer) {
				this.add((RetailerCountryForShopsRequest) envelope.get((AttributeContainer) soapObject.getProperty(i),
						RetailerCountryForShopsRequest.class));
			}
		}
	}

	@Override
	public Object getProperty(int index) {
		return this.get(index);
	}

	@Override
	public int getPropertyCount() {
		return this.size();
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// Every element is written under the name retailerCountry, the same name RetailerCountries
		// uses, but it is typed as RetailerCountryForShopsRequest.
		info.name = "retailerCountry";
		info.type = RetailerCountryForShopsRequest.class;
		info.namespace = "";
	}

	@Override
	public void setProperty(int index, Object value) {
	}

}
