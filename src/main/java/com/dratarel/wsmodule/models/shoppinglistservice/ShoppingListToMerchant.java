/*
 * Links a retailer shop, a pickup time and any number of shopping list ids, and maps them to and
 * from ksoap2. Parsing reads the shop id and pickup time as single values. The ids come as
 * repeated sibling properties that share one name, so they are collected by scanning every
 * property of the object. Serialization flattens the same shape: index 0 is the shop id, index 1
 * is the pickup time, and indexes 2 to n+1 each hold one list id under the repeated name, so the
 * property count grows with the list.
 */
package com.dratarel.wsmodule.models.shoppinglistservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Helper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ShoppingListToMerchant extends AttributeContainer implements
KvmSerializable, Serializable{

	// =====================================
	// Constants
	// =====================================

	// Different Soap-Keys
	private static final String RETAILER_SHOP_ID_SOAP_KEY = "retailerShopId";
	/**
	 * The key constants are used both when parsing and when describing properties, so the two
	 * sides stay in step.
	 */
	private static final String PICKUP_TIME_SOAP_KEY = "pickupTime";
	private static final String SHOPPING_LIST_IDS_SOAP_KEY = "shoppingListIds";


	// =====================================
	// Fields
	// =====================================

	private Integer retailerShopId;
	private Date pickupTime;
	private ArrayList<Integer> shoppingListIds = new ArrayList<>();


    // =====================================
    // Constructors
    // =====================================

	public ShoppingListToMerchant() {
	}

	/** Used to create this class from a SoapObject */
	public ShoppingListToMerchant(Object obj, ExtendedSoapSerializationEnvelope envelope) {

		// shoppingListIds stays empty unless the key is present or setShoppingListIds is called.
		// getPropertyCount and getProperty need it to be non-null.
		if (obj == null) return;

		SoapObject object = (SoapObject) obj;

        // Check soap responseObject for matching keys and parse the values into this instance
		if (object.hasProperty(RETAILER_SHOP_ID_SOAP_KEY))
		{
			Object property = object.getProperty(RETAILER_SHOP_ID_SOAP_KEY);
			if (property!=null && property.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive soapPrimitiveProperty = (SoapPrimitive) property;
				if (soapPrimitiveProperty != null) soapPrimitiveProperty.toString();
				// Integer.parseInt throws NumberFormatException for non-integer text, which aborts
				// construction.
				this.retailerShopId = Integer.parseInt(soapPrimitiveProperty.toString());
			}
			else if (property instanceof Integer)
			{
				this.retailerShopId = (Integer) property;
			}
		}
		if (object.hasProperty(SHOPPING_LIST_IDS_SOAP_KEY))
		{
			// get count
			int count = object.getPropertyCount();
			// Every property is visited, not only the ids. For example, children retailerShopId,
			// shoppingListIds=4, shoppingListIds=7 and pickupTime produce [4, 7] in that order.
			shoppingListIds = new ArrayList<>();
			// the ids arrive as repeated properties with the same name
			for(int i = 0; i < count; i++)
			{
				PropertyInfo info = new PropertyInfo();
				object.getPropertyInfo(i, info);
				if(info.getValue()!=null && info.name.equals(SHOPPING_LIST_IDS_SOAP_KEY))
				{
					// Each id is parsed from its text, so a non-numeric value throws
					// NumberFormatException.
					Integer shoppingListId = Integer.parseInt(info.getValue().toString());
					shoppingListIds.add(shoppingListId);
				}
			}
		}
		if (object.hasProperty(PICKUP_TIME_SOAP_KEY))
		{
			Object property = object.getProperty(PICKUP_TIME_SOAP_KEY);
			if (property != null && property.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive != null) primitive.toString();
				// The text format accepted here is defined by Helper.ConvertFromWebService.
				this.pickupTime = Helper.ConvertFromWebService(primitive.toString());
			}
			else if (property instanceof Date)
			{
				this.pickupTime = (Date) property;
			}
		}
	}



	// =====================================
	// Methods
	// =====================================

	public Date getPickupTime() {
		return pickupTime;
	}

	@Override
	public Object getProperty(int index) {
		if (index == 0) return retailerShopId;
		if (index == 1) return pickupTime;
		// For example, with ids [4, 7] the count is 4: index 2 returns 4, index 3 returns 7, and
		// index 4 returns null.
		if (index>=2 && index < (shoppingListIds.size()+2)) return shoppingListIds.get(index-2);
		return null;
	}

	@Override
	public int getPropertyCount() {
		// The list must be non-null here, or this throws NullPointerException.
		return 2 + shoppingListIds.size();
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties, PropertyInfo info) {
		if(index==0)
		{
			info.type = PropertyInfo.INTEGER_CLASS;
            info.name = RETAILER_SHOP_ID_SOAP_KEY;
            info.namespace = "";
		}
		if(index==1)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = PICKUP_TIME_SOAP_KEY;
			info.namespace="";
		}
		// Every index from 2 on is described with the same name and integer type, so the ids are
		// written as repeated sibling elements.
		if(index >=2 && index <= (shoppingListIds.size()+2))
		{
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = SHOPPING_LIST_IDS_SOAP_KEY;
			info.namespace= "";
		}
	}

	public Integer getRetailerShopId() {
		return retailerShopId;
	}

	public ArrayList<Integer> getShoppingListIds() {
		// The live list is returned, so changes made by the caller show up in later serialization.
		return shoppingListIds;
	}

	/**
	 * Does nothing; the values are set only through the parsing constructor or the setters.
	 */
	@Override
	public void setProperty(int index, Object value) {
	}

	public void setPickupTime(Date pickupTime) {
		this.pickupTime = pickupTime;
	}

	public void setRetailerShopId(Integer retailerShopId) {
		this.retailerShopId = retailerShopId;
	}

	public void setShoppingListIds(ArrayList<Integer> shoppingListIds) {
		// The list is kept by reference, and passing null makes getPropertyCount and getProperty
		// throw NullPointerException.
		this.shoppingListIds = shoppingListIds;
	}
}
