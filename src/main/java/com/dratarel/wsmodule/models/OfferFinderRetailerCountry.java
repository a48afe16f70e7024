/*
 * Extends a retailer country with its offer groups, both when reading a SOAP response and when
 * writing. The parent constructor reads the inherited fields first, and then retailerOfferGroups
 * is parsed from the child of that name. For writing, the groups are appended as one extra
 * property after all parent properties, so the index mapping follows the parent's
 * getPropertyCount.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OfferFinderRetailerCountry extends RetailerCountry implements KvmSerializable,
    Serializable {

  private RetailerOfferGroups retailerOfferGroups;

  public OfferFinderRetailerCountry() {}

  public OfferFinderRetailerCountry(Object obj, ExtendedSoapSerializationEnvelope envelope) {
    super(obj, envelope);
    if (obj == null) {
      return;
    }
    SoapObject soapObject = (SoapObject) obj;
    // If the child is absent the field stays null; if it is present it is handed to
    // RetailerOfferGroups even when its value is null.
    if (soapObject.hasProperty("retailerOfferGroups")) {
      Object property = soapObject.getProperty("retailerOfferGroups");
      this.retailerOfferGroups = new RetailerOfferGroups(property, envelope);
    }
  }

  @Override
  public Object getProperty(int index) {

    // If the parent reports 4 properties, indexes 0 to 3 go to the parent and index 4 returns the
    // groups, giving a count of 5.
    if (index == super.getPropertyCount()) {
      return this.retailerOfferGroups;
    } else {
      return super.getProperty(index);
    }
  }

  @Override
  public int getPropertyCount() {
    return super.getPropertyCount() + 1;
  }

  @SuppressWarnings("rawtypes")
  @Override
  public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {

    if (index == super.getPropertyCount()) {
      info.type = PropertyInfo.VECTOR_CLASS;
      info.name = "retailerOfferGroups";
      info.namespace = "";
    }
    super.getPropertyInfo(index, properties, info);
  }

  @Override
  public void setProperty(int index, Object value) {}

  public RetailerOfferGroups getRetailerOfferGroups() {
    return this.retailerOfferGroups;
  }

  public void setRetailerOfferGroups(RetailerOfferGroups retailerOfferGroups) {
    this.retailerOfferGroups = retailerOfferGroups;
  }

  /**
   * Copies the four inherited fields into a plain RetailerCountry and leaves the offer groups
   * behind.
   */
  public RetailerCountry transform() {
      RetailerCountry country = new RetailerCountry();
      country.setId(this.getId());
      country.setRetailerName(this.getRetailerName());
      country.setCountryAlpha2(this.getCountryAlpha2());
      country.setLogoImageId(this.getLogoImageId());
      return country;
  }
}
