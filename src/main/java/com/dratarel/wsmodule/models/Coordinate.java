/*
 * Holds a latitude and longitude as BigDecimal values, filled from a parsed SOAP object and
 * exposed to ksoap2 serialization through indexed properties. The response constructor reads the
 * "latitude" and "longitude" children. getPropertyCount, getPropertyInfo and getProperty then
 * describe the same two values by index, 0 for latitude and 1 for longitude, both sent as text.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Coordinate extends AttributeContainer implements KvmSerializable,
        Serializable {

	private BigDecimal latitude;
	private BigDecimal longitude;
	
	public Coordinate() {
		
	}
			
	/**
	 * A null response leaves both fields null. A missing child, or one that is neither a
	 * SoapPrimitive nor a BigDecimal, also leaves its field null.
	 */
	public Coordinate(Object response, ExtendedSoapSerializationEnvelope envelope) {
		super();
		
		if (response == null) {
			return;
		}
		
		final SoapObject co = (SoapObject) response;
		
		if (co.hasProperty("latitude")) {
			final Object latitude = co.getProperty("latitude");
			if (latitude != null && latitude.getClass().equals(SoapPrimitive.class)) {
				final SoapPrimitive primitive = (SoapPrimitive) latitude;
				if (primitive.toString() != null) {
					// Parses the element text, so "48.85" becomes BigDecimal 48.85. Non-numeric
					// text makes the BigDecimal constructor throw NumberFormatException.
					this.latitude = new BigDecimal(primitive.toString());
				}
			} else if (latitude != null && latitude instanceof BigDecimal) {
				this.latitude = (BigDecimal) latitude;
			}
		}

		if (co.hasProperty("longitude")) {
			final Object longitude = co.getProperty("longitude");
			if (longitude != null && longitude.getClass().equals(SoapPrimitive.class)) {
				final SoapPrimitive primitive = (SoapPrimitive) longitude;
				if (primitive.toString() != null) {
					this.longitude = new BigDecimal(primitive.toString());
				}
			} else if (longitude != null && longitude instanceof BigDecimal) {
				this.longitude = (BigDecimal) longitude;
			}
		}
	}

	public BigDecimal getLatitude() {
		return latitude;
	}

	public BigDecimal getLongitude() {
		return longitude;
	}
	
	@Override
	public Object getProperty(int index) {
		// Values go out as strings to match STRING_CLASS in getPropertyInfo. An unset field yields
		// the library's NullSkip marker instead of null, and any index other than 0 or 1 yields
		// null.
		if (index == 0) {
			return latitude != null ? latitude.toString() : SoapPrimitive.NullSkip;
		} else if (index == 1) {
			return longitude != null ? longitude.toString() : SoapPrimitive.NullSkip;
		}
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 2;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable properties,
			PropertyInfo info) {
		// Index order must stay in step with getProperty.
		if (index == 0) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "latitude";
			info.namespace = "";
		}
		if (index == 1) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "longitude";
			info.namespace = "";
		}
	}

	@Override
	public void setProperty(int index, Object value) {
		
	}

	public void setLatitude(BigDecimal latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(BigDecimal longitude) {
		this.longitude = longitude;
	}
}
