/*
 * Wraps three operations of the registration SOAP service as asynchronous calls: checking a user's
 * registration data, creating a captcha, and registering a user. Each public method builds a
 * RequestProcessor and passes it to executeAsyncRequest along with the operation name. The
 * processor's getSoapEnvelope fills a request in the registration namespace with the arguments.
 * Its processResult reads a typed object from a named response element through getResult, and
 * getCallback returns the caller's callback. Registration also sends app and device details, and
 * writes a brand and a locale onto the user before sending. It sends nothing for a null user or
 * for a nonempty phone number that fails validation.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;
import android.text.TextUtils;

import com.dratarel.wsmodule.core.ApplicationInfo;
import com.dratarel.wsmodule.core.DeviceInfo;
import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;
import com.dratarel.wsmodule.core.RequestProcessor;
import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.core.ServiceManager;
import com.dratarel.wsmodule.core.ServicesConstant;
import com.dratarel.wsmodule.models.InvalidInputs;
import com.dratarel.wsmodule.models.User;
import com.dratarel.wsmodule.models.registrationservice.Captcha;
import com.dratarel.wsmodule.models.registrationservice.CaptchaImage;
import com.dratarel.wsmodule.models.registrationservice.Options;
import com.dratarel.wsmodule.models.registrationservice.RegistrationResponse;

import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * The envelope creation, result extraction, async execution and the context used below all come
 * from ServiceManager.
 */
class RegistrationService extends ServiceManager {


     /**
      * Passing REGISTRATION_SERVICE to the base class ties this instance to that service setting.
      */
     public RegistrationService(Context context) {
	        super(context,ServicesConstant.REGISTRATION_SERVICE);
	    }

    /**
     * user, captcha and options are captured as given and read only when getSoapEnvelope runs, so
     * changes made to them before then are what gets sent.
     */
    private RequestProcessor<ExtendedSoapSerializationEnvelope, InvalidInputs> checkUserRegistrationProcessor(User user, Captcha captcha, Options options, final Response<InvalidInputs> callback) {

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, InvalidInputs>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                // The mappings bind the unqualified element names to model classes, so ksoap2 can
                // serialize those complex types.
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "user", User.class);
				envelope.addMapping("", "captcha", Captcha.class);
				envelope.addMapping("", "options", Options.class);
				
                // The namespace and operation name must match the server's method for the call to
                // be routed.
                SoapObject request = new SoapObject("http://registration.server.example/", "checkUserRegistration");
                envelope.setOutputSoapObject(request);
				
        		PropertyInfo _user = new PropertyInfo();
                _user.namespace = "";
                _user.name = "user";
                _user.type = User.class;
				// SoapPrimitive.NullSkip makes ksoap2 omit the element entirely for a null
				// argument, instead of writing a nil element.
				_user.setValue(user == null ? SoapPrimitive.NullSkip : user);
                request.addProperty(_user);
				
				// captcha and options get the same null handling, and the elements go out in the
				// order of the addProperty calls: user, captcha, options.
				PropertyInfo _captcha = new PropertyInfo();
                _captcha.namespace = "";
                _captcha.name = "captcha";
                _captcha.type = Captcha.class;
				_captcha.setValue(captcha == null ? SoapPrimitive.NullSkip : captcha);
                request.addProperty(_captcha);
				
				PropertyInfo _options = new PropertyInfo();
                _options.namespace = "";
                _options.name = "options";
                _options.type = Options.class;
				_options.setValue(options == null ? SoapPrimitive.NullSkip : options);
                request.addProperty(_options);
				
                envelope.bodyOut = request;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object response) {
                // Converts the "invalidInputItems" element of the response into an InvalidInputs
                // object.
                return getResult(InvalidInputs.class, response, "invalidInputItems", envelope);
            }

            @Override
            public Response<InvalidInputs> getCallback() {
                return callback;
            }
        };
	}
	/**
	 * createCaptcha takes no parameters, so its request body is the bare operation element and no
	 * type mappings are needed.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, CaptchaImage> createCaptchaProcessor(final Response<CaptchaImage> callback) {

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, CaptchaImage>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
				
                SoapObject request = new SoapObject("http://registration.server.example/", "createCaptcha");
                envelope.setOutputSoapObject(request);
				
				
                envelope.bodyOut = request;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object response) {
                // The CaptchaImage is read from the response element named "captcha".
                return getResult(CaptchaImage.class, response, "captcha", envelope);
            }

            @Override
            public Response<CaptchaImage> getCallback() {
                return callback;
            }
        };
	}
	/**
	 * Unlike the envelope, which is built later, this setup runs immediately when registerUser
	 * calls the method. App and device details are read, and the user object is modified, before
	 * the asynchronous request starts.
	 */
	private RequestProcessor<ExtendedSoapSerializationEnvelope, RegistrationResponse> registerUserProcessor(User user, Captcha captcha, Options options, final Response<RegistrationResponse> callback) {

		// The mobileApplication element always has a value built here, so it never gets the
		// NullSkip treatment.
		MobileApplication mobileApplication = new MobileApplication();
		// The application type is sent as the name of its enum constant.
		mobileApplication.setApplicationType(getApplicationType(context).name());
		mobileApplication.setBrand(getBrandType(context));
		mobileApplication.setAppVersion(ApplicationInfo.getAppVersion(context));
		mobileApplication.setDeviceToken(DeviceInfo.getDeviceToken(context));
		mobileApplication.setManufacturer(DeviceInfo.getManufacturer(context));
		mobileApplication.setModel(DeviceInfo.getModel(context));
		mobileApplication.setPlatform(ApplicationInfo.getPlatform(context));
		// The platform version is sent as text, converted with String.valueOf.
		mobileApplication.setPlatformVersion(String.valueOf(ApplicationInfo.getPlatformVersion(context)));
		mobileApplication.setSerialNumber(DeviceInfo.getSerialNumber(context));

        // setField writes into the caller's own user object, so the brand and locale stay on it
        // after the call. user is non-null here because registerUser checks it first.
        setField(user, getBrandType(context), "brand", User.class);
        // The locale is the language and country codes joined by an underscore; for example, "en"
        // and "US" give "en_US".
        setField(user, DeviceInfo.getLanguageAlpha2(context) + "_" + DeviceInfo.getCountryAlpha2(context), "locale", User.class);

        return new RequestProcessor<ExtendedSoapSerializationEnvelope, RegistrationResponse>() {

            @Override
            public ExtendedSoapSerializationEnvelope getSoapEnvelope() {
                ExtendedSoapSerializationEnvelope envelope = createEnvelope();
                envelope.addMapping("", "user", User.class);
				// Adds a mobileApplication mapping to the three used by checkUserRegistration.
				envelope.addMapping("", "mobileApplication", MobileApplication.class);
				envelope.addMapping("", "captcha", Captcha.class);
				envelope.addMapping("", "options", Options.class);
				
                SoapObject request = new SoapObject("http://registration.server.example/", "registerUser");
                envelope.setOutputSoapObject(request);
				
				PropertyInfo _user = new PropertyInfo();
                _user.namespace = "";
                _user.name = "user";
                _user.type = User.class;
				_user.setValue(user == null ? SoapPrimitive.NullSkip : user);
                request.addProperty(_user);
				
				PropertyInfo _mobileApplication = new PropertyInfo();
                _mobileApplication.namespace = "";
                _mobileApplication.name = "mobileApplication";
                _mobileApplication.type = MobileApplication.class;
				_mobileApplication.setValue(mobileApplication);
                request.addProperty(_mobileApplication);
				
				PropertyInfo _captcha = new PropertyInfo();
                _captcha.namespace = "";
                _captcha.name = "captcha";
                _captcha.type = Captcha.class;
				_captcha.setValue(captcha == null ? SoapPrimitive.NullSkip : captcha);
                request.addProperty(_captcha);
				
				PropertyInfo _options = new PropertyInfo();
                _options.namespace = "";
                _options.name = "options";
                _options.type = Options.class;
				_options.setValue(options == null ? SoapPrimitive.NullSkip : options);
                request.addProperty(_options);
				
                envelope.bodyOut = request;
                return envelope;
            }

            @Override
            public Object processResult(ExtendedSoapSerializationEnvelope envelope, Object response) {
                // The RegistrationResponse is read from the "registrationResponse" element.
                return getResult(RegistrationResponse.class, response, "registrationResponse", envelope);
            }

            @Override
            public Response<RegistrationResponse> getCallback() {
                return callback;
            }
        };
	}
    /**Request to check user registration.<BR><BR>
     * Server-side service can return either Soap-Fault, or InvalidInputs Object.<BR><BR>
     *
     * @param user user entity.
     * @param captcha captcha entity.
     * @param options options entity.
     * @param callback Response callback.
     * */
    public void checkUserRegistration(User user, Captcha captcha, Options options, Response<InvalidInputs> callback){
		// The operation name is passed alongside the processor so the base class can tell the
		// requests apart.
		executeAsyncRequest(checkUserRegistrationProcessor(user, captcha, options, callback), "checkUserRegistration");
    }
	/**Request to create captcha.<BR><BR>
     * Server-side service can return either Soap-Fault, or CaptchaImage Object.<BR><BR>
     *
     * @param callback Response callback.
     * */
    public void createCaptcha(Response<CaptchaImage> callback){
        executeAsyncRequest(createCaptchaProcessor(callback), "createCaptcha");
    }
	/**Request to register user.<BR><BR>
     * Server-side service can return either Soap-Fault, or RegistrationResponse Object.<BR>
     * If user is null, or the phone number is set but not valid, no request is made.
     *
     * @param user user entity.
     * @param captcha captcha entity.
     * @param options options entity.
     * @param callback Response callback.
     * */
    public void registerUser(User user, Captcha captcha, Options options, Response<RegistrationResponse> callback){
        // For a null user, the method returns without a request and without calling the callback.
        if (user != null) {
            // A null or empty phone number skips validation. For example, a user with phone "" is
            // sent straight away.
            if (TextUtils.isEmpty(user.getPhoneNumber()))   {
                executeAsyncRequest(registerUserProcessor(user, captcha, options, callback), "registerUser");
            } else {
                // A nonempty phone number must pass isValidPhoneNumber, which receives the field
                // label and the callback. When it returns false, no request is made.
                if (isValidPhoneNumber("user.PhoneNumber", user.getPhoneNumber(), callback)) {
                    executeAsyncRequest(registerUserProcessor(user, captcha, options, callback), "registerUser");
                }
            }
        }
    }
}
