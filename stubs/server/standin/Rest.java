// Stand-in server: the JSON (REST) endpoints — offers and catalogues with their token call
// (/rest/...), the bonus card API (/rest/dc/...), the sign-in stand-in and customer service
// (/sso/...), the bank-account payment registration API (/mcom/...) and the card tokenisation,
// 3-D Secure and device check API (/torroro/...). Sign-in, payment and device checks are plain
// stand-ins: they answer so that the app's code runs, and keep what the calls register.
package standin;

import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.sun.net.httpserver.HttpExchange;

final class Rest {
    private Rest() {}

    static Map<String, String> query(HttpExchange ex) {
        return form(ex.getRequestURI().getRawQuery());
    }

    static Map<String, String> form(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String p : raw.split("&")) {
            int i = p.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? p : p.substring(0, i), StandardCharsets.UTF_8);
            m.put(k, i < 0 ? "" : URLDecoder.decode(p.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    static String body(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    static void json(HttpExchange ex, int status, Object value) throws IOException {
        Main.send(ex, status, "application/json; charset=utf-8", Json.write(value));
    }

    static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    // ------------------------------------------------------------------ offers (/rest/)

    static Map<String, Object> offer(Object[] o) {
        return Json.obj("id", o[0], "title", o[1], "national", o[5], "discount", o[6],
                "category", Json.obj("id", o[2], "name", o[3]),
                "criteria", (Boolean) o[5] ? List.of(Json.obj("id", 4, "name", "Superknüller")) : List.of(),
                "price", Json.obj("value", Double.valueOf((String) o[4]), "currency", "EUR", "format", o[4] + " €"),
                "lowestPrice", Double.valueOf((String) o[4]),
                "descriptions", List.of("je Packung", "Angebot der Woche"),
                "image", Json.obj("imageParameter", false, "imageUrl", Main.base() + "/img/offer/" + o[0] + ".png"),
                "validFrom", Data.day(Data.daysFromNow(-1)), "validTill", Data.day(Data.daysFromNow(6)),
                "disclaimer", "Nur solange der Vorrat reicht.");
    }

    static void offers(HttpExchange ex, String path) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        if (path.equals("auth/token")) {
            if (auth == null || !auth.startsWith("Basic ")) {
                json(ex, 401, Json.obj("error", "basic credentials required"));
                return;
            }
            json(ex, 200, Json.obj("access_token", "offers-" + UUID.randomUUID(), "expires_in", 3600));
            return;
        }
        if (auth == null || !auth.startsWith("Bearer ")) {
            json(ex, 401, Json.obj("error", "bearer token required"));
            return;
        }
        if (path.equals("offers/mobile")) {
            Map<String, String> q = query(ex);
            int size = Integer.parseInt(q.getOrDefault("size", "50")), page = Integer.parseInt(q.getOrDefault("page", "0"));
            String gln = q.get("marketGln");
            boolean known = false;
            for (Data.Shop s : Data.SHOPS) known |= s.iln.equals(gln);
            List<Object> list = new ArrayList<>();
            for (int i = page * size; known && i < Data.OFFERS.length && i < (page + 1) * size; i++) list.add(offer(Data.OFFERS[i]));
            json(ex, 200, Json.obj("offers", list, "offset", page * size, "limit", size, "national", false,
                    "totalCount", known ? Data.OFFERS.length : 0, "disclaimer", "Angebote gültig im gewählten Markt.",
                    "validFrom", Data.day(Data.daysFromNow(-1)), "validTill", Data.day(Data.daysFromNow(6))));
        } else if (path.startsWith("offers/mobile/")) {
            String id = path.substring("offers/mobile/".length());
            for (Object[] o : Data.OFFERS) {
                if (String.valueOf(o[0]).equals(id)) {
                    json(ex, 200, offer(o));
                    return;
                }
            }
            json(ex, 404, Json.obj("error", "offer " + id + " not found"));
        } else if (path.startsWith("catalogues/mobile/")) {
            String gln = path.substring("catalogues/mobile/".length());
            json(ex, 200, List.of(Json.obj("id", "KW-" + gln.substring(Math.max(0, gln.length() - 3)), "pageCount", 4,
                    "validFrom", Data.day(Data.daysFromNow(-1)), "validTill", Data.day(Data.daysFromNow(6)),
                    "image", Json.obj("imageParameter", true, "imageUrl", Main.base() + "/img/catalogue/" + gln + "/$page.png"))));
        } else {
            json(ex, 404, Json.obj("error", "unknown path " + path));
        }
    }

    // ------------------------------------------------------------------ bonus card (/rest/dc/)

    static final String DC_TOKEN = "dc-" + UUID.randomUUID();

    static void dc(HttpExchange ex, String path) throws IOException {
        Map<String, Object> req = Json.object(body(ex));
        if (path.equals("auth")) {
            if (req.get("cardNumber") == null) {
                json(ex, 401, Json.obj("errorCode", "401", "errorMessage", "card number missing"));
                return;
            }
            json(ex, 200, Json.obj("x-auth-token", DC_TOKEN));
            return;
        }
        if (!DC_TOKEN.equals(ex.getRequestHeaders().getFirst("x-auth-token"))) {
            json(ex, 401, Json.obj("errorCode", "401", "errorMessage", "Unauthorized"));
            return;
        }
        synchronized (Data.class) {
            switch (path) {
                case "members/coupons/query": {
                    List<Object> coupons = new ArrayList<>();
                    int n = 0;
                    for (Map.Entry<String, String> e : Data.DC_COUPONS.entrySet()) {
                        n++;
                        if ("RDM".equals(e.getValue()) && !Boolean.TRUE.equals(req.get("showRedeemed"))) continue;
                        coupons.add(Json.obj("publicPromotionId", e.getKey(), "partnerSubgroup", "RALDETEC",
                                "validFrom", Data.day(Data.daysFromNow(-2)), "validTo", Data.day(Data.daysFromNow(12 + n)),
                                "registrationNeeded", true, "hidden", false, "status", e.getValue(),
                                "registrationFrom", Data.day(Data.daysFromNow(-2)), "registrationTo", Data.day(Data.daysFromNow(12 + n)),
                                "content", Json.obj("headline", (n * 5) + "-fach Punkte", "shortDescription", "Auf Ihren Einkauf",
                                        "longDescription", (n * 5) + "-fach Punkte auf Ihren nächsten Einkauf ab 10 €.",
                                        "partnerName", Data.RETAILER, "actionImageApp", Main.base() + "/img/dc/" + e.getKey() + ".png")));
                    }
                    json(ex, 200, Json.obj("coupons", coupons));
                    return;
                }
                case "members/coupons/registration": {
                    String id = Json.str(req, "publicPromotionId");
                    if (!Data.DC_COUPONS.containsKey(id)) {
                        json(ex, 404, Json.obj("errorCode", "404", "errorMessage", "coupon " + id + " not found"));
                        return;
                    }
                    Data.DC_COUPONS.put(id, "REG");
                    Main.send(ex, 204, null, "");
                    return;
                }
                case "members/points": {
                    List<Object> bookings = new ArrayList<>();
                    bookings.add(Json.obj("bookingType", "BSI", "bookingSubType", "PCP", "amount", 150, "typeKey", "BOO",
                            "dueDate", Data.day(Data.daysFromNow(-3)), "bookingDate", Data.day(Data.daysFromNow(-3)),
                            "transactionDate", Data.day(Data.daysFromNow(-3)), "partner", Data.RETAILER, "outlet", Data.SHOPS.get(0).name,
                            "transactionId", "T-1", "bookingText", "Einkauf", "bookingId", 1, "publicOutletId", "101",
                            "publicOutletGroupId", "1", "publicPartnerId", "1"));
                    json(ex, 200, Json.obj("balance", Data.dcPoints, "sumPreBooked", 0, "bookings", bookings,
                            "expiringPoints", 0, "dateOfNextExpiry", Data.day(Data.daysFromNow(365))));
                    return;
                }
                case "getDataProtectionForms":
                    json(ex, 200, Json.obj("dataProtectionForms", List.of(Json.obj("dataProtectionFormId", "DP-1", "formType", "APP",
                            "formSubtype", "NEWSLETTER", "purpose", "REG", "formText", Json.obj("textId", "T-1",
                                    "htmlUrl", Main.base() + "/portal/privacy", "pdfUrl", Main.base() + "/portal/privacy.pdf",
                                    "jsonUrl", Main.base() + "/portal/privacy.json",
                                    "affectedOptins", Json.obj("communicationApp", "consented", "communicationAppPush", "unchanged"))))));
                    return;
                case "members/submitDataProtectionForm":
                    json(ex, 200, Json.obj("dataProtectionSettings", Json.obj("communicationApp", "consented", "communicationAppPush", "consented")));
                    return;
                default:
                    json(ex, 404, Json.obj("errorCode", "404", "errorMessage", "unknown path " + path));
            }
        }
    }

    // ------------------------------------------------------------------ sign-in and customer service (/sso/)

    /** Authorization codes handed out by the login page: code -> user. */
    static final Map<String, Data.User> CODES = new LinkedHashMap<>();
    static final Map<String, Data.User> REFRESH = new LinkedHashMap<>();

    static Data.User bearer(HttpExchange ex, String header) {
        String v = ex.getRequestHeaders().getFirst(header);
        if (v == null) return null;
        if (v.startsWith("Bearer ")) v = v.substring(7);
        synchronized (Data.class) {
            return Data.TOKENS.get(v.trim());
        }
    }

    static Map<String, Object> tokens(Data.User u) {
        String refresh = "r-" + UUID.randomUUID();
        REFRESH.put(refresh, u);
        return Json.obj("access_token", Data.token(u), "token_type", "Bearer", "expires_in", 3600, "refresh_token", refresh);
    }

    static void sso(HttpExchange ex, String path) throws IOException {
        synchronized (Data.class) {
            if (path.equals("authorize")) {
                Map<String, String> q = query(ex);
                if ("POST".equals(ex.getRequestMethod())) {
                    Map<String, String> f = form(body(ex));
                    Data.User u = Data.USERS.get(f.getOrDefault("email", "").toLowerCase());
                    if (u == null || !u.password.equals(f.get("password"))) {
                        Main.send(ex, 200, "text/html; charset=utf-8", loginPage(f, "E-Mail oder Passwort falsch."));
                        return;
                    }
                    String code = "c-" + UUID.randomUUID();
                    CODES.put(code, u);
                    String target = f.get("redirect_uri") + (f.get("redirect_uri").contains("?") ? "&" : "?") + "code=" + enc(code)
                            + (f.get("state") != null ? "&state=" + enc(f.get("state")) : "");
                    ex.getResponseHeaders().set("Location", target);
                    Main.send(ex, 302, "text/plain", "");
                    return;
                }
                Main.send(ex, 200, "text/html; charset=utf-8", loginPage(q, null));
                return;
            }
            if (path.equals("token")) {
                Map<String, String> f = form(body(ex));
                Data.User u = "refresh_token".equals(f.get("grant_type")) ? REFRESH.get(f.get("refresh_token")) : CODES.remove(f.get("code"));
                if (u == null) {
                    json(ex, 400, Json.obj("error", "invalid_grant"));
                    return;
                }
                json(ex, 200, tokens(u));
                return;
            }
            if (path.equals("logout")) {
                String back = query(ex).get("post_logout_redirect_uri");
                if (back != null) {
                    ex.getResponseHeaders().set("Location", back);
                    Main.send(ex, 302, "text/plain", "");
                } else {
                    Main.send(ex, 200, "text/html; charset=utf-8", "<html><body><p>Abgemeldet.</p></body></html>");
                }
                return;
            }
            if (path.equals("api/customer-service/v1/config/toggles")) {
                json(ex, 200, Json.obj("loginWithoutRegistration", true));
                return;
            }
            if (path.equals("api/customer-service/v1/login")) {
                Map<String, Object> req = Json.object(body(ex));
                Data.User u = Data.TOKENS.get(Json.str(req, "token"));
                if (u == null) {
                    json(ex, 401, Json.obj("errorId", "401", "errorMessage", "invalid token"));
                    return;
                }
                json(ex, 200, Json.obj("access_token", Data.token(u), "refresh_token", "r-" + UUID.randomUUID()));
                return;
            }
            Data.User u = bearer(ex, path.startsWith("loyalty/") ? "Authorization" : "X-Authorization");
            if (u == null) {
                json(ex, 401, Json.obj("errorId", "401", "errorMessage", "Unauthorized"));
                return;
            }
            String method = ex.getRequestMethod();
            if (path.equals("cookies")) {
                // The web session for in-app pages: the access token as the identity cookie.
                ex.getResponseHeaders().add("Set-Cookie", "KEYCLOAK_IDENTITY=" + Data.token(u) + "; Path=/; HttpOnly");
                Main.send(ex, 204, null, "");
            } else if (path.equals("api/customer-service/v1/customers/me")) {
                List<Object> favourites = new ArrayList<>();
                for (Integer shopId : Data.CUSTOMER_MARKETS.values()) {
                    Data.Shop s = Data.shop(shopId);
                    favourites.add(Json.obj("city", s.city, "id", s.id, "logoImageUrl", Main.base() + "/img/logo/100.png",
                            "name", s.name, "status", "a", "street", s.street, "zipCode", Integer.valueOf(s.zip)));
                }
                json(ex, 200, Json.obj("accountStatus", "a", "birth", u.info.get("birthday"), "city", u.info.get("city"),
                        "country", Data.COUNTRY, "customerId", new UUID(0, u.id).toString(), "email", u.email,
                        "favouriteMarketsData", favourites, "firstName", u.info.getOrDefault("firstName", ""),
                        "gender", "F", "lastName", u.info.getOrDefault("lastName", ""),
                        "linkedSources", u.meta.containsKey("PAYBACK") ? List.of("NEWSLETTER", "PAYBACK") : List.of("NEWSLETTER"),
                        "street", u.info.get("addressStreet"), "streetNo", u.info.get("addressStreetNumber"),
                        "title", u.info.get("title"), "zip", u.info.containsKey("postalCode") ? Integer.valueOf(u.info.get("postalCode")) : null));
            } else if (path.equals("api/customer-service/v1/customers/me/markets") && "GET".equals(method)) {
                List<Object> list = new ArrayList<>();
                for (Map.Entry<String, Integer> e : Data.CUSTOMER_MARKETS.entrySet()) {
                    Data.Shop s = Data.shop(e.getValue());
                    list.add(Json.obj("id", e.getKey(), "type", "appMarket", "gln", s.iln, "marketId", s.id,
                            "application", "raldetecApp", "name", s.name, "zipCode", s.zip));
                }
                json(ex, 200, list);
            } else if (path.equals("api/customer-service/v1/customers/me/markets")) {
                String gln = Json.str(Json.object(body(ex)), "gln");
                Data.Shop found = null;
                for (Data.Shop s : Data.SHOPS) if (s.iln.equals(gln)) found = s;
                if (found == null) {
                    json(ex, 404, Json.obj("errorId", "404", "errorMessage", "market " + gln + " not found"));
                    return;
                }
                Data.CUSTOMER_MARKETS.values().remove(found.id);
                Data.CUSTOMER_MARKETS.put("m-" + Data.IDS.incrementAndGet(), found.id);
                Main.send(ex, 201, null, "");
            } else if (path.startsWith("api/customer-service/v1/customers/me/markets/") && "DELETE".equals(method)) {
                Data.CUSTOMER_MARKETS.remove(path.substring(path.lastIndexOf('/') + 1));
                json(ex, 200, Json.obj("deleted", true));
            } else if (path.equals("api/customer-service/v1/customers/me/verification-token")) {
                Main.send(ex, 200, "text/plain; charset=utf-8", "v-" + UUID.randomUUID());
            } else if (path.equals("loyalty/accountLinking")) {
                Map<String, Object> req = Json.object(body(ex));
                if (Json.str(req, "authCode") == null) {
                    json(ex, 400, Json.obj("errorId", "400", "errorMessage", "authCode missing"));
                    return;
                }
                u.meta.put("PAYBACK", Json.str(req, "authCode"));
                Main.send(ex, 200, "text/plain; charset=utf-8", "linked");
            } else {
                json(ex, 404, Json.obj("errorId", "404", "errorMessage", "unknown path " + path));
            }
        }
    }

    static String loginPage(Map<String, String> q, String error) {
        StringBuilder hidden = new StringBuilder();
        for (String k : new String[]{"redirect_uri", "state", "client_id", "code_challenge", "nonce"}) {
            if (q.get(k) != null) hidden.append("<input type=\"hidden\" name=\"").append(k).append("\" value=\"").append(Xml.esc(q.get(k))).append("\">");
        }
        return "<html><head><meta name=\"viewport\" content=\"width=device-width\"><title>Anmelden</title></head>"
                + "<body style=\"font-family:sans-serif;padding:16px\"><h2>Anmelden (Stand-in)</h2>"
                + (error != null ? "<p style=\"color:#b00020\">" + error + "</p>" : "")
                + "<form method=\"post\" action=\"/sso/authorize\">" + hidden
                + "<p><input name=\"email\" value=\"demo@example.org\" style=\"width:100%\"></p>"
                + "<p><input name=\"password\" type=\"password\" value=\"demo1234\" style=\"width:100%\"></p>"
                + "<p><button type=\"submit\">Anmelden</button></p></form></body></html>";
    }

    // ------------------------------------------------------------------ bank-account registration (/mcom/)

    static String b64url(String s) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    /** An unsigned JWT carrying the registration ids the payment registration flow reads. */
    static String jwt(String customerId, String registrationId) {
        String payload = Json.write(Json.obj("iss", "stand-in", "integrationId", "INTEGRATION_ID_PLACEHOLDER",
                "exp", String.valueOf(System.currentTimeMillis() / 1000 + 3600), "jta", "stand-in", "jti", UUID.randomUUID().toString(),
                "payload", Json.obj("applicationId", "app-" + customerId, "deviceId", "device-" + customerId,
                        "paymentMethodType", "SDD", "paymentRegistrationId", registrationId,
                        "authenticationToken", UUID.randomUUID().toString(), "sddMandateProvided", true)));
        return b64url("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + b64url(payload) + ".stand-in";
    }

    /** Registered bank accounts: payment registration id -> masked IBAN. */
    static final Map<String, String> MCOM_ACCOUNTS = new LinkedHashMap<>();

    static String mask(String iban) {
        if (iban == null || iban.length() < 8) return "DE** **** **** **** **00 00";
        return iban.substring(0, 4) + " **** **** " + iban.substring(iban.length() - 4);
    }

    static void mcom(HttpExchange ex, String path) throws IOException {
        Map<String, Object> req = Json.object(body(ex));
        Map<String, String> q = query(ex);
        synchronized (Data.class) {
            switch (path) {
                case "api/v1/token":
                    Main.send(ex, 200, "text/plain; charset=utf-8", jwt(String.valueOf(req.getOrDefault("customerId", "0")), "reg-" + Data.IDS.incrementAndGet()));
                    return;
                case "institutions":
                case "institutions/search": {
                    String needle = q.getOrDefault("searchItem", "").toLowerCase();
                    List<Object> banks = new ArrayList<>();
                    String[][] all = {{"b1", "Hafenbank", "HAFBDEHHXXX", "20050000"}, {"b2", "Sparkasse Stadtmitte", "SPSTDESSXXX", "60050101"},
                            {"b3", "Volksbank Nord", "VBNODE2HXXX", "20190003"}};
                    for (String[] b : all) {
                        if (needle.isEmpty() || b[1].toLowerCase().contains(needle) || b[2].toLowerCase().contains(needle)) {
                            banks.add(Json.obj("id", b[0], "name", b[1], "bic", b[2], "bank_code", b[3],
                                    "icon", Json.obj("url", Main.base() + "/img/bank/" + b[0] + ".png", "resolutions", Json.obj())));
                        }
                    }
                    json(ex, 200, Json.obj("banks", banks));
                    return;
                }
                case "consent-authorization": {
                    // The customer picked a bank: a registration is opened and the bank's consent page returned.
                    String reg = "reg-" + Data.IDS.incrementAndGet();
                    MCOM_ACCOUNTS.put(reg, mask("DE89370400440532013000"));
                    json(ex, 200, Json.obj("bankName", "Hafenbank", "bic", "HAFBDEHHXXX", "paymentRegId", reg,
                            "location", Main.base() + "/portal/consent?paymentRegId=" + reg,
                            "icon", Json.obj("url", Main.base() + "/img/bank/b1.png", "resolutions", Json.obj())));
                    return;
                }
                case "consent": {
                    // The consent was given: the accounts of the opened registration come back.
                    String reg = Json.str(req, "paymentRegId");
                    if (reg == null || !MCOM_ACCOUNTS.containsKey(reg)) {
                        json(ex, 404, Json.obj("errorResponse", Json.obj("errorCode", "NOT_FOUND", "description", "payment registration " + reg + " not found")));
                        return;
                    }
                    json(ex, 200, Json.obj("paymentRegId", reg, "applicationId", Json.str(req, "applicationId"), "token", UUID.randomUUID().toString(),
                            "accounts", List.of(Json.obj("bic", "HAFBDEHHXXX", "maskedIBAN", MCOM_ACCOUNTS.get(reg), "bankName", "Hafenbank"))));
                    return;
                }
                case "manual-entry-iban": {
                    String iban = null;
                    for (Map.Entry<String, Object> e : req.entrySet()) if (e.getKey().toLowerCase().contains("iban")) iban = String.valueOf(e.getValue());
                    if (iban == null || !iban.replace(" ", "").matches("[A-Z]{2}[0-9]{2}[0-9A-Z]{10,30}")) {
                        json(ex, 400, Json.obj("errorCode", "INVALID_IBAN", "description", "IBAN is not valid"));
                        return;
                    }
                    String reg = "reg-" + Data.IDS.incrementAndGet();
                    MCOM_ACCOUNTS.put(reg, mask(iban.replace(" ", "")));
                    json(ex, 200, Json.obj("bic", "HAFBDEHHXXX", "bankName", "Hafenbank", "applicationId", Json.str(req, "applicationId"),
                            "paymentRegId", reg, "maskedIban", MCOM_ACCOUNTS.get(reg)));
                    return;
                }
                case "preRegister":
                    json(ex, 200, Json.obj("applicationId", Json.str(req, "applicationId"), "credentialNickname", "Android",
                            "username", "customer", "requestId", UUID.randomUUID().toString(),
                            "publicKeyCredentialCreationOptions", Json.obj("challenge", b64url(UUID.randomUUID().toString()),
                                    "rp", Json.obj("id", "127.0.0.1", "name", "Stand-in"), "user", Json.obj("id", b64url("customer"), "name", "customer",
                                            "displayName", "customer"), "pubKeyCredParams", List.of(Json.obj("type", "public-key", "alg", -7)),
                                    "timeout", 60000)));
                    return;
                case "register":
                    json(ex, 200, Json.obj("successfullyCompleted", true, "applicationId", Json.str(req, "applicationId"),
                            "customerId", Json.str(req, "customerId"), "deviceId", "device-" + Data.IDS.incrementAndGet(),
                            "accessToken", UUID.randomUUID().toString()));
                    return;
                case "api/v1/customer/validate":
                    json(ex, 200, Json.obj("responseStatus", true, "jwt", Json.object(new String(Base64.getUrlDecoder().decode(
                            jwt("0", "reg-" + Data.IDS.incrementAndGet()).split("\\.")[1]), StandardCharsets.UTF_8))));
                    return;
                case "requestToConfirmPaymentRegistration":
                    json(ex, 200, Json.obj("pspJWT", jwt("0", String.valueOf(req.getOrDefault("paymentRegistrationId", "reg"))),
                            "applicationId", Json.str(req, "applicationId")));
                    return;
                case "device-info":
                    json(ex, 200, Json.obj("deviceId", "device-" + Data.IDS.incrementAndGet(), "fingerPrintId", UUID.randomUUID().toString()));
                    return;
                default:
                    json(ex, 404, Json.obj("errorCode", "404", "description", "unknown path " + path));
            }
        }
    }

    // ------------------------------------------------------------------ card tokenisation (/torroro/)

    /** Tokenised cards: card id -> masked PAN. */
    static final Map<String, String> CARDS = new LinkedHashMap<>();
    static final Map<String, String> IBAN_STATUS = new LinkedHashMap<>();

    static void torroro(HttpExchange ex, String path) throws IOException {
        Map<String, Object> req = "GET".equals(ex.getRequestMethod()) ? new LinkedHashMap<>() : Json.object(body(ex));
        String b = Main.base() + "/torroro";
        synchronized (Data.class) {
            if (path.equals("config")) {
                String mode = query(ex).getOrDefault("mode", "TEST");
                json(ex, 200, Json.obj("deviceCheck", Json.obj("url", b + "/devicecheck", "apiKey", "stand-in", "mode", mode),
                        "cardServiceConsumer", Json.obj("url", b + "/cards", "apiKey", "stand-in", "mode", mode),
                        "secure3d", Json.obj("url", b + "/3ds", "apiKey", "stand-in", "mode", mode),
                        "cardinalSdk", Json.obj("url", b + "/cardinal", "apiKey", "stand-in", "mode", "STAGING"),
                        "ibanService", Json.obj("url", b + "/iban", "apiKey", "stand-in", "mode", mode)));
            } else if (path.equals("cards/card-token")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> card = (Map<String, Object>) req.getOrDefault("cardDetails", new LinkedHashMap<>());
                String pan = String.valueOf(card.getOrDefault("pan", "")).replace(" ", "");
                if (pan.length() < 12) {
                    json(ex, 400, Json.obj("errorCode", "INVALID_PAN", "errorMessage", "card number invalid"));
                    return;
                }
                String id = "card-" + Data.IDS.incrementAndGet();
                String masked = pan.substring(0, 6) + "******" + pan.substring(pan.length() - 4);
                CARDS.put(id, masked);
                json(ex, 200, Json.obj("responseId", UUID.randomUUID().toString(), "responseTimestamp", Data.soapDate(new java.util.Date()),
                        "tokenApplicationId", req.get("tokenApplicationId"),
                        "cardDetails", Json.obj("scheme", pan.startsWith("4") ? "VISA" : "MASTERCARD", "maskedPan", masked,
                                "expiry", card.get("expiry"), "cardId", id, "cardToken", "tok-" + UUID.randomUUID(),
                                "dataEncryptionKey", "stand-in", "encryptedDataEncryptionKey", "stand-in")));
            } else if (path.equals("3ds/getJwt")) {
                json(ex, 200, Json.obj("jwtToken", jwt("0", "3ds")));
            } else if (path.startsWith("3ds/resetRegistration/")) {
                json(ex, 200, Json.obj("reset", true));
            } else if (path.startsWith("3ds/")) {
                json(ex, 200, Json.obj("status", "SUCCESS"));
            } else if (path.equals("iban/account/validation")) {
                String id = String.valueOf(req.getOrDefault("tokenApplicationId", "t-" + Data.IDS.incrementAndGet()));
                IBAN_STATUS.put(id, "VALID");
                json(ex, 200, Json.obj("tokenApplicationId", id, "status", "PENDING", "redirectUrl", Main.base() + "/portal/ais?id=" + id,
                        "apiUrl", b + "/iban/status"));
            } else if (path.startsWith("iban/status/")) {
                String id = path.substring("iban/status/".length());
                json(ex, 200, Json.obj("tokenApplicationId", id, "status", IBAN_STATUS.getOrDefault(id, "UNKNOWN"),
                        "maskedIban", mask("DE89370400440532013000")));
            } else if (path.startsWith("devicecheck")) {
                json(ex, 200, Json.obj("status", "OK", "deviceTrusted", true, "smsVerificationRequired", false));
            } else {
                json(ex, 404, Json.obj("errorCode", "404", "errorMessage", "unknown path " + path));
            }
        }
    }

    // ------------------------------------------------------------------ product lookup by EAN (/product/)

    static void product(HttpExchange ex, String path) throws IOException {
        String ean = path.substring(path.lastIndexOf('/') + 1);
        if (!ean.matches("[0-9]{8,14}")) {
            json(ex, 404, Json.obj("error", "unknown EAN " + ean));
            return;
        }
        json(ex, 200, Json.obj("ean", ean, "name", "Artikel " + ean, "brand", "Hausmarke", "imageUrl", Main.base() + "/img/product/" + ean + ".png"));
    }
}
