/*
 * Maps a receipt between ksoap2 SOAP objects and typed Java fields. The two-argument constructor
 * reads each known key from an incoming SoapObject: it parses plain values from their text and
 * hands nested parts to the extended envelope with the class to build. For output,
 * getPropertyCount, getProperty and getPropertyInfo describe 23 indexed slots. Each index must
 * mean the same element in both switches, since the serializer pairs a value with its name and
 * type by index. setProperty leaves the object unchanged, so fields are filled only by the
 * constructor or the setters.
 */
package com.dratarel.wsmodule.models.mobilereceiptservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Extends AttributeContainer and implements KvmSerializable so ksoap2 can walk it as a complex
 * element, and Serializable so a built receipt can be passed around as a plain Java object.
 */
public class FormattedReceipt extends AttributeContainer implements
		KvmSerializable, Serializable {

	/**
	 * These key names are used both when reading the incoming SoapObject and as element names in
	 * getPropertyInfo. Changing one string changes the name that is read and the name that is
	 * written.
	 */
	private static String SUM_SOAP_KEY = "sum";
	private static String SAVED_AMOUNT_SOAP_KEY = "savedAmount";
	private static String PAID_AMOUNT_SOAP_KEY = "paidAmount";
	private static String CURRENCY_SOAP_KEY = "currency";
	private static String SESSION_ID_SOAP_KEY = "sessionId";
	private static String ID_SOAP_KEY = "id";
	private static String LINE_ITEMS_SOAP_KEY = "lineItems";
	private static String HEADER_SOAP_KEY = "header";
	private static String FOOTER_SOAP_KEY = "footer";
	private static String RECEIPT_CANCEL_TRANSACTION_ID_SOAP_KEY = "receiptCancelTransactionId";
	private static String CANCELED_SOAP_KEY = "canceled";
	private static String SHOP_STREET_SOAP_KEY = "shopStreet";
	private static String SHOP_CITY_SOAP_KEY = "shopCity";
	private static String SHOP_ZIPCODE_SOAP_KEY = "shopZipCode";
	private static String SHOP_NAME_SOAP_KEY = "shopName";
	private static String SHOP_LOGO_IMAGE_ID_SOAP_KEY = "shopLogoImageId";
	private static String SHOP_NATIVE_ID_SOAP_KEY = "shopNativeId";
	private static String RETAILER_COUNTRY_ID_SOAP_KEY = "retailerCountryId";
	private static String RETAILER_NAME_SOAP_KEY = "retailerName";
	private static String IS_PDF_AVAILABLE_SOAP_KEY = "isPdfAvailable";
	private static String RECEIPT_TENDERS_SOAP_KEY = "receiptTenders";
	private static String CUSTOM_FIELDS_SOAP_KEY = "customFields";
	private static String LOYALTY_POINTS_SOAP_KEY = "loyaltyPoints";
	private static String BASE_POINTS_SOAP_KEY = "basePoints";
	private static String ADDITIONAL_POINTS_SOAP_KEY = "additionalPoints";

	
	/**
	 * Every field is a boxed type, so null can mean "element absent", apart from zero or false.
	 * The constructor leaves a field null whenever its key is missing or its value has an
	 * unexpected type.
	 */
	private BigDecimal sum;
	private BigDecimal savedAmount;
	private BigDecimal paidAmount;
	private ReceiptCurrency currency;
	private String sessionId;
	private Integer id;
	private FormattedReceiptItems lineItems;
	private String header;
	private String footer;
	/**
	 * Read as an integer and written through index 5. When null it is sent as
	 * SoapPrimitive.NullSkip rather than as an empty element.
	 */
	private Integer receiptCancelTransactionId; // Id of the receipt
												// transaction which cancelled
												// this receipt.
	private Boolean canceled;
	private String shopStreet;
	private String shopCity;
	private String shopZipCode;
	private String shopName;
	private Integer shopLogoImageId;
	private String shopNativeId; // native vendor id of the shop
	private Integer retailerCountryId; // Id of the country to which a retailer
										// belongs to
	private String retailerName;
	private Boolean isPdfAvailable;
	private ReceiptTenders receiptTenders;
	private CustomFields customFields;
	private CardPointsObject basePoints; // Loyalty points information
	private CardPointsObject additionalPoints; // Loyalty points information

	/**
	 * Leaves every field null. getProperty then returns NullSkip for most indexes, but plain null
	 * for id, currency, canceled, header, footer, lineItems and isPdfAvailable.
	 */
	public FormattedReceipt() {
	}

	/**
	 * Constructor with object and serialization envelope instantiate FormattedReceipt with values from soapObject
	 * @param receipt reference to source object of type Object
	 * @param envelope serialization envelope for extracting nested types in receipt object
	 */
	public FormattedReceipt(Object receipt, ExtendedSoapSerializationEnvelope envelope) {
		
		// No SOAP object
		if (receipt == null) {
			// A null receipt yields the same all-null object as the no-argument constructor, and
			// no envelope call is made.
			return;
		}

		// Any non-null receipt that is not a SoapObject fails here with ClassCastException. The
		// envelope is only touched by the currency, lineItems, receiptTenders, customFields and
		// loyaltyPoints branches, so it must be non-null whenever one of those keys is present.
		SoapObject soapObject = (SoapObject) receipt;

		// Id
		if (soapObject.hasProperty(ID_SOAP_KEY)) {
			Object property = soapObject.getProperty(ID_SOAP_KEY);
			// Each scalar key follows one pattern. A SoapPrimitive carries the wire text, which is
			// converted. A value that is already of the field's Java type is taken as is. Anything
			// else, including null, leaves the field unset. The exact class comparison means a
			// subclass of SoapPrimitive falls through to the instanceof check and is ignored.
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					// Integer.parseInt turns text "42" into 42, but text such as "" or "4.2"
					// throws NumberFormatException and aborts the whole constructor.
					id = Integer.parseInt(primitive.toString());
				}
			} else if (property != null && property instanceof Integer) {
				id = (Integer) property;
			}
		}

		// Sum
		if (soapObject.hasProperty(SUM_SOAP_KEY)) {
			Object property = soapObject.getProperty(SUM_SOAP_KEY);
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					// Building from text keeps the scale, so "12.50" stays 12.50 with scale 2 and
					// is written back as "12.50" by getProperty. Malformed text throws
					// NumberFormatException.
					sum = new BigDecimal(primitive.toString());
				}
			} else if (property != null && property instanceof BigDecimal) {
				sum = (BigDecimal) property;
			}
		}
		
		// Saved Amount
		if (soapObject.hasProperty(SAVED_AMOUNT_SOAP_KEY)) {
			Object property = soapObject.getProperty(SAVED_AMOUNT_SOAP_KEY);
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					savedAmount = new BigDecimal(primitive.toString());
				}
			} else if (property != null && property instanceof BigDecimal) {
				savedAmount = (BigDecimal) property;
			}
		}
		
		// Paid Amount
		if (soapObject.hasProperty(PAID_AMOUNT_SOAP_KEY)) {
			Object property = soapObject.getProperty(PAID_AMOUNT_SOAP_KEY);
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					paidAmount = new BigDecimal(primitive.toString());
				}
			} else if (property != null && property instanceof BigDecimal) {
				paidAmount = (BigDecimal) property;
			}
		}
		
		// Currency
		if (soapObject.hasProperty(CURRENCY_SOAP_KEY)) {
			// Conversion of the nested element is left to the envelope, given the target class.
			// The cast requires it to return a ReceiptCurrency or null.
			currency = (ReceiptCurrency) envelope.get(soapObject.getProperty(CURRENCY_SOAP_KEY), ReceiptCurrency.class);
		}
		
		// receipt cancel transaction id
		if (soapObject.hasProperty(RECEIPT_CANCEL_TRANSACTION_ID_SOAP_KEY)) {
			Object property = soapObject.getProperty(RECEIPT_CANCEL_TRANSACTION_ID_SOAP_KEY);
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					// Same parse rule as id. Non-numeric text throws instead of leaving the field
					// null.
					receiptCancelTransactionId = Integer.parseInt(primitive.toString());
				}
			} else if (property != null && property instanceof Integer) {
				receiptCancelTransactionId = (Integer) property;
			}
		}
		
		// cancelled
		if (soapObject.hasProperty(CANCELED_SOAP_KEY)) {
			Object property = soapObject.getProperty(CANCELED_SOAP_KEY);
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					// Boolean.valueOf yields true only for "true" in any letter case. Text such as
					// "1" or "yes" becomes false without an error.
					canceled = Boolean.valueOf(primitive.toString());
				}
			} else if (property != null && property instanceof Boolean) {
				canceled = (Boolean) property;
			}
		}

		// HEADER
		if (soapObject.hasProperty(HEADER_SOAP_KEY)) {
			Object property = soapObject.getProperty(HEADER_SOAP_KEY);
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					// Text values are stored verbatim, with no trimming, so surrounding whitespace
					// from the wire is kept.
					header = primitive.toString();
				}
			} else if (property != null && property instanceof String) {
				header = (String) property;
			}
		}

		// footer
		if (soapObject.hasProperty(FOOTER_SOAP_KEY)) {
			Object property = soapObject.getProperty(FOOTER_SOAP_KEY);
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					footer = primitive.toString();
				}
			} else if (property != null && property instanceof String) {
				footer = (String) property;
			}
		}

		// session id
		if (soapObject.hasProperty(SESSION_ID_SOAP_KEY)) {
			Object property = soapObject.getProperty(SESSION_ID_SOAP_KEY);
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					// Read here, although its output slot is the last index, 22. Reading order and
					// slot order are independent.
					sessionId = primitive.toString();
				}
			} else if (property != null && property instanceof String) {
				sessionId = (String) property;
			}
		}

		// formatted receipt items
		if (soapObject.hasProperty(LINE_ITEMS_SOAP_KEY)) {
			// The item list is built by the envelope like the currency. Its internal structure
			// depends on FormattedReceiptItems, not on this class.
			lineItems = (FormattedReceiptItems) envelope.get(soapObject.getProperty(LINE_ITEMS_SOAP_KEY), FormattedReceiptItems.class);			
		}

		// shop street
		if (soapObject.hasProperty(SHOP_STREET_SOAP_KEY)) {
			Object property = soapObject.getProperty(SHOP_STREET_SOAP_KEY);
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					shopStreet = primitive.toString();
				}
			} else if (property != null && property instanceof String) {
				shopStreet = (String) property;
			}
		}
		
		// shop city
		if (soapObject.hasProperty(SHOP_CITY_SOAP_KEY)) {
			Object property = soapObject.getProperty(SHOP_CITY_SOAP_KEY);
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					shopCity = primitive.toString();
				}
			} else if (property != null && property instanceof String) {
				shopCity = (String) property;
			}
		}
		
		// shop zip code
		if (soapObject.hasProperty(SHOP_ZIPCODE_SOAP_KEY)) {
			Object property = soapObject.getProperty(SHOP_ZIPCODE_SOAP_KEY);
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					shopZipCode = primitive.toString();
				}
			} else if (property != null && property instanceof String) {
				shopZipCode = (String) property;
			}
		}
		
		// shop name
		if (soapObject.hasProperty(SHOP_NAME_SOAP_KEY)) {
			Object property = soapObject.getProperty(SHOP_NAME_SOAP_KEY);
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					shopName = primitive.toString();
				}
			} else if (property != null && property instanceof String) {
				shopName = (String) property;
			}
		}
		
		// shop logo image
		if (soapObject.hasProperty(SHOP_LOGO_IMAGE_ID_SOAP_KEY)) {
			Object property = soapObject.getProperty(SHOP_LOGO_IMAGE_ID_SOAP_KEY);
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					// Parsed like id. A value that does not fit in an int, such as "3000000000",
					// throws NumberFormatException.
					shopLogoImageId = Integer.parseInt(primitive.toString());
				}
			} else if (property != null && property instanceof Integer) {
				shopLogoImageId = (Integer) property;
			}			 
		}
		
		// shop native id
		if (soapObject.hasProperty(SHOP_NATIVE_ID_SOAP_KEY)) {
			Object property = soapObject.getProperty(SHOP_NATIVE_ID_SOAP_KEY);
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					shopNativeId = primitive.toString();
				}
			} else if (property != null && property instanceof String) {
				shopNativeId = (String) property;
			}
		}
		
		// retailer country id
		if (soapObject.hasProperty(RETAILER_COUNTRY_ID_SOAP_KEY)) {
			Object property = soapObject.getProperty(RETAILER_COUNTRY_ID_SOAP_KEY);
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					// Parsed like id, with the same exception on non-numeric text.
					retailerCountryId = Integer.parseInt(primitive.toString());
				}
			} else if (property != null && property instanceof Integer) {
				retailerCountryId = (Integer) property;
			}
		}
		
		// retailer name
		if (soapObject.hasProperty(RETAILER_NAME_SOAP_KEY)) {
			Object property = soapObject.getProperty(RETAILER_NAME_SOAP_KEY);
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					retailerName = primitive.toString();
				}
			} else if (property != null && property instanceof String) {
				retailerName = (String) property;
			}
		}

		// is pdf available
		if (soapObject.hasProperty(IS_PDF_AVAILABLE_SOAP_KEY)) {
			Object property = soapObject.getProperty(IS_PDF_AVAILABLE_SOAP_KEY);
			if (property != null && property.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive primitive = (SoapPrimitive) property;
				if (primitive.toString() != null) {
					// Same true-only rule as canceled. Any other text stores false, not null.
					isPdfAvailable = Boolean.valueOf(primitive.toString());
				}
			} else if (property != null && property instanceof Boolean) {
				isPdfAvailable = (Boolean) property;
			}
		}
		
		// receipt tenders
		if (soapObject.hasProperty(RECEIPT_TENDERS_SOAP_KEY)) {
			// Delegated to the envelope, and the result is cast to ReceiptTenders.
			receiptTenders = (ReceiptTenders) envelope.get(soapObject.getProperty(RECEIPT_TENDERS_SOAP_KEY), ReceiptTenders.class);			
		}
		
		// custom fields
		if (soapObject.hasProperty(CUSTOM_FIELDS_SOAP_KEY)) {
			// Delegated to the envelope, and the result is cast to CustomFields.
			customFields = (CustomFields) envelope.get(soapObject.getProperty(CUSTOM_FIELDS_SOAP_KEY), CustomFields.class);			
		}
		
		// loyalty points
		if (soapObject.hasProperty(LOYALTY_POINTS_SOAP_KEY)) {
			// The loyaltyPoints element is a wrapper whose value must be a SoapObject. A null
			// value throws NullPointerException at hasProperty, and a primitive throws
			// ClassCastException. Its two children are stored flat in basePoints and
			// additionalPoints; no wrapper object is kept.
			SoapObject loyaltyPointsSoapObject = (SoapObject) soapObject.getProperty(LOYALTY_POINTS_SOAP_KEY);

			if (loyaltyPointsSoapObject.hasProperty(BASE_POINTS_SOAP_KEY)) {
				// Each child is optional and converted on its own, so a wrapper holding only
				// additionalPoints leaves basePoints null.
				basePoints = (CardPointsObject) envelope.get(loyaltyPointsSoapObject.getProperty(BASE_POINTS_SOAP_KEY), CardPointsObject.class);
			}

			if (loyaltyPointsSoapObject.hasProperty(ADDITIONAL_POINTS_SOAP_KEY)) {
				additionalPoints = (CardPointsObject) envelope.get(loyaltyPointsSoapObject.getProperty(ADDITIONAL_POINTS_SOAP_KEY), CardPointsObject.class);
			}
		}
	}

	public CardPointsObject getAdditionalPoints() {
		return additionalPoints;
	}

	public CardPointsObject getBasePoints() {
		return basePoints;
	}

	public ReceiptCurrency getCurrency() {
		return currency;
	}

	public CustomFields getCustomFields() {
		return customFields;
	}

	public String getFooter() {
		return footer;
	}

	public String getHeader() {
		return header;
	}

	public Integer getId() {
		return id;
	}

	public FormattedReceiptItems getLineItems() {
		return lineItems;
	}
	
	public BigDecimal getPaidAmount() {
		return paidAmount;
	}

	/**
	 * Returns the value for one output slot. BigDecimal amounts go out as strings to match the
	 * STRING_CLASS type declared in getPropertyInfo. Most optional fields return
	 * SoapPrimitive.NullSkip when null, which ksoap2 uses to leave the element out. id, currency,
	 * canceled, header, footer, lineItems and isPdfAvailable return their raw value, null
	 * included.
	 */
	@Override
	public Object getProperty(int index) {
		switch (index) {
		case 0:
			return id;
		case 1:
			// BigDecimal.toString can switch to exponent form: a value parsed from "1E+3" is
			// written as "1E+3", not "1000".
			return this.sum != null ? this.sum.toString() : SoapPrimitive.NullSkip;
		case 2:
			return this.savedAmount != null ? this.savedAmount.toString() : SoapPrimitive.NullSkip; 
		case 3:
			return this.paidAmount != null ? this.paidAmount.toString() : SoapPrimitive.NullSkip; 
		case 4:
			return currency;
		case 5:
			return this.receiptCancelTransactionId == null ? SoapPrimitive.NullSkip : this.receiptCancelTransactionId;
		case 6:
			// Returns the boxed value directly, so a null canceled flag is passed to the
			// serializer as null rather than as NullSkip.
			return canceled;
		case 7:
			return this.header;
		case 8:
			return this.footer;
		case 9:
			return lineItems;
		case 10:
			return this.shopStreet == null ? SoapPrimitive.NullSkip : this.shopStreet;
		case 11:
			return this.shopCity == null ? SoapPrimitive.NullSkip : this.shopCity;
		case 12: 
			return this.shopZipCode == null ? SoapPrimitive.NullSkip : this.shopZipCode;
		case 13:
			return this.shopName == null ? SoapPrimitive.NullSkip : this.shopName;
		case 14:
			return this.shopLogoImageId == null ? SoapPrimitive.NullSkip : this.shopLogoImageId;
		case 15:
			return this.shopNativeId == null ? SoapPrimitive.NullSkip : this.shopNativeId;
		case 16:
			return this.retailerCountryId == null ? SoapPrimitive.NullSkip : this.retailerCountryId;
		case 17:
			return this.retailerName == null ? SoapPrimitive.NullSkip : this.retailerName;
		case 18:
			return this.isPdfAvailable;	
		case 19:
			return this.receiptTenders == null ? SoapPrimitive.NullSkip : this.receiptTenders;
		case 20:
			return this.customFields == null ? SoapPrimitive.NullSkip : this.customFields;
		case 21:
			// Rebuilds the loyaltyPoints wrapper on each call from the two flat fields. It is left
			// out only when both are null. With one null, the wrapper is sent carrying that null.
			if (this.basePoints == null && this.additionalPoints == null) {
				return SoapPrimitive.NullSkip;
			} else {
				LoyaltyPoints loyaltyPoints = new LoyaltyPoints();
				loyaltyPoints.setBasePoints(this.basePoints);
				loyaltyPoints.setAdditionalPoints(this.additionalPoints);
				return loyaltyPoints;	
			}
		case 22:
			return this.sessionId == null ? SoapPrimitive.NullSkip : this.sessionId;
		default:
			break;
		}
		// Any index outside 0..22 returns null.
		return null;
	}

	@Override
	public int getPropertyCount() {
		// Must equal the number of slots handled by getProperty and getPropertyInfo, cases 0
		// through 22. Adding a field means updating all three together.
		return 23;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void getPropertyInfo(int index, Hashtable hashTable, PropertyInfo info) {
		
		// Fills the name, type and empty namespace for each slot. The hashtable argument is not
		// used. An index outside 0..22 leaves info as passed in.
		switch (index) {
	    	case 0: info.type = PropertyInfo.INTEGER_CLASS; info.name = ID_SOAP_KEY; info.namespace = ""; return;	    		
			// The amounts are declared as strings, not as a numeric type, because getProperty
			// hands them over as BigDecimal text.
			case 1: info.type = PropertyInfo.STRING_CLASS; info.name = SUM_SOAP_KEY; info.namespace = ""; return;
			case 2: info.type = PropertyInfo.STRING_CLASS; info.name = SAVED_AMOUNT_SOAP_KEY; info.namespace = ""; return;
			case 3: info.type = PropertyInfo.STRING_CLASS; info.name = PAID_AMOUNT_SOAP_KEY; info.namespace = ""; return;
			case 4: info.type = ReceiptCurrency.class; info.name = CURRENCY_SOAP_KEY; info.namespace = ""; return;			
			case 5: info.type = PropertyInfo.INTEGER_CLASS; info.name = RECEIPT_CANCEL_TRANSACTION_ID_SOAP_KEY; info.namespace = ""; return;
			case 6: info.type = PropertyInfo.BOOLEAN_CLASS; info.name = CANCELED_SOAP_KEY; info.namespace = ""; return;
			case 7: info.type = PropertyInfo.STRING_CLASS; info.name = HEADER_SOAP_KEY; info.namespace = ""; return;
			case 8: info.type = PropertyInfo.STRING_CLASS; info.name = FOOTER_SOAP_KEY; info.namespace = ""; return;
			case 9: info.type = FormattedReceiptItems.class; info.name = LINE_ITEMS_SOAP_KEY; info.namespace = ""; return;
			case 10: info.type = PropertyInfo.STRING_CLASS; info.name = SHOP_STREET_SOAP_KEY; info.namespace = ""; return;
			case 11: info.type = PropertyInfo.STRING_CLASS; info.name = SHOP_CITY_SOAP_KEY; info.namespace = ""; return;
			case 12: info.type = PropertyInfo.STRING_CLASS; info.name = SHOP_ZIPCODE_SOAP_KEY; info.namespace = ""; return;
			case 13: info.type = PropertyInfo.STRING_CLASS; info.name = SHOP_NAME_SOAP_KEY; info.namespace = ""; return;
			case 14: info.type = PropertyInfo.INTEGER_CLASS; info.name = SHOP_LOGO_IMAGE_ID_SOAP_KEY; info.namespace = ""; return;
			case 15: info.type = PropertyInfo.STRING_CLASS; info.name = SHOP_NATIVE_ID_SOAP_KEY; info.namespace = ""; return;
			case 16: info.type = PropertyInfo.INTEGER_CLASS; info.name = RETAILER_COUNTRY_ID_SOAP_KEY; info.namespace = ""; return;
			case 17: info.type = PropertyInfo.STRING_CLASS; info.name = RETAILER_NAME_SOAP_KEY; info.namespace = ""; return;
			case 18: info.type = PropertyInfo.BOOLEAN_CLASS; info.name = IS_PDF_AVAILABLE_SOAP_KEY; info.namespace = ""; return;
			case 19: info.type = ReceiptTenders.class; info.name = RECEIPT_TENDERS_SOAP_KEY; info.namespace = ""; return;
			case 20: info.type = CustomFields.class; info.name = CUSTOM_FIELDS_SOAP_KEY; info.namespace = ""; return;
			// Declared as LoyaltyPoints to match the wrapper that getProperty builds for slot 21,
			// even though the fields are held flat.
			case 21: info.type = LoyaltyPoints.class; info.name = LOYALTY_POINTS_SOAP_KEY; info.namespace = ""; return;				 
			case 22: info.type = PropertyInfo.STRING_CLASS; info.name = SESSION_ID_SOAP_KEY; info.namespace = ""; return;
			default:
				break;
		}
	}

	/**
	 * Returns the parsed or set id, or null when absent.
	 */
	public Integer getReceiptCancelTransactionId() {
		return receiptCancelTransactionId;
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

	public String getSessionId() {
		return sessionId;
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
	
	/**
	 * A null flag reads as false, so an absent element and an explicit false look the same to
	 * callers. The setter takes a primitive, so the field cannot be reset to null through it.
	 */
	public boolean isCanceled() {
		return canceled != null && canceled;
	}

	/**
	 * Same null-as-false rule as isCanceled.
	 */
	public boolean isPdfAvailable() {
		return isPdfAvailable != null && isPdfAvailable;
	}

	/**
	 * Setting either points field to non-null makes slot 21 be written on the next serialization.
	 */
	public void setAdditionalPoints(CardPointsObject additionalPoints) {
		this.additionalPoints = additionalPoints;
	}

	public void setBasePoints(CardPointsObject basePoints) {
		this.basePoints = basePoints;
	}

	public void setCanceled(boolean canceled) {
		this.canceled = canceled;
	}

	public void setCurrency(ReceiptCurrency currency) {
		this.currency = currency;
	}
	public void setCustomFields(CustomFields customFields) {
		this.customFields = customFields;
	}
	
	public void setFooter(String footer) {
		this.footer = footer;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setLineItems(FormattedReceiptItems lineItems) {
		this.lineItems = lineItems;
	}

	public void setPaidAmount(BigDecimal paidAmount) {
		this.paidAmount = paidAmount;
	}

	/**
	 * Stores a boxed value, so after this call slot 18 is never null.
	 */
	public void setPdfAvailable(boolean isPdfAvailable) {
		this.isPdfAvailable = isPdfAvailable;
	}

	/**
	 * Ignores every index and value. Incoming data reaches fields only through the two-argument
	 * constructor, so no deserializer filling in by index can populate this object.
	 */
	@Override
	public void setProperty(int index, Object value) {
		// not implemented
	}

	public void setReceiptCancelTransactionId(Integer receiptCancelTransactionId) {
		this.receiptCancelTransactionId = receiptCancelTransactionId;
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

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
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

	/**
	 * Stored as given. Its scale decides the text later written by getProperty, so 5 and 5.00 are
	 * sent differently.
	 */
	public void setSum(BigDecimal sum) {
		this.sum = sum;
	}
}
