/*
 * Builds and sends SOAP requests for shopping tokens, a shopping cancel token and an MCA customer
 * token. Each public method passes a RequestProcessor from its private factory to
 * executeAsyncRequest, together with the SOAP method name. In the processor, getSoapEnvelope
 * assembles the outgoing body, processResult passes the raw result to getResult with ShoppingToken
 * and a result name, and getCallback returns the caller's Response. Every body holds a
 * mobileContext with the device's country and language codes, followed by one request object. The
 * three shopping token variants send the same SOAP method and differ only in how the payment
 * requirement is filled: a pin hash as given, a pin passed through encryptAES, or an auth token.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.DeviceInfo;
import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.Helper;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.MobileContext;
import com.dratarel.wsmodule.models.PaymentProvider;
import com.dratarel.wsmodule.models.PaymentTender;
import com.dratarel.wsmodule.models.mobileshoppingservice.MobilePaymentProviderTenderRegistrationRequirement;
import com.dratarel.wsmodule.models.mobileshoppingservice.ReceiptIdentifier;
import com.dratarel.wsmodule.models.mobileshoppingservice.RetailerPOSTransactionIdentifier;
import com.dratarel.wsmodule.models.mobileshoppingservice.ShoppingCancelTokenRequest;
import com.dratarel.wsmodule.models.mobileshoppingservice.ShoppingToken;
import com.dratarel.wsmodule.models.mobileshoppingservice.ShoppingTokenRequest;
import com.dratarel.wsmodule.models.recipeservice.PaymentProviderTender;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

/**
 * Package-private, so only code in com.dratarel.wsmodule.remote can use it directly; every public
 * method returns nothing and reports through the supplied Response.
 */
class MobileShoppingService extends ServiceManager {


	public MobileShoppingService(Context context) {
		// Passes the mobile shopping service constant up to ServiceManager; the processors below
		// read the inherited context field for country, language and registration id.
		super(context, ServicesConstant.MOBILE_SHOPPING_SERVICE);
	}

	
	/**
	 * Process request
	 * @param originalReceiptId original receipt id
	 * @param retailerPOSTransactionId original transaction id
	 * @param callback
	 * @return needed processor
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingToken> requestShoppingCancelTokenProcessor(final Integer originalReceiptId, final Integer retailerPOSTransactionId, final Response<ShoppingToken> callback) {
		// Anonymous processor closing over the final arguments; the envelope is built only when
		// getSoapEnvelope is called, and each call creates a fresh envelope and request.
		RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingToken> processor = new RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingToken>() {

			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				// Registers MobileContext under the empty namespace and the name mobileContext,
				// matching the property added below, so the envelope can serialize the context
				// object.
				envelope.addMapping("", "mobileContext", MobileContext.class);

				final String methodName = "requestShoppingCancelToken";
				// Every processor in this class uses this same namespace; only the method name
				// changes, and it must match the label the public method passes to
				// executeAsyncRequest.
				SoapObject request = new SoapObject("http://shopping.mobile.server.example/", methodName);
				envelope.setOutputSoapObject(request);

				MobileContext context = new MobileContext();
				// MobileShoppingService.this.context is needed because the local variable named
				// context shadows the inherited field inside this method.
				context.setCountryAlpha2(DeviceInfo.getCountryAlpha2(MobileShoppingService.this.context));
				context.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(MobileShoppingService.this.context));

				ShoppingCancelTokenRequest shoppingCancelTokenRequest = new ShoppingCancelTokenRequest();
				// The two identifiers are optional and independent: with originalReceiptId 42 and
				// a null transaction id, only a ReceiptIdentifier holding 42 is attached; with
				// both null, an empty ShoppingCancelTokenRequest is still sent.
				if (originalReceiptId != null) {
					ReceiptIdentifier receiptIdentifier = new ReceiptIdentifier();
					receiptIdentifier.setReceiptId(originalReceiptId);
					shoppingCancelTokenRequest.setReceiptIdentifier(receiptIdentifier);
				}
				if (retailerPOSTransactionId != null) {
					RetailerPOSTransactionIdentifier retailerPOSTransactionIdentifier = new RetailerPOSTransactionIdentifier();
					retailerPOSTransactionIdentifier.setRetailerPOSTransactionId(retailerPOSTransactionId);
					shoppingCancelTokenRequest.setRetailerPOSTransactionIdentifier(retailerPOSTransactionIdentifier);
				}

				// ksoap2 serializes properties in the order they are added, so here mobileContext
				// precedes shoppingCancelTokenRequest in the body.
				PropertyInfo propertyMCTxContext = new PropertyInfo();
				propertyMCTxContext.setNamespace("");
				propertyMCTxContext.setName("mobileContext");
				propertyMCTxContext.setType(MobileContext.class);
				propertyMCTxContext.setValue(context);
				request.addProperty(propertyMCTxContext);

				PropertyInfo propertyMCActivateConsumerRecipeRequest = new PropertyInfo();
				propertyMCActivateConsumerRecipeRequest.setNamespace("");
				propertyMCActivateConsumerRecipeRequest.setName("shoppingCancelTokenRequest");
				propertyMCActivateConsumerRecipeRequest.setType(ShoppingCancelTokenRequest.class);
				propertyMCActivateConsumerRecipeRequest.setValue(shoppingCancelTokenRequest);
				request.addProperty(propertyMCActivateConsumerRecipeRequest);

				envelope.bodyOut = request;

				return envelope;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
				// Reads the result named shoppingCancelToken; every other processor in this class
				// reads shoppingToken, so this name is specific to the cancel operation.
				return getResult(ShoppingToken.class, result, "shoppingCancelToken", envelope);
			}

			@Override
			public Response<ShoppingToken> getCallback() {
				// Returns the caller's Response unchanged so the result of this processor reaches
				// it.
				return callback;
			}};

		return processor;
	}
	
	/**
	 * Process request
	 * @param retailerShop
	 * @param paymentProviderTender
	 * @param pinHash already hashed pin
	 * @param paymentMetaData
	 * @param callback
	 * @return needed processor
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingToken> requestShoppingTokenWithPinHashProcessor(final RetailerShop retailerShop, final PaymentProviderTender paymentProviderTender, final String pinHash, final String paymentMetaData, final Response<ShoppingToken> callback) {
		// Same body shape as requestShoppingTokenProcessor, but the pin is forwarded exactly as
		// given and the context never receives an MREId.
		RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingToken> processor = new RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingToken>() {

					@Override
					public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
						ExtendedSoapSerializationEnvelope envelope = createEnvelope();
						envelope.addMapping("", "mobileContext", MobileContext.class);

						final String methodName = "requestShoppingToken";
						SoapObject request = new SoapObject("http://shopping.mobile.server.example/", methodName);
						envelope.setOutputSoapObject(request);

						MobileContext context = new MobileContext();
						context.setCountryAlpha2(DeviceInfo.getCountryAlpha2(MobileShoppingService.this.context));
						context.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(MobileShoppingService.this.context));
						
						MobilePaymentProviderTenderRegistrationRequirement requirement = null;
						// Both the tender and pinHash must be non-null to build a requirement; if
						// either is null, requirement stays null and only the optional shop id is
						// sent. paymentMetaData is copied as is and may itself be null.
						if(paymentProviderTender != null && pinHash != null) {
							requirement = new MobilePaymentProviderTenderRegistrationRequirement();
							requirement.setPaymentProvider(paymentProviderTender.getPaymentProvider());
							requirement.setPaymentTender(paymentProviderTender.getPaymentTender());
							requirement.setUserIdentifier(paymentProviderTender.getUserIdentifier());
							requirement.setRetailerCountryId(paymentProviderTender.getRetailerCountryId());
							requirement.setPaymentPin(pinHash);
							requirement.setPaymentMetaData(paymentMetaData);
						}
						
						ShoppingTokenRequest shoppingTokenRequest = new ShoppingTokenRequest();
						
						// Without a shop the shop id is left unset; with one, only its id is sent,
						// not the whole shop object.
						if(retailerShop != null) {
							shoppingTokenRequest.setRetailerShopId(retailerShop.getId());
						}
						// Called even when requirement is null, so in that case the request's
						// requirement field is null.
						shoppingTokenRequest.setMobilePaymentProviderTenderRegistrationRequirement(requirement);

						PropertyInfo propertyMCTxContext = new PropertyInfo();
						propertyMCTxContext.setNamespace("");
						propertyMCTxContext.setName("mobileContext");
						propertyMCTxContext.setType(MobileContext.class);
						propertyMCTxContext.setValue(context);
						request.addProperty(propertyMCTxContext);

						PropertyInfo propertyMCActivateConsumerRecipeRequest = new PropertyInfo();
						propertyMCActivateConsumerRecipeRequest.setNamespace("");
						propertyMCActivateConsumerRecipeRequest.setName("shoppingTokenRequest");
						propertyMCActivateConsumerRecipeRequest.setType(ShoppingTokenRequest.class);
						propertyMCActivateConsumerRecipeRequest.setValue(shoppingTokenRequest);
						request.addProperty(propertyMCActivateConsumerRecipeRequest);

						envelope.bodyOut = request;

						return envelope;
					}

					@Override
					public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
						// The pin hash, plain pin, auth token and MCA processors all read the
						// result named shoppingToken.
						return getResult(ShoppingToken.class, result, "shoppingToken", envelope);
					}

					@Override
					public Response<ShoppingToken> getCallback() {
						return callback;
					}};

		return processor;
	}
	
	/**
	 * Process request
	 * @param retailerShop
	 * @param paymentProviderTender
	 * @param pin plain pin, encrypted before sending
	 * @param paymentMetaData
	 * @param callback
	 * @return needed processor
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingToken> requestShoppingTokenProcessor(final RetailerShop retailerShop, final PaymentProviderTender paymentProviderTender, final String pin, final String paymentMetaData, final Response<ShoppingToken> callback) {
		// Builds the same requestShoppingToken body as the pin hash variant, but passes the pin
		// through encryptAES and may add the stored registration id to the context.
		RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingToken> processor = new RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingToken>() {

					@Override
					public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
						ExtendedSoapSerializationEnvelope envelope = createEnvelope();
						envelope.addMapping("", "mobileContext", MobileContext.class);

						final String methodName = "requestShoppingToken";
						SoapObject request = new SoapObject("http://shopping.mobile.server.example/", methodName);
						envelope.setOutputSoapObject(request);

						// The local here is named mobileContext and does not shadow the field,
						// though the field is still read through the qualified form.
						MobileContext mobileContext = new MobileContext();
						mobileContext.setCountryAlpha2(DeviceInfo.getCountryAlpha2(MobileShoppingService.this.context));
						mobileContext.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(MobileShoppingService.this.context));
						
						MobilePaymentProviderTenderRegistrationRequirement mobilePaymentProviderTenderRegistrationRequirement = null;
						// The requirement and any MREId are produced only when both
						// paymentProviderTender and pin are non-null; otherwise the requirement
						// stays null.
						if(paymentProviderTender != null && pin != null) {
							mobilePaymentProviderTenderRegistrationRequirement = new MobilePaymentProviderTenderRegistrationRequirement();
							mobilePaymentProviderTenderRegistrationRequirement.setPaymentProvider(paymentProviderTender.getPaymentProvider());
							mobilePaymentProviderTenderRegistrationRequirement.setPaymentTender(paymentProviderTender.getPaymentTender());
							mobilePaymentProviderTenderRegistrationRequirement.setUserIdentifier(paymentProviderTender.getUserIdentifier());
							mobilePaymentProviderTenderRegistrationRequirement.setRetailerCountryId(paymentProviderTender.getRetailerCountryId());
							// encryptAES runs inside getSoapEnvelope, so the processor keeps the
							// plain pin captured until the envelope is built.
							String paymentPin = encryptAES(pin);
							mobilePaymentProviderTenderRegistrationRequirement.setPaymentPin(paymentPin);
							mobilePaymentProviderTenderRegistrationRequirement.setPaymentMetaData(paymentMetaData);
							
							// MREId is added to the context only for the credit card tender
							// combined with the PaymentProvider.TORRORO constant, and only when
							// a registration id exists.
							if (PaymentTender.CREDIT_CARD.equals(paymentProviderTender.getPaymentTender())) {
								if (PaymentProvider.TORRORO.equals(paymentProviderTender.getPaymentProvider())) {
									// The stored id is compared with -1 and set only when it
									// differs. Since this check sits inside the requirement
									// branch, a credit card TORRORO tender sent without a pin gets
									// no MREId.
									if (Helper.getUserRegistrationId(MobileShoppingService.this.context) != -1) {
										mobileContext.setMREId(Helper.getUserRegistrationId(MobileShoppingService.this.context));
									}
								}
							}
						}
						
						ShoppingTokenRequest shoppingTokenRequest = new ShoppingTokenRequest();
						
						if(retailerShop != null) {
							shoppingTokenRequest.setRetailerShopId(retailerShop.getId());
						}
						// Called even when the requirement is null, as in the pin hash variant.
						shoppingTokenRequest.setMobilePaymentProviderTenderRegistrationRequirement(mobilePaymentProviderTenderRegistrationRequirement);

						PropertyInfo propertyMCTxContext = new PropertyInfo();
						propertyMCTxContext.setNamespace("");
						propertyMCTxContext.setName("mobileContext");
						propertyMCTxContext.setType(MobileContext.class);
						propertyMCTxContext.setValue(mobileContext);
						request.addProperty(propertyMCTxContext);

						PropertyInfo propertyMCActivateConsumerRecipeRequest = new PropertyInfo();
						propertyMCActivateConsumerRecipeRequest.setNamespace("");
						propertyMCActivateConsumerRecipeRequest.setName("shoppingTokenRequest");
						propertyMCActivateConsumerRecipeRequest.setType(ShoppingTokenRequest.class);
						propertyMCActivateConsumerRecipeRequest.setValue(shoppingTokenRequest);
						request.addProperty(propertyMCActivateConsumerRecipeRequest);

						envelope.bodyOut = request;

						return envelope;
					}

					@Override
					public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
						return getResult(ShoppingToken.class, result, "shoppingToken", envelope);
					}

					@Override
					public Response<ShoppingToken> getCallback() {
						return callback;
					}};

		return processor;
	}
	
	/**
	 * Process request
	 * @param retailerShop
	 * @param paymentProviderTender
	 * @param authToken
	 * @param callback
	 * @return needed processor
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingToken> requestShoppingTokenWithAuthTokenProcessor(final RetailerShop retailerShop, final PaymentProviderTender paymentProviderTender, final String authToken, final Response<ShoppingToken> callback) {
		// Calls the same requestShoppingToken operation, but the requirement carries an auth token
		// instead of a pin and payment metadata.
		RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingToken> processor = new RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingToken>() {

					@Override
					public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
						ExtendedSoapSerializationEnvelope envelope = createEnvelope();
						envelope.addMapping("", "mobileContext", MobileContext.class);

						final String methodName = "requestShoppingToken";
						SoapObject request = new SoapObject("http://shopping.mobile.server.example/", methodName);
						envelope.setOutputSoapObject(request);

						MobileContext context = new MobileContext();
						context.setCountryAlpha2(DeviceInfo.getCountryAlpha2(MobileShoppingService.this.context));
						context.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(MobileShoppingService.this.context));

						MobilePaymentProviderTenderRegistrationRequirement mobilePaymentProviderTenderRegistrationRequirement = null;
						// Only authToken is tested. When it is non-null, paymentProviderTender is
						// read for provider, tender, user identifier and retailer country id, so a
						// tender must be passed along with it. When authToken is null the
						// requirement is null whatever the tender.
						if(authToken != null) {
							mobilePaymentProviderTenderRegistrationRequirement = new MobilePaymentProviderTenderRegistrationRequirement();
							mobilePaymentProviderTenderRegistrationRequirement.setPaymentProvider(paymentProviderTender.getPaymentProvider());
							mobilePaymentProviderTenderRegistrationRequirement.setPaymentTender(paymentProviderTender.getPaymentTender());
							mobilePaymentProviderTenderRegistrationRequirement.setUserIdentifier(paymentProviderTender.getUserIdentifier());
							mobilePaymentProviderTenderRegistrationRequirement.setRetailerCountryId(paymentProviderTender.getRetailerCountryId());
							mobilePaymentProviderTenderRegistrationRequirement.setAuthToken(authToken);
						}
						
						ShoppingTokenRequest shoppingTokenRequest = new ShoppingTokenRequest();
						
						if(retailerShop != null) {
							shoppingTokenRequest.setRetailerShopId(retailerShop.getId());
						}
						shoppingTokenRequest.setMobilePaymentProviderTenderRegistrationRequirement(mobilePaymentProviderTenderRegistrationRequirement);

						PropertyInfo propertyMCTxContext = new PropertyInfo();
						propertyMCTxContext.setNamespace("");
						propertyMCTxContext.setName("mobileContext");
						propertyMCTxContext.setType(MobileContext.class);
						propertyMCTxContext.setValue(context);
						request.addProperty(propertyMCTxContext);

						PropertyInfo propertyMCActivateConsumerRecipeRequest = new PropertyInfo();
						propertyMCActivateConsumerRecipeRequest.setNamespace("");
						propertyMCActivateConsumerRecipeRequest.setName("shoppingTokenRequest");
						propertyMCActivateConsumerRecipeRequest.setType(ShoppingTokenRequest.class);
						propertyMCActivateConsumerRecipeRequest.setValue(shoppingTokenRequest);
						request.addProperty(propertyMCActivateConsumerRecipeRequest);

						envelope.bodyOut = request;

						return envelope;
					}

					@Override
					public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
						return getResult(ShoppingToken.class, result, "shoppingToken", envelope);
					}

					@Override
					public Response<ShoppingToken> getCallback() {
						return callback;
					}};

		return processor;
	}

	/**
	 * Process request
	 * @param isHash true if pin is hashed
	 * @param paymentProviderTender
	 * @param pin
	 * @param paymentMetaData
	 * @param callback
	 * @return needed processor
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingToken> requestMCACustomerTokenProcessor(final boolean isHash, final PaymentProviderTender paymentProviderTender, final String pin, final String paymentMetaData, final Response<ShoppingToken> callback) {
		// Unlike the shopping token processors, the request body is a nested SoapObject rather
		// than a mapped request class, and the pin may be hashed or plain.
		RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingToken> processor = new RequestProcessor<ExtendedSoapSerializationEnvelope, ShoppingToken>() {
			@Override
			public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
				ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				envelope.addMapping("", "mobileContext", MobileContext.class);

				final String methodName = "requestMCACustomerToken";
				SoapObject request = new SoapObject("http://shopping.mobile.server.example/", methodName);
				envelope.setOutputSoapObject(request);

				MobileContext context = new MobileContext();
				context.setCountryAlpha2(DeviceInfo.getCountryAlpha2(MobileShoppingService.this.context));
				context.setLanguageAlpha2(DeviceInfo.getLanguageAlpha2(MobileShoppingService.this.context));

				// mobileContext is added before the nested MCACustomerTokenRequest, so the context
				// comes first as in the other operations.
				PropertyInfo propertyMCTxContext = new PropertyInfo();
				propertyMCTxContext.setNamespace("");
				propertyMCTxContext.setName("mobileContext");
				propertyMCTxContext.setType(MobileContext.class);
				propertyMCTxContext.setValue(context);
				request.addProperty(propertyMCTxContext);

				// The nested element uses the empty namespace and is attached before it is filled;
				// when the tender or pin is null it is sent with no children.
				SoapObject mobileMCARequest = new SoapObject("", "MCACustomerTokenRequest");
				request.addSoapObject(mobileMCARequest);

				if(paymentProviderTender != null && pin != null) {
					MobilePaymentProviderTenderRegistrationRequirement paymentProviderTenderRegistrationRequirement = new MobilePaymentProviderTenderRegistrationRequirement();
					paymentProviderTenderRegistrationRequirement.setPaymentProvider(paymentProviderTender.getPaymentProvider());
					paymentProviderTenderRegistrationRequirement.setPaymentTender(paymentProviderTender.getPaymentTender());
					paymentProviderTenderRegistrationRequirement.setUserIdentifier(paymentProviderTender.getUserIdentifier());
					paymentProviderTenderRegistrationRequirement.setRetailerCountryId(paymentProviderTender.getRetailerCountryId());

					// isHash true forwards the pin unchanged, as the pin hash variant does; false
					// passes it through encryptAES, as requestShoppingTokenProcessor does.
					String paymentPin = isHash ? pin : encryptAES(pin);
					paymentProviderTenderRegistrationRequirement.setPaymentPin(paymentPin);
					paymentProviderTenderRegistrationRequirement.setPaymentMetaData(paymentMetaData);

					// The requirement becomes a typed property of the nested object, not of the
					// top-level request.
					PropertyInfo propertyPaymentProviderTenderRegistrationRequirement = new PropertyInfo();
					propertyPaymentProviderTenderRegistrationRequirement.setName("paymentProviderTenderRegistrationRequirement");
					propertyPaymentProviderTenderRegistrationRequirement.setType(MobilePaymentProviderTenderRegistrationRequirement.class);
					propertyPaymentProviderTenderRegistrationRequirement.setNamespace("");
					propertyPaymentProviderTenderRegistrationRequirement.setValue(paymentProviderTenderRegistrationRequirement);
					mobileMCARequest.addProperty(propertyPaymentProviderTenderRegistrationRequirement);
				}

				envelope.bodyOut = request;

				return envelope;
			}

			@Override
			public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object result) {
				// Reads shoppingToken even though the SOAP method is requestMCACustomerToken.
				return getResult(ShoppingToken.class, result, "shoppingToken", envelope);
			}

			@Override
			public Response<ShoppingToken> getCallback() {
				return callback;
			}
		};

		return processor;
	}

	/**
	 * Process request
	 * @param originalReceiptId original receipt id
	 * @param retailerPOSTransactionId original transaction id
	 * @param callback
	 */
	public void requestShoppingCancelToken(final Integer originalReceiptId, final Integer retailerPOSTransactionId, final Response<ShoppingToken> callback) {
		// The label passed with the processor is the SOAP method name that the processor writes
		// into its request.
		executeAsyncRequest(requestShoppingCancelTokenProcessor(originalReceiptId, retailerPOSTransactionId, callback), "requestShoppingCancelToken");
	}
	
	/**
	 * Process request
	 * @param retailerShop
	 * @param paymentProviderTender
	 * @param pinHash already hashed pin
	 * @param paymentMetaData
	 * @param callback
	 */
	public void requestShoppingTokenWithPinHash(final RetailerShop retailerShop, final PaymentProviderTender paymentProviderTender, final String pinHash, final String paymentMetaData, final Response<ShoppingToken> callback) {
		// Labelled requestShoppingToken, like the plain pin and auth token variants, because all
		// three build that SOAP method.
		executeAsyncRequest(requestShoppingTokenWithPinHashProcessor(retailerShop, paymentProviderTender, pinHash, paymentMetaData, callback), "requestShoppingToken");
	}
	
	/**
	 * Process request
	 * @param retailerShop
	 * @param paymentProviderTender
	 * @param pin plain pin, encrypted before sending
	 * @param paymentMetaData
	 * @param callback
	 */
	public void requestShoppingToken(final RetailerShop retailerShop, final PaymentProviderTender paymentProviderTender, final String pin, final String paymentMetaData, final Response<ShoppingToken> callback) {
		// The pin is passed on in plain form; it is converted only when the processor builds its
		// envelope.
		executeAsyncRequest(requestShoppingTokenProcessor(retailerShop, paymentProviderTender, pin, paymentMetaData, callback), "requestShoppingToken");
	}
	
	/**
	 * Process request
	 * @param isHash true if pin is hashed
	 * @param paymentProviderTender
	 * @param pin
	 * @param paymentMetaData
	 * @param callback
	 */
	public void requestMCACustomerToken(final boolean isHash, final PaymentProviderTender paymentProviderTender, final String pin, final String paymentMetaData, final Response<ShoppingToken> callback) {
		// isHash is forwarded to the processor, which decides there whether encryptAES is applied.
		executeAsyncRequest(requestMCACustomerTokenProcessor(isHash, paymentProviderTender, pin, paymentMetaData, callback), "requestMCACustomerToken");
	}
	
	/**
	 * Process request
	 * @param retailerShop
	 * @param paymentProviderTender
	 * @param authToken
	 * @param callback
	 */
	public void requestShoppingTokenWithAuthToken(final RetailerShop retailerShop, final PaymentProviderTender paymentProviderTender, final String authToken, final Response<ShoppingToken> callback) {
		// Takes no pin or metadata; the auth token takes their place in the payment requirement.
		executeAsyncRequest(requestShoppingTokenWithAuthTokenProcessor(retailerShop, paymentProviderTender, authToken, callback), "requestShoppingToken");
	}

}
