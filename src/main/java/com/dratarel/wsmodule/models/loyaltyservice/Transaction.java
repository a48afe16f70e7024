/*
 * Holds one loyalty points transaction exchanged with a SOAP service through ksoap2. The
 * two-argument constructor fills fields by looking up named children of an incoming SoapObject.
 * getPropertyCount, getPropertyInfo and getProperty describe the same six fields by index so the
 * serializer can write them back out. The index used in getProperty and the one used in
 * getPropertyInfo must agree for each field, because the serializer pairs a name and type from one
 * with the value from the other.
 */
package com.dratarel.wsmodule.models.loyaltyservice;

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

public class Transaction extends AttributeContainer implements KvmSerializable, Serializable
{
	private Date dateTime;
	private Integer points;
	private String title;
	private String description;
	private Integer receiptId;
	private LoyaltyAssignmentType type;

	public Transaction()
	{
	}

	/**
	 * Fields absent from the response, or present with an unexpected value type, stay null, and a
	 * null argument leaves every field null, like the no-argument constructor. Lookups are by
	 * name, so the order of child elements in the response does not matter.
	 */
	public Transaction(Object soapObject, ExtendedSoapSerializationEnvelope envelope)
	{
		if (soapObject == null)
			return;

		SoapObject soap = (SoapObject) soapObject;
		if (soap.hasProperty("dateTime"))
		{
			Object property = soap.getProperty("dateTime");
			// Only an object whose class is exactly SoapPrimitive is treated as text needing
			// conversion through Helper; a value that is already a Date is used directly by the
			// next branch.
			if (property != null && property.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null)
					this.dateTime = Helper.ConvertFromWebService(primitive.toString());
			}
			else if (property != null && property instanceof Date)
			{
				this.dateTime = (Date) property;
			}
		}
		if (soap.hasProperty("assignmentType"))
		{
			Object property = soap.getProperty("assignmentType");
			if (property != null && property.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null)
					this.type = LoyaltyAssignmentType.fromString(primitive.toString());
			}
			else if (property != null && property instanceof LoyaltyAssignmentType)
			{
				this.type = (LoyaltyAssignmentType) property;
			}
		}
		if (soap.hasProperty("points"))
		{
			Object property = soap.getProperty("points");
			if (property != null && property.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null)
					this.points = Integer.parseInt(primitive.toString());
			}
			else if (property != null && property instanceof Integer)
			{
				this.points = (Integer) property;
			}
		}
		if (soap.hasProperty("title"))
		{
			Object property = soap.getProperty("title");
			if (property != null && property.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null)
					this.title = primitive.toString();
			}
			else if (property != null && property instanceof String)
			{
				this.title = (String) property;
			}
		}
		if (soap.hasProperty("description"))
		{
			Object property = soap.getProperty("description");
			if (property != null && property.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null)
					this.description = primitive.toString();
			}
			else if (property != null && property instanceof String)
			{
				this.description = (String) property;
			}
		}
		if (soap.hasProperty("receiptId"))
		{
			Object property = soap.getProperty("receiptId");
			if (property != null && property.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null)
					this.receiptId = Integer.parseInt(primitive.toString());
			}
			else if (property != null && property instanceof Integer)
			{
				this.receiptId = (Integer) property;
			}
		}
	}

	public Date getDateTime()
	{
		return this.dateTime;
	}

	public String getDescription()
	{
		return this.description;
	}

	public Integer getPoints()
	{
		return this.points;
	}

	/**
	 * Index order 0 to 5 is dateTime, points, title, description, receiptId, assignmentType,
	 * matching getPropertyInfo; any other index gives null.
	 */
	public Object getProperty(int index)
	{
		switch (index)
		{
			case 0:
				return this.dateTime;
			case 1:
				return this.points;
			case 2:
				return this.title;
			case 3:
				// NullSkip makes ksoap2 leave the element out, so a missing description or
				// receiptId is simply absent from the written request; the other fields are
				// returned as they are, even when null.
				return this.description == null ? SoapPrimitive.NullSkip : this.description;
			case 4:
				return this.receiptId == null ? SoapPrimitive.NullSkip : this.receiptId;
		}
		if (index == 5)
			return this.type;
		return null;
	}

	/**
	 * Must equal the number of indexes handled by getProperty and getPropertyInfo, since the
	 * serializer walks indexes 0 up to this count minus one.
	 */
	public int getPropertyCount()
	{
		return 6;
	}

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info)
	{
		switch (index)
		{
			case 0:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "dateTime";
				info.namespace = "";
				break;
			case 1:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "points";
				info.namespace = "";
				break;
			case 2:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "title";
				info.namespace = "";
				break;
			case 3:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = "description";
				info.namespace = "";
				break;
			case 4:
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = "receiptId";
				info.namespace = "";
				break;
			// Index 5 writes the element "assignmentType", the same name the constructor reads, so
			// the type survives a round trip.
			case 5:
				info.type = LoyaltyAssignmentType.class;
				info.name = "assignmentType";
				info.namespace = "";
				break;
		}
	}
	
	/**
	 * @return the receiptId
	 */
	public Integer getReceiptId()
	{
		return receiptId;
	}

	/**
	 * @return the title
	 */
	public String getTitle()
	{
		return title;
	}

	/**
	 * @return the type
	 */
	public LoyaltyAssignmentType getType()
	{
		return type;
	}

	public void setDateTime(Date dateTime)
	{
		this.dateTime = dateTime;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setPoints(Integer points)
	{
		this.points = points;
	}

	public void setProperty(int index, Object value)
	{

	}
	
	/**
	 * @param receiptId the receiptId to set
	 */
	public void setReceiptId(Integer receiptId)
	{
		this.receiptId = receiptId;
	}

	/**
	 * @param title the title to set
	 */
	public void setTitle(String title)
	{
		this.title = title;
	}

	/**
	 * @param type the type to set
	 */
	public void setType(LoyaltyAssignmentType type)
	{
		this.type = type;
	}
}
