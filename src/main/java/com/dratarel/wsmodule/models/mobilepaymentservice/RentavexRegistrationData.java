/*
 * Carries a person's name, contact, address, masked bank and card details, filled either from a
 * received SOAP object or through setters, and written back out through ksoap2's KvmSerializable
 * contract. The constructor pulls each value by element name, mostly through
 * getStringValueFromSoap, and converts gender, date of birth and the mandate flag separately. For
 * output, getProperty and getPropertyInfo share one index layout placed after the parent class's
 * properties. An entry's value and its element name must therefore sit at the same offset in both
 * methods. Null values are emitted as SoapPrimitive.NullSkip so their elements are left out of the
 * message.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.DatePattern;
import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Helper;
import com.dratarel.wsmodule.models.offerfinderservice.ObjectType;

import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class RentavexRegistrationData extends
		AbstractPaymentProviderTenderRegistrationData implements
		KvmSerializable, Serializable {

	/**
	 * Element names used both to look values up in a received SoapObject and as info.name when
	 * writing, so renaming one changes the wire format in both directions.
	 */
	private static final String CUSTOMER_ID_SOAP_KEY = "customerId";
	private static final String GROUP_SOAP_KEY = "group";
	private static final String GENDER_SOAP_KEY = "gender";
	private static final String FIRST_NAME_SOAP_KEY = "firstName";
	private static final String LAST_NAME_SOAP_KEY = "lastName";
	private static final String PHONE_NUMBER_SOAP_KEY = "phoneNumber";
	private static final String EMAIL_SOAP_KEY = "email";
	private static final String DATE_OF_BIRTH_SOAP_KEY = "dateOfBirth";
	private static final String STREET_SOAP_KEY = "street";
	private static final String HOUSE_NO_SOAP_KEY = "houseNo";
	private static final String POSTAL_CODE_SOAP_KEY = "postalCode";
	private static final String CITY_SOAP_KEY = "city";
	private static final String COUNTRY_CODE_SOAP_KEY = "countryCode";
	private static final String MASKED_IBAN_SOAP_KEY = "maskedIBAN";
	private static final String BANK_CODE_SOAP_KEY = "bankCode";
	private static final String MANDATE_PROVIDER_SOAP_KEY = "mandateProvided";
	private static final String CARD_SCHEME_SOAP_KEY = "cardScheme";
	private static final String MASKED_PAN_SOAP_KEY = "maskedPan";
	private static final String EXPIRY_SOAP_KEY = "expiry";
	private static final String CARD_PRODUCT_SOAP_KEY = "cardProduct";

	private String customerId;
	private String group;
	private GenderType gender;
	private String firstName;
	private String lastName;
	private String phoneNumber;
	private String email;
	private Date dateOfBirth;
	private String street;
	private String houseNo;
	private String postalCode;
	private String city;
	private String countryCode;
	private String maskedIBAN;
	private String bankCode;
	/**
	 * Starts false and stays false when the element is missing or of an unhandled type; unlike the
	 * other fields it is never skipped on output, so false is sent explicitly.
	 */
	private boolean mandateProvided = false;
	private String cardScheme;
	private String maskedPan;
	private String expiry;
	private String cardProduct;

	public RentavexRegistrationData() {
	}

	/**
	 * Builds the object from a parsed SOAP node; a null source leaves every field at its default,
	 * and a non-null source must be a SoapObject or the cast below throws ClassCastException. A
	 * missing element leaves its field at its default rather than failing.
	 */
	public RentavexRegistrationData(Object source,
			ExtendedSoapSerializationEnvelope envelope) {
		super();

		// Nothing to read without a source object
		if (source == null) {
			return;
		}

		SoapObject soapObject = (SoapObject) source;

		customerId = getStringValueFromSoap(soapObject, CUSTOMER_ID_SOAP_KEY);
		group = getStringValueFromSoap(soapObject, GROUP_SOAP_KEY);
		// Gender is read inline rather than through getStringValueFromSoap because its text has to
		// become a GenderType through GenderType.fromString.
		if (soapObject.hasProperty(GENDER_SOAP_KEY)) {
			Object obj = soapObject.getProperty(GENDER_SOAP_KEY);
			// Exact class match, so a SoapPrimitive subclass skips this branch and falls through
			// to the ObjectType check instead.
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				if (primitive.toString() != null)
					gender = GenderType.fromString(primitive.toString());
			} else if (obj != null && obj instanceof ObjectType) {
				gender = (GenderType) obj;
			}
		}
		firstName = getStringValueFromSoap(soapObject, FIRST_NAME_SOAP_KEY);
		lastName = getStringValueFromSoap(soapObject, LAST_NAME_SOAP_KEY);
		phoneNumber = getStringValueFromSoap(soapObject, PHONE_NUMBER_SOAP_KEY);
		email = getStringValueFromSoap(soapObject, EMAIL_SOAP_KEY);
		if (soapObject.hasProperty(DATE_OF_BIRTH_SOAP_KEY)) {
			Object obj = soapObject.getProperty(DATE_OF_BIRTH_SOAP_KEY);
			// A text value is handed to Helper.ConvertFromWebService, while an object that is
			// already a Date is taken as is.
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				if (primitive.toString() != null)
					dateOfBirth = Helper.ConvertFromWebService(primitive.toString());
			} else if (obj != null && obj instanceof Date) {
				dateOfBirth = (Date) obj;
			}
		}
		street = getStringValueFromSoap(soapObject, STREET_SOAP_KEY);
		houseNo = getStringValueFromSoap(soapObject, HOUSE_NO_SOAP_KEY);
		postalCode = getStringValueFromSoap(soapObject, POSTAL_CODE_SOAP_KEY);
		city = getStringValueFromSoap(soapObject, CITY_SOAP_KEY);
		countryCode = getStringValueFromSoap(soapObject, COUNTRY_CODE_SOAP_KEY);
		maskedIBAN = getStringValueFromSoap(soapObject, MASKED_IBAN_SOAP_KEY);
		bankCode = getStringValueFromSoap(soapObject, BANK_CODE_SOAP_KEY);
		if (soapObject.hasProperty(MANDATE_PROVIDER_SOAP_KEY)) {
			Object obj = soapObject.getProperty(MANDATE_PROVIDER_SOAP_KEY);
			// Boolean.valueOf yields true only for the text "true" in any letter case, so "TRUE"
			// gives true while "1" or "yes" give false.
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				if (primitive.toString() != null)
					mandateProvided = Boolean.valueOf(primitive.toString());
			} else if (obj != null && obj instanceof Boolean) {
				mandateProvided = (Boolean) obj;
			}
		}
		cardScheme = getStringValueFromSoap(soapObject, CARD_SCHEME_SOAP_KEY);
		maskedPan = getStringValueFromSoap(soapObject, MASKED_PAN_SOAP_KEY);
		expiry = getStringValueFromSoap(soapObject, EXPIRY_SOAP_KEY);
		cardProduct = getStringValueFromSoap(soapObject, CARD_PRODUCT_SOAP_KEY);
	}

	/**
	 * Returns the element's text from a SoapPrimitive or a plain String value. It returns null
	 * when the key is absent, the value is null, or the value is any other type such as a nested
	 * SoapObject, so callers cannot tell a missing element from an unsupported one.
	 */
	private String getStringValueFromSoap(SoapObject soapObject, String key) {

		String value = null;

		if (soapObject.hasProperty(key)) {
			Object obj = soapObject.getProperty(key);
			if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) obj;
				if (primitive.toString() != null)
					value = primitive.toString();
			} else if (obj != null && obj instanceof String) {
				value = (String) obj;
			}
		}

		return value;
	}

	public String getBankCode() {
		return bankCode;
	}

	public String getCardProduct() {
		return cardProduct;
	}

	public String getCardScheme() {
		return cardScheme;
	}

	public String getCity() {
		return city;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public String getCustomerId() {
		return customerId;
	}

	public Date getDateOfBirth() {
		return dateOfBirth;
	}

	public String getEmail() {
		return email;
	}

	public String getExpiry() {
		return expiry;
	}

	public String getFirstName() {
		return firstName;
	}

	public GenderType getGender() {
		return gender;
	}

	public String getGroup() {
		return group;
	}

	public String getHouseNo() {
		return houseNo;
	}

	public String getLastName() {
		return lastName;
	}

	public String getMaskedIBAN() {
		return maskedIBAN;
	}

	public String getMaskedPan() {
		return maskedPan;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public String getPostalCode() {
		return postalCode;
	}

	/**
	 * Maps an index to a value, using the parent's property count as the offset: with a parent
	 * count of 3, index 3 yields customerId and index 10 the date of birth. The order here must
	 * match getPropertyInfo entry for entry, and indices outside the handled range return null.
	 */
	@Override
	public Object getProperty(int index) {
		int superCount = super.getPropertyCount();
		if (index == superCount) {
			// NullSkip makes the ksoap2 serializer omit the element, so an unset field produces no
			// tag at all rather than an empty or nil one.
			return customerId != null ? customerId : SoapPrimitive.NullSkip;
		} else if (index == superCount + 1) {
			return group != null ? group : SoapPrimitive.NullSkip;
		} else if (index == superCount + 2) {
			// The enum constant's name is sent as text, matching the STRING_CLASS type declared
			// for this index.
			return gender != null ? gender.name() : SoapPrimitive.NullSkip;
		} else if (index == superCount + 3) {
			return firstName != null ? firstName : SoapPrimitive.NullSkip;
		} else if (index == superCount + 4) {
			return lastName != null ? lastName : SoapPrimitive.NullSkip;
		} else if (index == superCount + 5) {
			return phoneNumber != null ? phoneNumber : SoapPrimitive.NullSkip;
		} else if (index == superCount + 6) {
			return email != null ? email : SoapPrimitive.NullSkip;
		} else if (index == superCount + 7) {
			// The Date goes out as the string from DatePattern.yyyyMMdd.convert, which is why
			// getPropertyInfo declares this entry as STRING_CLASS rather than as a date type.
			return dateOfBirth != null ? DatePattern.yyyyMMdd
					.convert(dateOfBirth) : SoapPrimitive.NullSkip;
		} else if (index == superCount + 8) {
			return street != null ? street : SoapPrimitive.NullSkip;
		} else if (index == superCount + 9) {
			return houseNo != null ? houseNo : SoapPrimitive.NullSkip;
		} else if (index == superCount + 10) {
			return postalCode != null ? postalCode : SoapPrimitive.NullSkip;
		} else if (index == superCount + 11) {
			return city != null ? city : SoapPrimitive.NullSkip;
		} else if (index == superCount + 12) {
			return countryCode != null ? countryCode : SoapPrimitive.NullSkip;
		} else if (index == superCount + 13) {
			return maskedIBAN != null ? maskedIBAN : SoapPrimitive.NullSkip;
		} else if (index == superCount + 14) {
			return bankCode != null ? bankCode : SoapPrimitive.NullSkip;
		} else if (index == superCount + 15) {
			// Autoboxed and always present, so a false value is written rather than skipped.
			return mandateProvided;
		} else if (index == superCount + 16) {
			return cardScheme != null ? cardScheme : SoapPrimitive.NullSkip;
		} else if (index == superCount + 17) {
			return maskedPan != null ? maskedPan : SoapPrimitive.NullSkip;
		} else if (index == superCount + 18) {
			return expiry != null ? expiry : SoapPrimitive.NullSkip;
		} else if (index == superCount + 19) {
			return cardProduct != null ? cardProduct : SoapPrimitive.NullSkip;
		}
		return null;
	}

	/**
	 * Reports the 20 entries that getProperty and getPropertyInfo handle at offsets 0 to 19 past
	 * the parent's count; adding a field means raising this number and extending both methods at
	 * the same offset.
	 */
	@Override
	public int getPropertyCount() {
		return 20;
	}

	/**
	 * Supplies the element name and type for each index, using the same offsets as getProperty.
	 * Every entry gets an empty namespace, and an index outside the range leaves info untouched.
	 */
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		int superCount = super.getPropertyCount();
		if (index == superCount) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = CUSTOMER_ID_SOAP_KEY;
			info.namespace = "";
		} else if (index == superCount + 1) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = GROUP_SOAP_KEY;
			info.namespace = "";
		} else if (index == superCount + 2) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = GENDER_SOAP_KEY;
			info.namespace = "";
		} else if (index == superCount + 3) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = FIRST_NAME_SOAP_KEY;
			info.namespace = "";
		} else if (index == superCount + 4) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = LAST_NAME_SOAP_KEY;
			info.namespace = "";
		} else if (index == superCount + 5) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = PHONE_NUMBER_SOAP_KEY;
			info.namespace = "";
		} else if (index == superCount + 6) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = EMAIL_SOAP_KEY;
			info.namespace = "";
		} else if (index == superCount + 7) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = DATE_OF_BIRTH_SOAP_KEY;
			info.namespace = "";
		} else if (index == superCount + 8) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = STREET_SOAP_KEY;
			info.namespace = "";
		} else if (index == superCount + 9) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = HOUSE_NO_SOAP_KEY;
			info.namespace = "";
		} else if (index == superCount + 10) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = POSTAL_CODE_SOAP_KEY;
			info.namespace = "";
		} else if (index == superCount + 11) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = CITY_SOAP_KEY;
			info.namespace = "";
		} else if (index == superCount + 12) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = COUNTRY_CODE_SOAP_KEY;
			info.namespace = "";
		} else if (index == superCount + 13) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = MASKED_IBAN_SOAP_KEY;
			info.namespace = "";
		} else if (index == superCount + 14) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = BANK_CODE_SOAP_KEY;
			info.namespace = "";
		} else if (index == superCount + 15) {
			// The only non-string entry, matching the Boolean that getProperty returns at this
			// offset.
			info.type = PropertyInfo.BOOLEAN_CLASS;
			info.name = MANDATE_PROVIDER_SOAP_KEY;
			info.namespace = "";
		} else if (index == superCount + 16) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = CARD_SCHEME_SOAP_KEY;
			info.namespace = "";
		} else if (index == superCount + 17) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = MASKED_PAN_SOAP_KEY;
			info.namespace = "";
		} else if (index == superCount + 18) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = EXPIRY_SOAP_KEY;
			info.namespace = "";
		} else if (index == superCount + 19) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = CARD_PRODUCT_SOAP_KEY;
			info.namespace = "";
		}
	}

	public String getStreet() {
		return street;
	}

	public boolean isMandateProvided() {
		return mandateProvided;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public void setCardProduct(String cardProduct) {
		this.cardProduct = cardProduct;
	}

	public void setCardScheme(String cardScheme) {
		this.cardScheme = cardScheme;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public void setDateOfBirth(Date dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setExpiry(String expiry) {
		this.expiry = expiry;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	/**
	 * A null gender makes getProperty return NullSkip, so the gender element is omitted from the
	 * message.
	 */
	public void setGender(GenderType gender) {
		this.gender = gender;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public void setHouseNo(String houseNo) {
		this.houseNo = houseNo;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public void setMandateProvided(boolean mandateProvided) {
		this.mandateProvided = mandateProvided;
	}

	public void setMaskedIBAN(String maskedIBAN) {
		this.maskedIBAN = maskedIBAN;
	}

	public void setMaskedPan(String maskedPan) {
		this.maskedPan = maskedPan;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setPostalCode(String postalCode) {
		this.postalCode = postalCode;
	}

	@Override
	public void setProperty(int index, Object value) {
	}

	public void setStreet(String street) {
		this.street = street;
	}

}
