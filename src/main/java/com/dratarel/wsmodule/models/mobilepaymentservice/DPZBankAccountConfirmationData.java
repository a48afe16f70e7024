/*
 * Holds two codes, smsSecureCode and accountSecureCode, and converts them to and from a ksoap2
 * SoapObject. The constructor reads each named property as text when it is present. On output the
 * codes occupy indexes 0 and 1 in both getProperty and getPropertyInfo, and a code that was never
 * set is replaced by SoapPrimitive.NullSkip. setProperty ignores its input, so the setters are the
 * way to fill the object before it is written.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class DPZBankAccountConfirmationData extends AttributeContainer implements KvmSerializable, Serializable
{
	private String smsSecureCode;
	private String accountSecureCode;

    public DPZBankAccountConfirmationData()
    {
            
    }

	/**
	 * Each code is set only when its property exists and its value is exactly a SoapPrimitive or a
	 * String. Otherwise the field stays null, and so does the whole object when obj is null.
	 */
	public DPZBankAccountConfirmationData(Object obj, ExtendedSoapSerializationEnvelope envelope)
	{
		if (obj == null)
		{
			return;
		}
		SoapObject paymentData = (SoapObject)obj;

		if (paymentData.hasProperty("smsSecureCode"))
		{
			Object property = paymentData.getProperty("smsSecureCode");
			if (property != null && property.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null)
				{
					smsSecureCode = primitive.toString();
				}
			}
			else if (property != null && property instanceof String)
			{
				smsSecureCode = (String) property;
			}
		}
		if (paymentData.hasProperty("accountSecureCode"))
		{
			Object property = paymentData.getProperty("accountSecureCode");
			if (property != null && property.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null)
				{
					accountSecureCode = primitive.toString();
				}
			}
			else if (property != null && property instanceof String)
			{
				accountSecureCode = (String) property;
			}
		}
	}

	
	public String getAccountSecureCode()
	{
		return accountSecureCode;
	}


	@Override
	public Object getProperty(int index)
	{
		switch (index)
		{
			case 0:
			{
				// A null code is returned as SoapPrimitive.NullSkip rather than null, which ksoap2
				// treats as a property to leave out of the written element.
				return smsSecureCode != null ? smsSecureCode : SoapPrimitive.NullSkip;
			}
			case 1:
			{
				// This is the same null handling as index 0, so either code can be sent without
				// the other.
				return accountSecureCode != null ? accountSecureCode : SoapPrimitive.NullSkip;
			}
			default:
			{
				return null;
			}
		}
	}

	@Override
	public int getPropertyCount()
	{
		// There are two properties, and the index order must match between getProperty and
		// getPropertyInfo.
		return 2;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable map, PropertyInfo property)
	{
		switch (index)
		{
			case 0:
			{
				property.type = PropertyInfo.STRING_CLASS;
				property.name = "smsSecureCode";
				property.namespace ="";
				break;
			}
			case 1:
			{
				property.type = PropertyInfo.STRING_CLASS;
				property.name = "accountSecureCode";
				property.namespace ="";
				break;
			}
			default:
			{
				break;
			}
		}
	}

	public  String getSmsSecureCode()
	{
		return smsSecureCode;
	}

	public  void setAccountSecureCode(String accountSecureCode)
	{
		this.accountSecureCode = accountSecureCode;
	}

	
	@Override
	public void setProperty(int index, Object value)
	{

	}
	
	
	public  void setSmsSecureCode(String smsSecureCode)
	{
		this.smsSecureCode = smsSecureCode;
	}
}
