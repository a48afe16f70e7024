/*
 * Parses a SOAP array of loyalty retailer countries into a vector, with each element built by the
 * envelope as a LoyaltyRetailerCountry, and can flatten the list into plain RetailerCountries
 * through transform.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class LoyaltyRetailerCountries extends Vector<LoyaltyRetailerCountry> implements KvmSerializable
{
	public LoyaltyRetailerCountries()
	{
		super();
	}

	/**
	 * Null input gives an empty list; only AttributeContainer children become elements, and the
	 * others are skipped.
	 */
	public LoyaltyRetailerCountries(Object obj, ExtendedSoapSerializationEnvelope envelope)
	{
		if (obj == null)
			return;
		SoapObject soapObject = (SoapObject)obj;
		int count = soapObject.getPropertyCount();
		for (int j = 0; j < count; j++)
		{
			Object value = soapObject.getProperty(j);
			if ((value != null) && (value instanceof AttributeContainer))
			{
				LoyaltyRetailerCountry retailerCountry = (LoyaltyRetailerCountry)envelope.get((AttributeContainer)soapObject.getProperty(j), LoyaltyRetailerCountry.class);
				this.add(retailerCountry);
			}
		}
	}

	@Override
	public Object getProperty(int index)
	{
		return this.get(index);
	}

	@Override
	public int getPropertyCount()
	{
		return this.size();
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		// Every index gets the same retailerCountry name and type, since all elements share one
		// class.
		info.name = "retailerCountry";
		info.type = LoyaltyRetailerCountry.class;
		info.namespace = "";
	}

	@Override
	public void setProperty(int index, Object value)
	{
	}

	/**
	 * Builds a new RetailerCountries with one RetailerCountry per element in the same order,
	 * copying the id, retailer name, country code and logo image id but not the bonus programs; an
	 * empty list gives an empty result, and this list is left unchanged.
	 */
	public RetailerCountries transform() {
		RetailerCountries transRetailerCountries = new RetailerCountries();
		for (LoyaltyRetailerCountry rc : this) {
			RetailerCountry transRetailerCountry = new RetailerCountry();

			transRetailerCountry.setId(rc.getId());
			transRetailerCountry.setRetailerName(rc.getRetailerName());
			transRetailerCountry.setCountryAlpha2(rc.getCountryAlpha2());
			transRetailerCountry.setLogoImageId(rc.getLogoImageId());

			transRetailerCountries.add(transRetailerCountry);
		}
		return transRetailerCountries;
	}

}
