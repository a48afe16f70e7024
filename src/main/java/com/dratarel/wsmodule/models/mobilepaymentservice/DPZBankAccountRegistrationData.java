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

/**
 * Object which contains the data relevant during the registration operation for
 * a DPZ bank account
 */
public class DPZBankAccountRegistrationData extends AttributeContainer
		implements KvmSerializable, Serializable {
	/**
	 * Property indices in getProperty and getPropertyInfo follow this declaration order, from 0
	 * for the numeral identifier to 11 for the country code. Both switches and getPropertyCount
	 * must change together.
	 */
	private NumeralBankAccountIdentifier numeralBankAccountIdentifier;
	private IBANBankAccountIdentifier ibanBankAccountIdentifier;
	private String title;
	private String firstName;
	private String lastName;
	private String phoneNumber;
	private Date birthday;
	private String addressStreet;
	private String addressStreetNumber;
	private String city;
	private String postalCode;
	private String countryCode;

	/**
	 * 
	 * Constructor for serialization
	 */
	public DPZBankAccountRegistrationData() {
	}

	/**
	 * Constructor for deserialization
	 * 
	 * @param from
	 *            Object to deserialize from
	 * @param envelope
	 */
	public DPZBankAccountRegistrationData(Object from,
			ExtendedSoapSerializationEnvelope envelope)

	{
		// A null source leaves every field null, as the no-argument constructor does.
		if (from == null)
			return;
		// A source that is not a SoapObject fails here with a ClassCastException.
		SoapObject soapObject = (SoapObject)from;
		// A missing property leaves its field null. Both identifiers may be filled, or neither,
		// and nothing here requires exactly one.
		if (soapObject.hasProperty("NumeralBankAccountIdentifier"))
			this.numeralBankAccountIdentifier = (NumeralBankAccountIdentifier) envelope
					.get(soapObject.getProperty("NumeralBankAccountIdentifier"),
							NumeralBankAccountIdentifier.class);
		if (soapObject.hasProperty("IBANBankAccountIdentifier"))
			this.ibanBankAccountIdentifier = (IBANBankAccountIdentifier) envelope
					.get(soapObject.getProperty("IBANBankAccountIdentifier"),
							IBANBankAccountIdentifier.class);
		// Each string property is read from a SoapPrimitive's text or taken from a ready String. A
		// null value or any other type leaves the field unchanged. The exact-class check means
		// SoapPrimitive subclasses are not read as primitives.
		if (soapObject.hasProperty("title")) {
			Object obj = soapObject.getProperty("title");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				if (primitive.toString() != null)
					this.title = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				this.title = (String) obj;
			}
		}
		if (soapObject.hasProperty("firstName")) {
			Object obj = soapObject.getProperty("firstName");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				if (primitive.toString() != null)
					this.firstName = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				this.firstName = (String) obj;
			}
		}
		if (soapObject.hasProperty("lastName")) {
			Object obj = soapObject.getProperty("lastName");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				if (primitive.toString() != null)
					this.lastName = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				this.lastName = (String) obj;
			}
		}
		if (soapObject.hasProperty("phoneNumber")) {
			Object obj = soapObject.getProperty("phoneNumber");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				if (primitive.toString() != null)
					this.phoneNumber = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				this.phoneNumber = (String) obj;
			}
		}
		// Text is parsed with Helper.ConvertFromWebService, while a ready Date object is kept as
		// is.
		if (soapObject.hasProperty("birthday")) {
			Object obj = soapObject.getProperty("birthday");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				if (primitive.toString() != null)
					this.birthday = Helper.ConvertFromWebService(primitive.toString());
			} else if (obj != null && obj instanceof Date) {
				this.birthday = (Date) obj;
			}
		}
		if (soapObject.hasProperty("addressStreet")) {
			Object obj = soapObject.getProperty("addressStreet");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				if (primitive.toString() != null)
					this.addressStreet = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				this.addressStreet = (String) obj;
			}
		}
		if (soapObject.hasProperty("addressStreetNumber")) {
			Object obj = soapObject.getProperty("addressStreetNumber");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				if (primitive.toString() != null)
					this.addressStreetNumber = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				this.addressStreetNumber = (String) obj;
			}
		}
		if (soapObject.hasProperty("city")) {
			Object obj = soapObject.getProperty("city");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				if (primitive.toString() != null)
					this.city = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				this.city = (String) obj;
			}
		}
		if (soapObject.hasProperty("postalCode")) {
			Object obj = soapObject.getProperty("postalCode");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				if (primitive.toString() != null)
					this.postalCode = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				this.postalCode = (String) obj;
			}
		}
		if (soapObject.hasProperty("countryCode")) {
			Object obj = soapObject.getProperty("countryCode");
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				if (primitive.toString() != null)
					this.countryCode = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				this.countryCode = (String) obj;
			}
		}
	}

	/**
	 * Returns the registering user's address street
	 * 
	 * @return String representing street address
	 */
	public String getAddressStreet() {
		return this.addressStreet;
	}

	/**
	 * Returns the registering user's address street number
	 * 
	 * @return String representing street number
	 */
	public String getAddressStreetNumber() {
		return this.addressStreetNumber;
	}

	/**
	 * Returns the registering user's birthday
	 * 
	 * @return Date object representing birthday
	 */
	public Date getBirthday() {
		return this.birthday;
	}

	/**
	 * Returns the registering user's address city
	 * 
	 * @return String representing city
	 */
	public String getCity() {
		return this.city;
	}

	/**
	 * Returns the registering user's address country code
	 * 
	 * @return String representing country code
	 */
	public String getCountryCode() {
		return this.countryCode;
	}

	/**
	 * Returns the registering user's first name
	 * 
	 * @return String representing firstName
	 */
	public String getFirstName() {
		return this.firstName;
	}

	/**
	 * Returns the IBAN bank account identifier
	 * 
	 * @return IBANBankAccountIdentifier object representing a bank account's
	 *         IBAN identifier
	 */
	public IBANBankAccountIdentifier getIbanBankAccountIdentifier() {
		return this.ibanBankAccountIdentifier;
	}

	/**
	 * Returns the registering user's last name
	 * 
	 * @return String representing lastName
	 */
	public String getLastName() {
		return this.lastName;
	}

	/**
	 * Returns the Numeral bank account identifier
	 * 
	 * @return NumeralBankAccountIdentifier object representing a bank account's
	 *         Numeral identifier
	 */
	public NumeralBankAccountIdentifier getNumeralBankAccountIdentifier() {
		return this.numeralBankAccountIdentifier;
	}

	/**
	 * Returns the registering user's phone number
	 * 
	 * @return String representing phone number
	 */
	public String getPhoneNumber() {
		return this.phoneNumber;
	}

	/**
	 * Returns the registering user's address postal code
	 * 
	 * @return String representing postal code
	 */
	public String getPostalCode() {
		return this.postalCode;
	}

	/**
	 * Implementation of the getProperty method of the KvmSerializable
	 * interface.
	 * 
	 * @param index
	 *            the index of the property
	 * @return the property value when found, null otherwise.
	 */
	@Override
	public Object getProperty(int index) {
		Object result = null;
		// Null string fields are sent as this empty string, so their elements are still written.
		String str = "";
		// Indices match getPropertyInfo. Null identifiers become SoapPrimitive.NullSkip, so their
		// elements are left out instead of being sent empty.
		switch (index) {
		case 0:
			result = numeralBankAccountIdentifier == null ? SoapPrimitive.NullSkip
					: numeralBankAccountIdentifier;
			break;
		case 1:
			result = ibanBankAccountIdentifier == null ? SoapPrimitive.NullSkip
					: ibanBankAccountIdentifier;
			break;
		case 2:
			result = title != null ? title : str;
			break;
		case 3:
			result = firstName != null ? firstName : str;
			break;
		case 4:
			result = lastName != null ? lastName : str;
			break;
		case 5:
			result = phoneNumber != null ? phoneNumber : str;
			break;
		case 6:
			// Only the calendar date is sent. For example, 5 March 1990 at 14:30 goes out as
			// "1990-03-05".
			result = birthday != null ? Helper.ConvertForWebService(birthday,
					"yyyy-MM-dd") : str;
			break;
		case 7:
			result = addressStreet != null ? addressStreet : str;
			break;
		case 8:
			result = addressStreetNumber != null ? addressStreetNumber : str;
			break;
		case 9:
			result = city != null ? city : str;
			break;
		case 10:
			result = postalCode != null ? postalCode : str;
			break;
		case 11:
			result = countryCode != null ? countryCode : str;
			break;
		}

		// An index outside 0 to 11 returns null.
		return result;
	}

	/**
	 * Implementation of the getPropertyCount method of the KvmSerializable
	 * interface.
	 * 
	 * @return Property Count
	 */
	@Override
	public int getPropertyCount() {
		// This must equal the number of cases handled in getProperty and getPropertyInfo.
		return 12;
	}

	/**
	 * Implementation of the getPropertyInfo method of the KvmSerializable
	 * interface.
	 * 
	 * @param index
	 *            index of property info needed
	 * @param hashtable
	 *            an Hashtable that maybe used to pass additional information
	 * @param info
	 *            the PropertyInfo object whose attributes are filled with the
	 *            properties values
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public void getPropertyInfo(int index, Hashtable hashtable, PropertyInfo info) {
		// The names here are the element names on the wire. The two identifiers start with a
		// capital letter and the rest are lower camel case. An index outside 0 to 11 leaves info
		// untouched.
		switch (index) {
		case 0:
			info.type = NumeralBankAccountIdentifier.class;
			info.name = "NumeralBankAccountIdentifier";
			info.namespace = "";
			break;
		case 1:
			info.type = IBANBankAccountIdentifier.class;
			info.name = "IBANBankAccountIdentifier";
			info.namespace = "";
			break;
		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "title";
			info.namespace = "";
			break;
		case 3:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "firstName";
			info.namespace = "";
			break;
		case 4:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "lastName";
			info.namespace = "";
			break;
		case 5:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "phoneNumber";
			info.namespace = "";
			break;
		case 6:
			// Declared as a string because getProperty already sends the birthday as formatted
			// text.
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "birthday";
			info.namespace = "";
			break;
		case 7:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "addressStreet";
			info.namespace = "";
			break;
		case 8:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "addressStreetNumber";
			info.namespace = "";
			break;
		case 9:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "city";
			info.namespace = "";
			break;
		case 10:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "postalCode";
			info.namespace = "";
			break;
		case 11:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "countryCode";
			info.namespace = "";
			break;
		}
	}

	/**
	 * Returns the registering user's title
	 * 
	 * @return String representing title
	 */
	public String getTitle() {
		return this.title;
	}

	/**
	 * Sets the registering user's address street
	 * 
	 * @param addressStreet
	 *            String representing street address
	 */
	public void setAddressStreet(String addressStreet) {
		this.addressStreet = addressStreet;
	}

	/**
	 * Sets the registering user's address street number
	 * 
	 * @param addressStreetNumber
	 *            String representing street number
	 */
	public void setAddressStreetNumber(String addressStreetNumber) {
		this.addressStreetNumber = addressStreetNumber;
	}

	/**
	 * Sets the registering user's birthday
	 * 
	 * @param birthday
	 *            Date object representing birthday
	 */
	public void setBirthday(Date birthday) {
		this.birthday = birthday;
	}

	/**
	 * Sets the registering user's address city
	 * 
	 * @param city
	 *            String representing city
	 */
	public void setCity(String city) {
		this.city = city;
	}

	/**
	 * Sets the registering user's address country code
	 * 
	 * @param countryCode
	 *            String representing country code
	 */
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	/**
	 * Sets the registering user's first name
	 * 
	 * @param firstName
	 *            String representing firstName
	 */
	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	/**
	 * Sets the IBAN bank account identifier
	 * 
	 * @param ibanBankAccountIdentifier
	 *            IBANBankAccountIdentifier object representing a bank account's
	 *            IBAN identifier
	 */
	public void setIbanBankAccountIdentifier(
			IBANBankAccountIdentifier ibanBankAccountIdentifier) {
		this.ibanBankAccountIdentifier = ibanBankAccountIdentifier;
	}

	/**
	 * Sets the registering user's last name
	 * 
	 * @param lastName
	 *            String representing lastName
	 */
	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	/**
	 * Sets the Numeral bank account identifier
	 * 
	 * @param numeralBankAccountIdentifier
	 *            NumeralBankAccountIdentifier object representing a bank
	 *            account's Numeral identifier
	 */
	public void setNumeralBankAccountIdentifier(
			NumeralBankAccountIdentifier numeralBankAccountIdentifier) {
		this.numeralBankAccountIdentifier = numeralBankAccountIdentifier;
	}

	/**
	 * Sets the registering user's phone number
	 * 
	 * @param phoneNumber
	 *            String representing phone number
	 */
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	/**
	 * Sets the registering user's address postal code
	 * 
	 * @param postalCode
	 *            String representing postal code
	 */
	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	@Override
	public void setProperty(int index, Object value) {
	}

	/**
	 * Sets the registering user's title
	 * 
	 * @param title
	 *            String representing title
	 */
	public void setTitle(String title) {
		this.title = title;
	}
}
