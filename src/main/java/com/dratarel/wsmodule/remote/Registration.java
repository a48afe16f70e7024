/*
 * Gathers registration, login, device registration, user data and URL lookups behind one public
 * class by forwarding each call to one of five service objects. Every method except one passes its
 * arguments and Response straight through, sometimes to a differently named method on the service,
 * and the result arrives through that Response. Only the MetaDataElements overload of
 * saveUserInformation does work of its own, wrapping the elements in a fresh UserInformation
 * first.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.models.InvalidInputs;
import com.dratarel.wsmodule.models.User;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.LoginResponse;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileApplicationRegistration;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileDeviceRegistrationResponse;
import com.dratarel.wsmodule.models.mobiledeviceregistrationservice.MobileDevices;
import com.dratarel.wsmodule.models.registrationservice.Captcha;
import com.dratarel.wsmodule.models.registrationservice.CaptchaImage;
import com.dratarel.wsmodule.models.registrationservice.Options;
import com.dratarel.wsmodule.models.registrationservice.RegistrationResponse;
import com.dratarel.wsmodule.models.userservice.MetaDataElements;
import com.dratarel.wsmodule.models.userservice.MigrationTokens;
import com.dratarel.wsmodule.models.userservice.UserInformation;

/**
 * The five service fields are assigned only in the constructors and never reassigned, so all calls
 * on one instance share the same service objects.
 */
public class Registration {

    private RegistrationService registrationService;
    private MobileDeviceRegistrationService mobileDeviceRegistrationService;
    private MobileSSOService mobileSSOService;
    private UrlHelper urlHelper;
    private UserService userService;

    /**
     * Builds all five services from the one Context passed in.
     */
    public Registration(Context context) {
        registrationService = new RegistrationService(context);
        mobileDeviceRegistrationService = new MobileDeviceRegistrationService(context);
        mobileSSOService = new MobileSSOService(context);
        urlHelper = new UrlHelper(context);
        userService = new UserService(context);
    }

    /**
     * Takes ready-made services instead. No null check is made, so a null service fails only when
     * a method that uses it is called.
     */
    public Registration(RegistrationService registrationService, MobileDeviceRegistrationService mobileDeviceRegistrationService, MobileSSOService mobileSSOService, UrlHelper urlHelper, UserService userService) {
        this.registrationService = registrationService;
        this.mobileDeviceRegistrationService = mobileDeviceRegistrationService;
        this.mobileSSOService = mobileSSOService;
        this.urlHelper = urlHelper;
        this.userService = userService;
    }

    public void checkMobileApplicationRegistrationLogin(Response<Void> callback) {
        mobileDeviceRegistrationService.checkMobileApplicationRegistrationLogin(callback);
    }

    public void createCaptcha(Response<CaptchaImage> callback) {
        registrationService.createCaptcha(callback);
    }

    /**
     * The public name getActivitationUrl keeps its own spelling while it forwards to
     * urlHelper.getActivationUrl; renaming it would change the public API.
     */
    public void getActivitationUrl(final String token, Response<String> callback) {
        urlHelper.getActivationUrl(token, callback);
    }

    public void getChangeDataUrl(Response<String> callback) {
        urlHelper.getChangeDataUrl(callback);
    }

    /**
     * marketplace and language pass straight through to the registration variant of the conditions
     * lookup; the FAQ and policy lookups follow the same pattern.
     */
    public void getConditionsUrl(final int marketplace, final String language, Response<String> callback) {
        urlHelper.getRegistrationConditionsUrl(marketplace, language, callback);
    }

    public void getFaqUrl(final int marketplace, final String language, Response<String> callback) {
        urlHelper.getRegistrationFaqUrl(marketplace, language, callback);
    }

    public void getForgotPasswordUrl(Response<String> callback) {
        urlHelper.getForgotPasswordUrl(callback);
    }

    /**
     * Unlike the conditions, FAQ and policy lookups, the imprint lookup calls a helper method
     * without the Registration prefix.
     */
    public void getImprintUrl(final int marketplace, final String language, Response<String> callback) {
        urlHelper.getImprintUrl(marketplace, language, callback);
    }

    public void getMigrationTokens(Response<MigrationTokens> callback) {
        userService.getMigrationTokens(callback);
    }

    /**
     * The email and password go to the device service as given; this class keeps no copy of them.
     */
    public void getMobileDevicesForRegisteredUser(final String email, final String password, Response<MobileDevices> callback) {
        mobileDeviceRegistrationService.getMobileDevicesForRegisteredUser(email, password, callback);
    }

    public void getPolicyUrl(final int marketplace, final String language, Response<String> callback) {
        urlHelper.getRegistrationPolicyUrl(marketplace, language, callback);
    }

    public void getUserInformation(final Response<UserInformation> callback) {
        userService.getUserInformation(callback);
    }

    /**
     * SSO login goes through MobileSSOService with a token, while email login below goes through
     * the device registration service; both report a LoginResponse.
     */
    public void loginSSOUser(final String token, Response<LoginResponse> callback) {
        mobileSSOService.loginSSOUser(token, callback);
    }

    public void loginUser(final String email, final String password, Response<LoginResponse> callback) {
        mobileDeviceRegistrationService.loginUser(email, password, callback);
    }

    public void registerMobileApplicationForRegisteredUser(final String email, final String password, final Integer type, Response<MobileApplicationRegistration> callback) {
        mobileDeviceRegistrationService.registerMobileApplicationForRegisteredUser(email, password, type, callback);
    }

    public void registerMobileDeviceForRegisteredUser(final String email, final String password, Response<MobileDeviceRegistrationResponse> callback) {
        mobileDeviceRegistrationService.registerMobileDeviceForRegisteredUser(email, password, callback);
    }

    public void registerUser(User user, Captcha captcha, Options options, Response<RegistrationResponse> callback) {
        registrationService.registerUser(user, captcha, options, callback);
    }

    /**
     * Sends the caller's own UserInformation object, unlike the overload below.
     */
    public void saveUserInformation(UserInformation userInformation, Response<InvalidInputs> callback) {
        userService.saveUserInformation(userInformation, callback);
    }

    /**
     * Example: with metaDataElements null, an empty new UserInformation is still sent, so the save
     * call happens either way; with a value, only that field is set on the new object.
     */
    public void saveUserInformation(MetaDataElements metaDataElements, Response<InvalidInputs> callback) {
        UserInformation userInformation = new UserInformation();
        if (metaDataElements != null) {
            userInformation.setMetaDataElements(metaDataElements);
        }
        userService.saveUserInformation(userInformation, callback);
    }
}
