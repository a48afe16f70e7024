// Stand-in server: SOAP handlers for the app's registration, sign-in and customer data —
// MobileDeviceRegistrationService, MobileSSOService, UserService, RegistrationService,
// ProvisioningService (push) and CommonService (activation codes, news, legal texts, products).
// Sign-in is a plain stand-in: the demo user (demo@example.org / demo1234) and users registered
// through registerUser can log in; each app registration gets its own basic-auth credentials.
package standin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.Soap.Call;
import standin.Soap.Fault;
import standin.Xml.X;

import org.w3c.dom.Element;

final class SoapAccount {
    private SoapAccount() {}

    static void register() {
        Soap.add("MobileDeviceRegistrationService", "http://registration.open.mobile.server.dratarel.com/", SoapAccount::deviceRegistration);
        Soap.add("MobileSSOService", "http://sso.mobile.serverapp.vendor.example/", SoapAccount::sso);
        Soap.add("UserService", "http://user.server.dratarel.com/", SoapAccount::user);
        Soap.add("RegistrationService", "http://registration.server.example/", SoapAccount::registration);
        Soap.add("ProvisioningService", "http://provisioning.server.example/", SoapAccount::provisioning);
        Soap.add("CommonService", "http://common.mobile.server.example/", SoapAccount::common);
    }

    static X registrationResult(String name, Data.Registration r) {
        return new X(name).add("username", r.username).add("password", r.password).add("registrationId", r.id)
                .add("userId", r.user != null ? r.user.id : null); // an anonymous registration has no user
    }

    /** Checks portal credentials; the fault text is the one the app's login (handleLoginResponse) maps to "wrong password". */
    static Data.User login(Call c) throws Fault {
        String email = c.text("portalUsername");
        Data.User u = email == null ? null : Data.USERS.get(email.toLowerCase());
        if (u == null || !u.password.equals(c.text("portalPassword"))) throw new Fault("Login failed!");
        return u;
    }

    // ------------------------------------------------------------------ MobileDeviceRegistrationService

    static X deviceRegistration(Call c) throws Fault {
        synchronized (Data.class) {
            switch (c.op) {
                case "registerMobileApplicationForAnonymousUser":
                    return c.resp(registrationResult("registrationResponse", Data.register(null)));
                case "checkMobileApplicationRegistrationLogin": {
                    Data.Registration r = Data.REGISTRATIONS.get(c.text("registrationUsername"));
                    // The fault text the app's registration check (handleLoginCheck) reads as invalid credentials.
                    if (r == null || !r.password.equals(c.text("registrationPassword"))) throw new Fault("AUTHENTICATION_FAILED");
                    return c.resp();
                }
                case "getMobileDevicesForRegisteredUser": {
                    Data.User u = login(c);
                    X out = c.resp();
                    for (Data.Device d : Data.DEVICES.getOrDefault(u.id, List.of())) {
                        out.add(new X("mobileDevice").add("id", d.id).add("name", d.name).add("serialNumber", d.serial));
                    }
                    return out;
                }
                case "registerMobileDeviceForRegisteredUser": {
                    Data.User u = login(c);
                    Data.Device d = new Data.Device(Data.IDS.incrementAndGet(),
                            c.text("phoneName") != null ? c.text("phoneName") : "Android", c.text("serialNumber"));
                    Data.DEVICES.computeIfAbsent(u.id, k -> new ArrayList<>()).add(d);
                    return c.resp(new X("mobileDeviceRegistrationResponse").add("mobileDeviceId", d.id));
                }
                case "registerMobileApplicationForRegisteredUser": {
                    Data.User u = login(c);
                    Data.Registration r = Data.register(u);
                    r.deviceToken = c.text("deviceToken");
                    return c.resp(registrationResult("registrationResponse", r));
                }
                case "deregisterMobileApplicationForRegisteredUser": {
                    login(c);
                    if (c.reg != null) Data.REGISTRATIONS.remove(c.reg.username);
                    return c.resp(new X("mobileApplicationDeregistrationResponse").add("deregistered", "true"));
                }
                case "deregisterMobileDeviceForRegisteredUser": {
                    Data.User u = login(c);
                    Integer id = c.integer("mobileDeviceId", -1);
                    Data.DEVICES.getOrDefault(u.id, new ArrayList<>()).removeIf(d -> d.id == id);
                    return c.resp(new X("mobileDeviceDeregistrationResponse").add("deregistered", "true"));
                }
                default:
                    throw new Fault("Unknown operation " + c.op);
            }
        }
    }

    // ------------------------------------------------------------------ MobileSSOService

    /** Exchanges an access token from the sign-in stand-in (/sso/token) for an app registration. */
    static X sso(Call c) throws Fault {
        synchronized (Data.class) {
            if (!"login".equals(c.op)) throw new Fault("Unknown operation " + c.op);
            Data.User u = Data.TOKENS.get(c.text("accessToken"));
            if (u == null) throw new Fault("Login failed!");
            return c.resp(registrationResult("loginResponse", Data.register(u)));
        }
    }

    // ------------------------------------------------------------------ UserService

    static X userInformation(Data.User u) {
        X list = new X("metaDataElements");
        if (u != null) {
            for (Map.Entry<String, String> e : u.meta.entrySet()) {
                list.add(new X("metaDataElement").add("key", e.getKey()).add("value", e.getValue()).add("retailerCountryId", Data.COUNTRY_ID));
            }
        }
        return new X("userInformation").add(list);
    }

    static X userInfo(String name, Data.User u) {
        X x = new X(name);
        for (Map.Entry<String, String> e : u.info.entrySet()) x.add(e.getKey(), e.getValue());
        return x;
    }

    static X user(Call c) throws Fault {
        synchronized (Data.class) {
            switch (c.op) {
                case "getUserInformation":
                    return c.resp(userInformation(c.user()));
                case "saveUserInformation": {
                    Data.User u = c.user();
                    if (u == null) throw new Fault("Unable to get user principal!");
                    for (Element m : Xml.all(c.req, "metaDataElement")) {
                        String key = Xml.text(m, "key");
                        if (key != null) u.meta.put(key, Xml.text(m, "value"));
                    }
                    // Nothing rejected: an empty list of invalid inputs (the app reads a missing one as no answer).
                    return c.resp(new X("invalidInputItems"));
                }
                case "getVPRegistrationOptions": {
                    Data.User u = c.user();
                    if (u == null) throw new Fault("Unable to get user principal!");
                    X mobiles = new X("mobiles");
                    for (Data.Device d : Data.DEVICES.getOrDefault(u.id, List.of())) mobiles.add(new X("mobile").add("name", d.name));
                    return c.resp(new X("options").add(userInfo("user", u)).add(mobiles)
                            .add(new X("retailers").add(new X("retailer").add("id", Data.COUNTRY_ID).add("cardNumber", Data.LOYALTY_CARD_NUMBER)))
                            .add(new X("userPayment").add("paymentEnabled", Data.paymentEnabled).add("paymentRegistered", !Data.TENDERS.isEmpty()))
                            .add("paymentClearance", "true")
                            .add(new X("globalLimits").add("trxLimit", "250.00").add("clearanceLimit", "1000.00").add("currency", "EUR")));
                }
                case "getMigrationTokens": {
                    Data.User u = c.user();
                    if (u == null) throw new Fault("Unable to get user principal!");
                    return c.resp(new X("migrationTokensResponse").add("accessToken", Data.token(u)).add("refreshToken", "refresh-" + u.id));
                }
                case "notifyPostLogin":
                case "notifyPreLogout":
                    return c.resp();
                default:
                    throw new Fault("Unknown operation " + c.op);
            }
        }
    }

    // ------------------------------------------------------------------ RegistrationService

    /** A 1x1 PNG used as the captcha picture; any answer is accepted. */
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    static X registration(Call c) throws Fault {
        synchronized (Data.class) {
            String email = c.text("email");
            switch (c.op) {
                case "createCaptcha":
                    return c.resp(new X("captcha").add("id", Data.IDS.incrementAndGet()).add("image", PNG).add("captchaImage", PNG));
                case "checkUserRegistration":
                    return c.resp(invalidInputs(c, email));
                case "registerUser": {
                    X invalid = invalidInputs(c, email);
                    if (invalid != null) return c.resp(new X("registrationResponse").add(invalid));
                    Data.User u = new Data.User(Data.IDS.incrementAndGet(), email.toLowerCase(), c.text("password"));
                    for (String k : new String[]{"title", "firstName", "lastName", "birthday", "postalCode", "city"}) {
                        if (c.text(k) != null) u.info.put(k, c.text(k));
                    }
                    u.info.put("email", u.email);
                    Data.USERS.put(u.email, u);
                    Data.Registration r = Data.register(u);
                    return c.resp(new X("registrationResponse").add(new X("mobileRegistration").add("id", r.id).add("userHash", r.username)
                            .add("passHash", r.password).add("username", r.username).add("password", r.password).add("userId", u.id)));
                }
                default:
                    throw new Fault("Unknown operation " + c.op);
            }
        }
    }

    static X invalidInputs(Call c, String email) {
        X list = new X("invalidInputItems");
        boolean any = false;
        if (email == null || !email.contains("@")) {
            list.add(new X("invalidInput").add("key", "email").add("type", email == null ? "EMPTY" : "INVALID"));
            any = true;
        } else if (Data.USERS.containsKey(email.toLowerCase())) {
            list.add(new X("invalidInput").add("key", "email").add("type", "NONUNIQUE"));
            any = true;
        }
        String pw = c.text("password");
        if (pw == null || pw.length() < 6) {
            list.add(new X("invalidInput").add("key", "password").add("type", pw == null ? "EMPTY" : "SHORT"));
            any = true;
        }
        return any ? list : null;
    }

    // ------------------------------------------------------------------ ProvisioningService

    static X provisioning(Call c) throws Fault {
        synchronized (Data.class) {
            switch (c.op) {
                case "enablePushNotification":
                    if (c.reg == null) throw new Fault("Unauthorized");
                    c.reg.push = true;
                    c.reg.deviceToken = c.text("deviceToken") != null ? c.text("deviceToken") : c.text("pushServiceId");
                    return c.resp();
                case "disablePushNotification":
                    if (c.reg == null) throw new Fault("Unauthorized");
                    c.reg.push = false;
                    return c.resp();
                case "addMobile":
                    return c.resp(new X("registration").add("mobileId", Data.IDS.incrementAndGet()).add("status", "OK"));
                case "gUM": {
                    Data.User u = c.user();
                    if (u == null) throw new Fault("Unable to get user principal!");
                    return c.resp(new X("gUMResponse").add("userId", u.id).add("userName", u.email));
                }
                case "regM":
                    if (c.reg != null) c.reg.deviceToken = c.text("deviceToken");
                    return c.resp(new X("r").add("registered", "true"));
                default:
                    throw new Fault("Unknown operation " + c.op);
            }
        }
    }

    // ------------------------------------------------------------------ CommonService

    static boolean newsEnabled = true;
    static final List<String> CONFIRMED_LEGAL = new ArrayList<>();
    static final List<String> UPLOADED_EANS = new ArrayList<>();

    /** An EAN's status: KNOWN for a product of the EAN lookup's data set (Rest.PRODUCTS), SUBMITTED once uploaded. */
    static String productStatus(String ean) {
        return Rest.product(ean) != null ? "KNOWN" : UPLOADED_EANS.contains(ean) ? "SUBMITTED" : "UNKNOWN";
    }

    static X newsletter(Data.News n, boolean withElements) {
        X x = new X("newsletter").add("id", n.id).add("newsletterImageId", n.imageId).add("title", n.title)
                .add("subtitle", n.subtitle).add("validFrom", Data.soapDate(n.date));
        if (withElements) {
            x.add(new X("newsletterElements")
                    .add(new X("newsletterElement").add("contentType", "IMAGE").add("content", n.imageId))
                    .add(new X("newsletterElement").add("contentType", "TEXT").add("content", n.text)));
        }
        return x;
    }

    static X common(Call c) throws Fault {
        synchronized (Data.class) {
            switch (c.op) {
                case "requestActivationCodeUsage": {
                    String code = c.text("activationCode");
                    if (code == null) throw new Fault("String argument objectIdentifier cannot be empty!");
                    Data.Benefit b = Data.byCode(Data.COUPONS, code);
                    String kind = "C", type = "LoyaltyCoupon"; // the service's names for the object types
                    if (b == null) {
                        b = Data.byCode(Data.GIFTS, code);
                        kind = "V";
                        type = "LoyaltyVoucher";
                    }
                    if (b == null) throw new Fault("Activation code " + code + " for retailerCountryId = " + Data.COUNTRY_ID + " was not found.");
                    return c.resp(new X("activationCodeUsageResponse").add("objectCreationToken", SoapLoyalty.newToken(kind, b.id)).add("objectType", type));
                }
                case "getNewsletters": {
                    X out = c.resp();
                    if (!newsEnabled) return out;
                    int offset = c.integer("offset", 0), limit = c.integer("limit", 20);
                    for (int i = offset; i < Data.NEWS.size() && i < offset + limit; i++) out.add(newsletter(Data.NEWS.get(i), false));
                    return out;
                }
                case "getNewsletter": {
                    Integer id = c.integer("newsletterId", c.integer("id", -1));
                    for (Data.News n : Data.NEWS) if (n.id == id) return c.resp(newsletter(n, true));
                    throw new Fault("Newsletter " + id + " was not found!");
                }
                case "enableNews":
                    newsEnabled = !"false".equalsIgnoreCase(c.text("enabled"));
                    return c.resp();
                case "getLinkStructure":
                    return c.resp();
                case "getLegalInformation":
                    return c.resp(new X("legalInformations").add(new X("legalInformation").add("id", 1).add("language", "de")
                            .add("pageId", "privacy").add("title", "Datenschutz").add(new X("validActions").add("validAction", "ACCEPT"))
                            .add("confirmed", CONFIRMED_LEGAL.contains("1"))));
                case "confirmLegalInformation":
                    for (Element conf : Xml.all(c.req, "confirmation")) CONFIRMED_LEGAL.add(Xml.text(conf, "id"));
                    return c.resp();
                case "findObjectByQRCode": {
                    // The code of a coupon or gift certificate in the data.
                    String code = c.text("qrCode");
                    Data.Benefit b = Data.byCode(Data.COUPONS, code);
                    String type = "LoyaltyCoupon";
                    if (b == null) {
                        b = Data.byCode(Data.GIFTS, code);
                        type = "LoyaltyVoucher";
                    }
                    if (b == null) throw new Fault("Object for QR code " + code + " was not found!");
                    return c.resp(new X("qrCodeObjectResult").add("objectType", type).add("objectId", b.id));
                }
                case "getProductByEANCode": {
                    String ean = c.text("ean") != null ? c.text("ean") : c.text("eanCode");
                    String[] p = ean == null ? null : Rest.product(ean);
                    return c.resp(new X("productInfo").add("ean", ean).add("name", p != null ? p[1] : null)
                            .add("status", productStatus(ean)));
                }
                case "getProductInfo": {
                    String ean = c.text("ean") != null ? c.text("ean") : c.text("eanCode");
                    String[] p = ean == null ? null : Rest.product(ean);
                    if (p == null) throw new Fault("Product with EAN " + ean + " was not found!");
                    return c.resp(new X("productInfo").add("ean", ean).add("name", p[1])
                            .add("description", p[1] + ", " + p[4] + " " + p[5] + " je " + p[6]).add("imageId", 7500));
                }
                case "uploadUserEANCode":
                    // The status is read from the response element itself (<status>), as the EAN lookup then gives it.
                    UPLOADED_EANS.add(c.text("ean"));
                    return c.resp().add("status", productStatus(c.text("ean")));
                case "newsletterDetailDisplayedStats":
                    return c.resp();
                default:
                    throw new Fault("Unknown operation " + c.op);
            }
        }
    }
}
