/*
 * Holds a list of retailer countries that also carry offer groups, read from a SOAP response and
 * described to ksoap2 for writing. The constructor walks the children of a SoapObject in order and
 * has the envelope build one OfferFinderRetailerCountry per child. getPropertyCount and
 * getProperty expose the elements by position. transform turns the list into plain
 * RetailerCountries.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class OfferFinderRetailerCountries extends Vector<OfferFinderRetailerCountry> implements KvmSerializable {

  public OfferFinderRetailerCountries() {
    super();
  }

  @SuppressWarnings("unchecked")
  public OfferFinderRetailerCountries(Object obj, ExtendedSoapSerializationEnvelope envelope) {
    super();

    if (obj == null) {
      return;
    }

    SoapObject soapObject = (SoapObject) obj;
    int count = soapObject.getPropertyCount();

    for (int i = 0; i < count; i++) {
      Object property = soapObject.getProperty(i);

      // Null children and children that are not AttributeContainers are skipped, so the list can
      // be shorter than count.
      if (property != null && property instanceof AttributeContainer) {
        this.add((OfferFinderRetailerCountry) envelope.get((AttributeContainer) soapObject.getProperty(i),
            OfferFinderRetailerCountry.class));
      }
    }
  }

  @Override
  public Object getProperty(int index) {
    // Vector.get throws ArrayIndexOutOfBoundsException for an index outside 0 to size minus 1.
    return this.get(index);
  }

  @Override
  public int getPropertyCount() {
    return this.size();
  }

  @SuppressWarnings("rawtypes")
  @Override
  public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
    info.name = "retailerCountry";
    info.type = OfferFinderRetailerCountry.class;
    info.namespace = "";
  }

  @Override
  public void setProperty(int index, Object value) {
    // Not implemented.
  }

  /**
   * Copies id, retailer name, country code and logo image id of each element into a new
   * RetailerCountry, keeping the order and dropping the offer groups. An empty list gives an empty
   * result.
   */
  public RetailerCountries transform() {
      RetailerCountries countries = new RetailerCountries();
      Iterator<OfferFinderRetailerCountry> iterator = this.iterator();
      while(iterator.hasNext()) {
      OfferFinderRetailerCountry offerCountry = iterator.next();
      RetailerCountry retailerCountry = new RetailerCountry();
      retailerCountry.setId(offerCountry.getId());
      retailerCountry.setRetailerName(offerCountry.getRetailerName());
      retailerCountry.setCountryAlpha2(offerCountry.getCountryAlpha2());
      retailerCountry.setLogoImageId(offerCountry.getLogoImageId());
      countries.add(retailerCountry);
    }
    return countries;
  }
}
