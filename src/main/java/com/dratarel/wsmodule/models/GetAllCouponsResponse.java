/*
 * The constructor passes the SOAP object's "desiredCoupons" child, together with the envelope, to
 * the Coupons constructor. The ksoap2 property methods then report that list as the single
 * property, of type Coupons, under the same key.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

// Wraps the coupon list found under the "desiredCoupons" element of the response
public class GetAllCouponsResponse implements KvmSerializable {

	private static final String DESIRED_COUPONS_SOAP_KEY = "desiredCoupons";
	
	private Coupons coupons;
	
	public GetAllCouponsResponse() {
		
	}
	
	/**
	 * If the response is null or lacks the key, coupons stays null, so getCoupons returns null
	 * rather than an empty list.
	 */
	public GetAllCouponsResponse(final Object response, ExtendedSoapSerializationEnvelope envelope) {
		super();
		
		if (response == null) {
			return;
		}
		
		final SoapObject co = (SoapObject)response;
		if (co.hasProperty(DESIRED_COUPONS_SOAP_KEY)) {
			this.coupons = new Coupons(co.getProperty(DESIRED_COUPONS_SOAP_KEY), envelope); 
		}
		
	}
	
	@Override
	public Object getProperty(int index) {
		// Any index returns the list, since the count is fixed at one and the index is not
		// checked.
		return this.coupons;
	}

	@Override
	public int getPropertyCount() {
		return 1;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// Set the containing list's type
		info.type = Coupons.class;
		// Set the property name  
		info.name = DESIRED_COUPONS_SOAP_KEY;
		// The default namespace
		info.namespace = "";
	}

	@Override
	public void setProperty(int index, Object value) {
		
	}
	
	public Coupons getCoupons() {
		return this.coupons;
	}
	
	public void setCoupons(final Coupons coupons) {
		this.coupons = coupons;
	}

}
