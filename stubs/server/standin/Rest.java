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
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.Locale;
import java.util.Date;
import java.text.SimpleDateFormat;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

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

    /** Tokens handed out by /rest/dc/auth: x-auth-token -> card number. */
    static final Map<String, String> DC_TOKENS = new LinkedHashMap<>();

    /** An error as the app's error converter reads it: HTTP 400/401 with {"code", "message"}. */
    static void dcError(HttpExchange ex, int status, int code, String message) throws IOException {
        json(ex, status, Json.obj("code", code, "message", message));
    }

    static String dcTime(Date d) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.GERMAN);
        return f.format(d);
    }

    static void dc(HttpExchange ex, String path) throws IOException {
        Map<String, Object> req = Json.object(body(ex));
        synchronized (Data.class) {
            if (path.equals("auth")) {
                // The card authenticates with its number and "birthday|zip code" as linked to the customer account.
                String card = Json.str(req, "cardNumber");
                if (card == null || card.isEmpty()) {
                    dcError(ex, 401, 98, "card number missing");
                    return;
                }
                String token = "dc-" + UUID.randomUUID();
                DC_TOKENS.put(token, card);
                json(ex, 200, Json.obj("x-auth-token", token));
                return;
            }
            String card = DC_TOKENS.get(ex.getRequestHeaders().getFirst("x-auth-token"));
            if (card == null) {
                dcError(ex, 401, 98, "Unauthorized");
                return;
            }
            Map<String, String> cardCoupons = Data.dcCoupons(card);
            switch (path) {
                case "members/coupons/query": {
                    List<Object> coupons = new ArrayList<>();
                    int n = 0;
                    for (Map.Entry<String, String> e : cardCoupons.entrySet()) {
                        n++;
                        if ("RDM".equals(e.getValue()) && !Boolean.TRUE.equals(req.get("showRedeemed"))) continue;
                        String from = dcTime(Data.daysFromNow(-2)), to = dcTime(Data.daysFromNow(12 + n));
                        coupons.add(Json.obj("publicPromotionId", e.getKey(), "partnerSubgroup", "EDA",
                                "validFrom", from, "validTo", to,
                                "registrationNeeded", true, "hidden", false, "status", e.getValue(),
                                "registrationFrom", from, "registrationTo", to,
                                "content", Json.obj("headline", (n * 5) + "-fach Punkte", "shortDescription", "Auf Ihren Einkauf",
                                        "longDescription", (n * 5) + "-fach Punkte auf Ihren nächsten Einkauf ab 10 €.",
                                        "partnerName", Data.RETAILER, "actionImageApp", Main.base() + "/img/dc/" + e.getKey() + ".png")));
                    }
                    json(ex, 200, Json.obj("coupons", coupons));
                    return;
                }
                case "members/coupons/registration": {
                    String id = Json.str(req, "publicPromotionId");
                    if (!cardCoupons.containsKey(id)) {
                        dcError(ex, 400, 5, "coupon " + id + " not found");
                        return;
                    }
                    // Coupons are activated only once the member has given the data-protection consent.
                    if (!Data.DC_CONSENTED.contains(card)) {
                        dcError(ex, 400, 74, "data protection consent missing");
                        return;
                    }
                    cardCoupons.put(id, "REG");
                    Main.send(ex, 204, null, "");
                    return;
                }
                case "members/points": {
                    List<Object> bookings = new ArrayList<>();
                    // A card without points in the data has no bookings either.
                    if (Data.DC_POINTS.containsKey(card)) bookings.add(Json.obj("bookingType", "BSI", "bookingSubType", "PCP", "amount", 150, "typeKey", "BOO",
                            "dueDate", dcTime(Data.daysFromNow(-3)), "bookingDate", dcTime(Data.daysFromNow(-3)),
                            "transactionDate", dcTime(Data.daysFromNow(-3)), "partner", Data.RETAILER, "outlet", Data.SHOPS.get(0).name,
                            "transactionId", "T-1", "bookingText", "Einkauf", "bookingId", 1, "publicOutletId", "101",
                            "publicOutletGroupId", "1", "publicPartnerId", "1"));
                    json(ex, 200, Json.obj("balance", Data.DC_POINTS.getOrDefault(card, 0), "sumPreBooked", 0, "bookings", bookings,
                            "expiringPoints", 0, "dateOfNextExpiry", dcTime(Data.daysFromNow(365))));
                    return;
                }
                case "getDataProtectionForms":
                    json(ex, 200, Json.obj("dataProtectionForms", List.of(Json.obj("dataProtectionFormId",
                            Json.str(req, "dataProtectionFormId") != null ? Json.str(req, "dataProtectionFormId") : "DP-1", "formType", "APP",
                            "formSubtype", "COUPON", "purpose", Json.str(req, "purpose") != null ? Json.str(req, "purpose") : "NCC",
                            "formText", Json.obj("textId", "T-1",
                                    "htmlUrl", Main.base() + "/portal/privacy", "pdfUrl", Main.base() + "/portal/privacy.pdf",
                                    "jsonUrl", Main.base() + "/portal/privacy.json",
                                    "affectedOptins", Json.obj("communicationApp", "consented", "communicationAppPush", "unchanged"))))));
                    return;
                case "members/submitDataProtectionForm": {
                    Object forms = req.get("dataProtectionFormSubmissions");
                    if (!(forms instanceof List) || ((List<?>) forms).isEmpty()) {
                        dcError(ex, 400, 100, "no data protection form submitted");
                        return;
                    }
                    Data.DC_CONSENTED.add(card);
                    json(ex, 200, Json.obj("dataProtectionSettings", Json.obj("communicationApp", "consented", "communicationAppPush", "consented")));
                    return;
                }
                default:
                    dcError(ex, 400, 100, "unknown path " + path);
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
                    if (u.meta.containsKey(Portal.PENDING)) {
                        Main.send(ex, 200, "text/html; charset=utf-8", loginPage(f, "Bitte bestätigen Sie zuerst Ihre E-Mail-Adresse."));
                        return;
                    }
                    String code = "c-" + UUID.randomUUID();
                    CODES.put(code, u);
                    // An OAuth 2.0 server redirects only to a redirect_uri registered for the
                    // client; this stub redirects to whatever redirect_uri the posted form
                    // carries, without checking it or the client_id.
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
                // An OAuth 2.0 / OpenID Connect token endpoint checks the client, checks that
                // redirect_uri matches the one from the authorization request, and, when a
                // code_challenge was sent, checks the PKCE code_verifier against it. This stub
                // checks none of these: any code it issued, or any refresh token it issued, is
                // enough. The code_challenge only travels as a hidden form field and is never
                // stored.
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
                json(ex, 200, Json.obj("loginWithoutRegistration", Boolean.getBoolean("standin.loginWithoutRegistration")));
                return;
            }
            if (path.equals("api/customer-service/v1/login")) {
                // A verification token (registration, smart shopping) logs its user in once the
                // e-mail address is confirmed.
                Map<String, Object> req = Json.object(body(ex));
                String token = Json.str(req, "token");
                Data.User u = Portal.VERIFICATION.containsKey(token) ? Portal.VERIFICATION.get(token) : Data.TOKENS.get(token);
                if (u == null) {
                    json(ex, 401, Json.obj("errorId", "cust_authentication-0001", "errorMessage", "invalid token"));
                    return;
                }
                if (u.meta.containsKey(Portal.PENDING)) {
                    json(ex, 401, Json.obj("errorId", "cust_authentication-0003", "errorMessage", "account not activated"));
                    return;
                }
                json(ex, 200, tokens(u));
                return;
            }
            if (path.equals("session")) {
                // The web pages' session check: the identity cookie leads back to the page, else the login.
                Map<String, String> q = query(ex);
                Data.User u = Portal.cookieUser(ex);
                if (u != null && q.get("redirect_uri") != null) {
                    ex.getResponseHeaders().set("Location", q.get("redirect_uri"));
                    Main.send(ex, 302, "text/plain", "");
                } else {
                    Main.send(ex, 200, "text/html; charset=utf-8", loginPage(q, null));
                }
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
                        "gender", Map.of("WOMAN", "F", "MAN", "M").getOrDefault(String.valueOf(u.info.get("title")), "N"), "lastName", u.info.getOrDefault("lastName", ""),
                        "linkedSources", linkedSources(u),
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
                Main.send(ex, 200, "text/plain; charset=utf-8", Portal.verificationToken(u));
            } else if (path.equals("loyalty/accountLinking")) {
                Map<String, Object> req = Json.object(body(ex));
                if (Portal.PAYBACK_CODES.remove(Json.str(req, "authCode")) == null) {
                    json(ex, 400, Json.obj("errorId", "400", "errorMessage", "authCode missing or unknown"));
                    return;
                }
                u.meta.put("PAYBACK", Json.str(req, "authCode"));
                Main.send(ex, 200, "text/plain; charset=utf-8", "linked");
            } else {
                json(ex, 404, Json.obj("errorId", "404", "errorMessage", "unknown path " + path));
            }
        }
    }

    static List<String> linkedSources(Data.User u) {
        List<String> sources = new ArrayList<>();
        if (Portal.subscribed(u)) sources.add("NEWSLETTER");
        if (u.meta.containsKey("PAYBACK")) sources.add("PAYBACK");
        return sources;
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
        return b64url(s.getBytes(StandardCharsets.UTF_8));
    }

    static String b64url(byte[] b) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    /** The stand-in's own RSA key: it signs the JWTs it issues and unwraps the AES keys the mCom SDK sends. */
    static final KeyPair KEYS;

    static {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            KEYS = g.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A JWT signed RS256 with the stand-in's key, the claims around the given payload. */
    static String jwt(Map<String, Object> payload) {
        String body = b64url("{\"alg\":\"RS256\",\"typ\":\"JWT\"}") + "." + b64url(Json.write(Json.obj("iss", "stand-in",
                "exp", System.currentTimeMillis() / 1000 + 3600, "jti", UUID.randomUUID().toString(), "payload", payload)));
        try {
            Signature sig = Signature.getInstance("SHA256withRSA");
            sig.initSign(KEYS.getPrivate());
            sig.update(body.getBytes(StandardCharsets.US_ASCII));
            return body + "." + b64url(sig.sign());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The payload of a JWT this stand-in signed (from an "Authorization: Bearer" header or a field), else null. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> ownJwt(String token) {
        if (token == null) return null;
        if (token.startsWith("Bearer ")) token = token.substring(7).trim();
        String[] p = token.split("\\.");
        if (p.length != 3) return null;
        try {
            Signature sig = Signature.getInstance("SHA256withRSA");
            sig.initVerify(KEYS.getPublic());
            sig.update((p[0] + "." + p[1]).getBytes(StandardCharsets.US_ASCII));
            if (!sig.verify(Base64.getUrlDecoder().decode(p[2]))) return null;
            Object payload = Json.object(new String(Base64.getUrlDecoder().decode(p[1]), StandardCharsets.UTF_8)).get("payload");
            return payload instanceof Map ? (Map<String, Object>) payload : null;
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Undoes the mCom SDK's encryption: the AES key is RSA/ECB/PKCS1 under the stand-in's public key,
     * the data AES/GCM (128-bit tag) with the application id's bytes as IV; both Base64.
     */
    static String decrypt(String applicationId, String encryptedKey, String encryptedData) throws GeneralSecurityException {
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, KEYS.getPrivate());
        byte[] key = rsa.doFinal(Base64.getMimeDecoder().decode(encryptedKey));
        Cipher aes = Cipher.getInstance("AES/GCM/NoPadding");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, applicationId.getBytes(StandardCharsets.UTF_8)));
        return new String(aes.doFinal(Base64.getMimeDecoder().decode(encryptedData)), StandardCharsets.UTF_8);
    }

    /** The banks the account verification offers: id, name, BIC, bank code. */
    static final String[][] BANKS = {{"b1", "Hafenbank", "HAFBDEHHXXX", "20050000"}, {"b2", "Sparkasse Stadtmitte", "SPSTDESSXXX", "60050101"},
            {"b3", "Volksbank Nord", "VBNODE2HXXX", "20190003"}};

    static Map<String, Object> icon(String bankId) {
        return Json.obj("url", Main.base() + "/img/bank/" + bankId + ".png", "resolutions", Json.obj());
    }

    /** Issued application ids (merchant JWTs): applicationId -> customerId. */
    static final Map<String, String> MCOM_APPS = new LinkedHashMap<>();
    /** Payment registrations: paymentRegId -> {applicationId, bank id, masked IBAN, consent code or null}. */
    static final Map<String, String[]> MCOM_REGS = new LinkedHashMap<>();
    /** FIDO pre-registrations: requestId -> customerId; registered devices: deviceId -> access token. */
    static final Map<String, String> FIDO_REQUESTS = new LinkedHashMap<>();
    static final Map<String, String> MCOM_DEVICES = new LinkedHashMap<>();

    static String mask(String iban) {
        if (iban == null || iban.length() < 8) return "DE** **** **** **** **00 00";
        return iban.substring(0, 4) + " **** **** " + iban.substring(iban.length() - 4);
    }

    static String[] bank(String key) {
        for (String[] b : BANKS) if (b[0].equals(key) || b[3].equals(key)) return b;
        return null;
    }

    static final Map<String, Integer> IBAN_LENGTHS = Map.of("DE", 22, "AT", 20, "NL", 18, "BE", 16, "FR", 27, "LU", 20);

    /** IBAN check as the manual entry reports it: null when valid, else one of the SDK's error codes. */
    static String ibanError(String iban) {
        if (iban == null || !iban.matches("[A-Z]{2}[0-9]{2}[0-9A-Z]{10,30}")) return "INVALID_IBAN";
        Integer len = IBAN_LENGTHS.get(iban.substring(0, 2));
        if (len == null) return "INVALID_IBAN_COUNTRY_CODE";
        if (iban.length() != len) return "INVALID_IBAN";
        String r = iban.substring(4) + iban.substring(0, 4);
        StringBuilder digits = new StringBuilder();
        for (char c : r.toCharArray()) digits.append(Character.isDigit(c) ? String.valueOf(c) : String.valueOf(c - 'A' + 10));
        if (!new java.math.BigInteger(digits.toString()).mod(java.math.BigInteger.valueOf(97)).equals(java.math.BigInteger.ONE)) {
            return "INVALID_IBAN_CHECK_DIGIT";
        }
        if (iban.startsWith("DE") && iban.substring(4, 12).matches("0+")) return "INVALID_BANK_CODE";
        return null;
    }

    static Map<String, Object> mcomError(String code, String description) {
        return Json.obj("errorResponse", Json.obj("errorCode", code, "description", description));
    }

    static void mcom(HttpExchange ex, String path) throws IOException {
        Map<String, Object> req = "GET".equals(ex.getRequestMethod()) ? new LinkedHashMap<>() : Json.object(body(ex));
        Map<String, String> q = query(ex);
        Map<String, Object> merchant = ownJwt(ex.getRequestHeaders().getFirst("Authorization"));
        String app = merchant == null ? null : Json.str(merchant, "applicationId");
        synchronized (Data.class) {
            switch (path) {
                case "api/v1/token": {
                    // The merchant server JWT: application id (the SDK's AES IV), customer and the RSA key the SDK encrypts to.
                    String customer = Json.str(req, "customerId");
                    if (customer == null || Json.str(req, "integrationId") == null) {
                        json(ex, 400, mcomError("INVALID_REQUEST", "integrationId and customerId are required"));
                        return;
                    }
                    String applicationId = UUID.randomUUID().toString();
                    MCOM_APPS.put(applicationId, customer);
                    Main.send(ex, 200, "text/plain; charset=utf-8", jwt(Json.obj("applicationId", applicationId, "customerId", customer,
                            "integrationId", Json.str(req, "integrationId"),
                            "encryptionKey", Base64.getEncoder().encodeToString(KEYS.getPublic().getEncoded()))));
                    return;
                }
                case "bank/consent": {
                    // The bank's consent page: agreeing returns to the SDK with ?code=, declining with success=false.
                    String[] reg = MCOM_REGS.get(q.get("paymentRegId"));
                    if (reg == null || reg[3] == null) {
                        Main.send(ex, 404, "text/html; charset=utf-8", "<html><body>Unbekannte Registrierung</body></html>");
                        return;
                    }
                    String[] bank = bank(reg[1]);
                    String done = Main.base() + "/mcom/bank/done";
                    Main.send(ex, 200, "text/html; charset=utf-8", "<html><head><meta name=\"viewport\" content=\"width=device-width\"></head>"
                            + "<body style=\"font-family:sans-serif;padding:16px\"><h2>" + Xml.esc(bank[1]) + " (Stand-in-Bank)</h2>"
                            + "<p>Zugriff auf das Konto " + Xml.esc(reg[2]) + " für die Zahlungsregistrierung erlauben?</p>"
                            + "<p><a href=\"" + done + "?code=" + reg[3] + "\">Zustimmen</a></p>"
                            + "<p><a href=\"" + done + "?success=false\">Ablehnen</a></p></body></html>");
                    return;
                }
                case "bank/done":
                    Main.send(ex, 200, "text/html; charset=utf-8", "<html><body style=\"font-family:sans-serif;padding:16px\">Zurück zur App …</body></html>");
                    return;
                case "preRegister": {
                    String customer = Json.str(req, "customerId"), applicationId = Json.str(req, "applicationId");
                    if (customer == null || !customer.equals(MCOM_APPS.get(applicationId))) {
                        json(ex, 400, mcomError("INVALID_APPLICATION_ID", "unknown application " + applicationId + " for this customer"));
                        return;
                    }
                    String requestId = UUID.randomUUID().toString();
                    FIDO_REQUESTS.put(requestId, customer);
                    byte[] challenge = new byte[32];
                    new java.security.SecureRandom().nextBytes(challenge);
                    json(ex, 200, Json.obj("applicationId", applicationId, "credentialNickname", "Android",
                            "username", customer, "requestId", requestId,
                            "publicKeyCredentialCreationOptions", Json.obj("challenge", b64url(challenge),
                                    "rp", Json.obj("id", "localhost", "name", "Stand-in"),
                                    "user", Json.obj("id", b64url(customer), "name", customer, "displayName", customer),
                                    "pubKeyCredParams", List.of(Json.obj("type", "public-key", "alg", -7), Json.obj("type", "public-key", "alg", -257)),
                                    "authenticatorSelection", Json.obj("authenticatorAttachment", "platform", "userVerification", "required"),
                                    "timeout", 60000)));
                    return;
                }
                case "register": {
                    String requestId = Json.str(req, "requestId"), customer = Json.str(req, "customerId");
                    @SuppressWarnings("unchecked")
                    Map<String, Object> credential = req.get("credential") instanceof Map ? (Map<String, Object>) req.get("credential") : Json.obj();
                    @SuppressWarnings("unchecked")
                    Map<String, Object> response = credential.get("response") instanceof Map ? (Map<String, Object>) credential.get("response") : Json.obj();
                    // A WebAuthn relying party checks the attestation and checks that
                    // clientDataJSON carries the challenge it issued; this stub only requires both
                    // fields to be present and never reads their content or compares it with the
                    // challenge from preRegister.
                    if (requestId == null || customer == null || !customer.equals(FIDO_REQUESTS.remove(requestId))
                            || Json.str(response, "attestationObject") == null || Json.str(response, "clientDataJSON") == null) {
                        json(ex, 400, Json.obj("successfullyCompleted", false, "applicationId", Json.str(req, "applicationId"), "customerId", customer));
                        return;
                    }
                    String deviceId = "device-" + Data.IDS.incrementAndGet(), token = UUID.randomUUID().toString();
                    MCOM_DEVICES.put(deviceId, token);
                    json(ex, 200, Json.obj("successfullyCompleted", true, "applicationId", Json.str(req, "applicationId"),
                            "customerId", customer, "deviceId", deviceId, "accessToken", token));
                    return;
                }
                case "requestToConfirmPaymentRegistration": {
                    Map<String, Object> m = ownJwt(Json.str(req, "merchantServerJWT"));
                    String deviceId = Json.str(req, "deviceId"), regId = Json.str(req, "paymentRegistrationId");
                    String[] reg = MCOM_REGS.get(regId);
                    String error = m == null ? "INVALID_AUTHENTICATION" : deviceId == null || !MCOM_DEVICES.getOrDefault(deviceId, "").equals(Json.str(req, "accessToken"))
                            ? "INVALID_DEVICE" : reg == null || !reg[0].equals(Json.str(m, "applicationId")) ? "INVALID_PAYMENT_REGISTRATION" : null;
                    if (error != null) {
                        json(ex, 400, Json.obj("responseErrors", List.of(Json.obj("errorCode", error))));
                        return;
                    }
                    json(ex, 200, Json.obj("pspJWT", jwt(Json.obj("applicationId", reg[0], "customerId", MCOM_APPS.get(reg[0]), "deviceId", deviceId,
                            "paymentMethodType", String.valueOf(req.getOrDefault("paymentMethodType", "SDD")), "paymentRegistrationId", regId,
                            "maskedIban", reg[2], "bic", bank(reg[1]) != null ? bank(reg[1])[2] : null, "sddMandateProvided", "true".equals(String.valueOf(req.get("mandateProvided"))))),
                            "applicationId", reg[0]));
                    return;
                }
                default:
                    break;
            }
            // The rest carry the merchant server JWT as bearer token.
            if (app == null || !MCOM_APPS.containsKey(app)) {
                json(ex, 401, Json.obj("errorCode", "INVALID_APPLICATION_ID", "description", "merchant server JWT missing or not issued here",
                        "errorResponse", Json.obj("errorCode", "INVALID_AUTHENTICATION", "description", "merchant server JWT missing or not issued here")));
                return;
            }
            switch (path) {
                case "institutions":
                case "institutions/search": {
                    String needle = q.getOrDefault("searchItem", "").toLowerCase();
                    List<Object> banks = new ArrayList<>();
                    for (String[] b : BANKS) {
                        if (needle.isEmpty() || b[1].toLowerCase().contains(needle) || b[2].toLowerCase().contains(needle) || b[3].startsWith(needle)) {
                            banks.add(Json.obj("id", b[0], "name", b[1], "bic", b[2], "bank_code", b[3], "icon", icon(b[0])));
                        }
                    }
                    json(ex, 200, Json.obj("banks", banks));
                    return;
                }
                case "consent-authorization": {
                    // The customer picked a bank: a registration is opened and the bank's consent page returned.
                    String[] bank = bank(Json.str(req, "institutionId") == null ? "" : Json.str(req, "institutionId"));
                    if (bank == null) {
                        json(ex, 404, mcomError("INSTITUTION_NOT_FOUND", "institution " + Json.str(req, "institutionId") + " not found"));
                        return;
                    }
                    String reg = "reg-" + Data.IDS.incrementAndGet();
                    String iban = "DE00" + bank[3] + String.format("%010d", Data.IDS.incrementAndGet());
                    iban = "DE" + String.format("%02d", 98 - new java.math.BigInteger(iban.substring(4) + "131400").mod(java.math.BigInteger.valueOf(97)).intValue()) + iban.substring(4);
                    MCOM_REGS.put(reg, new String[]{app, bank[0], mask(iban), UUID.randomUUID().toString().replace("-", "")});
                    json(ex, 200, Json.obj("bankName", bank[1], "bic", bank[2], "paymentRegId", reg,
                            "location", Main.base() + "/mcom/bank/consent?paymentRegId=" + reg, "icon", icon(bank[0])));
                    return;
                }
                case "consent": {
                    // The consent was given at the bank: the code it returned opens the registration's account.
                    String[] reg = MCOM_REGS.get(Json.str(req, "paymentRegId"));
                    if (reg == null || !reg[0].equals(app) || reg[3] == null || !reg[3].equals(Json.str(req, "consentRef"))) {
                        json(ex, 400, mcomError("INVALID_CONSENT", "no consent for payment registration " + Json.str(req, "paymentRegId")));
                        return;
                    }
                    String[] bank = bank(reg[1]);
                    reg[3] = null;
                    json(ex, 200, Json.obj("paymentRegId", Json.str(req, "paymentRegId"), "applicationId", app, "token", UUID.randomUUID().toString(),
                            "accounts", List.of(Json.obj("bic", bank[2], "maskedIBAN", reg[2], "bankName", bank[1], "icon", icon(bank[0])))));
                    return;
                }
                case "manual-entry-iban": {
                    String iban;
                    try {
                        iban = Json.str(Json.object(decrypt(app, Json.str(req, "encryptedSecretKey"), Json.str(req, "encryptedIban"))), "iban");
                    } catch (GeneralSecurityException | RuntimeException e) {
                        json(ex, 400, Json.obj("errorCode", "UNEXPECTED_ERROR", "description", "IBAN could not be decrypted"));
                        return;
                    }
                    iban = iban == null ? null : iban.replace(" ", "").toUpperCase();
                    String error = ibanError(iban);
                    if (error != null) {
                        json(ex, 400, Json.obj("errorCode", error, "description", "IBAN is not valid"));
                        return;
                    }
                    String[] bank = iban.startsWith("DE") ? bank(iban.substring(4, 12)) : null;
                    String reg = "reg-" + Data.IDS.incrementAndGet();
                    MCOM_REGS.put(reg, new String[]{app, bank != null ? bank[0] : "", mask(iban), null});
                    json(ex, 200, Json.obj("bic", bank != null ? bank[2] : null, "bankName", bank != null ? bank[1] : null,
                            "applicationId", app, "paymentRegId", reg, "maskedIban", mask(iban)));
                    return;
                }
                case "api/v1/customer/validate": {
                    String customer = Json.str(req, "customerId");
                    Map<String, Object> details;
                    try {
                        details = Json.object(decrypt(app, Json.str(req, "encryptedSecretKey"), Json.str(req, "customerDetailsEncrypted")));
                    } catch (GeneralSecurityException | RuntimeException e) {
                        details = null;
                    }
                    List<Object> missing = new ArrayList<>();
                    if (details == null) missing.add("UNEXPECTED_ERROR");
                    else for (String k : new String[]{"firstName", "lastName", "email"}) {
                        if (Json.str(details, k) == null || Json.str(details, k).isBlank()) missing.add("MISSING_CUSTOMER_DETAIL_" + k.toUpperCase());
                    }
                    if (!missing.isEmpty() || !String.valueOf(customer).equals(MCOM_APPS.get(app))) {
                        if (missing.isEmpty()) missing.add("INVALID_CUSTOMER_ID");
                        json(ex, 400, Json.obj("responseStatus", "NO_OK", "applicationId", app, "customerId", customer, "errorCodes", missing,
                                "errorResponse", Json.obj("errorCode", missing.get(0), "errorMessage", "customer details not valid")));
                        return;
                    }
                    json(ex, 200, Json.obj("responseStatus", "OK", "applicationId", app, "customerId", customer));
                    return;
                }
                case "device-info":
                    json(ex, 200, Json.obj("responseStatus", "SUCCESS", "applicationId", app, "deviceInfoId", "di-" + Data.IDS.incrementAndGet()));
                    return;
                default:
                    json(ex, 404, mcomError("NOT_FOUND", "unknown path " + path));
            }
        }
    }

    // ------------------------------------------------------------------ card tokenisation (/torroro/)

    /** Tokenised cards: card id -> masked PAN. */
    static final Map<String, String> CARDS = new LinkedHashMap<>();
    /** Bank-account validations: tokenApplicationId -> PENDING, VALIDATED or DECLINED. */
    static final Map<String, String> IBAN_STATUS = new LinkedHashMap<>();
    /** SMS codes sent by the device check: token -> code; a verify without a known token checks the last code sent. */
    static final Map<String, String> SMS_CODES = new LinkedHashMap<>();
    static String lastSmsCode;

    static boolean luhn(String pan) {
        int sum = 0;
        for (int i = 0; i < pan.length(); i++) {
            int d = pan.charAt(pan.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** Base64 of random bytes (the card service's data keys are Base64 that the SDK decodes). */
    static String randomKey(int bytes) {
        byte[] b = new byte[bytes];
        new java.security.SecureRandom().nextBytes(b);
        return Base64.getEncoder().encodeToString(b);
    }

    /** The card service's error codes for a card-token request, in the JSON array form the SDK maps. */
    static List<Object> cardErrors(Map<String, Object> card) {
        String pan = String.valueOf(card.getOrDefault("pan", "")).replace(" ", "");
        String expiry = String.valueOf(card.getOrDefault("expiry", ""));
        String holder = card.get("cardholderName") == null ? "" : String.valueOf(card.get("cardholderName")).trim();
        String csc = String.valueOf(card.getOrDefault("csc", ""));
        List<Object> errors = new ArrayList<>();
        if (!pan.matches("[0-9]{12,19}") || !luhn(pan)) errors.add("ACCOUNT_NUMBER_INVALID");
        else if (!pan.matches("(4|5[1-5]|2[2-7]|3[47]).*")) errors.add("CARD_DETAILS_PAN_SCHEME_NOT_SUPPORTED");
        // yyMM, as the SDK checks and sends it
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("([0-9]{2})(0[1-9]|1[0-2])").matcher(expiry);
        if (!m.matches() || java.time.YearMonth.of(2000 + Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)))
                .isBefore(java.time.YearMonth.now())) errors.add("EXPIRY_INVALID");
        if (holder.isEmpty()) errors.add("CARD_DETAILS_CARDHOLDER_NAME_MISSING");
        else if (!holder.matches("[\\p{L} .'-]+")) errors.add("CARD_DETAILS_CARDHOLDER_NAME_FORMAT");
        if (!csc.matches(pan.startsWith("3") ? "[0-9]{4}" : "[0-9]{3}")) errors.add("CSC_INVALID");
        return errors;
    }

    static void torroro(HttpExchange ex, String path) throws IOException {
        Map<String, Object> req = "GET".equals(ex.getRequestMethod()) ? new LinkedHashMap<>() : Json.object(body(ex));
        String b = Main.base() + "/torroro";
        String iban = "iban/account/validation";
        // The app's own device-check client has the SDK's configuration URL as its host (torroro_sdk_url).
        if (path.startsWith("config/")) path = "devicecheck/" + path.substring("config/".length());
        synchronized (Data.class) {
            if (path.equals("config") || path.isEmpty()) {
                // GET {torroroUrl}?paymentSystem=&mode=&version=v1, header apiKey: the five services.
                Map<String, String> q = query(ex);
                String key = ex.getRequestHeaders().getFirst("apiKey");
                if (key == null || key.isBlank()) {
                    json(ex, 401, List.of("API_KEY_MISSING"));
                    return;
                }
                if (!"v1".equals(q.get("version")) || q.get("paymentSystem") == null) {
                    json(ex, 400, List.of("CONFIGURATION_NOT_FOUND"));
                    return;
                }
                String mode = q.getOrDefault("mode", "STAGING");
                json(ex, 200, Json.obj("deviceCheck", Json.obj("url", b + "/devicecheck", "apiKey", "stand-in", "mode", mode),
                        "cardServiceConsumer", Json.obj("url", b + "/cards", "apiKey", "stand-in", "mode", mode),
                        "secure3d", Json.obj("url", b + "/3ds", "apiKey", "stand-in", "mode", mode),
                        "cardinalSdk", Json.obj("url", b + "/cardinal", "apiKey", "stand-in", "mode", mode),
                        "ibanService", Json.obj("url", b + "/iban", "apiKey", "stand-in", "mode", mode)));
            } else if (path.equals("cards/card-token")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> card = req.get("cardDetails") instanceof Map ? (Map<String, Object>) req.get("cardDetails") : new LinkedHashMap<>();
                List<Object> errors = cardErrors(card);
                if (!errors.isEmpty()) {
                    json(ex, 400, errors);
                    return;
                }
                String pan = String.valueOf(card.get("pan")).replace(" ", "");
                String id = "card-" + Data.IDS.incrementAndGet();
                String masked = pan.substring(0, 6) + "******" + pan.substring(pan.length() - 4);
                CARDS.put(id, masked);
                json(ex, 200, Json.obj("responseId", UUID.randomUUID().toString(), "responseTimestamp", Data.soapDate(new java.util.Date()),
                        "tokenApplicationId", String.valueOf(req.getOrDefault("tokenApplicationId", "")),
                        "cardDetails", Json.obj("scheme", pan.startsWith("4") ? "VISA" : pan.startsWith("3") ? "AMEX" : "MASTERCARD",
                                "maskedPan", masked, "expiry", card.get("expiry"), "cardId", id, "cardToken", "tok-" + UUID.randomUUID(),
                                "dataEncryptionKey", randomKey(32), "encryptedDataEncryptionKey", randomKey(256))));
            } else if (path.equals("3ds/getJwt")) {
                json(ex, 200, Json.obj("jwtToken", jwt(Json.obj("tokenApplicationId", Json.str(req, "tokenApplicationId"), "purpose", "3ds"))));
            } else if (path.startsWith("3ds/resetRegistration/")) {
                // a failed challenge: the card waiting for it goes
                json(ex, 200, Json.obj("reset", SoapShopping.challengeDone(path.substring("3ds/resetRegistration/".length()), false)));
            } else if (path.startsWith("3ds/challengeV1/")) {
                // The card issuer's 3-D Secure (version 1) page for a registration: confirming passes the check,
                // then the page goes on to .../result, where the card SDK's page ends.
                String[] parts = path.substring("3ds/challengeV1/".length()).split("/");
                String id = URLDecoder.decode(parts[0], StandardCharsets.UTF_8), page = b + "/3ds/challengeV1/" + enc(id);
                if (parts.length > 1 && parts[1].equals("confirm") && SoapShopping.challengeDone(id, true)) {
                    ex.getResponseHeaders().set("Location", page + "/result");
                    Main.send(ex, 302, null, "");
                    return;
                }
                boolean waiting = SoapShopping.CHALLENGES.containsKey(id);
                Main.send(ex, waiting || parts.length > 1 ? 200 : 404, "text/html; charset=utf-8", "<html><head><meta name=\"viewport\" content=\"width=device-width\"></head>"
                        + "<body style=\"font-family:sans-serif;padding:16px\"><h2>3-D Secure (Stand-in-Bank)</h2>"
                        + (waiting ? "<p>Karte für die Zahlung in der App bestätigen?</p><form method=\"get\" action=\"" + Xml.esc(page) + "/confirm\">"
                        + "<button type=\"submit\">Bestätigen</button></form>" : "<p>Keine Prüfung offen.</p>") + "</body></html>");
            } else if (path.startsWith("3ds/")) {
                json(ex, 200, Json.obj("status", "SUCCESS"));
            } else if (path.equals(iban) && "POST".equals(ex.getRequestMethod())) {
                // A validation is opened; the bank's consent page (outside the IBAN service) decides it.
                String id = Json.str(req, "tokenApplicationId");
                if (id == null || ex.getRequestHeaders().getFirst("apiKey") == null) {
                    json(ex, 400, List.of("TOKEN_APPLICATION_ID_MISSING"));
                    return;
                }
                IBAN_STATUS.put(id, "PENDING");
                json(ex, 200, Json.obj("authorizationUrl", b + "/bank/consent?id=" + enc(id)));
            } else if (path.startsWith(iban + "/") && "GET".equals(ex.getRequestMethod())) {
                String id = URLDecoder.decode(path.substring(iban.length() + 1), StandardCharsets.UTF_8);
                if (!IBAN_STATUS.containsKey(id)) {
                    json(ex, 404, List.of("VALIDATION_NOT_FOUND"));
                    return;
                }
                json(ex, 200, Json.obj("accountStatus", IBAN_STATUS.get(id)));
            } else if (path.equals("bank/consent")) {
                // The bank's consent page: the decision is kept, then the browser goes back to the IBAN service.
                Map<String, String> q = query(ex);
                String id = q.get("id"), decision = q.get("decision");
                if (id != null && decision != null && IBAN_STATUS.containsKey(id)) {
                    IBAN_STATUS.put(id, "yes".equals(decision) ? "VALIDATED" : "DECLINED");
                    ex.getResponseHeaders().set("Location", b + "/iban/account/validation/return?id=" + enc(id));
                    Main.send(ex, 302, null, "");
                    return;
                }
                String link = b + "/bank/consent?id=" + enc(String.valueOf(id)) + "&decision=";
                Main.send(ex, 200, "text/html; charset=utf-8", "<html><head><meta name=\"viewport\" content=\"width=device-width\"></head>"
                        + "<body style=\"font-family:sans-serif;padding:16px\"><h2>Kontozugriff (Stand-in-Bank)</h2>"
                        + "<p>Kontoprüfung für die Zahlungsregistrierung freigeben?</p>"
                        + "<p><a href=\"" + Xml.esc(link) + "yes\">Zustimmen</a></p><p><a href=\"" + Xml.esc(link) + "no\">Ablehnen</a></p></body></html>");
            } else if (path.equals("devicecheck/sms/send")) {
                // No SMS leaves this machine: the code is written to the server log.
                String phone = Json.str(req, "phoneNumber");
                if (phone == null || !phone.replace(" ", "").matches("\\+?[0-9]{6,15}")) {
                    json(ex, 400, List.of("PHONE_NUMBER_INVALID"));
                    return;
                }
                String code = String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000));
                String token = UUID.randomUUID().toString();
                SMS_CODES.put(token, code);
                lastSmsCode = code;
                Main.log("SMS to " + phone + ": code " + code + ", link " + Json.str(req, "link") + "?token=" + token);
                json(ex, 200, Json.obj("token", token));
            } else if (path.equals("devicecheck/sms/verify")) {
                String token = Json.str(req, "token"), code = Json.str(req, "code");
                String sent = token != null && SMS_CODES.containsKey(token) ? SMS_CODES.get(token) : lastSmsCode;
                if (sent == null || !sent.equals(code)) {
                    json(ex, 400, List.of("SMS_CODE_INVALID"));
                    return;
                }
                SMS_CODES.values().remove(sent);
                if (sent.equals(lastSmsCode)) lastSmsCode = null;
                json(ex, 200, Json.obj("verified", true));
            } else if (path.startsWith("devicecheck")) {
                json(ex, 200, Json.obj("status", "OK", "deviceTrusted", true, "smsVerificationRequired", false));
            } else {
                json(ex, 404, List.of("NOT_FOUND"));
            }
        }
    }

    // ------------------------------------------------------------------ product lookup by EAN (/v1/product/ean/)

    /** The products the lookup knows: EAN, title, brand, category, weight count, quantity unit, packaging unit. */
    static final String[][] PRODUCTS = {
            {"4006381333931", "Bio-Haferflocken", "Hausmarke Bio", "Frühstück", "500", "g", "Packung"},
            {"4311501200018", "Frische Vollmilch 3,5 %", "Hausmarke", "Milchprodukte", "1", "l", "Flasche"},
            {"4311501200025", "Deutsche Markenbutter", "Hausmarke", "Milchprodukte", "250", "g", "Stück"},
            {"4311501200032", "Spaghetti", "Hausmarke", "Nudeln", "500", "g", "Packung"},
            {"4311501200049", "Mineralwasser still", "Quelle Nord", "Getränke", "1500", "ml", "Flasche"}};

    static String[] product(String ean) {
        for (String[] p : PRODUCTS) if (p[0].equals(ean)) return p;
        return null;
    }

    /**
     * The EAN lookup (GET /v1/product/ean/{ean}) as the product service answers: a list with
     * one entry per product found (its details keyed by product id), an empty list for an unknown EAN.
     */
    static void product(HttpExchange ex, String path) throws IOException {
        String ean = path.substring(path.lastIndexOf('/') + 1);
        String[] p = product(ean);
        if (p == null) {
            json(ex, 200, List.of());
            return;
        }
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("brand_image", Main.base() + "/img/brand/" + enc(p[2]) + ".png");
        details.put("brand_name", p[2]);
        details.put("category_name", p[3]);
        details.put("gpc_number", "10000000");
        details.put("link_to_product", Main.base() + "/portal/product/" + ean);
        details.put("link_to_product_mobi", Main.base() + "/portal/product/" + ean);
        details.put("mynetfair_category_id", String.valueOf(Math.abs(p[3].hashCode()) % 1000));
        details.put("product_description", p[1] + ", " + p[4] + " " + p[5] + " je " + p[6]);
        details.put("product_ean", ean);
        details.put("product_ean_short", ean.substring(Math.max(0, ean.length() - 8)));
        details.put("product_image", Main.base() + "/img/product/" + ean + ".png");
        details.put("product_packaging_unit", p[6]);
        details.put("product_quantity_unit", p[5]);
        details.put("product_title", p[1] + " (" + p[4] + " " + p[5] + ")");
        details.put("product_weight_count", p[4]);
        json(ex, 200, List.of(Json.obj("productDetails", Json.obj("product", Json.obj("p" + ean, details)),
                "product_id", "p" + ean, "title", p[1])));
    }

    // ------------------------------------------------------------------ the app's logs (/datadog/logs)

    /** The log events the app has sent, in the order they came. */
    static final List<Object> LOGS = new ArrayList<>();

    /** The logs intake: POST takes a JSON array of events (gzip when the client says so) and keeps them; GET lists them. */
    static void datadog(HttpExchange ex) throws IOException {
        synchronized (LOGS) {
            // The real logs intake only takes posted events; listing the kept events on any other
            // method is this stub's own addition.
            if (!"POST".equals(ex.getRequestMethod())) {
                json(ex, 200, LOGS);
                return;
            }
            // The real logs intake rejects a request without a valid API key header; this stub
            // reads no key and accepts every post.
            byte[] raw = ex.getRequestBody().readAllBytes();
            if ("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"))) {
                raw = new java.util.zip.GZIPInputStream(new java.io.ByteArrayInputStream(raw)).readAllBytes();
            }
            Object events = Json.parse(new String(raw, StandardCharsets.UTF_8));
            if (!(events instanceof List)) {
                json(ex, 400, Json.obj("errors", List.of("a JSON array of log events is expected")));
                return;
            }
            for (Object e : (List<?>) events) {
                LOGS.add(e);
                if (e instanceof Map) Main.log("app log " + ((Map<?, ?>) e).get("status") + ": " + ((Map<?, ?>) e).get("message"));
            }
            json(ex, 202, Json.obj());
        }
    }
}
