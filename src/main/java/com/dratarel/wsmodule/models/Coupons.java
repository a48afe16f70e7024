/*
 * A list of Coupon objects that also acts as a ksoap2 KvmSerializable array. The response
 * constructor fills it from the child elements of a SOAP object, and the property methods
 * serialize each entry as a Coupon element named "c".
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class Coupons extends Vector<Coupon> implements KvmSerializable {

	/**
	 * Empty constructor
	 */
	public Coupons() {
		
	}

	public Coupons(final Object response, ExtendedSoapSerializationEnvelope envelope) {
		super();
		
		if (response == null) {
			return;
		}
		
		final SoapObject co = (SoapObject)response;
		final int numberOfCoupons = co.getPropertyCount();
		// Children that are null or not AttributeContainer instances are skipped, so the list can
		// end up shorter than the child count. Each kept child is converted by the envelope's get
		// with Coupon.class.
		for (int i = 0; i < numberOfCoupons; i++) {
			final Object cto = co.getProperty(i);
			if (null != cto && cto instanceof AttributeContainer) {
				this.add((Coupon) envelope.get((AttributeContainer) co.getProperty(i), Coupon.class));
			}
		}
	}

	@Override
	public Object getProperty(int propertyIndex) {
		// The index maps straight to the list position, so an out-of-range index throws
		// ArrayIndexOutOfBoundsException from Vector.get.
		return this.get(propertyIndex);
	}

	@Override
	public int getPropertyCount() {
		return this.size();
	}
	
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		// Set the coupon's name  
		info.name = "c";
		// Set the coupon's type
		info.type = Coupon.class;
		// The default namespace
		info.namespace = "";
	}

	@Override
	public void setProperty(int index, Object value) {
		
	}

}
