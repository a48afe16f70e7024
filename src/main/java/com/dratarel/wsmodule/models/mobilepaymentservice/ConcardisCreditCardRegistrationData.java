/*
 * Converts a credit card registration record to and from a ksoap2 SoapObject. The second
 * constructor reads named child properties from a response. getPropertyCount, getPropertyInfo and
 * getProperty describe the same six slots by index for writing: alias, cardBrand, cardNo, cvc,
 * expiryDate and customerName, numbered 0 to 5. That order must match in getProperty and
 * getPropertyInfo, because each value is paired with the name and type given for the same index.
 * setProperty does nothing, so values come in only through the constructor or the setters.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Helper;

import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ConcardisCreditCardRegistrationData extends AttributeContainer implements KvmSerializable, Serializable
{
	private String alias;
	private String cardBrand;
	private String cardNumber;
	private String cvc;
	private Date expiryDate;

    public ConcardisCreditCardRegistrationData()
    {
    }

	/**
	 * Each field is set only when its named property exists. An absent property, a null value or a
	 * value of any other type leaves the field null. A null obj gives an empty object, and a
	 * non-null obj that is not a SoapObject throws ClassCastException.
	 */
	public ConcardisCreditCardRegistrationData(Object obj, ExtendedSoapSerializationEnvelope envelope)
	{
		if (obj == null)
		{
			return;
		}
		SoapObject paymentData = (SoapObject)obj;
		
		if (paymentData.hasProperty("alias"))
		{
			Object property = paymentData.getProperty("alias");
			// The class check is exact, so a subclass of SoapPrimitive skips this branch, fails
			// the String test below and leaves alias unset.
			if (property != null && property.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null)
				{
					alias = primitive.toString();
				}
			}
			else if (property != null && property instanceof String)
			{
				alias = (String) property;
			}
		}
		if (paymentData.hasProperty("cardBrand"))
		{
			Object property = paymentData.getProperty("cardBrand");
			if (property != null && property.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null)
				{
					cardBrand = primitive.toString();
				}
			}
			else if (property != null && property instanceof String)
			{
				cardBrand = (String) property;
			}
		}
		// The wire name is "cardNo" while the field is cardNumber, and getPropertyInfo uses
		// "cardNo" at index 2, so reading and writing use the same name.
		if (paymentData.hasProperty("cardNo"))
		{
			Object property = paymentData.getProperty("cardNo");
			if (property != null && property.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null)
				{
					cardNumber = primitive.toString();
				}
			}
			else if (property != null && property instanceof String)
			{
				cardNumber = (String) property;
			}
		}
		if (paymentData.hasProperty("cvc"))
		{
			Object property = paymentData.getProperty("cvc");
			if (property != null && property.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null)
				{
					cvc = primitive.toString();
				}
			}
			else if (property != null && property instanceof String)
			{
				cvc = (String) property;
			}
		}
		if (paymentData.hasProperty("expiryDate"))
		{
			Object property = paymentData.getProperty("expiryDate");
			if (property != null && property.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null)
				{
					// Text is turned into a Date by Helper.ConvertFromWebService, while a value
					// that is already a Date is taken unchanged in the branch below.
					expiryDate = Helper.ConvertFromWebService(primitive.toString());
				}
			}
			else if (property != null && property instanceof Date)
			{
				expiryDate = (Date) property;
			}
		}
		if (paymentData.hasProperty("customerName"))
		{
			Object property = paymentData.getProperty("customerName");
			if (property != null && property.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null)
				{
					customerName = primitive.toString();
				}
			}
			else if (property != null && property instanceof String)
			{
				customerName = (String) property;
			}
		}
	}
	
	public String getAlias()
	{
		return alias;
	}

	public String getCardBrand()
	{
		return cardBrand;
	}

	public String getCardNumber()
	{
		return cardNumber;
	}

	/**
	 * Although it is declared apart from the other fields, this is the sixth serialized property,
	 * index 5, and the constructor reads it from "customerName".
	 */
	private String customerName;
	
	public String getCustomerName()
	{
		return customerName;
	}

	public String getCvc()
	{
		return cvc;
	}

	public Date getExpiryDate()
	{
		return expiryDate;
	}

	@Override
	public Object getProperty(int index)
	{
		switch (index)
		{
			case 0:
			{
				return alias;
			}
			case 1:
			{
				return cardBrand;
			}
			case 2:
			{
				return cardNumber;
			}
			case 3:
			{
				return cvc;
			}
			// Unlike the other slots, the Date is not returned as is. It is passed to
			// Helper.ConvertForWebService with the pattern "yyyy-MM-dd", and getPropertyInfo
			// declares this slot as a string.
			case 4:
			{
				return Helper.ConvertForWebService(expiryDate, "yyyy-MM-dd");
			}
			case 5:
			{
				return customerName;
			}
			// Any index outside 0 to 5 gives null.
			default:
			{
				return null;
			}
		}
	}

	@Override
	public int getPropertyCount()
	{
		// This must equal the number of cases in getProperty and getPropertyInfo. A new field
		// needs this count raised and a case at the same index in both methods.
		return 6;
	}

	@Override
	public void getPropertyInfo(int index, Hashtable map, PropertyInfo property)
	{
		switch (index)
		{
			case 0:
			{
				property.type = PropertyInfo.STRING_CLASS;
				property.name = "alias";
				property.namespace ="";
				break;
			}
			case 1:
			{
				property.type = PropertyInfo.STRING_CLASS;
				property.name = "cardBrand";
				property.namespace ="";
				break;
			}
			case 2:
			{
				property.type = PropertyInfo.STRING_CLASS;
				property.name = "cardNo";
				property.namespace ="";
				break;
			}
			case 3:
			{
				property.type = PropertyInfo.STRING_CLASS;
				property.name = "cvc";
				property.namespace ="";
				break;
			}
			case 4:
			{
				property.type = PropertyInfo.STRING_CLASS;
				property.name = "expiryDate";
				property.namespace ="";
				break;
			}
			case 5:
			{
				property.type = PropertyInfo.STRING_CLASS;
				property.name = "customerName";
				property.namespace ="";
				break;
			}
			default:
			{
				break;
			}
		}
	}
	
	public void setAlias(String alias)
	{
		this.alias = alias;
	}
	
	public void setCardBrand(String cardBrand)
	{
		this.cardBrand = cardBrand;
	}
	
	public void setCardNumber(String cardNumber)
	{
		this.cardNumber = cardNumber;
	}

	public void setCustomerName(String customerName)
	{
		this.customerName = customerName;
	}

	public void setCvc(String cvc)
	{
		this.cvc = cvc;
	}
	
	public void setExpiryDate(Date expiryDate)
	{
		this.expiryDate = expiryDate;
	}
	
	@Override
	public void setProperty(int index, Object value)
	{

	}
}
