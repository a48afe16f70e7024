/*
 * Holds a reply made of an integer error code and a registration status, and converts it to and
 * from a ksoap2 SoapObject. The constructor reads "errorCode" as text parsed by Integer.parseInt
 * or as an Integer. It reads "dpzRegistrationStatus" as text passed to
 * DPZRegistrationStatus.fromString or as a ready status value. On output errorCode is index 0 with
 * the integer type, and the status is index 1 as a string.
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

public class DPZBankAccountConfirmationResponseData extends AttributeContainer implements KvmSerializable, Serializable
{
	private DPZRegistrationStatus dpzRegistrationStatus;
	private Integer errorCode;

    public DPZBankAccountConfirmationResponseData()
    {
    }

	public DPZBankAccountConfirmationResponseData(Object obj, ExtendedSoapSerializationEnvelope envelope)
	{
		if (obj == null)
		{
			return;
		}
		SoapObject paymentData = (SoapObject)obj;

		// errorCode is parsed first, so non-numeric text here throws NumberFormatException before
		// the status is read at all. Either property may be absent, in which case its field stays
		// null.
		if (paymentData.hasProperty("errorCode"))
		{
			Object property = paymentData.getProperty("errorCode");
			if (property != null && property.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null)
				{
					errorCode = Integer.parseInt(primitive.toString());
				}
			}
			else if (property != null && property instanceof Integer)
			{
				errorCode = (Integer) property;
			}
		}
		if (paymentData.hasProperty("dpzRegistrationStatus"))
		{
			Object property = paymentData.getProperty("dpzRegistrationStatus");
			if (property != null && property.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null)
				{
					// Turning the text into a status is left to DPZRegistrationStatus.fromString,
					// and whatever it returns is stored.
					dpzRegistrationStatus = DPZRegistrationStatus.fromString(primitive.toString());
				}
			}
			else if (property != null && property instanceof DPZRegistrationStatus)
			{
				dpzRegistrationStatus = (DPZRegistrationStatus) property;
			}
		}
	}

	
	public DPZRegistrationStatus getDpzRegistrationStatus()
	{
		return dpzRegistrationStatus;
	}


	public Integer getErrorCode()
	{
		return errorCode;
	}


	@Override
	public Object getProperty(int index)
	{
		switch (index)
		{
			case 0:
			{
				return errorCode;
			}
			case 1:
			{
				// The status is written as the String from name(), matching the string type
				// declared for index 1. A null status gives null without calling name().
				return dpzRegistrationStatus != null ? dpzRegistrationStatus.name() : null;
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
		// There are two properties: errorCode at 0 and dpzRegistrationStatus at 1. This differs
		// from the field declaration order and must stay the same in getProperty and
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
				property.type = PropertyInfo.INTEGER_CLASS;
				property.name = "errorCode";
				property.namespace ="";
				break;
			}
			case 1:
			{
				property.type = PropertyInfo.STRING_CLASS;
				property.name = "dpzRegistrationStatus";
				property.namespace ="";
				break;
			}
			default:
			{
				break;
			}
		}
	}

	
	public void setDpzRegistrationStatus(DPZRegistrationStatus dpzRegistrationStatus)
	{
		this.dpzRegistrationStatus = dpzRegistrationStatus;
	}

	public void setErrorCode(Integer errorCode)
	{
		this.errorCode = errorCode;
	}

	
	@Override
	public void setProperty(int index, Object value)
	{

	}
}
