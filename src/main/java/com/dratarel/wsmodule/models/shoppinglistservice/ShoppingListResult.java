/*
 * Holds one shopping list as delivered by the web service and maps it to and from ksoap2. The
 * parsing constructor reads up to eleven keys, each only when present. Scalars accept
 * SoapPrimitive text or an already typed value, and date text goes through
 * Helper.ConvertFromWebService. Nested item and member arrays are built by ShoppingListResultItems
 * and ShoppingListResultMembers, and the owner and editor are converted by the envelope. For
 * output, getProperty and getPropertyInfo use the same fixed index order 0 to 10, with
 * getPropertyCount returning 11, so adding or moving a field means changing all three together.
 */
package com.dratarel.wsmodule.models.shoppinglistservice;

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

/**
 * Klasse shoppinglistResult - wird vom SoapParser verwendet.
 */
public class ShoppingListResult extends AttributeContainer implements
KvmSerializable, Serializable{

	// id der Einkaufsliste
	public Integer id;
	// Name der Einkaufsliste
	public String name;
	// Einträge der Einkaufsliste
	public ShoppingListResultItems items;
	// Gibt an, ob es sich um eine Teameinkaufsliste handelt.
	public Boolean teamList;
	// Gibt an, ob diese Einkaufsliste schon gelesen wurde.
	public Boolean read;
	// Gibt an, ob diese Einkaufsliste im eigenen Besitz ist.
	public Boolean owned;
	// Der Besitzer
	public VpFriend owner;
	// Wer hat diese Liste zuletzt bearbeitet.
	public VpFriend edited;
	// Datum der letzten Einkaufsliste Änderung.
	public Date editedOn;
	// Erstellungsdatum
	public Date createdOn;
	// Auflistung der Team-Mitglieder
	public ShoppingListResultMembers members;
	
	public ShoppingListResult()
	{

	}
	
	/**
	 * Füllt dieses Objekt mit allen Daten
	 * @param obj Object
	 * @param envelope Envelope
	 */
	public ShoppingListResult(Object obj, ExtendedSoapSerializationEnvelope envelope){
		
		// A null obj leaves every field null; any other value must be a SoapObject or the cast
		// fails.
		if(obj==null) return;
		
		SoapObject soapObject = (SoapObject) obj;
					
		
		if(soapObject.hasProperty("id"))
		{
			Object property = soapObject.getProperty("id");
			// Integer.parseInt throws NumberFormatException for text that is not a plain integer,
			// such as "12a", which aborts the whole construction.
			if(property!=null && property.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive =(SoapPrimitive) property;
				if(primitive.toString() != null)
					this.id = Integer.parseInt(primitive.toString());
			}
			else if(property!=null && property instanceof Integer)
			{
				this.id = (Integer)property;
			}
		}
		
		if(soapObject.hasProperty("name"))
		{
			Object property = soapObject.getProperty("name");
			if(property!=null && property.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive =(SoapPrimitive) property;
				if(primitive.toString() != null)
					this.name = primitive.toString();
			}
			else if(property!=null && property instanceof String)
			{
				this.name = (String)property;
			}
		}
		
		if(soapObject.hasProperty("items"))
		{
			Object property = soapObject.getProperty("items");
			// The items object is created even when the value is null. Its constructor then
			// returns at once, so a present but null "items" key gives an empty list, while an
			// absent key leaves items null.
			this.items = new ShoppingListResultItems(property, envelope);
		}	
		
		if(soapObject.hasProperty("teamList"))
		{
			Object property = soapObject.getProperty("teamList");
			if(property!=null && property.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive =(SoapPrimitive) property;
				if(primitive.toString() != null)
					this.teamList = Boolean.valueOf(primitive.toString());
			}
			else if(property!=null && property instanceof Boolean)
			{
				this.teamList = (Boolean)property;
			}
		}	
		
		if(soapObject.hasProperty("read"))
		{
			Object property = soapObject.getProperty("read");
			if(property!=null && property.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive =(SoapPrimitive) property;
				if(primitive.toString() != null)
					this.read = Boolean.valueOf(primitive.toString());
			}
			else if(property!=null && property instanceof Boolean)
			{
				this.read = (Boolean)property;
			}
		}
		
		if(soapObject.hasProperty("owned"))
		{
			Object property = soapObject.getProperty("owned");
			if(property!=null && property.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive =(SoapPrimitive) property;
				if(primitive.toString() != null)
					this.owned = Boolean.valueOf(primitive.toString());
			}
			else if(property!=null && property instanceof Boolean)
			{
				this.owned = (Boolean)property;
			}
		}
		
		if(soapObject.hasProperty("owner"))
		{
			Object propertyOwner = soapObject.getProperty("owner");
			// The owner value is passed to the envelope as it is, without the SoapPrimitive/typed
			// check used for scalars.
			this.owner = (VpFriend)envelope.get(propertyOwner, VpFriend.class);
		}
		
		if(soapObject.hasProperty("edited"))
		{
			Object propertyEdited = soapObject.getProperty("edited");
			this.edited = (VpFriend)envelope.get(propertyEdited, VpFriend.class);
		}
		
		if(soapObject.hasProperty("editedOn"))
		{
			Object property = soapObject.getProperty("editedOn");
			if(property!=null && property.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive =(SoapPrimitive) property;
				if(primitive.toString() != null)
					this.editedOn = Helper.ConvertFromWebService(primitive.toString());
			}
			else if(property!=null && property instanceof Date)
			{
				this.editedOn = (Date)property;
			}
		}
		
		if(soapObject.hasProperty("createdOn"))
		{
			Object property = soapObject.getProperty("createdOn");
			if(property!=null && property.getClass().equals(SoapPrimitive.class))
			{
				SoapPrimitive primitive =(SoapPrimitive) property;
				if(primitive.toString() != null)
					this.createdOn = Helper.ConvertFromWebService(primitive.toString());
			}
			else if(property!=null && property instanceof Date)
			{
				this.createdOn = (Date)property;
			}
		}
		
		if(soapObject.hasProperty("members"))
		{
			Object property = soapObject.getProperty("members");
			// Handled like items: a present key always produces a members list, which is empty
			// when the value is null.
			this.members = new ShoppingListResultMembers(property, envelope);
		}	
		
		
	}
	
	public Date getCreatedOn() {
		return createdOn;
	}

	public VpFriend getEdited() {
		return edited;
	}


	public Date getEditedOn() {
		return editedOn;
	}


	public Integer getId() {
		return id;
	}


	public ShoppingListResultItems getItems() {
		return items;
	}


	public ShoppingListResultMembers getMembers() {
		return members;
	}


	public String getName() {
		return name;
	}

	public VpFriend getOwner() {
		return owner;
	}

	@Override
	public Object getProperty(int index) {
		if(index == 0) return this.id;
		if(index == 1) return this.name;
		// A null list is replaced by SoapPrimitive.NullSkip, the ksoap2 marker for leaving the
		// element out, instead of being returned as null like the other fields.
		if(index == 2) return this.items == null ? SoapPrimitive.NullSkip : this.items;
		if(index == 3) return this.teamList;
		if(index == 4) return this.read;
		if(index == 5) return this.owned;
		if(index == 6) return this.owner;
		if(index == 7) return this.edited;
		if(index == 8) return this.editedOn;
		if(index == 9) return this.createdOn;
		if(index == 10) return this.members == null ? SoapPrimitive.NullSkip : this.members;
		// Indexes outside 0 to 10 return null.
		return null;
	}

	@Override
	public int getPropertyCount() {
		return 11;
	}

	@Override
	public void getPropertyInfo(int index, @SuppressWarnings("rawtypes") Hashtable properties,
			PropertyInfo info) {
		
		if(index == 0)
		{
			info.type = PropertyInfo.INTEGER_CLASS;
			info.name = "id";
			info.namespace="";
		}
		if(index == 1)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "name";
			info.namespace="";
		}
		if(index == 2)
		{
			// Declared as a vector; the name and type of each nested element come from
			// ShoppingListResultItems.getPropertyInfo ("item").
			info.type = PropertyInfo.VECTOR_CLASS;
			info.name = "items";
			info.namespace="";
		}
		if(index == 3)
		{
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "teamList";
			info.namespace="";
		}
		if(index == 4)
		{
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "read";
			info.namespace="";
		}
		if(index == 5)
		{
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = "owned";
			info.namespace="";
		}
		if(index == 6)
		{
			info.type = VpFriend.class;
			info.name = "owner";
			info.namespace="";
		}
		if(index == 7)
		{
			info.type = VpFriend.class;
			info.name = "edited";
			info.namespace="";
		}
		if(index == 8)
		{
			// Both timestamps, at index 8 and index 9, are described as strings.
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "editedOn";
			info.namespace="";
		}
		if(index == 9)
		{
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "createdOn";
			info.namespace="";
		}
		if(index == 10)
		{
			info.type = PropertyInfo.VECTOR_CLASS;
			// The nested elements are described by ShoppingListResultMembers.getPropertyInfo as
			// "member" entries.
			info.name = "members";
			info.namespace="";
		}
	}

	public Boolean isOwned() {
		return owned;
	}

	public Boolean isRead() {
		return read;
	}

	public Boolean isTeamList() {
		return teamList;
	}

	public void setCreatedOn(Date createdOn) {
		this.createdOn = createdOn;
	}

	public void setEdited(VpFriend edited) {
		this.edited = edited;
	}

	public void setEditedOn(Date editedOn) {
		this.editedOn = editedOn;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	/**
	 * Setting items to null makes getProperty(2) return NullSkip rather than an empty list.
	 */
	public void setItems(ShoppingListResultItems items) {
		this.items = items;
	}

	public void setMembers(ShoppingListResultMembers members) {
		this.members = members;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOwned(Boolean owned) {
		this.owned = owned;
	}

	public void setOwner(VpFriend owner) {
		this.owner = owner;
	}

	/**
	 * Does nothing, so fields can only be filled by the parsing constructor or the setters.
	 */
	@Override
	public void setProperty(int index, Object value) {

	}

	public void setRead(Boolean read) {
		this.read = read;
	}

	public void setTeamList(Boolean teamList) {
		this.teamList = teamList;
	}
}
