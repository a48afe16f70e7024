/*
 * Builds and sends SOAP requests to a loyalty web service covering coupons, gift certificates
 * (called vouchers in several operation names), points, point transactions, card registration and
 * visit notices. Each public method may first run the inherited isValidShop or isValidId checks
 * and return early. It then passes executeAsyncRequest a RequestProcessor made by a private
 * factory, together with the operation name. Each processor builds a fresh envelope in
 * getSoapEnvelope and turns the reply into a model in processResult, mostly through the inherited
 * getResult. Its getCallback returns the caller's Response unchanged. Optional arguments that are
 * null are replaced by SoapPrimitive.NullSkip, the ksoap2 marker for an element to leave out of
 * the written body.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.DeviceInfo;
import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.Coupon;
import com.dratarel.wsmodule.models.Coupons;
import com.dratarel.wsmodule.models.GiftCertificate;
import com.dratarel.wsmodule.models.GiftCertificates;
import com.dratarel.wsmodule.models.LoyaltyRetailerCountries;
import com.dratarel.wsmodule.models.MobileContext;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.SingleExchangedLoyaltyVoucher;
import com.dratarel.wsmodule.models.loyaltyservice.CouponActivationRequest;
import com.dratarel.wsmodule.models.loyaltyservice.CouponActivationRequests;
import com.dratarel.wsmodule.models.loyaltyservice.CouponVisit;
import com.dratarel.wsmodule.models.loyaltyservice.CouponVisits;
import com.dratarel.wsmodule.models.loyaltyservice.GiftCertificateVisit;
import com.dratarel.wsmodule.models.loyaltyservice.GiftCertificateVisits;
import com.dratarel.wsmodule.models.loyaltyservice.LoyaltyCardRegistration;
import com.dratarel.wsmodule.models.loyaltyservice.Points;
import com.dratarel.wsmodule.models.loyaltyservice.Transactions;
import com.dratarel.wsmodule.models.loyaltyservice.VoucherActivationRequest;
import com.dratarel.wsmodule.models.loyaltyservice.VoucherActivationRequests;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;
import com.dratarel.wsmodule.models.retailerservice.RetailerShops;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * This class defines all operations available in LoyaltyService web service.
 * 
 */
class LoyaltyService extends ServiceManager {
	/**
	 * Hands the context and the LOYALTY_SERVICE constant to ServiceManager. The processors below
	 * read a context field this class does not declare, so it is inherited, and they use it for
	 * the device's country and language.
	 */
	public LoyaltyService(Context context) {
		super(context, ServicesConstant.LOYALTY_SERVICE);
	}

	/**
	 * Factory for activateCouponInstanceFromCreationToken. The returned anonymous processor
	 * captures the final arguments and reads them only when getSoapEnvelope runs.
	 * currentShop.getId() is called there without a null guard, so the public wrapper runs
	 * isValidShop before building this. The reply is handed to getResult as a Coupon under the
	 * name "coupon".
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, Coupon> activateCouponInstanceFromCreationTokenProcessor(
			final String creationToken,
			final Integer customerLoyaltyCardId,
			final RetailerShop currentShop,
			final RetailerShopIds retailerShopIds,
			final Response<Coupon> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, Coupon>() {

			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {

				// createEnvelope is inherited, and each call gets a new envelope. No request state
				// is shared between calls or between processors.
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				// Registers MobileContext under "mobileContext" with an empty namespace. The
				// serializer then knows how to write the complex mobileContext argument added
				// below.
				envelope.addMapping("", "mobileContext", MobileContext.class);

				// The operation element sits in the loyalty service namespace. Its name must match
				// the server's operation exactly, and it is the same string the public method
				// passes to executeAsyncRequest.
				SoapObject soapObject = new SoapObject(
						"http://loyalty.server.dratarel.com/",
						"activateCouponInstanceFromCreationToken");
				// Installs the operation object as the outgoing body, so every addProperty call
				// below becomes a child element of the request.
				envelope.setOutputSoapObject(soapObject);

				// Country and language are read from DeviceInfo each time the envelope is built. A
				// retried or delayed request therefore carries the device settings of that moment.
				MobileContext mobileContext = new MobileContext();
				mobileContext.setCountryAlpha2(DeviceInfo
						.getCountryAlpha2(context));
				mobileContext.setLanguageAlpha2(DeviceInfo
						.getLanguageAlpha2(context));

				// One PropertyInfo is created per argument. The empty namespace makes the child
				// element unqualified, and type tells ksoap2 how to serialize the value. Children
				// appear in the body in the order they are added, so reordering these blocks
				// reorders the XML.
				PropertyInfo propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "mobileContext";
				propertyInfo.type = MobileContext.class;
				propertyInfo.setValue(mobileContext);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "creationToken";
				propertyInfo.type = PropertyInfo.STRING_CLASS;
				// The creation token is added as given, with no NullSkip substitution, so a null
				// token still produces an element.
				propertyInfo.setValue(creationToken);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "loyaltyCardId";
				propertyInfo.type = PropertyInfo.INTEGER_CLASS;
				// The card id was already checked by isValidId in the public wrapper before this
				// processor was built.
				propertyInfo.setValue(customerLoyaltyCardId);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "retailerShopId";
				propertyInfo.type = PropertyInfo.INTEGER_CLASS;
				// The shop id travels as retailerShopId here, while the read operations further
				// down name the same value currentShopId.
				propertyInfo.setValue(currentShop.getId());
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "retailerShopIds";
				propertyInfo.type = PropertyInfo.VECTOR_CLASS;
				// A null list becomes NullSkip and the element is dropped. A non-null but empty
				// RetailerShopIds is still written as an empty vector element.
				propertyInfo
						.setValue(retailerShopIds == null ? SoapPrimitive.NullSkip
								: retailerShopIds);
				soapObject.addProperty(propertyInfo);

				return envelope;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope,
					Object result) {
				// getResult is given the target class, the raw result, the response property name
				// and the envelope. The string must match the element name the server replies
				// with.
				return getResult(Coupon.class, result, "coupon", envelope);
			}

			@Override
			public Response<Coupon> getCallback() {
				// Returns the same Response the caller passed in; the RequestProcessor contract
				// asks for it through getCallback.
				return callback;
			}
		};
	}

	/**
	 * Voucher twin of the coupon activation factory. The arguments and their element order are
	 * identical. Only the operation name and the result type differ: a GiftCertificate is read
	 * under "giftCertificate". affSalonIds fills the same retailerShopIds slot as in the coupon
	 * version.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, GiftCertificate> activateVoucherInstanceFromCreationTokenProcessor(
			final String creationToken, final Integer customerLoyaltyCardId,
			final RetailerShop currentShop, final RetailerShopIds affSalonIds,
			final Response<GiftCertificate> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, GiftCertificate>() {

			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {

				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				// Same mobileContext mapping as the coupon variant; without it the MobileContext
				// argument could not be written.
				envelope.addMapping("", "mobileContext", MobileContext.class);

				SoapObject soapObject = new SoapObject(
						"http://loyalty.server.dratarel.com/",
						"activateVoucherInstanceFromCreationToken");
				envelope.setOutputSoapObject(soapObject);

				MobileContext mobileContext = new MobileContext();
				mobileContext.setCountryAlpha2(DeviceInfo
						.getCountryAlpha2(context));
				mobileContext.setLanguageAlpha2(DeviceInfo
						.getLanguageAlpha2(context));

				PropertyInfo propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "mobileContext";
				propertyInfo.type = MobileContext.class;
				propertyInfo.setValue(mobileContext);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "creationToken";
				propertyInfo.type = PropertyInfo.STRING_CLASS;
				propertyInfo.setValue(creationToken);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "loyaltyCardId";
				propertyInfo.type = PropertyInfo.INTEGER_CLASS;
				propertyInfo.setValue(customerLoyaltyCardId);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "retailerShopId";
				propertyInfo.type = PropertyInfo.INTEGER_CLASS;
				// Dereferenced without a guard; activateVoucherInstanceFromCreationToken validates
				// the shop before this factory is reached.
				propertyInfo.setValue(currentShop.getId());
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "retailerShopIds";
				propertyInfo.type = PropertyInfo.VECTOR_CLASS;
				// Null affSalonIds is omitted from the request through NullSkip.
				propertyInfo
						.setValue(affSalonIds == null ? SoapPrimitive.NullSkip
								: affSalonIds);
				soapObject.addProperty(propertyInfo);

				return envelope;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope,
					Object result) {
				// Parsed as a GiftCertificate from the "giftCertificate" property of the reply.
				return getResult(GiftCertificate.class, result, "giftCertificate", envelope);
			}

			@Override
			public Response<GiftCertificate> getCallback() {
				return callback;
			}
		};
	}

	/**
	 * Factory for deregisterCustomerLoyaltyCard. It sends no mobile context and registers no
	 * mappings, because both arguments are simple types. The public wrapper performs no
	 * validation.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> deregisterCustomerLoyaltyCardProcessor(
			final String countryAlpha2, final Integer customerLoyaltyCardId,
			final Response<Void> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				SoapObject soapObject = new SoapObject(
						"http://loyalty.server.dratarel.com/",
						"deregisterCustomerLoyaltyCard");
				envelope.setOutputSoapObject(soapObject);

				PropertyInfo propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "countryAlpha2";
				propertyInfo.type = PropertyInfo.STRING_CLASS;
				// A null country is left out through NullSkip. The card id below gets no such
				// substitution and is added even when null.
				propertyInfo
						.setValue(countryAlpha2 == null ? SoapPrimitive.NullSkip
								: countryAlpha2);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "customerLoyaltyCardId";
				propertyInfo.type = PropertyInfo.INTEGER_CLASS;
				propertyInfo.setValue(customerLoyaltyCardId);
				soapObject.addProperty(propertyInfo);

				// Points bodyOut at the same SoapObject that setOutputSoapObject already
				// installed; the object passed is identical.
				envelope.bodyOut = soapObject;
				return envelope;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope,
					Object result) {
				// Ignores the server reply and returns a fresh placeholder Object, so the
				// processor never yields null from here.
				return new Object();
			}

			@Override
			public Response<Void> getCallback() {
				return callback;
			}
		};
	}

	/**
	 * Factory for getPointTransactions, with paging through limit and offset. The reply is parsed
	 * as Transactions under "transactions".
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, Transactions> exchangeGetPointTransactionsProcessor(
			final Integer customerLoyaltyCardId, final Integer limit,
			final Integer offset, final Response<Transactions> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, Transactions>() {

			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {

				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				// Registers MobileContext so the context argument below can be serialized.
				envelope.addMapping("", "mobileContext", MobileContext.class);

				SoapObject soapObject = new SoapObject(
						"http://loyalty.server.dratarel.com/",
						"getPointTransactions");
				envelope.setOutputSoapObject(soapObject);

				MobileContext mobileContext = new MobileContext();
				mobileContext.setCountryAlpha2(DeviceInfo
						.getCountryAlpha2(context));
				mobileContext.setLanguageAlpha2(DeviceInfo
						.getLanguageAlpha2(context));

				PropertyInfo propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "mobileContext";
				propertyInfo.type = MobileContext.class;
				propertyInfo.setValue(mobileContext);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "customerLoyaltyCardId";
				propertyInfo.type = PropertyInfo.INTEGER_CLASS;
				// The card id has passed isValidId in getPointTransactions before this factory is
				// called.
				propertyInfo.setValue(customerLoyaltyCardId);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "limit";
				propertyInfo.type = PropertyInfo.INTEGER_CLASS;
				// Null or -1 means no limit was given, and the element is omitted. The null test
				// comes first so that the comparison with -1, which unboxes the Integer, never
				// sees null. For example, null and -1 are dropped, while 0 and 20 are sent as 0
				// and 20.
				propertyInfo
						.setValue((limit != null) && (limit != -1) ? limit
								: SoapPrimitive.NullSkip);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "offset";
				propertyInfo.type = PropertyInfo.INTEGER_CLASS;
				// Same rule as limit: null or -1 drops the offset element, and any other value,
				// including 0, is sent.
				propertyInfo
						.setValue((offset != null) && (offset != -1) ? offset
								: SoapPrimitive.NullSkip);
				soapObject.addProperty(propertyInfo);

				return envelope;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope,
					Object result) {
				// Reads a Transactions object from the "transactions" property.
				return getResult(Transactions.class, result, "transactions", envelope);
			}

			@Override
			public Response<Transactions> getCallback() {
				return callback;
			}
		};
	}

	/**
	 * Factory for exchangeLoyaltyPointsForLoyaltyVoucher. It sends the mobile context, the card id
	 * and the number of points. Neither number is null-checked here or in the public wrapper.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, SingleExchangedLoyaltyVoucher> exchangeLoyaltyPointsForLoyaltyVoucherProcessor(
			final Integer loyaltyCardId, final Integer pointsCount,
			final Response<SingleExchangedLoyaltyVoucher> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, SingleExchangedLoyaltyVoucher>() {

			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {

				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				// The mobileContext mapping lets the MobileContext value be serialized as a
				// complex element.
				envelope.addMapping("", "mobileContext", MobileContext.class);

				SoapObject soapObject = new SoapObject(
						"http://loyalty.server.dratarel.com/",
						"exchangeLoyaltyPointsForLoyaltyVoucher");
				envelope.setOutputSoapObject(soapObject);

				MobileContext mobileContext = new MobileContext();
				mobileContext.setCountryAlpha2(DeviceInfo
						.getCountryAlpha2(context));
				mobileContext.setLanguageAlpha2(DeviceInfo
						.getLanguageAlpha2(context));

				PropertyInfo propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "mobileContext";
				propertyInfo.type = MobileContext.class;
				propertyInfo.setValue(mobileContext);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "loyaltyCardId";
				propertyInfo.type = PropertyInfo.INTEGER_CLASS;
				propertyInfo.setValue(loyaltyCardId);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "pointsCount";
				propertyInfo.type = PropertyInfo.INTEGER_CLASS;
				// pointsCount is sent as given; any range check on it is left to the server.
				propertyInfo.setValue(pointsCount);
				soapObject.addProperty(propertyInfo);

				return envelope;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope,
					Object result) {
				// The reply property is "exchangedLoyaltyVoucherResponse", not the operation name,
				// and it is read as a SingleExchangedLoyaltyVoucher.
				return getResult(SingleExchangedLoyaltyVoucher.class, result,
						"exchangedLoyaltyVoucherResponse", envelope);
			}

			@Override
			public Response<SingleExchangedLoyaltyVoucher> getCallback() {
				return callback;
			}
		};
	}

	/**
	 * Factory for getCoupon, which fetches one coupon for a card at the current shop. Unlike the
	 * activation operations it sends the shop's country instead of a mobile context. The reply is
	 * read as a Coupon under "coupon".
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, Coupon> getCouponProcessor(
			final Integer customerLoyaltyCardId,
			final RetailerShop currentShop, final Integer couponId,
			final RetailerShopIds retailerShopIds,
			final Response<Coupon> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, Coupon>() {
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				// Registers RetailerShopIds under "retailerShopIds" so the optional id list can be
				// written as a complex vector.
				envelope.addMapping("", "retailerShopIds", RetailerShopIds.class);

				SoapObject soapObject = new SoapObject(
						"http://loyalty.server.dratarel.com/", "getCoupon");
				envelope.setOutputSoapObject(soapObject);

				PropertyInfo propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "countryAlpha2";
				propertyInfo.type = PropertyInfo.STRING_CLASS;
				// currentShop is used without a null guard, so this depends on getCoupon having
				// validated it. Only the country inside it may be null, and a null country is then
				// omitted.
				propertyInfo.setValue(currentShop.getCountryAlpha2() != null ? currentShop.getCountryAlpha2(): SoapPrimitive.NullSkip );
				soapObject.addProperty(propertyInfo);
				
				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "customerLoyaltyCardId";
				propertyInfo.type = PropertyInfo.INTEGER_CLASS;
				// The card id is not checked by getCoupon, so null goes through as an element with
				// no value.
				propertyInfo.setValue(customerLoyaltyCardId);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "couponId";
				propertyInfo.type = PropertyInfo.INTEGER_CLASS;
				propertyInfo.setValue(couponId);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				// The shop id travels as currentShopId for this operation.
				propertyInfo.name = "currentShopId";
				propertyInfo.type = PropertyInfo.INTEGER_CLASS;
				propertyInfo.setValue(currentShop.getId());
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "retailerShopIds";
				propertyInfo.type = PropertyInfo.VECTOR_CLASS;
				// The optional list is dropped when null and sent, possibly empty, otherwise.
				propertyInfo
						.setValue(retailerShopIds == null ? SoapPrimitive.NullSkip
								: retailerShopIds);
				soapObject.addProperty(propertyInfo);

				envelope.bodyOut = soapObject;
				return envelope;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope,
					Object result) {
				// Reads the Coupon from the "coupon" reply property.
				return getResult(Coupon.class, result, "coupon", envelope);
			}

			@Override
			public Response<Coupon> getCallback() {
				return callback;
			}
		};
	}

	/**
	 * Factory for the paged coupon list. The operation name and several element names are short
	 * codes (gAC, clcid, lcid, lim) and must match the server exactly. The reply is read as
	 * Coupons under "gACResponse".
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, Coupons> getCouponsProcessor(
			final Integer customerLoyaltyCardId,
			final RetailerShop currentShop,
			final RetailerShopIds retailerShopIds, final Integer lastCouponId,
			final Integer limit, final Response<Coupons> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, Coupons>() {

			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {

				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				// Registers RetailerShopIds for the optional id list.
				envelope.addMapping("", "retailerShopIds", RetailerShopIds.class);

				SoapObject soapObject = new SoapObject(
						"http://loyalty.server.dratarel.com/", "gAC");
				envelope.setOutputSoapObject(soapObject);

				PropertyInfo propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "countryAlpha2";
				propertyInfo.type = PropertyInfo.STRING_CLASS;
				// Guards both a null shop and a null country, so either case drops the
				// countryAlpha2 element.
				propertyInfo
						.setValue((currentShop != null)
								&& (currentShop.getCountryAlpha2() != null) ? currentShop
								.getCountryAlpha2() : SoapPrimitive.NullSkip);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "clcid";
				propertyInfo.type = PropertyInfo.INTEGER_CLASS;
				// Sent as clcid; getCoupons has already checked it with isValidId.
				propertyInfo.setValue(customerLoyaltyCardId);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "currentShopId";
				propertyInfo.type = PropertyInfo.INTEGER_CLASS;
				// A null shop here becomes a plain null value, not NullSkip, so the currentShopId
				// element is still written.
				propertyInfo.setValue(
						(currentShop != null) ? currentShop.getId() : null);
				soapObject.addProperty(propertyInfo);
				
				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "retailerShopIds";
				propertyInfo.type = PropertyInfo.VECTOR_CLASS;
				propertyInfo
						.setValue(retailerShopIds == null ? SoapPrimitive.NullSkip
								: retailerShopIds);
				soapObject.addProperty(propertyInfo);
				
				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "lcid";
				propertyInfo.type = PropertyInfo.INTEGER_CLASS;
				// lastCouponId is sent as lcid and omitted when null.
				propertyInfo
						.setValue(lastCouponId == null ? SoapPrimitive.NullSkip
								: lastCouponId);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "lim";
				propertyInfo.type = PropertyInfo.INTEGER_CLASS;
				// Sent as lim, and null or -1 falls back to a page size of 25. For example, null
				// gives 25, -1 gives 25, 10 gives 10 and 0 gives 0. The null test comes first so
				// the -1 comparison never unboxes null.
				propertyInfo.setValue((limit != null) && (limit != -1) ? limit
						: 25);
				soapObject.addProperty(propertyInfo);

				envelope.bodyOut = soapObject;
				return envelope;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope,
					Object result) {
				// The result is read from "gACResponse" as Coupons.
				return getResult(Coupons.class, result, "gACResponse", envelope);
			}

			@Override
			public Response<Coupons> getCallback() {
				return callback;
			}
		};
	}

	/**
	 * Factory for getGiftCertificate. It mirrors getCouponProcessor, with a giftCertificateId in
	 * place of couponId, clcid as the card element name and GiftCertificate as the result.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, GiftCertificate> getGiftCertificateProcessor(
			final Integer clcid, final RetailerShop currentShop,
			final Integer giftCertificateId,
			final RetailerShopIds retailerShopIds,
			final Response<GiftCertificate> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, GiftCertificate>() {

			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {

				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				// RetailerShopIds mapping for the optional list.
				envelope.addMapping("", "retailerShopIds", RetailerShopIds.class);

				SoapObject soapObject = new SoapObject(
						"http://loyalty.server.dratarel.com/",
						"getGiftCertificate");
				envelope.setOutputSoapObject(soapObject);

				PropertyInfo propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "countryAlpha2";
				propertyInfo.type = PropertyInfo.STRING_CLASS;
				// currentShop itself is unguarded and relies on getGiftCertificate's shop check;
				// only a null country is dropped.
				propertyInfo
						.setValue(currentShop.getCountryAlpha2() != null ? currentShop
								.getCountryAlpha2() : SoapPrimitive.NullSkip);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "clcid";
				propertyInfo.type = PropertyInfo.INTEGER_CLASS;
				// Neither clcid nor giftCertificateId is validated by the wrapper; both are sent
				// even when null.
				propertyInfo.setValue(clcid);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "giftCertificateId";
				propertyInfo.type = PropertyInfo.INTEGER_CLASS;
				propertyInfo.setValue(giftCertificateId);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "currentShopId";
				propertyInfo.type = PropertyInfo.INTEGER_CLASS;
				propertyInfo.setValue(currentShop.getId());
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "retailerShopIds";
				propertyInfo.type = PropertyInfo.VECTOR_CLASS;
				// Null list is omitted; an empty list is still written.
				propertyInfo
						.setValue(retailerShopIds == null ? SoapPrimitive.NullSkip
								: retailerShopIds);
				soapObject.addProperty(propertyInfo);

				envelope.bodyOut = soapObject;
				return envelope;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope,
					Object result) {
				// Reads the GiftCertificate from "giftCertificate".
				return getResult(GiftCertificate.class, result, "giftCertificate", envelope);
			}

			@Override
			public Response<GiftCertificate> getCallback() {
				return callback;
			}
		};
	}

	/**
	 * Factory for the gift certificate list, operation gGCs. It uses limit and offset paging
	 * rather than a last-id cursor, and the result is read as GiftCertificates under
	 * "gGCsResponse".
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, GiftCertificates> getGiftCertificatesProcessor(
			final Integer customerLoyaltyCardId,
			final RetailerShop currentShop,
			final RetailerShopIds retailerShopIds, final Integer limit,
			final Integer offset, final Response<GiftCertificates> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, GiftCertificates>() {

			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {

				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				envelope.addMapping("", "retailerShopIds", RetailerShopIds.class);

				SoapObject soapObject = new SoapObject(
						"http://loyalty.server.dratarel.com/", "gGCs");
				envelope.setOutputSoapObject(soapObject);

				PropertyInfo propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "countryAlpha2";
				propertyInfo.type = PropertyInfo.STRING_CLASS;
				// A null shop or a null country removes the countryAlpha2 element.
				propertyInfo
						.setValue((currentShop != null)
								&& (currentShop.getCountryAlpha2() != null) ? currentShop
								.getCountryAlpha2() : SoapPrimitive.NullSkip);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "clcid";
				propertyInfo.type = PropertyInfo.INTEGER_CLASS;
				propertyInfo.setValue(customerLoyaltyCardId);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "currentShopId";
				propertyInfo.type = PropertyInfo.INTEGER_CLASS;
				// A null shop yields a null currentShopId value that is still written, not
				// skipped.
				propertyInfo.setValue(
						(currentShop != null) ? currentShop.getId() : null);
				soapObject.addProperty(propertyInfo);
				
				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "retailerShopIds";
				propertyInfo.type = PropertyInfo.VECTOR_CLASS;
				propertyInfo
						.setValue(retailerShopIds == null ? SoapPrimitive.NullSkip
								: retailerShopIds);
				soapObject.addProperty(propertyInfo);
				
				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "limit";
				propertyInfo.type = PropertyInfo.INTEGER_CLASS;
				// Null or -1 defaults the page size to 25. For example, limit 50 sends 50 and
				// limit -1 sends 25.
				propertyInfo.setValue((limit != null) && (limit != -1) ? limit: 25);
				soapObject.addProperty(propertyInfo);
				
				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "offset";
				propertyInfo.type = PropertyInfo.INTEGER_CLASS;
				// Only null drops the offset. Unlike getPointTransactions, -1 is not special here
				// and is sent as -1.
				propertyInfo.setValue(offset == null ? SoapPrimitive.NullSkip : offset);
				soapObject.addProperty(propertyInfo);

				envelope.bodyOut = soapObject;
				return envelope;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope,
					Object result) {
				// "gGCsResponse" is the reply property name holding the list.
				return getResult(GiftCertificates.class, result, "gGCsResponse", envelope);
			}

			@Override
			public Response<GiftCertificates> getCallback() {
				return callback;
			}
		};
	}

	/**
	 * Factory for the points balance. It sends only the card id, as clcid, to the operation getP,
	 * and reads Points from the reply property "p". All three names must match the server exactly.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, Points> getPointsProcessor(
			final Integer customerLoyaltyCardId,
			final Response<Points> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, Points>() {

			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {

				// No class mappings are registered because the single argument is a simple
				// integer.
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				SoapObject soapObject = new SoapObject(
						"http://loyalty.server.dratarel.com/", "getP");
				envelope.setOutputSoapObject(soapObject);

				PropertyInfo propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "clcid";
				propertyInfo.type = PropertyInfo.INTEGER_CLASS;
				propertyInfo.setValue(customerLoyaltyCardId);
				soapObject.addProperty(propertyInfo);

				envelope.bodyOut = soapObject;
				return envelope;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope,
					Object result) {
				// Reads Points from the "p" property of the reply.
				return getResult(Points.class, result, "p", envelope);
			}

			@Override
			public Response<Points> getCallback() {
				return callback;
			}
		};
	}

	/**
	 * Factory for getPublicOrQRCodeCoupon. It has the same element layout as getCoupon, including
	 * countryAlpha2, card id, couponId, currentShopId and the optional id list. Here the card
	 * element is named loyaltyCardId and the shop is null-guarded inside the processor.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, Coupon> getPublicOrQRCodeCouponProcessor(
			final Integer loyaltyCardId, final RetailerShop currentShop,
			final Integer couponId, final RetailerShopIds retailerShopIds,
			final Response<Coupon> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, Coupon>() {

			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {

				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				envelope.addMapping("", "retailerShopIds", RetailerShopIds.class);

				SoapObject soapObject = new SoapObject(
						"http://loyalty.server.dratarel.com/",
						"getPublicOrQRCodeCoupon");
				envelope.setOutputSoapObject(soapObject);

				PropertyInfo propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "countryAlpha2";
				propertyInfo.type = PropertyInfo.STRING_CLASS;
				// A null shop or a null country drops countryAlpha2.
				propertyInfo
						.setValue((currentShop != null)
								&& (currentShop.getCountryAlpha2() != null) ? currentShop
								.getCountryAlpha2() : SoapPrimitive.NullSkip);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "loyaltyCardId";
				propertyInfo.type = PropertyInfo.INTEGER_CLASS;
				propertyInfo.setValue(loyaltyCardId);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "couponId";
				propertyInfo.type = PropertyInfo.INTEGER_CLASS;
				propertyInfo.setValue(couponId);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "currentShopId";
				propertyInfo.type = PropertyInfo.INTEGER_CLASS;
				// A null shop becomes a null currentShopId value rather than an omitted element.
				propertyInfo.setValue(
						(currentShop != null) ? currentShop.getId() : null);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "retailerShopIds";
				propertyInfo.type = PropertyInfo.VECTOR_CLASS;
				// A null list is omitted through NullSkip.
				propertyInfo
						.setValue(retailerShopIds == null ? SoapPrimitive.NullSkip
								: retailerShopIds);
				soapObject.addProperty(propertyInfo);

				envelope.bodyOut = soapObject;
				return envelope;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope,
					Object result) {
				// Reads a Coupon under "coupon", just like the other single-coupon operations.
				return getResult(Coupon.class, result, "coupon", envelope);
			}

			@Override
			public Response<Coupon> getCallback() {
				return callback;
			}
		};
	}

	/**
	 * Gift certificate twin of getPublicOrQRCodeCouponProcessor, with the same null handling. It
	 * carries giftCertificateId and reads a GiftCertificate under "giftCertificate".
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, GiftCertificate> getPublicOrQRCodeGiftCertificateProcessor(
			final Integer loyaltyCardId, final RetailerShop currentShop,
			final Integer giftCertificateId,
			final RetailerShopIds retailerShopIds,
			final Response<GiftCertificate> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, GiftCertificate>() {

			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {

				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				envelope.addMapping("", "retailerShopIds", RetailerShopIds.class);

				SoapObject soapObject = new SoapObject(
						"http://loyalty.server.dratarel.com/",
						"getPublicOrQRCodeGiftCertificate");
				envelope.setOutputSoapObject(soapObject);

				PropertyInfo propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "countryAlpha2";
				propertyInfo.type = PropertyInfo.STRING_CLASS;
				// A null shop or a null country removes the countryAlpha2 element.
				propertyInfo
						.setValue((currentShop != null)
								&& (currentShop.getCountryAlpha2() != null) ? currentShop
								.getCountryAlpha2() : SoapPrimitive.NullSkip);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "loyaltyCardId";
				propertyInfo.type = PropertyInfo.INTEGER_CLASS;
				propertyInfo.setValue(loyaltyCardId);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "giftCertificateId";
				propertyInfo.type = PropertyInfo.INTEGER_CLASS;
				propertyInfo.setValue(giftCertificateId);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "currentShopId";
				propertyInfo.type = PropertyInfo.INTEGER_CLASS;
				// A null shop sends currentShopId as a null value.
				propertyInfo.setValue(
						(currentShop != null) ? currentShop.getId() : null);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "retailerShopIds";
				propertyInfo.type = PropertyInfo.VECTOR_CLASS;
				propertyInfo
						.setValue(retailerShopIds == null ? SoapPrimitive.NullSkip
								: retailerShopIds);
				soapObject.addProperty(propertyInfo);

				envelope.bodyOut = soapObject;
				return envelope;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope,
					Object result) {
				// Reads the GiftCertificate from "giftCertificate".
				return getResult(GiftCertificate.class, result, "giftCertificate", envelope);
			}

			@Override
			public Response<GiftCertificate> getCallback() {
				return callback;
			}
		};
	}

	/**
	 * Factory for getSubscribedRetailerCountries. Its single argument is a country code that is
	 * omitted when null. The reply is read from "getSubscribedRetailerCountriesResponse" as
	 * LoyaltyRetailerCountries.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, LoyaltyRetailerCountries> getSubscribedRetailerCountriesProcessor(
			final String countryAlpha2,
			final Response<LoyaltyRetailerCountries> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, LoyaltyRetailerCountries>() {

			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {

				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				SoapObject soapObject = new SoapObject(
						"http://loyalty.server.dratarel.com/",
						"getSubscribedRetailerCountries");
				envelope.setOutputSoapObject(soapObject);

				PropertyInfo propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "countryAlpha2";
				propertyInfo.type = PropertyInfo.STRING_CLASS;
				// NullSkip here means a null country sends the operation element with no children.
				propertyInfo
						.setValue(countryAlpha2 == null ? SoapPrimitive.NullSkip
								: countryAlpha2);
				soapObject.addProperty(propertyInfo);

				envelope.bodyOut = soapObject;
				return envelope;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope,
					Object result) {
				// The response property name differs from the operation name by the "Response"
				// suffix and must match the server.
				return getResult(LoyaltyRetailerCountries.class, result,
						"getSubscribedRetailerCountriesResponse", envelope);
			}

			@Override
			public Response<LoyaltyRetailerCountries> getCallback() {
				return callback;
			}
		};
	}

	/**
	 * Factory for makeLoyaltyCouponInstancesActive. It wraps one coupon id and instance count into
	 * a one-element CouponActivationRequests list, because the operation takes a vector. It also
	 * sends the mobile context and the active flag, and ignores the reply.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, Object> makeLoyaltyCouponInstancesActiveProcessor(
			final Boolean active, final String loyaltyCouponId,
			final Integer instancesCount, final Response<Object> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, Object>() {

			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {

				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				// Two mappings are needed: MobileContext for the context, and
				// CouponActivationRequests for the request list element.
				envelope.addMapping("", "mobileContext", MobileContext.class);
				envelope.addMapping("", "loyaltyCouponInstanceActivationRequests",
						CouponActivationRequests.class);

				SoapObject soapObject = new SoapObject(
						"http://loyalty.server.dratarel.com/",
						"makeLoyaltyCouponInstancesActive");
				envelope.setOutputSoapObject(soapObject);

				MobileContext mobileContext = new MobileContext();
				mobileContext.setCountryAlpha2(DeviceInfo
						.getCountryAlpha2(context));
				mobileContext.setLanguageAlpha2(DeviceInfo
						.getLanguageAlpha2(context));

				// The list is built anew on every getSoapEnvelope call. For example, coupon id "A"
				// with count 3 produces a single request (A, 3).
				CouponActivationRequests loyaltyCouponInstanceActivationRequests = new CouponActivationRequests();

				CouponActivationRequest couponActivationRequest = new CouponActivationRequest();
				// The coupon id is a String here, while the gift certificate variant uses an
				// Integer id.
				couponActivationRequest.setLoyaltyCouponId(loyaltyCouponId);
				couponActivationRequest.setInstancesCount(instancesCount);
				loyaltyCouponInstanceActivationRequests
						.add(couponActivationRequest);

				PropertyInfo propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "mobileContext";
				propertyInfo.type = MobileContext.class;
				propertyInfo.setValue(mobileContext);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "loyaltyCouponInstanceActivationRequests";
				propertyInfo.type = PropertyInfo.VECTOR_CLASS;
				// The request list is never null, so this element is always present.
				propertyInfo.setValue(loyaltyCouponInstanceActivationRequests);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "active";
				propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
				// active is a boxed Boolean and is added as given, with no NullSkip substitution.
				propertyInfo.setValue(active);
				soapObject.addProperty(propertyInfo);

				return envelope;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope,
					Object result) {
				// Discards the reply and returns a placeholder Object.
				return new Object();
			}

			@Override
			public Response<Object> getCallback() {
				return callback;
			}
		};
	}

	/**
	 * Gift certificate counterpart of the coupon activation factory. It calls the voucher
	 * operation makeLoyaltyVoucherInstancesActive with a one-element VoucherActivationRequests
	 * list and an Integer id.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, Object> makeLoyaltyGiftCertificateInstancesActiveProcessor(
			final Boolean active, final Integer loyaltyGiftCertificateId,
			final Integer instancesCount, final Response<Object> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, Object>() {

			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {

				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				envelope.addMapping("", "mobileContext", MobileContext.class);
				// Registers the voucher request list class under the element name used below, so
				// the vector can be serialized.
				envelope.addMapping("", "loyaltyVoucherInstanceActivationRequests",
						VoucherActivationRequests.class);

				SoapObject soapObject = new SoapObject(
						"http://loyalty.server.dratarel.com/",
						"makeLoyaltyVoucherInstancesActive");
				envelope.setOutputSoapObject(soapObject);

				MobileContext mobileContext = new MobileContext();
				mobileContext.setCountryAlpha2(DeviceInfo
						.getCountryAlpha2(context));
				mobileContext.setLanguageAlpha2(DeviceInfo
						.getLanguageAlpha2(context));

				// Each build makes a fresh one-entry list holding the id and count given to the
				// factory.
				VoucherActivationRequests activationRequests = new VoucherActivationRequests();

				VoucherActivationRequest giftCertificateActivationRequest = new VoucherActivationRequest();
				giftCertificateActivationRequest
						.setLoyaltyVoucherId(loyaltyGiftCertificateId);
				giftCertificateActivationRequest
						.setInstancesCount(instancesCount);
				activationRequests.add(giftCertificateActivationRequest);

				PropertyInfo propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "mobileContext";
				propertyInfo.type = MobileContext.class;
				propertyInfo.setValue(mobileContext);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "loyaltyVoucherInstanceActivationRequests";
				propertyInfo.type = PropertyInfo.VECTOR_CLASS;
				propertyInfo.setValue(activationRequests);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "active";
				propertyInfo.type = PropertyInfo.BOOLEAN_CLASS;
				// The active flag is added as given, including null.
				propertyInfo.setValue(active);
				soapObject.addProperty(propertyInfo);

				return envelope;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope,
					Object result) {
				// Placeholder result; the server reply is not read.
				return new Object();
			}

			@Override
			public Response<Object> getCallback() {
				return callback;
			}
		};
	}

	/**
	 * Factory for notifyCouponVisited, which sends a coupon id and a shop id. This processResult
	 * returns null, whereas the other fire-and-forget processors return a new Object.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> notifyCouponVisitedProcessor(
			final Integer couponId, final Integer retailerShopId,
			final Response<Void> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope env,
					Object result) {
				return null;
			}

			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				SoapObject soapObject = new SoapObject(
						"http://loyalty.server.dratarel.com/", "notifyCouponVisited");
				// No mappings are needed because both arguments are integers.
				envelope.setOutputSoapObject(soapObject);

				PropertyInfo propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "couponId";
				propertyInfo.type = PropertyInfo.INTEGER_CLASS;
				// couponId is not validated by the public wrapper and is sent even when null.
				propertyInfo.setValue(couponId);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "retailerShopId";
				propertyInfo.type = PropertyInfo.INTEGER_CLASS;
				// retailerShopId was checked with isValidId in notifyCouponVisited.
				propertyInfo.setValue(retailerShopId);
				soapObject.addProperty(propertyInfo);

				envelope.bodyOut = soapObject;
				return envelope;
			}

			@Override
			public Response<Void> getCallback() {
				return callback;
			}
		};
	}

	/**
	 * Factory for notifyCouponsVisited. Before the processor exists, it writes the current shop's
	 * id into every visit's retailerShopId field through the inherited setField. This runs on the
	 * caller's thread and changes the caller's CouponVisits objects themselves.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> notifyCouponsVisitedProcessor(
			final RetailerShop currentShop, final CouponVisits couponVisits,
			final Response<Void> callback) {
		// The null check prevents iterating a null list. An empty list skips the loop, and the
		// size test only makes that explicit.
		if ((couponVisits != null) && (couponVisits.size() > 0)) {
			for (CouponVisit visit : couponVisits) {
				// currentShop.getId() runs here immediately. That is why notifyCouponsVisited
				// calls isValidShop before calling this factory.
				setField(visit, currentShop.getId(), "retailerShopId",
						CouponVisit.class);
			}
		}
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				// Maps CouponVisits under "couponVisits" so the vector of visit objects can be
				// written.
				envelope.addMapping("", "couponVisits", CouponVisits.class);

				SoapObject soapObject = new SoapObject(
						"http://loyalty.server.dratarel.com/", "notifyCouponsVisited");
				envelope.setOutputSoapObject(soapObject);

				PropertyInfo propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "countryAlpha2";
				propertyInfo.type = PropertyInfo.STRING_CLASS;
				// The country is taken without NullSkip, so a null country is still written as an
				// element.
				propertyInfo.setValue(currentShop.getCountryAlpha2());
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "couponVisits";
				propertyInfo.type = PropertyInfo.VECTOR_CLASS;
				// The visits list is added as given; a null list is not replaced by NullSkip.
				propertyInfo.setValue(couponVisits);
				soapObject.addProperty(propertyInfo);

				envelope.bodyOut = soapObject;
				return envelope;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope,
					Object result) {
				// Returns a placeholder and ignores the reply.
				return new Object();
			}

			@Override
			public Response<Void> getCallback() {
				return callback;
			}
		};
	}

	/**
	 * Factory for notifyGiftCertificateVisited. It has the same shape as
	 * notifyCouponVisitedProcessor: two integer elements and a processResult that returns null.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> notifyGiftCertificateVisitedProcessor(
			final Integer giftCertificateId, final Integer retailerShopId,
			final Response<Void> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope env,
					Object result) {
				return null;
			}

			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				SoapObject soapObject = new SoapObject(
						"http://loyalty.server.dratarel.com/",
						"notifyGiftCertificateVisited");
				envelope.setOutputSoapObject(soapObject);

				PropertyInfo propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "giftCertificateId";
				propertyInfo.type = PropertyInfo.INTEGER_CLASS;
				propertyInfo.setValue(giftCertificateId);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "retailerShopId";
				propertyInfo.type = PropertyInfo.INTEGER_CLASS;
				// retailerShopId has passed isValidId in the public wrapper; giftCertificateId has
				// not been checked.
				propertyInfo.setValue(retailerShopId);
				soapObject.addProperty(propertyInfo);

				envelope.bodyOut = soapObject;
				return envelope;
			}

			@Override
			public Response<Void> getCallback() {
				return callback;
			}
		};
	}

	/**
	 * Factory for notifyGiftCertificatesVisited. It stamps the current shop id into each
	 * GiftCertificateVisit through setField on the caller's thread before building the processor,
	 * mutating the caller's visit objects.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, Void> notifyGiftCertificatesVisitedProcessor(
			final RetailerShop currentShop,
			final GiftCertificateVisits giftCertificateVisits,
			final Response<Void> callback) {
		// The null and size guard keeps a null list from being iterated; an empty list leaves
		// nothing to stamp.
		if ((giftCertificateVisits != null) && (giftCertificateVisits.size() > 0)) {
			for (GiftCertificateVisit visit : giftCertificateVisits) {
				// Reads currentShop.getId() immediately, which depends on the shop check in
				// notifyGiftCertificatesVisited having run first.
				setField(visit, currentShop.getId(), "retailerShopId",
						GiftCertificateVisit.class);
			}
		}
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, Void>() {

			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				// Registers GiftCertificateVisits so the list can be serialized as a vector of
				// complex objects.
				envelope.addMapping("", "giftCertificateVisits",
						GiftCertificateVisits.class);

				SoapObject soapObject = new SoapObject(
						"http://loyalty.server.dratarel.com/",
						"notifyGiftCertificatesVisited");
				envelope.setOutputSoapObject(soapObject);

				PropertyInfo propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "countryAlpha2";
				propertyInfo.type = PropertyInfo.STRING_CLASS;
				// Unlike the read operations, a null country is sent as a null value rather than
				// omitted.
				propertyInfo.setValue(currentShop.getCountryAlpha2());
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "giftCertificateVisits";
				propertyInfo.type = PropertyInfo.VECTOR_CLASS;
				propertyInfo.setValue(giftCertificateVisits);
				soapObject.addProperty(propertyInfo);

				envelope.bodyOut = soapObject;
				return envelope;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope,
					Object result) {
				// Placeholder result; the reply is not inspected.
				return new Object();
			}

			@Override
			public Response<Void> getCallback() {
				return callback;
			}
		};
	}

	/**
	 * Factory for registerCustomerLoyaltyCard. It flattens a LoyaltyCardRegistration into fifteen
	 * string elements, each dropped through NullSkip when the registration or that field is null.
	 * A null registration therefore yields an operation element with no children. The reply's
	 * customerLoyaltyCardId is returned as an Integer.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, Integer> registerCustomerLoyaltyCardProcessor(
			final LoyaltyCardRegistration loyaltyCardRegistration,
			final Response<Integer> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, Integer>() {

			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();

				SoapObject soapObject = new SoapObject(
						"http://loyalty.server.dratarel.com/",
						"registerCustomerLoyaltyCard");
				envelope.setOutputSoapObject(soapObject);

				// birthday stays null unless a registration with a birthday is given, and a null
				// birthday is omitted further down.
				Object birthday = null;
				if ((loyaltyCardRegistration != null)
						&& (loyaltyCardRegistration.getBirthday() != null)) {
					// Formats as a four-digit year, two-digit month and two-digit day joined by
					// hyphens. Locale.US keeps the digits ASCII whatever the device locale.
					SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
					try {
						// SimpleDateFormat.format throws IllegalArgumentException for objects it
						// cannot format. That is why the catch below falls back to toString.
						birthday = sdf.format(loyaltyCardRegistration
								.getBirthday());
					} catch (Exception e) {
						// The fallback sends the birthday's toString text unchanged, so the server
						// may receive a different layout than the formatted one.
						birthday = loyaltyCardRegistration.getBirthday().toString();
					}
				}

				PropertyInfo propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "countryAlpha2";
				propertyInfo.type = PropertyInfo.STRING_CLASS;
				// Each field uses the same test: a non-null registration and a non-null getter
				// value are sent, and anything else becomes NullSkip.
				propertyInfo
						.setValue((loyaltyCardRegistration != null)
								&& (loyaltyCardRegistration.getCountryAlpha2() != null) ? loyaltyCardRegistration
								.getCountryAlpha2() : SoapPrimitive.NullSkip);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "loyaltyProvider";
				propertyInfo.type = PropertyInfo.STRING_CLASS;
				// The provider is sent as its toString() text.
				propertyInfo
						.setValue((loyaltyCardRegistration != null)
								&& (loyaltyCardRegistration.getLoyaltyProvider() != null) ? loyaltyCardRegistration
								.getLoyaltyProvider().toString()
								: SoapPrimitive.NullSkip);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "cardNumber";
				propertyInfo.type = PropertyInfo.STRING_CLASS;
				propertyInfo
						.setValue((loyaltyCardRegistration != null)
								&& (loyaltyCardRegistration.getCardNumber() != null) ? loyaltyCardRegistration
								.getCardNumber() : SoapPrimitive.NullSkip);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "birthday";
				propertyInfo.type = PropertyInfo.STRING_CLASS;
				// Uses the string prepared above: formatted, fallback text, or omitted.
				propertyInfo.setValue(birthday == null ? SoapPrimitive.NullSkip
						: birthday);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "zipCode";
				propertyInfo.type = PropertyInfo.STRING_CLASS;
				propertyInfo
						.setValue((loyaltyCardRegistration != null)
								&& (loyaltyCardRegistration.getZipCode() != null) ? loyaltyCardRegistration
								.getZipCode() : SoapPrimitive.NullSkip);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "username";
				propertyInfo.type = PropertyInfo.STRING_CLASS;
				propertyInfo
						.setValue((loyaltyCardRegistration != null)
								&& (loyaltyCardRegistration.getUsername() != null) ? loyaltyCardRegistration
								.getUsername() : SoapPrimitive.NullSkip);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "password";
				propertyInfo.type = PropertyInfo.STRING_CLASS;
				// The password is placed in the body as given, under the element name "password".
				propertyInfo
						.setValue((loyaltyCardRegistration != null)
								&& (loyaltyCardRegistration.getPassword() != null) ? loyaltyCardRegistration
								.getPassword() : SoapPrimitive.NullSkip);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "title";
				propertyInfo.type = PropertyInfo.STRING_CLASS;
				// The title is sent through name() rather than toString(), unlike loyaltyProvider
				// above.
				propertyInfo.setValue((loyaltyCardRegistration != null)
						&& (loyaltyCardRegistration.getTitle() != null) ? loyaltyCardRegistration
						.getTitle().name() : SoapPrimitive.NullSkip);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "firstName";
				propertyInfo.type = PropertyInfo.STRING_CLASS;
				propertyInfo.setValue((loyaltyCardRegistration != null)
						&& (loyaltyCardRegistration.getFirstName() != null) ? loyaltyCardRegistration
						.getFirstName() : SoapPrimitive.NullSkip);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "lastName";
				propertyInfo.type = PropertyInfo.STRING_CLASS;
				propertyInfo.setValue((loyaltyCardRegistration != null)
						&& (loyaltyCardRegistration.getLastName() != null) ? loyaltyCardRegistration
						.getLastName() : SoapPrimitive.NullSkip);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "email";
				propertyInfo.type = PropertyInfo.STRING_CLASS;
				propertyInfo.setValue((loyaltyCardRegistration != null)
						&& (loyaltyCardRegistration.getEmail() != null) ? loyaltyCardRegistration
						.getEmail() : SoapPrimitive.NullSkip);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "street";
				propertyInfo.type = PropertyInfo.STRING_CLASS;
				propertyInfo.setValue((loyaltyCardRegistration != null)
						&& (loyaltyCardRegistration.getStreet() != null) ? loyaltyCardRegistration
						.getStreet() : SoapPrimitive.NullSkip);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "houseNumber";
				propertyInfo.type = PropertyInfo.STRING_CLASS;
				propertyInfo
						.setValue((loyaltyCardRegistration != null)
								&& (loyaltyCardRegistration.getHouseNumber() != null) ? loyaltyCardRegistration
								.getHouseNumber() : SoapPrimitive.NullSkip);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "city";
				propertyInfo.type = PropertyInfo.STRING_CLASS;
				propertyInfo.setValue((loyaltyCardRegistration != null)
						&& (loyaltyCardRegistration.getCity() != null) ? loyaltyCardRegistration
						.getCity() : SoapPrimitive.NullSkip);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "country";
				propertyInfo.type = PropertyInfo.STRING_CLASS;
				// country is a separate element from countryAlpha2 at the top; both come from the
				// registration when set.
				propertyInfo.setValue((loyaltyCardRegistration != null)
						&& (loyaltyCardRegistration.getCountry() != null) ? loyaltyCardRegistration.getCountry()
						: SoapPrimitive.NullSkip);
				soapObject.addProperty(propertyInfo);

				envelope.bodyOut = soapObject;
				return envelope;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope,
					Object result) {
				// Assumes the result is a SoapObject; any other type throws ClassCastException
				// before the checks below run.
				Object serverResponse = ((SoapObject) result)
						.getProperty("customerLoyaltyCardId");

				// Uses an exact class match on SoapPrimitive, then parses its text. For example, a
				// primitive whose text is "42" returns 42, and text that is not an integer throws
				// NumberFormatException.
				if ((serverResponse != null)
						&& (serverResponse.getClass().equals(SoapPrimitive.class))) {
					return Integer.parseInt(((SoapPrimitive) serverResponse)
							.toString());
				} else if ((serverResponse != null)
						&& (serverResponse instanceof Integer)) {
					return serverResponse;
				}
				// Null comes back when the property is null or of any other type.
				return null;
			}

			@Override
			public Response<Integer> getCallback() {
				return callback;
			}
		};
	}

	/**
	 * Factory for viewCouponByActivationCode. It sends the mobile context, the shop id, the
	 * activation code and the optional shop-id list, and reads a Coupon under "coupon". The list
	 * arrives already converted from RetailerShops by the public method.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, Coupon> viewCouponByActivationCodeProcessor(
			final RetailerShop currentShop, final String activationCode,
			final RetailerShopIds retailerShopIds,
			final Response<Coupon> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, Coupon>() {

			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {

				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				// The mobileContext mapping is needed for the context argument.
				envelope.addMapping("", "mobileContext", MobileContext.class);

				SoapObject soapObject = new SoapObject(
						"http://loyalty.server.dratarel.com/",
						"viewCouponByActivationCode");
				envelope.setOutputSoapObject(soapObject);

				MobileContext mobileContext = new MobileContext();
				mobileContext.setCountryAlpha2(DeviceInfo
						.getCountryAlpha2(context));
				mobileContext.setLanguageAlpha2(DeviceInfo
						.getLanguageAlpha2(context));

				PropertyInfo propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "mobileContext";
				propertyInfo.type = MobileContext.class;
				propertyInfo.setValue(mobileContext);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "retailerShopId";
				propertyInfo.type = PropertyInfo.INTEGER_CLASS;
				// Unguarded; viewCouponByActivationCode validates the shop before building this.
				propertyInfo.setValue(currentShop.getId());
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "activationCode";
				propertyInfo.type = PropertyInfo.STRING_CLASS;
				// The activation code is added as given, even when null.
				propertyInfo.setValue(activationCode);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "retailerShopIds";
				propertyInfo.type = PropertyInfo.VECTOR_CLASS;
				// A null list is omitted; the public method passes null only when no RetailerShops
				// were given.
				propertyInfo
						.setValue(retailerShopIds == null ? SoapPrimitive.NullSkip
								: retailerShopIds);
				soapObject.addProperty(propertyInfo);

				return envelope;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope,
					Object result) {
				// Reads the Coupon from "coupon".
				return getResult(Coupon.class, result, "coupon", envelope);
			}

			@Override
			public Response<Coupon> getCallback() {
				return callback;
			}
		};
	}

	/**
	 * Gift certificate twin of the activation-code lookup. It calls viewVoucherByActivationCode
	 * and reads a GiftCertificate under "giftCertificate".
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, GiftCertificate> viewGiftCertificateByActivationCodeProcessor(
			final RetailerShop currentShop, final String activationCode,
			final RetailerShopIds retailerShopIds,
			final Response<GiftCertificate> callback) {
		return new RequestProcessor<ExtendedSoapSerializationEnvelope, GiftCertificate>() {

			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {

				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				envelope.addMapping("", "mobileContext", MobileContext.class);

				SoapObject soapObject = new SoapObject(
						"http://loyalty.server.dratarel.com/",
						"viewVoucherByActivationCode");
				envelope.setOutputSoapObject(soapObject);

				MobileContext mobileContext = new MobileContext();
				mobileContext.setCountryAlpha2(DeviceInfo
						.getCountryAlpha2(context));
				mobileContext.setLanguageAlpha2(DeviceInfo
						.getLanguageAlpha2(context));

				PropertyInfo propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "mobileContext";
				propertyInfo.type = MobileContext.class;
				propertyInfo.setValue(mobileContext);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "retailerShopId";
				propertyInfo.type = PropertyInfo.INTEGER_CLASS;
				// Depends on viewGiftCertificateByActivationCode having checked currentShop.
				propertyInfo.setValue(currentShop.getId());
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "activationCode";
				propertyInfo.type = PropertyInfo.STRING_CLASS;
				propertyInfo.setValue(activationCode);
				soapObject.addProperty(propertyInfo);

				propertyInfo = new PropertyInfo();
				propertyInfo.namespace = "";
				propertyInfo.name = "retailerShopIds";
				propertyInfo.type = PropertyInfo.VECTOR_CLASS;
				// Null list omitted; an empty converted list is still sent.
				propertyInfo
						.setValue(retailerShopIds == null ? SoapPrimitive.NullSkip
								: retailerShopIds);
				soapObject.addProperty(propertyInfo);

				return envelope;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope,
					Object result) {
				// Reads the GiftCertificate from "giftCertificate".
				return getResult(GiftCertificate.class, result, "giftCertificate", envelope);
			}

			@Override
			public Response<GiftCertificate> getCallback() {
				return callback;
			}
		};
	}

	/**
	 * Checks the shop first and then the card id; the first failed check returns before any
	 * request is built. The card id element is always sent, so both checks guard its contents.
	 */
	public void activateCouponInstanceFromCreationToken(String creationToken,
			Integer customerLoyaltyCardId, RetailerShop currentShop,
			RetailerShopIds retailerShopIds, Response<Coupon> callback) {
		// The callback is passed to the check, which gives it the means to report the failure; no
		// request is made in that case.
		if (!isValidShop("currentShop", currentShop, callback)) {
			return;
		}
		if (!isValidId("customerLoyaltyCardId", customerLoyaltyCardId, callback)) {
			return;
		}
		// The second argument is the operation name, identical to the one the processor puts in
		// its SoapObject.
		executeAsyncRequest(activateCouponInstanceFromCreationTokenProcessor(
				creationToken, customerLoyaltyCardId, currentShop,
				retailerShopIds, callback), "activateCouponInstanceFromCreationToken");
	}

	/**
	 * Same two checks, in the same order, as the coupon activation; a failure in either stops the
	 * request.
	 */
	public void activateVoucherInstanceFromCreationToken(String creationToken,
			Integer customerLoyaltyCardId, RetailerShop currentShop,
			RetailerShopIds affSalonIds, Response<GiftCertificate> callback) {
		if (!isValidShop("currentShop", currentShop, callback)) {
			return;
		}
		if (!isValidId("customerLoyaltyCardId", customerLoyaltyCardId, callback)) {
			return;
		}
		executeAsyncRequest(activateVoucherInstanceFromCreationTokenProcessor(
				creationToken, customerLoyaltyCardId, currentShop, affSalonIds,
				callback), "activateVoucherInstanceFromCreationToken");
	}

	/**
	 * No validation; both values go straight to the processor, where only a null country is
	 * omitted.
	 */
	public void deregisterCustomerLoyaltyCard(String countryAlpha2,
			Integer customerLoyaltyCardId, Response<Void> callback) {
		executeAsyncRequest(deregisterCustomerLoyaltyCardProcessor(countryAlpha2,
				customerLoyaltyCardId, callback),
				"deregisterCustomerLoyaltyCard");
	}

	/**
	 * The public name says gift certificate, but the request goes to
	 * exchangeLoyaltyPointsForLoyaltyVoucher. Nothing is validated before dispatch.
	 */
	public void exchangePointsForGiftCertificate(Integer customerLoyaltyCardId,
			Integer pointsCount, Response<SingleExchangedLoyaltyVoucher> callback) {
		executeAsyncRequest(exchangeLoyaltyPointsForLoyaltyVoucherProcessor(
				customerLoyaltyCardId, pointsCount, callback), 
				"exchangeLoyaltyPointsForLoyaltyVoucher");
	}

	/**
	 * Only the shop is checked. A null card id or coupon id is still sent.
	 */
	public void getCoupon(Integer customerLoyaltyCardId,
			RetailerShop currentShop, Integer couponId,
			RetailerShopIds retailerShopIds, Response<Coupon> callback) {
		if (!isValidShop("currentShop", currentShop, callback)) {
			return;
		}
		executeAsyncRequest(getCouponProcessor(customerLoyaltyCardId,
				currentShop, couponId, retailerShopIds, callback), "getCoupon");
	}

	public void getCoupons(Integer customerLoyaltyCardId, RetailerShop currentShop,
			RetailerShopIds retailerShopIds, Integer lastCouponId, Integer limit,
			Response<Coupons> callback) {
		// The shop check must come before the card id check to keep the same early-exit order as
		// the other list methods.
		if (!isValidShop("currentShop", currentShop, callback)) {
			return;
		}
		if (!isValidId("customerLoyaltyCardId", customerLoyaltyCardId, callback)) {
			return;
		}
		// "gAC" matches the operation element name used by the processor.
		executeAsyncRequest(getCouponsProcessor(customerLoyaltyCardId, currentShop,
				retailerShopIds, lastCouponId, limit, callback), "gAC");
	}

	/**
	 * Only the shop is validated. clcid and giftCertificateId go through unchecked.
	 */
	public void getGiftCertificate(Integer clcid, RetailerShop currentShop,
			Integer giftCertificateId, RetailerShopIds retailerShopIds,
			Response<GiftCertificate> callback) {
		if (!isValidShop("currentShop", currentShop, callback)) {
			return;
		}
		executeAsyncRequest(getGiftCertificateProcessor(clcid, currentShop,
				giftCertificateId, retailerShopIds, callback), "getGiftCertificate");
	}

	public void getGiftCertificates(Integer customerLoyaltyCardId,
			RetailerShop currentShop, RetailerShopIds retailerShopIds, Integer limit,
			Integer offset, Response<GiftCertificates> callback) {
		// Checks the shop and then the card id before dispatching the gGCs request.
		if (!isValidShop("currentShop", currentShop, callback)) {
			return;
		}
		if (!isValidId("customerLoyaltyCardId", customerLoyaltyCardId, callback)) {
			return;
		}
		executeAsyncRequest(getGiftCertificatesProcessor(customerLoyaltyCardId,
				currentShop, retailerShopIds, limit, offset, callback), "gGCs");
	}

	/**
	 * Only the card id is validated; limit and offset are normalised inside the processor, where
	 * null or -1 omits them.
	 */
	public void getPointTransactions(Integer customerLoyaltyCardId, Integer limit,
			Integer offset, Response<Transactions> callback) {
		if (!isValidId("customerLoyaltyCardId", customerLoyaltyCardId, callback)) {
			return;
		}
		executeAsyncRequest(exchangeGetPointTransactionsProcessor(
				customerLoyaltyCardId, limit, offset, callback),
				"getPointTransactions");
	}

	/**
	 * Validates the card id, then sends the getP request.
	 */
	public void getPoints(Integer customerLoyaltyCardId, Response<Points> callback) {
		if (!isValidId("customerLoyaltyCardId", customerLoyaltyCardId, callback)) {
			return;
		}
		executeAsyncRequest(getPointsProcessor(customerLoyaltyCardId, callback),"getP");
	}

	/**
	 * Requires a valid shop and card id, even though the processor also handles a null shop.
	 */
	public void getPublicOrQRCodeCoupon(Integer loyaltyCardId, RetailerShop currentShop,
			Integer couponId, RetailerShopIds retailerShopIds, Response<Coupon> callback) {
		if (!isValidShop("currentShop", currentShop, callback)) {
			return;
		}
		if (!isValidId("loyaltyCardId", loyaltyCardId, callback)) {
			return;
		}
		executeAsyncRequest(getPublicOrQRCodeCouponProcessor(loyaltyCardId,
				currentShop, couponId, retailerShopIds, callback),"getPublicOrQRCodeCoupon");
	}

	/**
	 * Same checks as getPublicOrQRCodeCoupon, in the same order.
	 */
	public void getPublicOrQRCodeGiftCertificate(Integer loyaltyCardId,
			RetailerShop currentShop, Integer giftCertificateId,
			RetailerShopIds retailerShopIds, Response<GiftCertificate> callback) {
		if (!isValidShop("currentShop", currentShop, callback)) {
			return;
		}
		if (!isValidId("loyaltyCardId", loyaltyCardId, callback)) {
			return;
		}
		executeAsyncRequest(getPublicOrQRCodeGiftCertificateProcessor(loyaltyCardId,
				currentShop, giftCertificateId, retailerShopIds, callback),
				"getPublicOrQRCodeGiftCertificate");
	}

	/**
	 * No validation; a null country yields an operation with no arguments.
	 */
	public void getSubscribedRetailerCountries(String countryAlpha2,
			Response<LoyaltyRetailerCountries> callback) {
		executeAsyncRequest(getSubscribedRetailerCountriesProcessor(countryAlpha2,
				callback), "getSubscribedRetailerCountries");
	}

	/**
	 * Dispatches without checks; the processor wraps the single coupon id and count into a
	 * one-entry list.
	 */
	public void makeLoyaltyCouponInstancesActive(Boolean active,
			String loyaltyCouponId, Integer instancesCount, Response<Object> callback) {
		executeAsyncRequest(makeLoyaltyCouponInstancesActiveProcessor(active,
				loyaltyCouponId, instancesCount, callback),
				"makeLoyaltyCouponInstancesActive");
	}

	/**
	 * Dispatched under the voucher operation name that the processor also uses.
	 */
	public void makeLoyaltyGiftCertificateInstancesActive(Boolean active,
			Integer loyaltyGiftCertificateId, Integer instancesCount,
			Response<Object> callback) {
		executeAsyncRequest(
				makeLoyaltyGiftCertificateInstancesActiveProcessor(active,
						loyaltyGiftCertificateId, instancesCount, callback),
				"makeLoyaltyVoucherInstancesActive");
	}

	/**
	 * Validates only the shop id; couponId is sent as given.
	 */
	public void notifyCouponVisited(Integer couponId, Integer retailerShopId,
			Response<Void> callback) {
		if (!isValidId("retailerShopId", retailerShopId, callback)) {
			return;
		}
		executeAsyncRequest(notifyCouponVisitedProcessor(couponId, retailerShopId, callback), "notifyCouponVisited");
	}

	/**
	 * The shop check must run before notifyCouponsVisitedProcessor is called, because that factory
	 * reads currentShop.getId() at once for each visit.
	 */
	public void notifyCouponsVisited(RetailerShop currentShop,
			CouponVisits couponVisits, Response<Void> callback) {
		if (!isValidShop("currentShop", currentShop, callback)) {
			return;
		}
		executeAsyncRequest(notifyCouponsVisitedProcessor(currentShop, couponVisits,
				callback), "notifyCouponsVisited");
	}

	/**
	 * Validates only retailerShopId before dispatch.
	 */
	public void notifyGiftCertificateVisited(Integer giftCertificateId,
			Integer retailerShopId, Response<Void> callback) {
		if (!isValidId("retailerShopId", retailerShopId, callback)) {
			return;
		}
		executeAsyncRequest(notifyGiftCertificateVisitedProcessor(
				giftCertificateId, retailerShopId, callback),
				"notifyGiftCertificateVisited");
	}

	/**
	 * Shop validation precedes the factory, which stamps the shop id into each visit immediately.
	 */
	public void notifyGiftCertificatesVisited(RetailerShop currentShop,
			GiftCertificateVisits giftCertificateVisits, Response<Void> callback) {
		if (!isValidShop("currentShop", currentShop, callback)) {
			return;
		}
		executeAsyncRequest(notifyGiftCertificatesVisitedProcessor(currentShop,
				giftCertificateVisits, callback), "notifyGiftCertificatesVisited");
	}

	/**
	 * No validation; a null registration is accepted and produces a request with every field
	 * omitted.
	 */
	public void registerCustomerLoyaltyCard(LoyaltyCardRegistration loyaltyCardRegistration,
			Response<Integer> callback) {
		executeAsyncRequest(registerCustomerLoyaltyCardProcessor(loyaltyCardRegistration, callback), "registerCustomerLoyaltyCard");
	}

	/**
	 * Validates the shop, then reduces the RetailerShops to their ids for the request.
	 */
	public void viewCouponByActivationCode( RetailerShop currentShop,
			String activationCode, RetailerShops retailerShops, 
			Response<Coupon> callback) {
		if (!isValidShop("currentShop", currentShop, callback)) {
			return;
		}
		// Stays null when no shops are given, which makes the processor omit retailerShopIds. A
		// non-null empty collection produces an empty id list that is still sent.
		RetailerShopIds salonIds = null;
		if (retailerShops != null) {
			salonIds = new RetailerShopIds();
			// Ids are added in iteration order. For example, shops with ids 4 and 9 become the
			// list [4, 9], and a shop whose id is null adds a null entry.
			for (RetailerShop shop : retailerShops) {
				salonIds.add(shop.getId());
			}
		}
		executeAsyncRequest(viewCouponByActivationCodeProcessor(currentShop,
				activationCode, salonIds, callback),
				"viewCouponByActivationCode");
	}

	/**
	 * Same conversion as the coupon lookup, dispatched under viewVoucherByActivationCode.
	 */
	public void viewGiftCertificateByActivationCode(RetailerShop currentShop,
			String activationCode, RetailerShops retailerShops,  
			Response<GiftCertificate> callback) {
		if (!isValidShop("currentShop", currentShop, callback)) {
			return;
		}
		// Null when no shops are given, so the element is omitted. An empty collection gives an
		// empty list.
		RetailerShopIds salonIds = null;
		if (retailerShops != null) {
			salonIds = new RetailerShopIds();
			// Copies each shop's id in iteration order, with no null filtering.
			for (RetailerShop shop : retailerShops) {
				salonIds.add(shop.getId());
			}
		}
		executeAsyncRequest(viewGiftCertificateByActivationCodeProcessor(currentShop,
				activationCode, salonIds, callback), "viewVoucherByActivationCode");
	}
}
