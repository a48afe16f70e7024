/*
 * Extends RetailerCountry with a list of bonus programs parsed from SOAP, adds lookups of a
 * customer loyalty card id, and appends bonusPrograms as the last ksoap2 property after the
 * inherited ones.
 */
package com.dratarel.wsmodule.models;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.loyaltyservice.LoyaltyProvider;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class LoyaltyRetailerCountry extends RetailerCountry implements KvmSerializable, Serializable
{
	private BonusPrograms bonusPrograms;

	public LoyaltyRetailerCountry()
	{
	}

	public LoyaltyRetailerCountry(Object obj, ExtendedSoapSerializationEnvelope envelope)
	{
		// The parent reads the inherited fields first; bonusPrograms is then read from the same
		// SoapObject and stays null when absent.
		super(obj, envelope);

		if (obj == null)
			return;
		SoapObject soapObject = (SoapObject)obj;

		if (soapObject.hasProperty("bonusPrograms"))
		{
			Object value = soapObject.getProperty("bonusPrograms");
			this.bonusPrograms = new BonusPrograms(value, envelope);
		}
	}

	public BonusPrograms getBonusPrograms()
	{
		return bonusPrograms;
	}

	/**
	 * Returns the card id of the first bonus program whose identifier is the same reference as the
	 * given provider, or null when there are no programs or none match.
	 */
	public Integer getCustomerLoyaltyCardIdForIdentifier(LoyaltyProvider loyaltyProvider)
	{
		BonusPrograms bPrograms = this.getBonusPrograms();
		if (bPrograms != null)
		{
			int pSize = bPrograms.size();
			for (int cId = 0; cId < pSize; cId++)
			{
				BonusProgram bProgram = bPrograms.get(cId);
				if (bProgram != null) {
					LoyaltyProvider loyaltyProviderTemp = bProgram.getIdentifier();
					if (loyaltyProviderTemp == loyaltyProvider)
					return bProgram.getCustomerLoyaltyCard().getId();
				}
			}
		}
		return null;
	}

	/**
	 * Returns the card id of the first bonus program whose own id equals this retailer country's
	 * id, compared as ints, or null when none match.
	 */
	public Integer getDefaultCustomerLoyaltyCardIdForRetailerCountry()
	{
		BonusPrograms bPrograms = this.getBonusPrograms();
		Integer rcId = this.getId();
		if (bPrograms != null)
		{
			int pSize = bPrograms.size();
			for (int id = 0; id < pSize; id++)
			{
				BonusProgram bProgram = bPrograms.get(id);
				if (bProgram != null) {
					
					if (bProgram.getId().intValue() == rcId.intValue())
					return bProgram.getCustomerLoyaltyCard().getId();
				}
			}
		}
		return null;
	}

	// Note: Indices have shifted, as we have inherited from RetailerCountry
	@Override
	public Object getProperty(int index)
	{
		// If the parent has, say, 4 properties, index 4 returns bonusPrograms and indexes 0 to 3
		// go to the parent.
		int count = super.getPropertyCount();
		if (index == count)
		{
			return this.bonusPrograms;
		}
		else
		{
			return super.getProperty(index);
		}
	}

	@Override
	public int getPropertyCount()
	{
		return super.getPropertyCount() + 1;
	}

	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		int count = super.getPropertyCount();
		if (index == count)
		{
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "bonusPrograms";
			info.namespace = "";
		}
		super.getPropertyInfo(index, properties, info);
	}

	public void setBonusPrograms(BonusPrograms bonusPrograms)
	{
		this.bonusPrograms = bonusPrograms;
	}

	@Override
	public void setProperty(int index, Object value)
	{
	}

	/**
	 * Copies the four inherited fields into a new plain RetailerCountry and leaves out the bonus
	 * programs.
	 */
	public RetailerCountry transform() {
		RetailerCountry transRc = new RetailerCountry();
		transRc.setId(getId());
		transRc.setRetailerName(getRetailerName());
		transRc.setCountryAlpha2(getCountryAlpha2());
		transRc.setLogoImageId(getLogoImageId());
		return transRc;
	}
}
