/*
 * Maps one hotspot record between a ksoap2 SoapObject and typed fields: identifiers, a name, a GPS
 * position, beacon data, and a radius with its unit. The envelope constructor reads each named
 * child on its own, so any subset may be present and the absent ones stay null. For writing,
 * getPropertyCount, getProperty and getPropertyInfo together describe ten slots, indexed 0 to 9.
 * All three must agree on each slot's position, name and type for the serializer to emit matching
 * elements. Decimal and enum values travel as text.
 */
package com.dratarel.wsmodule.models.retailerservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.math.BigDecimal;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Hotspot extends AttributeContainer implements KvmSerializable {
	
    private Integer id;
    private Integer retailerSubsidiaryCountryId;
    private String name;
    /**
     * Kept as BigDecimal so a coordinate parsed from text keeps its exact decimal digits:
     * "12.345678" is stored without binary rounding.
     */
    private BigDecimal gpsLongitude;
    private BigDecimal gpsLatitude;
    private String beaconUUID;
    private Integer beaconProtocolMinVersion;
    private Integer beaconProtocolMaxVersion;
    private BigDecimal radius;
    private RadiusUnitType radiusUnit;

	public Hotspot() {}
	
	/**
	 * Builds the object from a parsed response. A null obj leaves every field null, and any
	 * non-SoapObject argument makes the cast throw ClassCastException.
	 */
	public Hotspot(Object obj, ExtendedSoapSerializationEnvelope envelope) {
		if (obj == null) {
			return;
		}
		SoapObject object = (SoapObject) obj;
		// Every property follows the same pattern. A SoapPrimitive is converted from its text, and
		// a value already of the field's Java type is taken as is. Anything else, including a
		// missing or null child, leaves the field null.
		if (object.hasProperty("id")) {
			Object property = object.getProperty("id");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					// Integer.parseInt throws NumberFormatException on text such as "12.0" or
					// "abc", which aborts the whole constructor and discards the fields already
					// read.
					this.id = Integer.parseInt(primitive.toString());
				}
			} else if (property != null && property instanceof Integer) {
				this.id = (Integer) property;
			}
		}
		if (object.hasProperty("retailerSubsidiaryCountryId")) {
			Object property = object.getProperty("retailerSubsidiaryCountryId");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					this.retailerSubsidiaryCountryId = Integer.parseInt(primitive.toString());
				}
			} else if (property != null && property instanceof Integer) {
				this.retailerSubsidiaryCountryId = (Integer) property;
			}
		}
		if (object.hasProperty("name")) {
			Object property = object.getProperty("name");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					this.name = primitive.toString();
				}
			} else if (property != null && property instanceof String) {
				this.name = (String) property;
			}
		}
		if (object.hasProperty("gpsLongitude")) {
			Object property = object.getProperty("gpsLongitude");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					// new BigDecimal("-0.1276") keeps all four decimal places, with scale 4.
					// Non-numeric text throws NumberFormatException.
					this.gpsLongitude = new BigDecimal(primitive.toString());
				}
			} else if (property != null && property instanceof BigDecimal) {
				this.gpsLongitude = (BigDecimal) property;
			}
		}
		if (object.hasProperty("gpsLatitude")) {
			Object property = object.getProperty("gpsLatitude");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					this.gpsLatitude = new BigDecimal(primitive.toString());
				}
			} else if (property != null && property instanceof BigDecimal) {
				this.gpsLatitude = (BigDecimal) property;
			}
		}
		if (object.hasProperty("beaconUUID")) {
			Object property = object.getProperty("beaconUUID");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					this.beaconUUID = primitive.toString();
				}
			} else if (property != null && property instanceof String) {
				this.beaconUUID = (String) property;
			}
		}
		if (object.hasProperty("beaconProtocolMinVersion")) {
			Object property = object.getProperty("beaconProtocolMinVersion");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					this.beaconProtocolMinVersion = Integer.parseInt(primitive.toString());
				}
			} else if (property != null && property instanceof Integer) {
				this.beaconProtocolMinVersion = (Integer) property;
			}
		}
		if (object.hasProperty("beaconProtocolMaxVersion")) {
			Object property = object.getProperty("beaconProtocolMaxVersion");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					this.beaconProtocolMaxVersion = Integer.parseInt(primitive.toString());
				}
			} else if (property != null && property instanceof Integer) {
				this.beaconProtocolMaxVersion = (Integer) property;
			}
		}
		if (object.hasProperty("radius")) {
			Object property = object.getProperty("radius");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					this.radius = new BigDecimal(primitive.toString());
				}
			} else if (property != null && property instanceof BigDecimal) {
				this.radius = (BigDecimal) property;
			}
		}
		if (object.hasProperty("radiusUnit")) {
			Object property = object.getProperty("radiusUnit");
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					// fromString maps only the exact names METER, KILOMETER and MILE. Text such as
					// "meter" yields null, which leaves radiusUnit unset.
					this.radiusUnit = RadiusUnitType.fromString(primitive.toString());
				}
			} else if (property != null && property instanceof RadiusUnitType) {
				this.radiusUnit = (RadiusUnitType) property;
			}
		}
	}

	public Integer getBeaconProtocolMaxVersion() {
		return beaconProtocolMaxVersion;
	}

	public Integer getBeaconProtocolMinVersion() {
		return beaconProtocolMinVersion;
	}

	public String getBeaconUUID() {
		return beaconUUID;
	}

	public BigDecimal getGpsLatitude() {
		return gpsLatitude;
	}

	public BigDecimal getGpsLongitude() {
		return gpsLongitude;
	}

	public Integer getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	@Override
	public Object getProperty(int index) {
		if (index==0) {
			return id;
		}
		if (index==1) {
			return retailerSubsidiaryCountryId;
		}
		if (index==2) {
			return name;
		}
		if (index==3) {
			// Optional fields return SoapPrimitive.NullSkip instead of null, so ksoap2 leaves the
			// element out rather than writing an empty one.
			return this.gpsLongitude != null ? this.gpsLongitude.toString() : SoapPrimitive.NullSkip;
		}
		if (index==4) {
			return this.gpsLatitude != null ? this.gpsLatitude.toString() : SoapPrimitive.NullSkip;
		}
		if (index==5) {
			return this.beaconUUID != null ? this.beaconUUID : SoapPrimitive.NullSkip;
		}
		if (index==6) {
			return this.beaconProtocolMinVersion != null ? this.beaconProtocolMinVersion : SoapPrimitive.NullSkip;
		}
		if (index==7) {
			return this.beaconProtocolMaxVersion != null ? this.beaconProtocolMaxVersion : SoapPrimitive.NullSkip;
		}
		if (index==8) {
			return this.radius != null ? this.radius.toString() : SoapPrimitive.NullSkip;
		}
		if (index==9) {
			// radiusUnit.toString() gives the constant name, e.g. "KILOMETER". fromString accepts
			// that same text when the value is read back.
			return this.radiusUnit != null ? this.radiusUnit.toString() : SoapPrimitive.NullSkip;
		}
		// Any index outside 0..9 yields null.
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Must equal the number of slots handled in getProperty and getPropertyInfo. Adding a
		// field means extending all three methods plus the constructor.
		return 10;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		if (index==0) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "id";
			info.namespace = "";
		}
		if (index==1) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "retailerSubsidiaryCountryId";
			info.namespace = "";
		}
		if (index==2) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "name";
			info.namespace = "";
		}
		// Declared as a string rather than a decimal type because getProperty hands over the
		// coordinate's toString text.
		if (index==3) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "gpsLongitude";
			info.namespace = "";
		}
		if (index==4) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "gpsLatitude";
			info.namespace = "";
		}
		if (index==5) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "beaconUUID";
			info.namespace = "";
		}
		if (index==6) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "beaconProtocolMinVersion";
			info.namespace = "";
		}
		if (index==7) {
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "beaconProtocolMaxVersion";
			info.namespace = "";
		}
		if (index==8) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "radius";
			info.namespace = "";
		}
		if (index==9) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "radiusUnit";
			info.namespace = "";
		}
	}

	public BigDecimal getRadius() {
		return radius;
	}

	public RadiusUnitType getRadiusUnit() {
		return radiusUnit;
	}

	public Integer getRetailerSubsidiaryCountryId() {
		return retailerSubsidiaryCountryId;
	}

	public void setBeaconProtocolMaxVersion(Integer beaconProtocolMaxVersion) {
		this.beaconProtocolMaxVersion = beaconProtocolMaxVersion;
	}

	public void setBeaconProtocolMinVersion(Integer beaconProtocolMinVersion) {
		this.beaconProtocolMinVersion = beaconProtocolMinVersion;
	}

	public void setBeaconUUID(String beaconUUID) {
		this.beaconUUID = beaconUUID;
	}

	public void setGpsLatitude(BigDecimal gpsLatitude) {
		this.gpsLatitude = gpsLatitude;
	}

	public void setGpsLongitude(BigDecimal gpsLongitude) {
		this.gpsLongitude = gpsLongitude;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public void setProperty(int index, Object value) {
	}

	public void setRadius(BigDecimal radius) {
		this.radius = radius;
	}

	public void setRadiusUnit(RadiusUnitType radiusUnit) {
		this.radiusUnit = radiusUnit;
	}

	public void setRetailerSubsidiaryCountryId(Integer retailerSubsidiaryCountryId) {
		this.retailerSubsidiaryCountryId = retailerSubsidiaryCountryId;
	}

}
