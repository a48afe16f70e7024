/*
 * Pairs a Hotspots list with a decimal distance value and converts both from and to ksoap2
 * objects. The constructor parses the distance as a BigDecimal and hands the hotspots child to the
 * Hotspots constructor. getProperty and getPropertyInfo write the distance back at index 0 and the
 * hotspots at index 1, and these two methods must stay aligned.
 */
package com.dratarel.wsmodule.models.retailerservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class GeoHotspots implements KvmSerializable, Serializable {

	private Hotspots hotspots;

	private BigDecimal farthestHotspotFromUserLocationKM;

	public GeoHotspots() {
	}

	public GeoHotspots(Object inputObject, ExtendedSoapSerializationEnvelope envelope) {
		// Null input leaves both fields null.
		if (inputObject == null)
			return;

		SoapObject inputSoapObject = (SoapObject) inputObject;

		if (inputSoapObject.hasProperty("farthestHotspotFromUserLocationKM")) {
			Object propertyObject = inputSoapObject.getProperty("farthestHotspotFromUserLocationKM");

			if (propertyObject != null && propertyObject.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive soapPrimitive = (SoapPrimitive) propertyObject;
				if (soapPrimitive.toString() != null) {
					// BigDecimal keeps the decimal text exactly, so "2.50" gives 2.50 with scale
					// 2. Text that is not a valid decimal makes the BigDecimal constructor throw
					// NumberFormatException.
					farthestHotspotFromUserLocationKM = new BigDecimal(
							soapPrimitive.toString());
				}
			} else if (propertyObject != null && propertyObject instanceof BigDecimal) {
				farthestHotspotFromUserLocationKM = (BigDecimal) propertyObject;
			}

		}

		if (inputSoapObject.hasProperty("hotspots")) {
			Object propertyObject = inputSoapObject.getProperty("hotspots");
			// The hotspots child is passed straight to the Hotspots constructor rather than
			// through envelope.get.
			hotspots = new Hotspots(propertyObject, envelope);
		}
	}

	public BigDecimal getFarthestHotspotFromUserLocationKM() {
		return farthestHotspotFromUserLocationKM;
	}

	public Hotspots getHotspots() {
		return hotspots;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.ksoap2.serialization.KvmSerializable#getProperty(int)
	 */
	@Override
	public Object getProperty(int propertyIndex) {
		// The distance returns NullSkip when absent so ksoap2 omits it; the hotspots are returned
		// as stored, even when null.
		if (propertyIndex == 0)
			return farthestHotspotFromUserLocationKM != null ? farthestHotspotFromUserLocationKM
					: SoapPrimitive.NullSkip;
		if (propertyIndex == 1)
			return hotspots;
		return null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.ksoap2.serialization.KvmSerializable#getPropertyCount()
	 */
	@Override
	public int getPropertyCount() {
		return 2;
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
		if (propertyIndex == 0) {
			// The distance is declared as STRING_CLASS while getProperty hands back the BigDecimal
			// itself; the hotspots at index 1 are declared as VECTOR_CLASS.
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "farthestHotspotFromUserLocationKM";
			info.namespace = "";
		}
		if (propertyIndex == 1) {
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "hotspots";
			info.namespace = "";
		}
	}

	public void setFarthestHotspotFromUserLocationKM(
			BigDecimal farthestHotspotFromUserLocationKM) {
		this.farthestHotspotFromUserLocationKM = farthestHotspotFromUserLocationKM;
	}

	public void setHotspots(Hotspots hotspots) {
		this.hotspots = hotspots;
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
