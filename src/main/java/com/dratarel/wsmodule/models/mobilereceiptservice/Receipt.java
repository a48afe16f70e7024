/*
 * Maps a receipt between ksoap2 SOAP objects and typed Java fields, in both directions. The
 * constructor reads each child element by name from a SoapObject. It turns text primitives into
 * Integer, BigDecimal, Date or Boolean values, and passes nested elements (currency, tenders,
 * custom fields, loyalty points) to the envelope's get method along with the class to build. For
 * writing, ksoap2 asks getPropertyCount for 19 slots and then calls getPropertyInfo and
 * getProperty with the same index, so those two switches must stay in step: the first gives the
 * element name and type, the second the value. Optional values are returned as
 * SoapPrimitive.NullSkip so the serializer leaves the element out.
 */
package com.dratarel.wsmodule.models.mobilereceiptservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Currency;
import com.dratarel.wsmodule.models.Helper;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class Receipt extends AttributeContainer implements KvmSerializable,
		Serializable {
	/**
	 * Element names shared by the reading constructor and by getPropertyInfo, so changing one
	 * string renames the element both when reading and when writing. The base and additional
	 * points keys are looked up inside the nested loyaltyPoints element, not on the receipt
	 * itself.
	 */
	private static String ID_SOAP_KEY = "id";
	private static String RETAILER_COUNTRY_ID_SOAP_KEY = "retailerCountryId";
	private static String PHONE_NAME_SOAP_KEY = "phoneName";
	private static String DATE_AND_TIME_SOAP_KEY = "dateAndTime";
	private static String SUM_SOAP_KEY = "sum";
	private static String SAVED_AMOUNT_SOAP_KEY = "savedAmount";
	private static String PAID_AMOUNT_SOAP_KEY = "paidAmount";
	private static String CURRENCY_SOAP_KEY = "currency";
	private static String SHOP_NAME_SOAP_KEY = "shopName";
	private static String SHOP_NATIVE_ID_SOAP_KEY = "shopNativeId";
	private static String SHOP_LOGO_IMAGE_ID_SOAP_KEY = "shopLogoImageId";
	private static String SHOP_STREET_SOAP_KEY = "shopStreet";
	private static String SHOP_CITY_SOAP_KEY = "shopCity";
	private static String SHOP_ZIPCODE_SOAP_KEY = "shopZipCode";
	private static String RETAILER_NAME_SOAP_KEY = "retailerName";
	private static String RECEIPT_TENDERS_SOAP_KEY = "receiptTenders";
	private static String CUSTOM_FIELDS_SOAP_KEY = "customFields";
	private static String IS_PDF_AVAILABLE_SOAP_KEY = "isPdfAvailable";
	private static String LOYALTY_POINTS_SOAP_KEY = "loyaltyPoints";
	private static String BASE_POINTS_SOAP_KEY = "basePoints";
	private static String ADDITIONAL_POINTS_SOAP_KEY = "additionalPoints";

	/**
	 * Every field is a wrapper or object type, so null means the element was absent or held a
	 * value of an unexpected type; getProperty relies on this to decide which optional elements to
	 * skip.
	 */
	private Integer id;
	private Integer retailerCountryId;
	private String phoneName;
	private Date dateAndTime;
	private BigDecimal sum;
	private BigDecimal savedAmount;
	private BigDecimal paidAmount;
	private ReceiptCurrency currency;
	private String shopName;
	private String shopNativeId;
	private Integer shopLogoImageId;
	private String shopStreet;
	private String shopCity;
	private String shopZipCode;
	private String retailerName;
	private ReceiptTenders receiptTenders;
	private CustomFields customFields;
	/**
	 * Kept as Boolean rather than boolean so an absent element stays distinct from false; the
	 * isPdfAvailable getter folds null into false.
	 */
	private Boolean isPdfAvailable;
	/**
	 * Both point objects come from children of the nested loyaltyPoints element and are packed
	 * back into one LoyaltyPoints object when written.
	 */
	private CardPointsObject basePoints;
	private CardPointsObject additionalPoints;

	/**
	 * Leaves every field null; values are then filled in through the setters.
	 */
	public Receipt() {
	}

	/**
	 * Creates receipt object based on soap envelope object
	 * 
	 * @param receipt
	 *            soap envelope object
	 * @param envelope
	 *            soap envelope
	 */
	public Receipt(Object receipt, ExtendedSoapSerializationEnvelope envelope) {
		// A null source yields a receipt whose fields are all null, the same as the no-argument
		// constructor.
		if (receipt == null) {
			return;
		}

		// The cast expects a SoapObject; any other non-null argument throws ClassCastException
		// here.
		SoapObject receiptSoapObject = (SoapObject) receipt;

		// Each scalar element follows one pattern: only present elements are touched, an exact
		// SoapPrimitive is parsed from its text, and an already typed value is taken as is.
		// Anything else leaves the field null.
		if (receiptSoapObject.hasProperty(ID_SOAP_KEY)) {
			Object propertyValue = receiptSoapObject.getProperty(ID_SOAP_KEY);
			// getClass().equals matches SoapPrimitive exactly, so an instance of a subclass falls
			// through to the instanceof check below and, not being an Integer, is ignored.
			if (propertyValue != null
					&& propertyValue.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) propertyValue;
				if (primitive.toString() != null) {
					// Integer.parseInt accepts only plain decimal integer text, so "42" gives 42,
					// while "42.0" or empty text throws NumberFormatException out of the
					// constructor and no receipt is created.
					this.id = Integer.parseInt(primitive.toString());
				}
			} else if (propertyValue != null
					&& propertyValue instanceof Integer) {
				this.id = (Integer) propertyValue;
			}
		}

		if (receiptSoapObject.hasProperty(RETAILER_COUNTRY_ID_SOAP_KEY)) {
			Object propertyValue = receiptSoapObject
					.getProperty(RETAILER_COUNTRY_ID_SOAP_KEY);
			if (propertyValue != null
					&& propertyValue.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) propertyValue;
				if (primitive.toString() != null) {
					this.retailerCountryId = Integer.parseInt(primitive.toString());
				}
			} else if (propertyValue != null
					&& propertyValue instanceof Integer) {
				this.retailerCountryId = (Integer) propertyValue;
			}
		}

		if (receiptSoapObject.hasProperty(PHONE_NAME_SOAP_KEY)) {
			Object propertyValue = receiptSoapObject
					.getProperty(PHONE_NAME_SOAP_KEY);
			if (propertyValue != null
					&& propertyValue.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) propertyValue;
				if (primitive.toString() != null) {
					this.phoneName = primitive.toString();
				}
			} else if (propertyValue != null
					&& propertyValue instanceof String) {
				this.phoneName = (String) propertyValue;
			}
		}

		if (receiptSoapObject.hasProperty(DATE_AND_TIME_SOAP_KEY)) {
			Object propertyValue = receiptSoapObject
					.getProperty(DATE_AND_TIME_SOAP_KEY);
			if (propertyValue != null
					&& propertyValue.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) propertyValue;
				if (primitive.toString() != null) {
					// Text conversion of the timestamp is handed to Helper.ConvertFromWebService,
					// so the accepted date format is whatever that helper parses.
					this.dateAndTime = Helper.ConvertFromWebService(primitive
							.toString());
				}
			} else if (propertyValue != null
					&& propertyValue instanceof Date) {
				this.dateAndTime = (Date) propertyValue;
			}
		}

		if (receiptSoapObject.hasProperty(SUM_SOAP_KEY)) {
			Object propertyValue = receiptSoapObject.getProperty(SUM_SOAP_KEY);
			if (propertyValue != null
					&& propertyValue.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) propertyValue;
				if (primitive.toString() != null) {
					// BigDecimal keeps the scale of the text, so "12.50" stays 12.50 with scale 2
					// rather than 12.5, and equals on two amounts therefore also compares scale.
					this.sum = new BigDecimal(primitive.toString());
				}
			} else if (propertyValue != null
					&& propertyValue instanceof BigDecimal) {
				this.sum = (BigDecimal) propertyValue;
			}

		}

		if (receiptSoapObject.hasProperty(SAVED_AMOUNT_SOAP_KEY)) {
			Object propertyValue = receiptSoapObject
					.getProperty(SAVED_AMOUNT_SOAP_KEY);
			if (propertyValue != null
					&& propertyValue.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) propertyValue;
				if (primitive.toString() != null) {
					this.savedAmount = new BigDecimal(primitive.toString());
				}
			} else if (propertyValue != null
					&& propertyValue instanceof BigDecimal) {
				this.savedAmount = (BigDecimal) propertyValue;
			}

		}

		if (receiptSoapObject.hasProperty(PAID_AMOUNT_SOAP_KEY)) {
			Object propertyValue = receiptSoapObject
					.getProperty(PAID_AMOUNT_SOAP_KEY);
			if (propertyValue != null
					&& propertyValue.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) propertyValue;
				if (primitive.toString() != null) {
					this.paidAmount = new BigDecimal(primitive.toString());
				}
			} else if (propertyValue != null
					&& propertyValue instanceof BigDecimal) {
				this.paidAmount = (BigDecimal) propertyValue;
			}
		}

		if (receiptSoapObject.hasProperty(CURRENCY_SOAP_KEY)) {
			Object result = receiptSoapObject.getProperty(CURRENCY_SOAP_KEY);
			// The nested element is not parsed here; the raw property value and the target class
			// go to the envelope's get method and its result is cast, so this field depends
			// entirely on that conversion.
			this.currency = (ReceiptCurrency) envelope.get(result,
					ReceiptCurrency.class);
		}

		if (receiptSoapObject.hasProperty(SHOP_NAME_SOAP_KEY)) {
			Object propertyValue = receiptSoapObject
					.getProperty(SHOP_NAME_SOAP_KEY);
			if (propertyValue != null
					&& propertyValue.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) propertyValue;
				if (primitive.toString() != null) {
					this.shopName = primitive.toString();
				}
			} else if (propertyValue != null
					&& propertyValue instanceof String) {
				this.shopName = (String) propertyValue;
			}
		}

		// Stored as a String, not an Integer, so values with leading zeros or letters are kept
		// exactly as received.
		if (receiptSoapObject.hasProperty(SHOP_NATIVE_ID_SOAP_KEY)) {
			Object propertyValue = receiptSoapObject
					.getProperty(SHOP_NATIVE_ID_SOAP_KEY);
			if (propertyValue != null
					&& propertyValue.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) propertyValue;
				if (primitive.toString() != null) {
					this.shopNativeId = primitive.toString();
				}
			} else if (propertyValue != null
					&& propertyValue instanceof String) {
				this.shopNativeId = (String) propertyValue;
			}
		}

		if (receiptSoapObject.hasProperty(SHOP_LOGO_IMAGE_ID_SOAP_KEY)) {
			Object propertyValue = receiptSoapObject
					.getProperty(SHOP_LOGO_IMAGE_ID_SOAP_KEY);
			if (propertyValue != null
					&& propertyValue.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) propertyValue;
				if (primitive.toString() != null) {
					this.shopLogoImageId = Integer.parseInt(primitive.toString());
				}
			} else if (propertyValue != null
					&& propertyValue instanceof Integer) {
				this.shopLogoImageId = (Integer) propertyValue;
			}
		}

		if (receiptSoapObject.hasProperty(SHOP_STREET_SOAP_KEY)) {
			Object propertyValue = receiptSoapObject
					.getProperty(SHOP_STREET_SOAP_KEY);
			if (propertyValue != null
					&& propertyValue.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) propertyValue;
				if (primitive.toString() != null) {
					this.shopStreet = primitive.toString();
				}
			} else if (propertyValue != null
					&& propertyValue instanceof String) {
				this.shopStreet = (String) propertyValue;
			}
		}

		if (receiptSoapObject.hasProperty(SHOP_CITY_SOAP_KEY)) {
			Object propertyValue = receiptSoapObject
					.getProperty(SHOP_CITY_SOAP_KEY);
			if (propertyValue != null
					&& propertyValue.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) propertyValue;
				if (primitive.toString() != null) {
					this.shopCity = primitive.toString();
				}
			} else if (propertyValue != null
					&& propertyValue instanceof String) {
				this.shopCity = (String) propertyValue;
			}
		}

		if (receiptSoapObject.hasProperty(SHOP_ZIPCODE_SOAP_KEY)) {
			Object propertyValue = receiptSoapObject
					.getProperty(SHOP_ZIPCODE_SOAP_KEY);
			if (propertyValue != null
					&& propertyValue.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) propertyValue;
				if (primitive.toString() != null) {
					this.shopZipCode = primitive.toString();
				}
			} else if (propertyValue != null
					&& propertyValue instanceof String) {
				this.shopZipCode = (String) propertyValue;
			}
		}

		if (receiptSoapObject.hasProperty(RETAILER_NAME_SOAP_KEY)) {
			Object propertyValue = receiptSoapObject
					.getProperty(RETAILER_NAME_SOAP_KEY);
			if (propertyValue != null
					&& propertyValue.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) propertyValue;
				if (primitive.toString() != null) {
					this.retailerName = primitive.toString();
				}
			} else if (propertyValue != null
					&& propertyValue instanceof String) {
				this.retailerName = (String) propertyValue;
			}
		}

		if (receiptSoapObject.hasProperty(RECEIPT_TENDERS_SOAP_KEY)) {
			Object result = receiptSoapObject
					.getProperty(RECEIPT_TENDERS_SOAP_KEY);
			this.receiptTenders = (ReceiptTenders) envelope.get(result,
					ReceiptTenders.class);
		}

		if (receiptSoapObject.hasProperty(CUSTOM_FIELDS_SOAP_KEY)) {
			Object result = receiptSoapObject
					.getProperty(CUSTOM_FIELDS_SOAP_KEY);
			this.customFields = (CustomFields) envelope.get(result,
					CustomFields.class);
		}

		if (receiptSoapObject.hasProperty(IS_PDF_AVAILABLE_SOAP_KEY)) {
			Object propertyValue = receiptSoapObject
					.getProperty(IS_PDF_AVAILABLE_SOAP_KEY);
			if (propertyValue != null
					&& propertyValue.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) propertyValue;
				if (primitive.toString() != null) {
					// Boolean.valueOf returns true only for "true" in any letter case; text such
					// as "1" or "yes" becomes false, not null.
					this.isPdfAvailable = Boolean.valueOf(primitive.toString());
				}
			} else if (propertyValue != null
					&& propertyValue instanceof Boolean) {
				this.isPdfAvailable = (Boolean) propertyValue;
			}
		}

		// The loyalty element is a container: its own SoapObject is opened and the base and
		// additional point elements are read from inside it, each converted separately, so one can
		// be present without the other.
		if (receiptSoapObject.hasProperty(LOYALTY_POINTS_SOAP_KEY)) {
			// The cast expects the loyaltyPoints value to be a SoapObject; a value of another type
			// here throws ClassCastException.
			SoapObject loyaltyPointsSoapObject = (SoapObject) receiptSoapObject
					.getProperty(LOYALTY_POINTS_SOAP_KEY);

			if (loyaltyPointsSoapObject.hasProperty(BASE_POINTS_SOAP_KEY)) {
				Object result = loyaltyPointsSoapObject
						.getProperty(BASE_POINTS_SOAP_KEY);
				this.basePoints = (CardPointsObject) envelope.get(result,
						CardPointsObject.class);
			}

			if (loyaltyPointsSoapObject
					.hasProperty(ADDITIONAL_POINTS_SOAP_KEY)) {
				Object result = loyaltyPointsSoapObject
						.getProperty(ADDITIONAL_POINTS_SOAP_KEY);
				this.additionalPoints = (CardPointsObject) envelope.get(result,
						CardPointsObject.class);
			}
		}

	}

	/**
	 * Getters return the stored references directly, so callers share the same Date, BigDecimal
	 * and nested objects that the receipt holds.
	 */
	public CardPointsObject getAdditionalPoints() {
		return additionalPoints;
	}

	public CardPointsObject getBasePoints() {
		return basePoints;
	}

	public ReceiptCurrency getCurrency() {
		return this.currency;
	}

	public CustomFields getCustomFields() {
		return customFields;
	}

	public Date getDateAndTime() {
		return dateAndTime;
	}

	public Integer getId() {
		return id;
	}

	public BigDecimal getPaidAmount() {
		return paidAmount;
	}

	public String getPhoneName() {
		return phoneName;
	}

	/**
	 * Returns the value for one slot in the order declared by getPropertyInfo. Required slots are
	 * returned as stored, while optional ones give SoapPrimitive.NullSkip when null so the element
	 * is left out. Indexes outside 0 to 18 fall through to null.
	 */
	@Override
	public Object getProperty(int index) {

		switch (index) {
		case 0:
			return this.id;
		case 1:
			return this.retailerCountryId;
		case 2:
			return this.phoneName;
		case 3:
			return this.dateAndTime;
		case 4:
			// Amounts are written as their toString text, for example 12.50 becomes "12.50", which
			// matches the string type declared in getPropertyInfo. Unlike paidAmount, sum and
			// savedAmount have no null branch, so both must be set before the receipt is
			// serialized.
			return this.sum.toString();
		case 5:
			return this.savedAmount.toString();
		case 6:
			return this.paidAmount != null ? this.paidAmount.toString()
					: SoapPrimitive.NullSkip;
		case 7:
			return this.currency;
		// Slot 8 is shopNativeId and slot 9 is shopName, the reverse of the field order;
		// getPropertyInfo uses the same order, and the two switches must change together.
		case 8:
			return this.shopNativeId;
		case 9:
			return this.shopName;
		case 10:
			return this.shopLogoImageId;

		case 11:
			return this.shopStreet != null ? this.shopStreet
					: SoapPrimitive.NullSkip;

		case 12:
			return this.shopCity != null ? this.shopCity
					: SoapPrimitive.NullSkip;

		case 13:
			return this.shopZipCode != null ? this.shopZipCode
					: SoapPrimitive.NullSkip;

		case 14:
			return this.retailerName != null ? this.retailerName
					: SoapPrimitive.NullSkip;

		case 15:
			return this.receiptTenders != null ? this.receiptTenders
					: SoapPrimitive.NullSkip;

		case 16:
			return this.customFields != null ? this.customFields
					: SoapPrimitive.NullSkip;

		case 17:
			return this.isPdfAvailable != null ? this.isPdfAvailable
					: SoapPrimitive.NullSkip;

		// A new LoyaltyPoints wrapper is built on each call from the two flat fields, matching the
		// nested shape the constructor reads. The element is omitted only when both are null; if
		// just one is set, the wrapper carries the other as null.
		case 18:
			if (this.basePoints == null && this.additionalPoints == null) {
				return SoapPrimitive.NullSkip;
			} else {
				LoyaltyPoints loyaltyPoints = new LoyaltyPoints();
				loyaltyPoints.setBasePoints(this.basePoints);
				loyaltyPoints.setAdditionalPoints(this.additionalPoints);
				return loyaltyPoints;
			}

		}

		return null;
	}

	/**
	 * Must match the cases in getProperty and getPropertyInfo; ksoap2 visits indexes from 0 up to
	 * this count minus one, so 19 covers slots 0 through 18.
	 */
	@Override
	public int getPropertyCount() {
		return 19;
	}

	/**
	 * Describes one slot for the serializer: the element name from the shared keys, an empty
	 * namespace and the declared type. The table argument is not used, and an index outside 0 to
	 * 18 leaves propertyInfo unchanged.
	 */
	@Override
	public void getPropertyInfo(int index, Hashtable table,
			PropertyInfo propertyInfo) {
		switch (index) {
		case 0:
			propertyInfo.type = PropertyInfo.INTEGER_CLASS;
			propertyInfo.name = ID_SOAP_KEY;
			propertyInfo.namespace = "";
			break;
		case 1:
			propertyInfo.type = PropertyInfo.INTEGER_CLASS;
			propertyInfo.name = RETAILER_COUNTRY_ID_SOAP_KEY;
			propertyInfo.namespace = "";
			break;
		case 2:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = PHONE_NAME_SOAP_KEY;
			propertyInfo.namespace = "";
			break;
		case 3:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = DATE_AND_TIME_SOAP_KEY;
			propertyInfo.namespace = "";
			break;
		case 4:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = SUM_SOAP_KEY;
			propertyInfo.namespace = "";
			break;
		case 5:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = SAVED_AMOUNT_SOAP_KEY;
			propertyInfo.namespace = "";
			break;
		case 6:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = PAID_AMOUNT_SOAP_KEY;
			propertyInfo.namespace = "";
			break;
		case 7:
			propertyInfo.type = Currency.class;
			propertyInfo.name = CURRENCY_SOAP_KEY;
			propertyInfo.namespace = "";
			break;
		case 8:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = SHOP_NATIVE_ID_SOAP_KEY;
			propertyInfo.namespace = "";
			break;
		case 9:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = SHOP_NAME_SOAP_KEY;
			propertyInfo.namespace = "";
			break;
		case 10:
			propertyInfo.type = PropertyInfo.INTEGER_CLASS;
			propertyInfo.name = SHOP_LOGO_IMAGE_ID_SOAP_KEY;
			propertyInfo.namespace = "";
			break;
		case 11:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = SHOP_STREET_SOAP_KEY;
			propertyInfo.namespace = "";
			break;
		case 12:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = SHOP_CITY_SOAP_KEY;
			propertyInfo.namespace = "";
			break;
		case 13:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = SHOP_ZIPCODE_SOAP_KEY;
			propertyInfo.namespace = "";
			break;
		case 14:
			propertyInfo.type = PropertyInfo.STRING_CLASS;
			propertyInfo.name = RETAILER_NAME_SOAP_KEY;
			propertyInfo.namespace = "";
			break;
		case 15:
			propertyInfo.type = ReceiptTenders.class;
			propertyInfo.name = RECEIPT_TENDERS_SOAP_KEY;
			propertyInfo.namespace = "";
			break;
		case 16:
			propertyInfo.type = CustomFields.class;
			propertyInfo.name = CUSTOM_FIELDS_SOAP_KEY;
			propertyInfo.namespace = "";
			break;
		case 17:
			propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
			propertyInfo.name = IS_PDF_AVAILABLE_SOAP_KEY;
			propertyInfo.namespace = "";
			break;
		case 18:
			// Declared as LoyaltyPoints because getProperty returns a freshly built wrapper for
			// this slot rather than the CardPointsObject fields themselves.
			propertyInfo.type = LoyaltyPoints.class;
			propertyInfo.name = LOYALTY_POINTS_SOAP_KEY;
			propertyInfo.namespace = "";
			break;
		}

	}

	public ReceiptTenders getReceiptTenders() {
		return receiptTenders;
	}

	public Integer getRetailerCountryId() {
		return retailerCountryId;
	}

	public String getRetailerName() {
		return retailerName;
	}

	public BigDecimal getSavedAmount() {
		return savedAmount;
	}

	public String getShopCity() {
		return shopCity;
	}

	public Integer getShopLogoImageId() {
		return shopLogoImageId;
	}

	public String getShopName() {
		return shopName;
	}

	public String getShopNativeId() {
		return shopNativeId;
	}

	public String getShopStreet() {
		return shopStreet;
	}

	public String getShopZipCode() {
		return shopZipCode;
	}

	public BigDecimal getSum() {
		return sum;
	}

	public boolean isPdfAvailable() {
		// the flag is optional in the response and may be unset
		return this.isPdfAvailable != null && this.isPdfAvailable;
	}

	/**
	 * Setters store the given reference without copying or checks; passing null clears a value
	 * and, for the optional slots, makes getProperty skip that element.
	 */
	public void setAdditionalPoints(CardPointsObject additionalPoints) {
		this.additionalPoints = additionalPoints;
	}

	public void setBasePoints(CardPointsObject basePoints) {
		this.basePoints = basePoints;
	}

	public void setCurrency(ReceiptCurrency currency) {
		this.currency = currency;
	}

	public void setCustomFields(CustomFields customFields) {
		this.customFields = customFields;
	}

	public void setDateAndTime(Date dateAndTime) {
		this.dateAndTime = dateAndTime;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setPaidAmount(BigDecimal paidAmount) {
		this.paidAmount = paidAmount;
	}

	/**
	 * Takes a primitive boolean, so after this call the flag is never null and the getter returns
	 * it directly.
	 */
	public void setPdfAvailable(boolean isPdfAvailable) {
		this.isPdfAvailable = isPdfAvailable;
	}

	public void setPhoneName(String phoneName) {
		this.phoneName = phoneName;
	}

	@Override
	public void setProperty(int index, Object value) {
	}

	public void setReceiptTenders(ReceiptTenders receiptTenders) {
		this.receiptTenders = receiptTenders;
	}

	public void setRetailerCountryId(Integer retailerCountryId) {
		this.retailerCountryId = retailerCountryId;
	}

	public void setRetailerName(String retailerName) {
		this.retailerName = retailerName;
	}

	public void setSavedAmount(BigDecimal savedAmount) {
		this.savedAmount = savedAmount;
	}

	public void setShopCity(String shopCity) {
		this.shopCity = shopCity;
	}

	public void setShopLogoImageId(Integer shopLogoImageId) {
		this.shopLogoImageId = shopLogoImageId;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public void setShopNativeId(String shopNativeId) {
		this.shopNativeId = shopNativeId;
	}

	public void setShopStreet(String shopStreet) {
		this.shopStreet = shopStreet;
	}

	public void setShopZipCode(String shopZipCode) {
		this.shopZipCode = shopZipCode;
	}

	public void setSum(BigDecimal sum) {
		this.sum = sum;
	}
}
