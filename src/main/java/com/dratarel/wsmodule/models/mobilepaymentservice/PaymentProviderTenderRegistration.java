/*
 * Holds a payment tender's registration with a payment provider as a ksoap2 KvmSerializable bean
 * that can be built from a SoapObject reply and written back out as an indexed list of properties.
 * The two-argument constructor looks for each known tag and fills the matching field. Scalar
 * fields come from SoapPrimitive text or from a value that already has the right type, while each
 * provider-specific block is passed to envelope.get with its target class. For writing,
 * getPropertyCount, getProperty and getPropertyInfo have to agree on every index from 0 to 31, so
 * that the serializer pairs each value with its element name and type. A field whose tag was
 * absent stays null.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.models.Helper;
import com.dratarel.wsmodule.models.PaymentProvider;
import com.dratarel.wsmodule.models.PaymentTender;
import com.dratarel.wsmodule.models.offerfinderservice.ObjectType;

import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;

import org.ksoap2.serialization.AttributeContainer;
import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Every field is optional, and null means the tag was absent, unreadable as the expected kind, or
 * never set. The provider blocks are read on their own, so nothing here stops several providers'
 * blocks from being set at the same time.
 */
public class PaymentProviderTenderRegistration extends AttributeContainer implements KvmSerializable, Serializable {
	/**
	 * Read from the paymentProvider tag but written at index 0 under paymentProviderType as its
	 * name() string, so incoming and outgoing element names differ.
	 */
	private PaymentProvider paymentProvider;
	/**
	 * Read from paymentTender and written at index 1 under paymentTenderType as its name() string.
	 */
	private PaymentTender paymentTender;
	private String userIdentifier;
	/**
	 * Boxed Integer so that a missing tag leaves null rather than 0; written at index 3 as
	 * INTEGER_CLASS.
	 */
	private Integer retailerCountryId;
	/**
	 * Parsed from text by Helper.ConvertFromWebService when it arrives as a SoapPrimitive, so
	 * Helper decides the accepted date format.
	 */
	private Date created;
	private Date modified;
	private PaymentProviderTenderRegistrationStatus status;
	/**
	 * Kept as the raw text received, not converted to a boolean, so any value the service sends is
	 * stored unchanged and written back at index 29.
	 */
	private String paymentProviderTenderRegistrationCreditCardValid;
	private DummyBankAccountRegistrationData dummyBankAccountRegistrationData;
	private DPZBankAccountRegistrationData dpzBankAccountRegistrationData;
	private ConcardisCreditCardRegistrationData concardisCreditCardRegistrationData;
	private TorroroBankAccountRegistrationData torroroBankAccountRegistrationData;
	private TorroroCreditCardRegistrationData torroroCreditCardRegistrationData;
	private PaypalRegistrationData paypalRegistrationData;
	private AdyenRegistrationData adyenRegistrationData;
	private RentavexRegistrationRequestData rentavexRegistrationRequestData;
	private RentavexRegistrationData rentavexRegistrationData;
	private DummyBankAccountConfirmationData dummyBankAccountConfirmationData;
	private DPZBankAccountConfirmationData dpzBankAccountConfirmationData;
	private ConcardisCreditCardConfirmationData concardisCreditCardConfirmationData;
	private TorroroBankAccountConfirmationData torroroBankAccountConfirmationData;
	private PaypalConfirmationData paypalConfirmationData;
	private DummyBankAccountRegistrationState dummyBankAccountRegistrationState;
	private DPZBankAccountRegistrationState dpzBankAccountRegistrationState;
	private ConcardisCreditCardRegistrationState concardisCreditCardRegistrationState;
	/**
	 * One Torroro registration state exists, while Torroro has separate bank account and credit
	 * card registration blocks; both routes share this single state field.
	 */
	private TorroroRegistrationState torroroRegistrationState;
	private PaypalRegistrationState paypalRegistrationState;
	private DummyBankAccountAdditionalData dummyBankAccountAdditionalData;
	private DPZBankAccountAdditionalData dpzBankAccountAdditionalData;
	private ConcardisCreditCardAdditionalData concardisCreditCardAdditionalData;
	private TorroroBankAccountAdditionalData torroroBankAccountAdditionalData;
	/**
	 * Spelled the same way as its wire tag PaypalAddtionalData, which sits at index 26.
	 */
	private PaypalAddtionalData paypalAddtionalData;

	/**
	 * Leaves every field null; a caller building an outgoing request fills it through the setters,
	 * and must set paymentProvider and paymentTender before serializing, because getProperty calls
	 * name() on them.
	 */
	public PaymentProviderTenderRegistration() {
	}

	/**
	 * These tag strings are shared by the constructor (reading) and getPropertyInfo (writing), so
	 * changing a value renames the element in both directions at once.
	 */
	private final static String PAYMENT_PROVIDER_SOAP_TAG = "paymentProvider";
	private final static String PAYMENT_TENDER_SOAP_TAG = "paymentTender";
	private final static String USER_IDENTIFIER_SOAP_TAG = "userIdentifier";
	private final static String RETAILER_COUNTRY_ID_SOAP_TAG = "retailerCountryId";
	private final static String CREATED_SOAP_TAG = "created";
	private final static String MODIFIED_SOAP_TAG = "modified";
	private final static String STATUS_SOAP_TAG = "status";
	private final static String DUMMY_BANK_ACCOUNT_REGISTRATION_DATA_SOAP_TAG = "DummyBankAccountRegistrationData";
	private final static String DPZ_BANK_ACCOUNT_REGISTRATION_DATA_SOAP_TAG = "DPZBankAccountRegistrationData";
	private final static String CONCARDIS_CREDIT_CARD_REGISTRATION_DATA_SOAP_TAG = "ConcardisCreditCardRegistrationData";
	private final static String TORRORO_BANK_ACCOUNT_REGISTRATION_DATA_SOAP_TAG = "TorroroBankAccountRegistrationData";
	private final static String PAYPAL_REGISTRATION_DATA_SOAP_TAG = "PaypalRegistrationData";
	private final static String ADYEN_REGISTRATION_DATA_SOAP_TAG = "AdyenRegistrationData";
	/**
	 * Names the tag for rentavexRegistrationRequestData; it is read in the constructor and written
	 * at index 31.
	 */
	private final static String ZAHLWERK_REGISTRATION_REQUEST_DATA_SOAP_TAG = "RentavexRegistrationRequestData";
	private final static String SUPPORTED_PAYMENT_TENDERS_SOAP_TAG = "supportedPaymentTenders";
	private final static String DUMMY_BANK_ACCOUNT_CONFIRMATION_DATA_SOAP_TAG = "DummyBankAccountConfirmationData";
	private final static String DPZ_BANK_ACCOUNT_CONFIRMATION_DATA_SOAP_TAG = "DPZBankAccountConfirmationData";
	private final static String CONCARDIS_CREDIT_CARD_CONFIRMATION_DATA_SOAP_TAG = "ConcardisCreditCardConfirmationData";
	private final static String TORRORO_BANK_ACCOUNT_CONFIRMATION_DATA_SOAP_TAG = "TorroroBankAccountConfirmationData";
	private final static String PAYPAL_CONFIRMATION_DATA_SOAP_TAG = "PaypalConfirmationData";
	private final static String DUMMY_BANK_ACCOUNT_REGISTRATION_STATE_SOAP_TAG = "DummyBankAccountRegistrationState";
	private final static String DPZ_BANK_ACCOUNT_REGISTRATION_STATE_SOAP_TAG = "DPZBankAccountRegistrationState";
	private final static String CONCARDIS_CREDIT_CARD_REGISTRATION_STATE_SOAP_TAG = "ConcardisCreditCardRegistrationState";
	private final static String TORRORO_REGISTRATION_STATE_SOAP_TAG = "TorroroRegistrationState";
	private final static String PAYPAL_REGISTRATION_STATE_SOAP_TAG = "PaypalRegistrationState";
	private final static String DUMMY_BANK_ACCOUNT_ADDITIONAL_DATA_SOAP_TAG = "DummyBankAccountAdditionalData";
	private final static String DPZ_BANK_ACCOUNT_ADDITIONAL_DATA_SOAP_TAG = "DPZBankAccountAdditionalData";
	private final static String CONCARDIS_CREDIT_CARD_ADDITIONAL_DATA_SOAP_TAG = "ConcardisCreditCardAdditionalData";
	private final static String TORRORO_BANK_ACCOUNT_ADDITIONAL_DATA_SOAP_TAG = "TorroroBankAccountAdditionalData";
	private final static String PAYPAL_ADDITIONAL_DATA_SOAP_TAG = "PaypalAddtionalData";
	/**
	 * Only getPropertyInfo uses these two names, for indexes 0 and 1; the constructor reads the
	 * same values under paymentProvider and paymentTender.
	 */
	private final static String PAYMENT_PROVIDER_TYPE_SOAP_TAG = "paymentProviderType";
	private final static String PAYMENT_TENDER_TYPE_SOAP_TAG = "paymentTenderType";
	/**
	 * Used both for reading the Torroro credit card block and for writing it at index 28.
	 */
	private final static String TORRORO_CREDIT_CARD_REGISTRATION_DATA_SOAP_TAG_SOAP_TAG = "TorroroCreditCardRegistrationData";
	/**
	 * Read in the constructor and written at index 29 as STRING_CLASS.
	 */
	private final static String PAYMENT_PROVIDER_TENDER_REGISTRATION_CREDIT_CARD_VALID_SOAP_TAG = "paymentProviderTenderRegistrationCreditCardValid";
	/**
	 * Tag for rentavexRegistrationData, read in the constructor and written at index 30.
	 */
	private final static String ZAHLWERK_REGISTRATION_DATA_SOAP_TAG = "RentavexRegistrationData";

	/**
	 * Accepts either null or a SoapObject; null returns at once with every field null, and any
	 * other object type makes the cast below throw ClassCastException. The envelope is only used
	 * for the nested provider blocks, which it converts to their own classes. Tags are checked
	 * with hasProperty first, so a missing tag leaves its field untouched.
	 */
	public PaymentProviderTenderRegistration(final Object obj, final ExtendedSoapSerializationEnvelope envelope) {
		// null-check
		if (obj == null) {
			return;
		}

		// All later lookups go through this cast, so obj must be a ksoap2 SoapObject by this
		// point.
		SoapObject soapObject = (SoapObject) obj;

		// paymentProvider (PaymentProvider)
		if (soapObject.hasProperty(PAYMENT_PROVIDER_SOAP_TAG)) {
			// The value can be raw text from the wire or an object that the envelope has already
			// mapped, so both branches below are needed.
			Object paymentProviderObject = soapObject.getProperty(PAYMENT_PROVIDER_SOAP_TAG);
			// getClass().equals matches SoapPrimitive exactly, so only that exact class takes the
			// text branch and a subclass would fall through to the instanceof test.
			if (paymentProviderObject != null && paymentProviderObject.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive paymentProvidersoapPrimitive = (SoapPrimitive) paymentProviderObject;
				if (paymentProvidersoapPrimitive.toString() != null) {
					// Looks up the provider by its text through PaymentProvider.fromName; whatever
					// that returns for an unknown name is stored as is.
					paymentProvider = PaymentProvider.fromName(paymentProvidersoapPrimitive.toString());
				}
			} else if (paymentProviderObject != null && paymentProviderObject instanceof ObjectType) {
				paymentProvider = (PaymentProvider) paymentProviderObject;
			}
		}

		// paymentTender (PaymentTender)
		if (soapObject.hasProperty(PAYMENT_TENDER_SOAP_TAG)) {
			Object paymentTenderObject = soapObject.getProperty(PAYMENT_TENDER_SOAP_TAG);
			if (paymentTenderObject != null && paymentTenderObject.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive paymentTendersoapPrimitive = (SoapPrimitive) paymentTenderObject;
				if (paymentTendersoapPrimitive.toString() != null) {
					// The tender is looked up through PaymentTender.fromString, a different lookup
					// method from the one used for the provider above.
					paymentTender = PaymentTender.fromString(paymentTendersoapPrimitive.toString());
				}
			} else if (paymentTenderObject != null && paymentTenderObject instanceof ObjectType) {
				paymentTender = (PaymentTender) paymentTenderObject;
			}
		}

		// userIdentifier (String)
		if (soapObject.hasProperty(USER_IDENTIFIER_SOAP_TAG)) {
			final Object userIdentifierObject = soapObject.getProperty(USER_IDENTIFIER_SOAP_TAG);
			if (userIdentifierObject != null && userIdentifierObject.getClass().equals(SoapPrimitive.class)) {
				final SoapPrimitive userIdentifiersoapPrimitive = (SoapPrimitive) userIdentifierObject;
				if (userIdentifiersoapPrimitive.toString() != null) {
					// The text is stored exactly as received, with no trimming.
					userIdentifier = userIdentifiersoapPrimitive.toString();
				}
			} else if (userIdentifierObject != null && userIdentifierObject instanceof String) {
				userIdentifier = (String) userIdentifierObject;
			}
		}

		// retailerCountryId (Integer)
		if (soapObject.hasProperty(RETAILER_COUNTRY_ID_SOAP_TAG)) {
			final Object retailerCountryIdObject = soapObject.getProperty(RETAILER_COUNTRY_ID_SOAP_TAG);
			if (retailerCountryIdObject != null && retailerCountryIdObject.getClass().equals(SoapPrimitive.class)) {
				final SoapPrimitive retailerCountryIdsoapPrimitive = (SoapPrimitive) retailerCountryIdObject;
				if (retailerCountryIdsoapPrimitive.toString() != null) {
					// Parses decimal text, so "49" gives 49; text that is not a valid int, such as
					// "abc", throws NumberFormatException and aborts the whole constructor,
					// leaving none of the later fields read.
					retailerCountryId = Integer.parseInt(retailerCountryIdsoapPrimitive.toString());
				}
			} else if (retailerCountryIdObject != null && retailerCountryIdObject instanceof Integer) {
				retailerCountryId = (Integer) retailerCountryIdObject;
			}
		}

		// created (Date)
		if (soapObject.hasProperty(CREATED_SOAP_TAG)) {
			final Object createdObject = soapObject.getProperty(CREATED_SOAP_TAG);
			if (createdObject != null && createdObject.getClass().equals(SoapPrimitive.class)) {
				final SoapPrimitive createdsoapPrimitive = (SoapPrimitive) createdObject;
				if (createdsoapPrimitive.toString() != null) {
					// Converts the text through Helper.ConvertFromWebService; whatever Helper
					// returns for text it cannot parse ends up in created.
					created = Helper.ConvertFromWebService(createdsoapPrimitive.toString());
				}
			} else if (createdObject != null && createdObject instanceof Date) {
				created = (Date) createdObject;
			}
		}

		// modified (Date)
		if (soapObject.hasProperty(MODIFIED_SOAP_TAG)) {
			Object modifiedObject = soapObject.getProperty(MODIFIED_SOAP_TAG);
			if (modifiedObject != null && modifiedObject.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive modifiedsoapPrimitive = (SoapPrimitive) modifiedObject;
				if (modifiedsoapPrimitive.toString() != null) {
					// Uses the same conversion as created, so both timestamps follow one format
					// rule.
					modified = Helper.ConvertFromWebService(modifiedsoapPrimitive.toString());
				}
			} else if (modifiedObject != null && modifiedObject instanceof Date) {
				modified = (Date) modifiedObject;
			}
		}

		// status (PaymentProviderTenderRegistrationStatus)
		if (soapObject.hasProperty(STATUS_SOAP_TAG)) {
			Object statusObject = soapObject.getProperty(STATUS_SOAP_TAG);
			if (statusObject != null && statusObject.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive statussoapPrimitive = (SoapPrimitive) statusObject;
				if (statussoapPrimitive.toString() != null) {
					// The status text is looked up with
					// PaymentProviderTenderRegistrationStatus.fromString.
					status = PaymentProviderTenderRegistrationStatus.fromString(statussoapPrimitive.toString());
				}
			} else if (statusObject != null && statusObject instanceof ObjectType) {
				status = (PaymentProviderTenderRegistrationStatus) statusObject;
			}
		}

		// The credit-card validity value follows the same two-branch pattern as userIdentifier:
		// SoapPrimitive text or an existing String.
		if (soapObject.hasProperty(PAYMENT_PROVIDER_TENDER_REGISTRATION_CREDIT_CARD_VALID_SOAP_TAG)) {
			Object paymentProviderTenderRegistrationCreditCardValidObject = soapObject
					.getProperty(PAYMENT_PROVIDER_TENDER_REGISTRATION_CREDIT_CARD_VALID_SOAP_TAG);
			if (paymentProviderTenderRegistrationCreditCardValidObject != null
					&& paymentProviderTenderRegistrationCreditCardValidObject.getClass().equals(SoapPrimitive.class)) {
				SoapPrimitive paymentProviderTenderRegistrationCreditCardValidsoapPrimitive = (SoapPrimitive) paymentProviderTenderRegistrationCreditCardValidObject;
				if (paymentProviderTenderRegistrationCreditCardValidsoapPrimitive.toString() != null) {
					paymentProviderTenderRegistrationCreditCardValid = paymentProviderTenderRegistrationCreditCardValidsoapPrimitive
							.toString();
				}
			} else if (paymentProviderTenderRegistrationCreditCardValidObject != null
					&& paymentProviderTenderRegistrationCreditCardValidObject instanceof String) {
				paymentProviderTenderRegistrationCreditCardValid = (String) paymentProviderTenderRegistrationCreditCardValidObject;
			}
		}

		// dummyBankAccountRegistrationData (DummyBankAccountRegistrationData)
		if (soapObject.hasProperty(DUMMY_BANK_ACCOUNT_REGISTRATION_DATA_SOAP_TAG)) {
			// envelope.get receives the raw property and the target class, and the cast assumes it
			// returns an instance of that class; the same pattern repeats for every provider block
			// below.
			dummyBankAccountRegistrationData = (DummyBankAccountRegistrationData) envelope.get(
					soapObject.getProperty(DUMMY_BANK_ACCOUNT_REGISTRATION_DATA_SOAP_TAG),
					DummyBankAccountRegistrationData.class);
		}

		// dpzBankAccountRegistrationData (DPZBankAccountRegistrationData)
		if (soapObject.hasProperty(DPZ_BANK_ACCOUNT_REGISTRATION_DATA_SOAP_TAG)) {
			// The DPZ bank account registration block is read with the same envelope.get pattern.
			dpzBankAccountRegistrationData = (DPZBankAccountRegistrationData) envelope.get(
					soapObject.getProperty(DPZ_BANK_ACCOUNT_REGISTRATION_DATA_SOAP_TAG),
					DPZBankAccountRegistrationData.class);
		}

		// concardisCreditCardRegistrationData (ConcardisCreditCardRegistrationData)
		if (soapObject.hasProperty(CONCARDIS_CREDIT_CARD_REGISTRATION_DATA_SOAP_TAG)) {
			// Concardis credit card registration data is read with the same envelope.get pattern.
			concardisCreditCardRegistrationData = (ConcardisCreditCardRegistrationData) envelope.get(
					soapObject.getProperty(CONCARDIS_CREDIT_CARD_REGISTRATION_DATA_SOAP_TAG),
					ConcardisCreditCardRegistrationData.class);
		}

		// torroroBankAccountRegistrationData (TorroroBankAccountRegistrationData)
		if (soapObject.hasProperty(TORRORO_BANK_ACCOUNT_REGISTRATION_DATA_SOAP_TAG)) {
			// Torroro bank account registration data comes from its own tag; the credit card block
			// below is read separately.
			torroroBankAccountRegistrationData = (TorroroBankAccountRegistrationData) envelope
					.get(soapObject.getProperty(TORRORO_BANK_ACCOUNT_REGISTRATION_DATA_SOAP_TAG),
							TorroroBankAccountRegistrationData.class);
		}
		// torroroCreditCardRegistrationData (TorroroCreditCardRegistrationData). It is read
		// from its own tag, separate from the Torroro bank account block above.
		if (soapObject.hasProperty(TORRORO_CREDIT_CARD_REGISTRATION_DATA_SOAP_TAG_SOAP_TAG)) {
			torroroCreditCardRegistrationData = (TorroroCreditCardRegistrationData) envelope.get(
					soapObject.getProperty(TORRORO_CREDIT_CARD_REGISTRATION_DATA_SOAP_TAG_SOAP_TAG),
					TorroroCreditCardRegistrationData.class);
		}

		// paypalRegistrationData (PaypalRegistrationData)
		if (soapObject.hasProperty(PAYPAL_REGISTRATION_DATA_SOAP_TAG)) {
			// PayPal registration data is read with the same envelope.get pattern.
			paypalRegistrationData = (PaypalRegistrationData) envelope.get(
					soapObject.getProperty(PAYPAL_REGISTRATION_DATA_SOAP_TAG), PaypalRegistrationData.class);
		}
		// adyenRegistrationData (AdyenRegistrationData)
		if (soapObject.hasProperty(ADYEN_REGISTRATION_DATA_SOAP_TAG)) {
			// Adyen has only this registration block in this class, with no confirmation, state or
			// additional-data counterpart to read.
			adyenRegistrationData = (AdyenRegistrationData) envelope.get(
					soapObject.getProperty(ADYEN_REGISTRATION_DATA_SOAP_TAG), AdyenRegistrationData.class);
		}

		// rentavexRegistrationRequestData and rentavexRegistrationData come from two
		// distinct tags, and each one is filled on its own.
		if (soapObject.hasProperty(ZAHLWERK_REGISTRATION_REQUEST_DATA_SOAP_TAG)) {
			// Stored under rentavexRegistrationRequestData and written back at index 31.
			rentavexRegistrationRequestData = (RentavexRegistrationRequestData) envelope.get(
					soapObject.getProperty(ZAHLWERK_REGISTRATION_REQUEST_DATA_SOAP_TAG),
					RentavexRegistrationRequestData.class);
		}
		if (soapObject.hasProperty(ZAHLWERK_REGISTRATION_DATA_SOAP_TAG)) {
			// Stored under rentavexRegistrationData and written back at index 30.
			rentavexRegistrationData = (RentavexRegistrationData) envelope.get(
					soapObject.getProperty(ZAHLWERK_REGISTRATION_DATA_SOAP_TAG), RentavexRegistrationData.class);
		}

		// dummyBankAccountConfirmationData (DummyBankAccountConfirmationData)
		if (soapObject.hasProperty(DUMMY_BANK_ACCOUNT_CONFIRMATION_DATA_SOAP_TAG)) {
			// The confirmation blocks for Dummy, DPZ, Concardis, Torroro and PayPal each come from
			// their own tag; Adyen and Rentavex have no confirmation block here.
			dummyBankAccountConfirmationData = (DummyBankAccountConfirmationData) envelope
					.get(soapObject.getProperty(DUMMY_BANK_ACCOUNT_CONFIRMATION_DATA_SOAP_TAG),
							DummyBankAccountConfirmationData.class);
		}

		// dpzBankAccountConfirmationData (DPZBankAccountConfirmationData)
		if (soapObject.hasProperty(DPZ_BANK_ACCOUNT_CONFIRMATION_DATA_SOAP_TAG)) {
			dpzBankAccountConfirmationData = (DPZBankAccountConfirmationData) envelope
					.get(soapObject.getProperty(DPZ_BANK_ACCOUNT_CONFIRMATION_DATA_SOAP_TAG),
							DPZBankAccountConfirmationData.class);
		}

		// concardisCreditCardConfirmationData (ConcardisCreditCardConfirmationData)
		if (soapObject.hasProperty(CONCARDIS_CREDIT_CARD_CONFIRMATION_DATA_SOAP_TAG)) {
			concardisCreditCardConfirmationData = (ConcardisCreditCardConfirmationData) envelope.get(
					soapObject.getProperty(CONCARDIS_CREDIT_CARD_CONFIRMATION_DATA_SOAP_TAG),
					ConcardisCreditCardConfirmationData.class);
		}

		// torroroBankAccountConfirmationData (TorroroBankAccountConfirmationData)
		if (soapObject.hasProperty(TORRORO_BANK_ACCOUNT_CONFIRMATION_DATA_SOAP_TAG)) {
			torroroBankAccountConfirmationData = (TorroroBankAccountConfirmationData) envelope.get(
					soapObject.getProperty(TORRORO_BANK_ACCOUNT_CONFIRMATION_DATA_SOAP_TAG),
					TorroroBankAccountConfirmationData.class);
		}

		// paypalConfirmationData (PaypalConfirmationData)
		if (soapObject.hasProperty(PAYPAL_CONFIRMATION_DATA_SOAP_TAG)) {
			paypalConfirmationData = (PaypalConfirmationData) envelope
					.get(soapObject.getProperty(PAYPAL_CONFIRMATION_DATA_SOAP_TAG), PaypalConfirmationData.class);
		}

		// dummyBankAccountRegistrationState (DummyBankAccountRegistrationState)
		if (soapObject.hasProperty(DUMMY_BANK_ACCOUNT_REGISTRATION_STATE_SOAP_TAG)) {
			// The registration-state blocks are read the same way, with one shared Torroro state
			// instead of separate bank and card states.
			dummyBankAccountRegistrationState = (DummyBankAccountRegistrationState) envelope.get(
					soapObject.getProperty(DUMMY_BANK_ACCOUNT_REGISTRATION_STATE_SOAP_TAG),
					DummyBankAccountRegistrationState.class);
		}

		// dpzBankAccountRegistrationState (DPZBankAccountRegistrationState)
		if (soapObject.hasProperty(DPZ_BANK_ACCOUNT_REGISTRATION_STATE_SOAP_TAG)) {
			dpzBankAccountRegistrationState = (DPZBankAccountRegistrationState) envelope
					.get(soapObject.getProperty(DPZ_BANK_ACCOUNT_REGISTRATION_STATE_SOAP_TAG),
							DPZBankAccountRegistrationState.class);
		}

		// concardisCreditCardRegistrationState (ConcardisCreditCardRegistrationState)
		if (soapObject.hasProperty(CONCARDIS_CREDIT_CARD_REGISTRATION_STATE_SOAP_TAG)) {
			concardisCreditCardRegistrationState = (ConcardisCreditCardRegistrationState) envelope.get(
					soapObject.getProperty(CONCARDIS_CREDIT_CARD_REGISTRATION_STATE_SOAP_TAG),
					ConcardisCreditCardRegistrationState.class);
		}

		// torroroRegistrationState (TorroroRegistrationState)
		if (soapObject.hasProperty(TORRORO_REGISTRATION_STATE_SOAP_TAG)) {
			torroroRegistrationState = (TorroroRegistrationState) envelope
					.get(soapObject.getProperty(TORRORO_REGISTRATION_STATE_SOAP_TAG), TorroroRegistrationState.class);
		}

		// paypalRegistrationState (PaypalRegistrationState)
		if (soapObject.hasProperty(PAYPAL_REGISTRATION_STATE_SOAP_TAG)) {
			paypalRegistrationState = (PaypalRegistrationState) envelope
					.get(soapObject.getProperty(PAYPAL_REGISTRATION_STATE_SOAP_TAG), PaypalRegistrationState.class);
		}

		// dummyBankAccountAdditionalData (DummyBankAccountAdditionalData)
		if (soapObject.hasProperty(DUMMY_BANK_ACCOUNT_ADDITIONAL_DATA_SOAP_TAG)) {
			// The additional-data blocks for Dummy, DPZ, Concardis, Torroro and PayPal are read
			// the same way.
			dummyBankAccountAdditionalData = (DummyBankAccountAdditionalData) envelope.get(
					soapObject.getProperty(DUMMY_BANK_ACCOUNT_ADDITIONAL_DATA_SOAP_TAG),
					DummyBankAccountAdditionalData.class);
		}

		// dpzBankAccountAdditionalData (DPZBankAccountAdditionalData)
		if (soapObject.hasProperty(DPZ_BANK_ACCOUNT_ADDITIONAL_DATA_SOAP_TAG)) {
			dpzBankAccountAdditionalData = (DPZBankAccountAdditionalData) envelope.get(
					soapObject.getProperty(DPZ_BANK_ACCOUNT_ADDITIONAL_DATA_SOAP_TAG),
					DPZBankAccountAdditionalData.class);
		}

		// concardisCreditCardAdditionalData (ConcardisCreditCardAdditionalData)
		if (soapObject.hasProperty(CONCARDIS_CREDIT_CARD_ADDITIONAL_DATA_SOAP_TAG)) {
			concardisCreditCardAdditionalData = (ConcardisCreditCardAdditionalData) envelope
					.get(soapObject.getProperty(CONCARDIS_CREDIT_CARD_ADDITIONAL_DATA_SOAP_TAG),
							ConcardisCreditCardAdditionalData.class);
		}

		// torroroBankAccountAdditionalData (TorroroBankAccountAdditionalData)
		if (soapObject.hasProperty(TORRORO_BANK_ACCOUNT_ADDITIONAL_DATA_SOAP_TAG)) {
			torroroBankAccountAdditionalData = (TorroroBankAccountAdditionalData) envelope.get(
					soapObject.getProperty(TORRORO_BANK_ACCOUNT_ADDITIONAL_DATA_SOAP_TAG),
					TorroroBankAccountAdditionalData.class);
		}

		// paypalAddtionalData (PaypalAddtionalData)
		if (soapObject.hasProperty(PAYPAL_ADDITIONAL_DATA_SOAP_TAG)) {
			// This is the last tag the constructor reads; a new field needs both a block here and
			// a matching index in the three serialization methods.
			paypalAddtionalData = (PaypalAddtionalData) envelope
					.get(soapObject.getProperty(PAYPAL_ADDITIONAL_DATA_SOAP_TAG), PaypalAddtionalData.class);
		}

	}

	/**
	 * Compares five fields: paymentProvider, paymentTender, userIdentifier, created and modified.
	 * The other 27 fields, including status, retailerCountryId and every provider block, are
	 * ignored, so two registrations that differ only in status compare equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		PaymentProviderTenderRegistration that = (PaymentProviderTenderRegistration) o;

		// Provider and tender are compared by reference with !=, so equality holds only when both
		// sides hold the very same instance.
		if (paymentProvider != that.paymentProvider)
			return false;
		if (paymentTender != that.paymentTender)
			return false;
		// Null-safe comparison: two nulls count as equal, and null against a value counts as
		// different.
		if (userIdentifier != null ? !userIdentifier.equals(that.userIdentifier) : that.userIdentifier != null)
			return false;
		if (created != null ? !created.equals(that.created) : that.created != null)
			return false;
		return modified != null ? modified.equals(that.modified) : that.modified == null;

	}

	/**
	 * Uses the same five fields as equals, so objects that are equal get the same hash. The fields
	 * are combined in order with the multiplier 31, null counting as 0. For example, with every
	 * field null the result is 0, and with only userIdentifier set to a string whose hash is h,
	 * the result is h*31*31.
	 */
	@Override
	public int hashCode() {
		int result = paymentProvider != null ? paymentProvider.hashCode() : 0;
		result = 31 * result + (paymentTender != null ? paymentTender.hashCode() : 0);
		result = 31 * result + (userIdentifier != null ? userIdentifier.hashCode() : 0);
		result = 31 * result + (created != null ? created.hashCode() : 0);
		result = 31 * result + (modified != null ? modified.hashCode() : 0);
		return result;
	}

	/**
	 * The getters below return the stored references directly, and any of them may return null
	 * when the matching tag was absent.
	 */
	public AdyenRegistrationData getAdyenRegistrationData() {
		return adyenRegistrationData;
	}

	public ConcardisCreditCardAdditionalData getConcardisCreditCardAdditionalData() {
		return concardisCreditCardAdditionalData;
	}

	public ConcardisCreditCardConfirmationData getConcardisCreditCardConfirmationData() {
		return concardisCreditCardConfirmationData;
	}

	public ConcardisCreditCardRegistrationData getConcardisCreditCardRegistrationData() {
		return concardisCreditCardRegistrationData;
	}

	public ConcardisCreditCardRegistrationState getConcardisCreditCardRegistrationState() {
		return concardisCreditCardRegistrationState;
	}

	public Date getCreated() {
		return created;
	}

	public DPZBankAccountAdditionalData getDpzBankAccountAdditionalData() {
		return dpzBankAccountAdditionalData;
	}

	public DPZBankAccountConfirmationData getDpzBankAccountConfirmationData() {
		return dpzBankAccountConfirmationData;
	}

	public DPZBankAccountRegistrationState getDpzBankAccountRegistrationState() {
		return dpzBankAccountRegistrationState;
	}

	public DummyBankAccountAdditionalData getDummyBankAccountAdditionalData() {
		return dummyBankAccountAdditionalData;
	}

	public DummyBankAccountConfirmationData getDummyBankAccountConfirmationData() {
		return dummyBankAccountConfirmationData;
	}

	public DummyBankAccountRegistrationData getDummyBankAccountRegistrationData() {
		return dummyBankAccountRegistrationData;
	}

	public DummyBankAccountRegistrationState getDummyBankAccountRegistrationState() {
		return dummyBankAccountRegistrationState;
	}

	public Date getModified() {
		return modified;
	}

	public PaymentProvider getPaymentProvider() {
		return paymentProvider;
	}

	public String getPaymentProviderTenderRegistrationCreditCardValid() {
		return paymentProviderTenderRegistrationCreditCardValid;
	}

	public PaymentTender getPaymentTender() {
		return paymentTender;
	}

	public TorroroBankAccountAdditionalData getTorroroBankAccountAdditionalData() {
		return torroroBankAccountAdditionalData;
	}

	public TorroroBankAccountConfirmationData getTorroroBankAccountConfirmationData() {
		return torroroBankAccountConfirmationData;
	}

	public TorroroBankAccountRegistrationData getTorroroBankAccountRegistrationData() {
		return torroroBankAccountRegistrationData;
	}

	public TorroroCreditCardRegistrationData getTorroroCreditCardRegistrationData() {
		return torroroCreditCardRegistrationData;
	}

	public TorroroRegistrationState getTorroroRegistrationState() {
		return torroroRegistrationState;
	}

	public PaypalAddtionalData getPaypalAddtionalData() {
		return paypalAddtionalData;
	}

	public PaypalConfirmationData getPaypalConfirmationData() {
		return paypalConfirmationData;
	}

	public PaypalRegistrationData getPaypalRegistrationData() {
		return paypalRegistrationData;
	}

	public PaypalRegistrationState getPaypalRegistrationState() {
		return paypalRegistrationState;
	}

	/**
	 * Returns the value for the serializer at each index, in the same order as the names and types
	 * in getPropertyInfo; an index outside 0 to 31 gives null.
	 */
	@Override
	public Object getProperty(int index) {

		switch (index) {
			case 0:
				// Sent as the name() string, which matches the STRING_CLASS type declared for
				// index 0; a null paymentProvider makes this call throw NullPointerException.
				return paymentProvider.name();
			case 1:
				// Sent the same way as index 0, as the name() string of paymentTender, so
				// paymentTender must also be non-null here.
				return paymentTender.name();
			case 2:
				return userIdentifier;
			case 3:
				return retailerCountryId;
			case 4:
				return created;
			case 5:
				return modified;
			case 6:
				return status;
			case 7:
				return dummyBankAccountRegistrationData;
			case 8:
				return dpzBankAccountRegistrationData;
			case 9:
				return concardisCreditCardRegistrationData;
			case 10:
				return torroroBankAccountRegistrationData;
			case 11:
				return paypalRegistrationData;
			case 12:
				return dummyBankAccountConfirmationData;
			case 13:
				return dpzBankAccountConfirmationData;
			case 14:
				return concardisCreditCardConfirmationData;
			case 15:
				return torroroBankAccountConfirmationData;
			case 16:
				return paypalConfirmationData;
			case 17:
				return dummyBankAccountRegistrationState;
			case 18:
				return dpzBankAccountRegistrationState;
			case 19:
				return concardisCreditCardRegistrationState;
			case 20:
				return torroroRegistrationState;
			case 21:
				return paypalRegistrationState;
			case 22:
				return dummyBankAccountAdditionalData;
			case 23:
				return dpzBankAccountAdditionalData;
			case 24:
				return concardisCreditCardAdditionalData;
			case 25:
				return torroroBankAccountAdditionalData;
			case 26:
				return paypalAddtionalData;
			case 27:
				// Indexes 27 to 31 come after the original Dummy to PayPal groups, so the Adyen,
				// Torroro card, validity flag and Rentavex entries sit at the end; a new property
				// goes at 32.
				return adyenRegistrationData;
			case 28:
				return torroroCreditCardRegistrationData;
			case 29:
				return paymentProviderTenderRegistrationCreditCardValid;
			case 30:
				return rentavexRegistrationData;
			case 31:
				return rentavexRegistrationRequestData;
		}
		return null;
	}

	/**
	 * Must equal the number of indexes that getProperty and getPropertyInfo handle, 0 to 31; a
	 * smaller value would drop the last properties from the output, and a larger one would emit
	 * entries with no name.
	 */
	@Override
	public int getPropertyCount() {
		return 32;
	}

	/**
	 * Fills in name, type and an empty namespace for each index; the properties table is not used.
	 * Dates at indexes 4 and 5 are declared as STRING_CLASS while getProperty returns Date
	 * objects, so how they are rendered is left to the envelope.
	 */
	@SuppressWarnings("rawtypes")
	@Override
	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
		switch (index) {
			case 0:
				// Declared as a string because getProperty returns the name() text, not the
				// enum-like object.
				info.type = PropertyInfo.STRING_CLASS;
				info.name = PAYMENT_PROVIDER_TYPE_SOAP_TAG;
				info.namespace = "";
				break;
			case 1:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = PAYMENT_TENDER_TYPE_SOAP_TAG;
				info.namespace = "";
				break;
			case 2:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = USER_IDENTIFIER_SOAP_TAG;
				info.namespace = "";
				break;
			case 3:
				// The only INTEGER_CLASS entry, matching the boxed retailerCountryId.
				info.type = PropertyInfo.INTEGER_CLASS;
				info.name = RETAILER_COUNTRY_ID_SOAP_TAG;
				info.namespace = "";
				break;
			case 4:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = CREATED_SOAP_TAG;
				info.namespace = "";
				break;
			case 5:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = MODIFIED_SOAP_TAG;
				info.namespace = "";
				break;
			case 6:
				// Status is declared with its own class, so the envelope needs a mapping for
				// PaymentProviderTenderRegistrationStatus to write it.
				info.type = PaymentProviderTenderRegistrationStatus.class;
				info.name = STATUS_SOAP_TAG;
				info.namespace = "";
				break;
			case 7:
				info.type = DummyBankAccountRegistrationData.class;
				info.name = DUMMY_BANK_ACCOUNT_REGISTRATION_DATA_SOAP_TAG;
				info.namespace = "";
				break;
			case 8:
				info.type = DPZBankAccountRegistrationData.class;
				info.name = DPZ_BANK_ACCOUNT_REGISTRATION_DATA_SOAP_TAG;
				info.namespace = "";
				break;
			case 9:
				info.type = ConcardisCreditCardRegistrationData.class;
				info.name = CONCARDIS_CREDIT_CARD_REGISTRATION_DATA_SOAP_TAG;
				info.namespace = "";
				break;
			case 10:
				info.type = TorroroBankAccountRegistrationData.class;
				info.name = TORRORO_BANK_ACCOUNT_REGISTRATION_DATA_SOAP_TAG;
				info.namespace = "";
				break;
			case 11:
				info.type = PaypalRegistrationData.class;
				info.name = PAYPAL_REGISTRATION_DATA_SOAP_TAG;
				info.namespace = "";
				break;
			case 12:
				info.type = DummyBankAccountConfirmationData.class;
				info.name = DUMMY_BANK_ACCOUNT_CONFIRMATION_DATA_SOAP_TAG;
				info.namespace = "";
				break;
			case 13:
				info.type = DPZBankAccountConfirmationData.class;
				info.name = DPZ_BANK_ACCOUNT_CONFIRMATION_DATA_SOAP_TAG;
				info.namespace = "";
				break;
			case 14:
				info.type = ConcardisCreditCardConfirmationData.class;
				info.name = CONCARDIS_CREDIT_CARD_CONFIRMATION_DATA_SOAP_TAG;
				info.namespace = "";
				break;
			case 15:
				info.type = TorroroBankAccountConfirmationData.class;
				info.name = TORRORO_BANK_ACCOUNT_CONFIRMATION_DATA_SOAP_TAG;
				info.namespace = "";
				break;
			case 16:
				info.type = PaypalConfirmationData.class;
				info.name = PAYPAL_CONFIRMATION_DATA_SOAP_TAG;
				info.namespace = "";
				break;
			case 17:
				info.type = DummyBankAccountRegistrationState.class;
				info.name = DUMMY_BANK_ACCOUNT_REGISTRATION_STATE_SOAP_TAG;
				info.namespace = "";
				break;
			case 18:
				info.type = DPZBankAccountRegistrationState.class;
				info.name = DPZ_BANK_ACCOUNT_REGISTRATION_STATE_SOAP_TAG;
				info.namespace = "";
				break;
			case 19:
				info.type = ConcardisCreditCardRegistrationState.class;
				info.name = CONCARDIS_CREDIT_CARD_REGISTRATION_STATE_SOAP_TAG;
				info.namespace = "";
				break;
			case 20:
				info.type = TorroroRegistrationState.class;
				info.name = TORRORO_REGISTRATION_STATE_SOAP_TAG;
				info.namespace = "";
				break;
			case 21:
				info.type = PaypalRegistrationState.class;
				info.name = PAYPAL_REGISTRATION_STATE_SOAP_TAG;
				info.namespace = "";
				break;
			case 22:
				info.type = DummyBankAccountAdditionalData.class;
				info.name = DUMMY_BANK_ACCOUNT_ADDITIONAL_DATA_SOAP_TAG;
				info.namespace = "";
				break;
			case 23:
				info.type = DPZBankAccountAdditionalData.class;
				info.name = DPZ_BANK_ACCOUNT_ADDITIONAL_DATA_SOAP_TAG;
				info.namespace = "";
				break;
			case 24:
				info.type = ConcardisCreditCardAdditionalData.class;
				info.name = CONCARDIS_CREDIT_CARD_ADDITIONAL_DATA_SOAP_TAG;
				info.namespace = "";
				break;
			case 25:
				info.type = TorroroBankAccountAdditionalData.class;
				info.name = TORRORO_BANK_ACCOUNT_ADDITIONAL_DATA_SOAP_TAG;
				info.namespace = "";
				break;
			case 26:
				info.type = PaypalAddtionalData.class;
				info.name = PAYPAL_ADDITIONAL_DATA_SOAP_TAG;
				info.namespace = "";
				break;

			case 27:
				info.type = AdyenRegistrationData.class;
				info.name = ADYEN_REGISTRATION_DATA_SOAP_TAG;
				info.namespace = "";
				break;

			case 28:
				info.type = TorroroCreditCardRegistrationData.class;
				// This constant's Javadoc already notes that the same name is used for reading.
				info.name = TORRORO_CREDIT_CARD_REGISTRATION_DATA_SOAP_TAG_SOAP_TAG;
				info.namespace = "";
				break;

			case 29:
				info.type = PropertyInfo.STRING_CLASS;
				info.name = PAYMENT_PROVIDER_TENDER_REGISTRATION_CREDIT_CARD_VALID_SOAP_TAG;
				info.namespace = "";
				break;

			case 30:
				// Index 30 is rentavexRegistrationData and index 31 is the request data, matching
				// getProperty case by case.
				info.type = RentavexRegistrationData.class;
				info.name = ZAHLWERK_REGISTRATION_DATA_SOAP_TAG;
				info.namespace = "";
				break;
			case 31:
				info.type = RentavexRegistrationRequestData.class;
				info.name = ZAHLWERK_REGISTRATION_REQUEST_DATA_SOAP_TAG;
				info.namespace = "";
				break;
		}

		if (index == 2) {
			info.type = PropertyInfo.STRING_CLASS;
			info.name = USER_IDENTIFIER_SOAP_TAG;
			info.namespace = "";
		}

	}

	/**
	 * May return null when retailerCountryId was missing or never set.
	 */
	public Integer getRetailerCountryId() {
		return retailerCountryId;
	}

	/**
	 * Returns whatever status the constructor's lookup or setStatus stored, which may be null.
	 */
	public PaymentProviderTenderRegistrationStatus getStatus() {
		return status;
	}

	public String getUserIdentifier() {
		return userIdentifier;
	}

	/**
	 * Filled only from the RentavexRegistrationData tag, independently of the request data.
	 */
	public RentavexRegistrationData getRentavexRegistrationData() {
		return rentavexRegistrationData;
	}

	public RentavexRegistrationRequestData getRentavexRegistrationRequestData() {
		return rentavexRegistrationRequestData;
	}

	/**
	 * Each setter below stores the reference as given, and passing null clears the field so that
	 * getProperty returns null at its index.
	 */
	public void setAdyenRegistrationData(final AdyenRegistrationData adyenRegistrationData) {
		this.adyenRegistrationData = adyenRegistrationData;
	}

	public void setConcardisCreditCardAdditionalData(
			final ConcardisCreditCardAdditionalData concardisCreditCardAdditionalData) {
		this.concardisCreditCardAdditionalData = concardisCreditCardAdditionalData;
	}

	public void setConcardisCreditCardConfirmationData(
			final ConcardisCreditCardConfirmationData concardisCreditCardConfirmationData) {
		this.concardisCreditCardConfirmationData = concardisCreditCardConfirmationData;
	}

	public void setConcardisCreditCardRegistrationData(
			final ConcardisCreditCardRegistrationData concardisCreditCardRegistrationData) {
		this.concardisCreditCardRegistrationData = concardisCreditCardRegistrationData;
	}

	public void setConcardisCreditCardRegistrationState(
			final ConcardisCreditCardRegistrationState concardisCreditCardRegistrationState) {
		this.concardisCreditCardRegistrationState = concardisCreditCardRegistrationState;
	}

	public void setCreated(final Date created) {
		this.created = created;
	}

	public void setDpzBankAccountAdditionalData(final DPZBankAccountAdditionalData dpzBankAccountAdditionalData) {
		this.dpzBankAccountAdditionalData = dpzBankAccountAdditionalData;
	}

	public void setDpzBankAccountConfirmationData(final DPZBankAccountConfirmationData dpzBankAccountConfirmationData) {
		this.dpzBankAccountConfirmationData = dpzBankAccountConfirmationData;
	}

	public void setDpzBankAccountRegistrationState(
			final DPZBankAccountRegistrationState dpzBankAccountRegistrationState) {
		this.dpzBankAccountRegistrationState = dpzBankAccountRegistrationState;
	}

	public void setDummyBankAccountAdditionalData(final DummyBankAccountAdditionalData dummyBankAccountAdditionalData) {
		this.dummyBankAccountAdditionalData = dummyBankAccountAdditionalData;
	}

	public void setDummyBankAccountConfirmationData(
			final DummyBankAccountConfirmationData dummyBankAccountConfirmationData) {
		this.dummyBankAccountConfirmationData = dummyBankAccountConfirmationData;
	}

	public void setDummyBankAccountRegistrationData(
			final DummyBankAccountRegistrationData dummyBankAccountRegistrationData) {
		this.dummyBankAccountRegistrationData = dummyBankAccountRegistrationData;
	}

	public void setDummyBankAccountRegistrationState(
			final DummyBankAccountRegistrationState dummyBankAccountRegistrationState) {
		this.dummyBankAccountRegistrationState = dummyBankAccountRegistrationState;
	}

	public void setModified(final Date modified) {
		this.modified = modified;
	}

	/**
	 * Must be set to a non-null value before serializing, because getProperty calls name() on it
	 * at index 0.
	 */
	public void setPaymentProvider(final PaymentProvider paymentProvider) {
		this.paymentProvider = paymentProvider;
	}

	public void setPaymentProviderTenderRegistrationCreditCardValid(
			final String paymentProviderTenderRegistrationCreditCardValid) {
		this.paymentProviderTenderRegistrationCreditCardValid = paymentProviderTenderRegistrationCreditCardValid;
	}

	/**
	 * The same precondition as setPaymentProvider applies, for index 1.
	 */
	public void setPaymentTender(final PaymentTender paymentTender) {
		this.paymentTender = paymentTender;
	}

	public void setTorroroBankAccountAdditionalData(
			final TorroroBankAccountAdditionalData torroroBankAccountAdditionalData) {
		this.torroroBankAccountAdditionalData = torroroBankAccountAdditionalData;
	}

	public void setTorroroBankAccountConfirmationData(
			final TorroroBankAccountConfirmationData torroroBankAccountConfirmationData) {
		this.torroroBankAccountConfirmationData = torroroBankAccountConfirmationData;
	}

	public void setTorroroBankAccountRegistrationData(
			final TorroroBankAccountRegistrationData torroroBankAccountRegistrationData) {
		this.torroroBankAccountRegistrationData = torroroBankAccountRegistrationData;
	}

	public void setTorroroCreditCardRegistrationData(
			final TorroroCreditCardRegistrationData torroroCreditCardRegistrationData) {
		this.torroroCreditCardRegistrationData = torroroCreditCardRegistrationData;
	}

	public void setTorroroRegistrationState(final TorroroRegistrationState torroroRegistrationState) {
		this.torroroRegistrationState = torroroRegistrationState;
	}

	public void setPaypalAddtionalData(final PaypalAddtionalData paypalAddtionalData) {
		this.paypalAddtionalData = paypalAddtionalData;
	}

	public void setPaypalConfirmationData(final PaypalConfirmationData paypalConfirmationData) {
		this.paypalConfirmationData = paypalConfirmationData;
	}

	public void setPaypalRegistrationData(final PaypalRegistrationData paypalRegistrationData) {
		this.paypalRegistrationData = paypalRegistrationData;
	}

	public void setPaypalRegistrationState(final PaypalRegistrationState paypalRegistrationState) {
		this.paypalRegistrationState = paypalRegistrationState;
	}

	/**
	 * Does nothing with the index or the value; fields are filled only through the two-argument
	 * constructor or the named setters.
	 */
	@Override
	public void setProperty(int index, Object value) {
	}

	/**
	 * Stored boxed, so null is allowed and means no country id.
	 */
	public void setRetailerCountryId(final Integer retailerCountryId) {
		this.retailerCountryId = retailerCountryId;
	}

	public void setStatus(final PaymentProviderTenderRegistrationStatus status) {
		this.status = status;
	}

	/**
	 * The value set here is written at index 2 and is one of the five fields used by equals and
	 * hashCode.
	 */
	public void setUserIdentifier(final String userIdentifier) {
		this.userIdentifier = userIdentifier;
	}

	/**
	 * Written back at index 30 under the RentavexRegistrationData tag.
	 */
	public void setRentavexRegistrationData(final RentavexRegistrationData rentavexRegistrationData) {
		this.rentavexRegistrationData = rentavexRegistrationData;
	}

	/**
	 * Written back at index 31 under the RentavexRegistrationRequestData tag.
	 */
	public void setRentavexRegistrationRequestData(
			final RentavexRegistrationRequestData rentavexRegistrationRequestData) {
		this.rentavexRegistrationRequestData = rentavexRegistrationRequestData;
	}
}
