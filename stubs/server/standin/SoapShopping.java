// Stand-in server: SOAP handlers for shops, offers, receipts, payment and shopping —
// RetailerService, OfferFinderService, MobileReceiptService, MobilePaymentService,
// MobileShoppingService, ShoppingListService, WishlistService, SelfScanningService,
// RecipeService and FriendService. Payment is a plain stand-in: a registered payment method is
// kept and listed as ENABLED, a shopping token is a fresh number, no money moves.
package standin;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import standin.Soap.Call;
import standin.Soap.Fault;
import standin.Xml.X;

import org.w3c.dom.Element;

final class SoapShopping {
    private SoapShopping() {}

    static void register() {
        Soap.add("RetailerService", "http://retailer.mobile.server.dratarel.com/", SoapShopping::retailer);
        Soap.add("OfferFinderService", "http://offerfinder.server.dratarel.com/", SoapShopping::offerFinder);
        Soap.add("MobileReceiptService", "http://receipt.mobile.server.vendor.example/", SoapShopping::receipts);
        Soap.add("MobilePaymentService", "http://payment.mobile.vpserverapp.dratarel.com/", SoapShopping::payment);
        Soap.add("MobileShoppingService", "http://shopping.mobile.server.example/", SoapShopping::shopping);
        Soap.add("ShoppingListService", "http://shoppinglist_v2.server.dratarel.com/", SoapShopping::shoppingLists);
        Soap.add("WishlistService", "http://gmg.server.wishlist.example/", SoapShopping::wishlist);
        Soap.add("SelfScanningService", "http://soap.example/client/mobile/selfscanning/01.00.00/", SoapShopping::selfScanning);
        Soap.add("RecipeService", "http://recipe.mobile.server.dratarel.com/", SoapShopping::recipes);
        Soap.add("FriendService", "http://friend.mobile.server.vendor.example/", SoapShopping::friends);
    }

    // ------------------------------------------------------------------ RetailerService

    static X capability(String name, String description, boolean visible) {
        return new X("capability").add("name", name).add("description", description).add("visible", visible);
    }

    /**
     * A shop with its opening hours and ILN carried as capabilities, as the app reads them; the hidden
     * "trinkgut" capability makes it a shop of this build's brand (the app keeps only those).
     */
    static X shop(Data.Shop s, Double distanceKm) {
        X caps = new X("capabilities")
                .add(capability("BusinessHours", s.hours, false))
                .add(capability("SpecialBusinessHours", Data.specialHours(), false))
                .add(capability("ILN", s.iln, false))
                .add(capability(s.iln, "ILN", false))
                .add(capability("Genuss+", "Genuss+", true))
                .add(capability("trinkgut", "trinkgut", false));
        for (String service : s.services) caps.add(capability(service, service, true));
        X x = new X("retailerShop").add("id", s.id).add("name", s.name).add("street", s.street).add("zipCode", s.zip)
                .add("location", s.city).add("phone", s.phone).add("www", s.www)
                .add("countryAlpha2", Data.COUNTRY).add("retailerCountryId", Data.COUNTRY_ID).add("subsidiaryCountryId", Data.COUNTRY_ID)
                .add("logoImageId", 100).add("retailerShopGroup", s.city)
                .add(new X("coordinate").add("latitude", s.lat).add("longitude", s.lon))
                .add("distance", distanceKm == null ? null : String.format(java.util.Locale.ROOT, "%.2f", distanceKm))
                .add("paymentEnabled", s.payment);
        if (s.payment) {
            caps.add(capability("Payment", "true", false)); // the name the app reads (Shop.Capability.CAPABILITY_PAYMENT)
            x.add(new X("paymentMethods").add("paymentMethod", "BARCODE"))
             .add(new X("paymentProviderTenders")
                     .add(new X("paymentProviderTender").add("paymentProvider", "TORRORO").add("paymentTender", "CREDIT_CARD").add("retailerCountryId", Data.COUNTRY_ID))
                     .add(new X("paymentProviderTender").add("paymentProvider", "RENTAVEX").add("paymentTender", "BANK_ACCOUNT").add("retailerCountryId", Data.COUNTRY_ID)));
        }
        return x.add(caps);
    }

    static X retailer(Call c) throws Fault {
        synchronized (Data.class) {
            int limit = c.integer("limit", 25), offset = c.integer("offset", 0);
            switch (c.op) {
                case "findRetailerShopsMultipleCountries":
                case "findRetailerShops": {
                    String q = c.text("zipOrPlace");
                    String needle = q == null ? "" : q.toLowerCase();
                    List<X> hits = new ArrayList<>();
                    for (Data.Shop s : Data.SHOPS) {
                        if (needle.isEmpty() || s.zip.startsWith(needle) || s.city.toLowerCase().contains(needle)
                                || s.name.toLowerCase().contains(needle) || s.street.toLowerCase().contains(needle)) {
                            hits.add(shop(s, null));
                        }
                    }
                    return c.resp().addAll(page(hits, offset, limit));
                }
                case "findRetailerShopsByCoordinateMultipleCountries": {
                    double lat = Double.parseDouble(c.text("latitude")), lon = Double.parseDouble(c.text("longitude"));
                    List<Data.Shop> sorted = new ArrayList<>(Data.SHOPS);
                    sorted.sort(Comparator.comparingDouble(s -> Data.km(lat, lon, s.lat, s.lon)));
                    List<X> hits = new ArrayList<>();
                    for (Data.Shop s : sorted) hits.add(shop(s, Data.km(lat, lon, s.lat, s.lon)));
                    return c.resp().addAll(page(hits, offset, limit));
                }
                case "getRetailerShopsById": {
                    X out = c.resp();
                    Element ids = Xml.find(c.req, "retailerShopIds");
                    String missing = null;
                    for (Element id : Xml.children(ids)) {
                        Data.Shop s = parseShop(id.getTextContent().trim());
                        if (s != null) out.add(shop(s, null));
                        else if (missing == null) missing = id.getTextContent().trim();
                    }
                    if (Xml.children(ids).isEmpty() && ids != null) {
                        Data.Shop s = parseShop(ids.getTextContent().trim());
                        if (s != null) out.add(shop(s, null));
                        else missing = ids.getTextContent().trim();
                    }
                    // None of the asked shops: the service's not-found fault (the app reads the first shop of an answer).
                    if (!out.toString().contains("<retailerShop>")) throw shopNotFound(missing != null ? missing : "0");
                    return out;
                }
                case "findRetailerShopsByMetaData": {
                    X out = c.resp();
                    List<String> tags = Xml.texts(c.req, "metatag");
                    for (Data.Shop s : Data.SHOPS) if (tags.contains(s.iln)) out.add(shop(s, null));
                    if (tags.size() > 0 && out.toString().indexOf("<retailerShop>") < 0) throw shopNotFound("0");
                    return out;
                }
                case "shopAddedToFavorites":
                    for (String id : Xml.texts(c.req, "shopId")) addFavourite(id);
                    for (String id : Xml.texts(c.req, "retailerShopId")) addFavourite(id);
                    return c.resp();
                case "shopRemovedFromFavorites":
                    for (String id : Xml.texts(c.req, "shopId")) Data.FAVOURITE_SHOPS.remove(Integer.valueOf(id));
                    for (String id : Xml.texts(c.req, "retailerShopId")) Data.FAVOURITE_SHOPS.remove(Integer.valueOf(id));
                    return c.resp();
                case "getBeaconHotspots":
                    return c.resp();
                case "getNearGeoHotspots":
                    return c.resp(new X("geoHotspots").add("farthestHotspotFromUserLocationKM", "0").add(new X("hotspots")));
                case "reachHotspot":
                    return c.resp(new X("hotspotActions").add(new X("actions")));
                default:
                    throw new Fault("Unknown operation " + c.op);
            }
        }
    }

    /** The service's fault for unknown shops: its exception name, which the app looks for, and its message. */
    static Fault shopNotFound(String id) {
        return new Fault("RetailerShopNotFoundException: Retailer shop with identifier = (retailerShopIds : " + id + ") was not found!");
    }

    static void addFavourite(String id) {
        Integer i = Integer.valueOf(id);
        if (!Data.FAVOURITE_SHOPS.contains(i)) Data.FAVOURITE_SHOPS.add(i);
    }

    static Data.Shop parseShop(String id) {
        try {
            return Data.shop(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static List<X> page(List<X> all, int offset, int limit) {
        return all.subList(Math.min(offset, all.size()), Math.min(all.size(), offset + limit));
    }

    // ------------------------------------------------------------------ OfferFinderService

    static X offer(Object[] o) {
        return new X("offer").add("id", o[0]).add("title", o[1]).add("description", o[3]).add("price", o[4])
                .add("imageId", 7300 + ((Integer) o[0]) % 100).add("validFrom", Data.soapDate(Data.daysFromNow(-1)))
                .add("validTill", Data.soapDate(Data.daysFromNow(6)));
    }

    static X offerFinder(Call c) throws Fault {
        switch (c.op) {
            case "downloadO": {
                X out = c.resp();
                for (Object[] o : Data.OFFERS) out.add(offer(o));
                return out;
            }
            case "getOffer": {
                Integer id = c.integer("offerId", c.integer("id", -1));
                for (Object[] o : Data.OFFERS) if (o[0].equals(id)) return c.resp(offer(o));
                throw new Fault("Offer " + id + " was not found!");
            }
            case "getSettings":
                return c.resp(new X("settings").add(new X("retailerCountrySettings")
                        .add("retailerCountryId", Data.COUNTRY_ID).add("offersEnabled", "true").add("flyersEnabled", "false")));
            case "getSubscribedRetailerCountries":
                return c.resp(SoapLoyalty.retailerCountry("retailerCountry").add(new X("retailerOfferGroups")));
            case "getAppBanners":
            case "getAllRetailerFlyers":
            case "getRetailerTeasers":
                return c.resp();
            default:
                if (c.op.startsWith("notify") || c.op.equals("recommendRetailerOffer")) return c.resp();
                throw new Fault("Unknown operation " + c.op);
        }
    }

    // ------------------------------------------------------------------ MobileReceiptService

    static String money(BigDecimal b) {
        return b.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * A receipt's time as the shop's till prints it: the shop's local time. The receipt detail reads the
     * header's time of day as it stands, so the list's dateAndTime gives the same local time, without a zone.
     */
    static java.text.SimpleDateFormat shopTime(String pattern) {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat(pattern, java.util.Locale.US);
        f.setTimeZone(java.util.TimeZone.getTimeZone("Europe/Berlin"));
        return f;
    }

    /** The fields a receipt shares with its formatted form. */
    static X receiptFields(X x, Data.Receipt r) {
        Data.Shop s = Data.shop(r.shopId);
        boolean app = r.tender.startsWith("App");
        return x.add("id", r.id).add("retailerCountryId", Data.COUNTRY_ID).add("phoneName", "Android")
                .add("dateAndTime", shopTime("yyyy-MM-dd'T'HH:mm:ss.SSS").format(r.time)).add("sum", money(r.sum())).add("savedAmount", money(r.saved))
                .add("paidAmount", money(r.paid()))
                .add(new X("currency").add("symbol", "€").add("positionLeft", "false"))
                .add("shopName", s.name).add("shopNativeId", s.id).add("shopLogoImageId", 100).add("shopStreet", s.street)
                .add("shopCity", s.city).add("shopZipCode", s.zip).add("retailerName", Data.RETAILER)
                .add(new X("receiptTenders").add(new X("receiptTender").add("tenderName", r.tender)
                        .add("tenderType", app ? "VALUEPHONE" : "OTHER").add("amount", money(r.paid()))))
                .add("isPdfAvailable", "false")
                .add(new X("loyaltyPoints").add(new X("basePoints").add(new X("card").add("id", Data.LOYALTY_CARD_ID).add("name", Data.RETAILER).add("points", r.basePoints))));
    }

    static X formatted(Data.Receipt r) {
        X items = new X("lineItems");
        for (Data.Line l : r.lines) {
            String left = (l.quantity > 1 ? l.quantity + " x " : "") + l.name;
            items.add(new X("lineItem").add("leftSide", left).add("rightSide", money(l.price.multiply(BigDecimal.valueOf(l.quantity))))
                    .add("lineType", "NORMAL"));
        }
        if (r.saved.signum() > 0) {
            items.add(new X("lineItem").add("leftSide", "Coupon-Rabatt").add("rightSide", "-" + money(r.saved)).add("lineType", "DISCOUNT"));
        }
        items.add(new X("lineItem").add("lineType", "SEPARATOR").add("leftSide", "").add("rightSide", ""));
        items.add(new X("lineItem").add("leftSide", "SUMME").add("rightSide", money(r.paid())).add("lineType", "NORMAL"));
        Data.Shop s = Data.shop(r.shopId);
        // The header is the receipt's own XML (receiptInfos: date as "EEE MMM dd HH:mm:ss z yyyy", the shop).
        String header = "<receiptInfos><date>" + shopTime("EEE MMM dd HH:mm:ss z yyyy").format(r.time) + "</date><retailerShop><storeName>" + Xml.esc(s.name)
                + "</storeName><street>" + Xml.esc(s.street) + "</street><zipCode>" + s.zip + "</zipCode><city>" + Xml.esc(s.city)
                + "</city></retailerShop></receiptInfos>";
        return receiptFields(new X("formattedReceipt"), r).add("header", header)
                .add("footer", "Vielen Dank für Ihren Einkauf!").add("canceled", r.canceled)
                .add("receiptCancelTransactionId", r.cancelTransactionId).add("sessionId", "S" + r.id).add(items);
    }

    static X receipts(Call c) throws Fault {
        synchronized (Data.class) {
            switch (c.op) {
                case "getAllReceipts":
                case "getAllReceiptsByApp": {
                    int limit = c.integer("limit", 20), offset = c.integer("offset", 0);
                    List<Data.Receipt> visible = new ArrayList<>();
                    for (Data.Receipt r : Data.RECEIPTS) if (r.visible) visible.add(r);
                    visible.sort((a, b) -> b.time.compareTo(a.time));
                    X list = new X("receipts");
                    for (int i = offset; i < visible.size() && i < offset + limit; i++) list.add(receiptFields(new X("receipt"), visible.get(i)));
                    return c.resp(list);
                }
                case "getFormattedReceipt": {
                    Integer id = c.integer("receiptId", -1);
                    Data.Receipt r = Data.receipt(id);
                    if (r == null) throw new Fault("Receipt with identifier = (retailerPOSTransactionId : " + id + ") was not found!");
                    return c.resp(formatted(r));
                }
                case "makeReceiptInvisible": {
                    Data.Receipt r = Data.receipt(c.integer("receiptId", -1));
                    if (r != null) r.visible = false;
                    return c.resp();
                }
                default:
                    throw new Fault("Unknown operation " + c.op);
            }
        }
    }

    // ------------------------------------------------------------------ MobilePaymentService

    static X settings() {
        return new X("paymentSettings").add("paymentStatus", Data.paymentEnabled ? "ENABLED" : "DISABLED")
                .add("paymentAuthenticationFailuresCount", Data.pinFailures).add("paymentPINSet", Data.paymentPin != null);
    }

    /** A stored payment method as the registration element the app reads. */
    static X tender(Map<String, Object> t) {
        X x = new X("paymentProviderTenderRegistration");
        for (Map.Entry<String, Object> e : t.entrySet()) {
            if (e.getValue() instanceof X) x.add((X) e.getValue());
            else x.add(e.getKey(), e.getValue());
        }
        return x;
    }

    static Map<String, Object> findTender(Element req) {
        String provider = Xml.text(req, "paymentProvider"), tender = Xml.text(req, "paymentTender");
        for (Map<String, Object> t : Data.TENDERS) {
            if (t.get("paymentProvider").equals(provider) && (tender == null || tender.equals(t.get("paymentTender")))) return t;
        }
        return null;
    }

    /**
     * A PIN as the client sends it (ServiceManager.encryptAES): AES/ECB/PKCS5 under the first 16 bytes of
     * SHA-256 over the registration's pass hash, Base64. A value that does not decrypt (a PIN hash) stays as sent.
     */
    static String pin(Call c, String sent) {
        if (sent == null) return null;
        try {
            byte[] digest = java.security.MessageDigest.getInstance("SHA-256")
                    .digest((c.reg == null ? "" : c.reg.password).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            javax.crypto.Cipher aes = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
            aes.init(javax.crypto.Cipher.DECRYPT_MODE, new javax.crypto.spec.SecretKeySpec(java.util.Arrays.copyOf(digest, 16), "AES"));
            return new String(aes.doFinal(java.util.Base64.getDecoder().decode(sent)), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.security.GeneralSecurityException | IllegalArgumentException e) {
            return sent;
        }
    }

    static void checkPin(String pin) throws Fault {
        if (Data.paymentPin != null && !Data.paymentPin.equals(pin)) {
            Data.pinFailures++;
            throw new Fault("Invalid payment PIN! [failuresCount = " + Data.pinFailures + "]",
                    new X("paymentAuthenticationFailuresCount").text(String.valueOf(Data.pinFailures)));
        }
        Data.pinFailures = 0;
    }

    static X payment(Call c) throws Fault {
        synchronized (Data.class) {
            switch (c.op) {
                case "getPaymentSettings":
                    return c.resp(settings());
                case "setPaymentEnabled":
                    Data.paymentEnabled = !"false".equalsIgnoreCase(c.text("paymentEnabled"));
                    return c.resp(settings());
                case "initializePaymentPIN":
                    Data.paymentPin = pin(c, c.text("paymentPIN"));
                    Data.pinFailures = 0;
                    return c.resp(settings());
                case "changePaymentPIN":
                    checkPin(pin(c, c.text("oldPaymentPIN")));
                    Data.paymentPin = pin(c, c.text("newPaymentPIN"));
                    return c.resp(settings());
                case "checkPaymentPIN":
                    checkPin(pin(c, c.text("paymentPIN")));
                    return c.resp();
                case "validatePaymentPIN": {
                    String pin = pin(c, c.text("paymentPIN"));
                    String violation = pin == null ? "MISSING" : !pin.matches("[0-9]{4,6}") ? "INVALID_FORMAT"
                            : pin.chars().distinct().count() == 1 || "0123456789".contains(pin) || "9876543210".contains(pin) ? "INVALID_VALUE" : null;
                    return c.resp(new X("paymentPINValidationResponse").add("violation", violation));
                }
                case "validatePaymentProviderTender":
                    return c.resp();
                case "registerPaymentProviderTender":
                case "preConfirmPaymentProviderTender": {
                    Element reg = Xml.find(c.req, "paymentProviderTenderRegistrationRequest");
                    if (reg == null) reg = Xml.find(c.req, "paymentProviderTenderPreConfirmationRequest");
                    if (reg == null) throw new Fault("Invalid payment provider tender registration");
                    Map<String, Object> t = findTender(reg);
                    if (t == null) {
                        t = new LinkedHashMap<>();
                        Data.TENDERS.add(t);
                    }
                    for (Element e : Xml.children(reg)) {
                        t.put(Xml.local(e), Xml.children(e).isEmpty() ? e.getTextContent().trim() : Xml.copy(e));
                    }
                    t.putIfAbsent("retailerCountryId", String.valueOf(Data.COUNTRY_ID));
                    t.putIfAbsent("created", Data.soapDate(new Date()));
                    t.put("modified", Data.soapDate(new Date()));
                    t.put("status", "ENABLED");
                    Element card = Xml.find(reg, "TorroroCreditCardRegistrationData");
                    if (card != null && "registerPaymentProviderTender".equals(c.op)) awaitChallenge(t, card);
                    return c.resp(tender(t));
                }
                case "confirmPaymentProviderTender": {
                    Map<String, Object> t = findTender(c.req);
                    if (t != null) t.put("status", "ENABLED");
                    return c.resp(new X("paymentProviderTenderConfirmationResponse")
                            .add(new X("DummyBankAccountConfirmationResponseData").add("identifier", "OK")));
                }
                case "deregisterPaymentProviderTender": {
                    Map<String, Object> t = findTender(c.req);
                    if (t != null) Data.TENDERS.remove(t);
                    return c.resp(new X("paymentProviderTenderDeregistrationResponse").add("removed", t != null));
                }
                case "getAllRegisteredPaymentProviderTenders": {
                    X list = new X("paymentProviderTenderRegistrations");
                    for (Map<String, Object> t : Data.TENDERS) list.add(tender(t));
                    return c.resp(list);
                }
                case "getPaymentProviderTenderRegistration": {
                    Map<String, Object> t = findTender(c.req);
                    if (t == null) throw new Fault("Invalid payment provider tender registration");
                    return c.resp(tender(t));
                }
                case "getAllPaymentPartnerships":
                    return c.resp(new X("paymentPartnerships")
                            .add(partnership("TORRORO", "CREDIT_CARD")).add(partnership("RENTAVEX", "BANK_ACCOUNT")));
                default:
                    throw new Fault("Unknown operation " + c.op);
            }
        }
    }

    /** Card registrations waiting for their 3-D Secure check, by the card SDK's token application id. */
    static final Map<String, Map<String, Object>> CHALLENGES = new LinkedHashMap<>();

    /**
     * A card tokenised here waits for its 3-D Secure check: version 1 (the page the 3-D Secure service
     * serves, Rest.torroro) for a Visa card, version 2 (Cardinal) for the other schemes. A card that was
     * not tokenised here is declined and not kept.
     */
    static void awaitChallenge(Map<String, Object> t, Element card) {
        String app = Xml.text(card, "tokenApplicationId"), masked = Rest.CARDS.get(Xml.text(card, "cardId"));
        X state = new X("TorroroRegistrationState");
        t.put("TorroroRegistrationState", state);
        if (masked == null || app == null) {
            Data.TENDERS.remove(t);
            t.put("status", "DISABLED");
            state.add("identifier", "DECLINED").add("declineType", "CARD_UNKNOWN");
            return;
        }
        if (t.get("TorroroCreditCardRegistrationData") instanceof X) ((X) t.get("TorroroCreditCardRegistrationData")).add("maskedPan", masked);
        String version = masked.startsWith("4") ? "1.0.2" : "2.2.0";
        String request = Json.write(Json.obj("deviceApplicationId", app, "payerAuth", Json.obj("threedsVersion", version,
                "transactionId", "t-" + Data.IDS.incrementAndGet(), "acsUrl", Main.base() + "/torroro/3ds/challengeV1/" + app, "payload", masked)));
        t.put("status", "PENDING"); // a card present and valid, enabled once its check passes
        t.put("paymentProviderTenderRegistrationCreditCardValid", "TORRORO_CREDIT_CARD_PRESENT_AND_VALID_FOR_MRE_ID");
        state.add("identifier", "ACCEPTED_TOKEN_SUSPENDED").add(new X("customFields").add(new X("customField")
                .add("key", "3D_SECURE_CHALLENGE_REQ").add("value", java.util.Base64.getEncoder().encodeToString(request.getBytes(java.nio.charset.StandardCharsets.UTF_8)))));
        CHALLENGES.put(app, t);
    }

    /** The 3-D Secure check of the card registered under [app] ends: passed, the card is valid; failed, it goes. */
    static boolean challengeDone(String app, boolean passed) {
        synchronized (Data.class) {
            Map<String, Object> t = CHALLENGES.remove(app);
            if (t == null) return false;
            if (!passed) {
                Data.TENDERS.remove(t);
                return true;
            }
            t.put("status", "ENABLED");
            t.put("TorroroRegistrationState", new X("TorroroRegistrationState").add("identifier", "ACCEPTED_TOKEN_VALID"));
            t.put("modified", Data.soapDate(new Date()));
            return true;
        }
    }

    static X partnership(String provider, String tender) {
        return new X("paymentPartnership").add("retailerCountryId", Data.COUNTRY_ID).add("paymentProvider", provider)
                .add(new X("supportedPaymentTenders").add("paymentTender", tender));
    }

    // ------------------------------------------------------------------ MobileShoppingService

    static X token(String name) {
        // at most six digits: the app shows it as the EAN 1 + six digits + check digit
        int n = ThreadLocalRandom.current().nextInt(100_000, 1_000_000);
        Date now = new Date();
        return new X(name).add("token", n).add("created", Data.soapDate(now)).add("validTill", Data.soapDate(new Date(now.getTime() + 10 * 60_000)));
    }

    static X shopping(Call c) throws Fault {
        synchronized (Data.class) {
            switch (c.op) {
                case "requestShoppingToken":
                case "requestMCACustomerToken": {
                    String pin = c.text("paymentPIN");
                    if (pin != null) checkPin(pin(c, pin));
                    Integer shopId = c.integer("retailerShopId", null);
                    if (shopId != null && Data.shop(shopId) == null) throw shopNotFound(String.valueOf(shopId));
                    return c.resp(token("shoppingToken"));
                }
                case "requestShoppingCancelToken": {
                    Integer id = c.integer("receiptId", null), transaction = c.integer("retailerPOSTransactionId", -1);
                    Data.Receipt r = id != null ? Data.receipt(id) : Data.receiptByCancelTransaction(transaction);
                    if (id == null) id = transaction;
                    if (r == null) throw new Fault("Receipt with identifier = (retailerPOSTransactionId : " + id + ") was not found!");
                    r.canceled = true;
                    return c.resp(token("shoppingCancelToken"));
                }
                default:
                    throw new Fault("Unknown operation " + c.op);
            }
        }
    }

    // ------------------------------------------------------------------ ShoppingListService

    static X list(Data.ShoppingList l) {
        X items = new X("items");
        for (String[] i : l.items) items.add(new X("item").add("name", i[0]).add("checked", i[1]));
        return new X("shoppingList").add("id", l.id).add("hash", Integer.toHexString(l.items.toString().hashCode())).add("name", l.name).add("createdOn", Data.soapDate(l.edited))
                .add("editedOn", Data.soapDate(l.edited)).add("edited", "false").add("owned", "true").add("read", "true")
                .add("teamList", l.teamList).add("owner", "Erika Muster").add(items).add(new X("members"));
    }

    /** Stores a list sent by the app: its id (or a new one), name and items (name, checked). */
    static Data.ShoppingList store(Element el) {
        String id = Xml.text(el, "id");
        if (id == null) id = Xml.text(el, "shoppingListId");
        if (id == null || !id.matches("[1-9][0-9]*")) id = String.valueOf(Data.LIST_IDS.incrementAndGet());
        Data.ShoppingList l = Data.LISTS.computeIfAbsent(id, k -> new Data.ShoppingList(k, "Einkaufsliste"));
        Element name = Xml.child(el, "name");
        if (name != null) l.name = name.getTextContent().trim();
        l.items.clear();
        for (Element e : Xml.all(el, "checked")) {
            Element item = (Element) e.getParentNode();
            l.items.add(new String[]{Xml.text(item, "name"), e.getTextContent().trim()});
        }
        l.teamList = true;
        l.edited = new Date();
        return l;
    }

    static Data.ShoppingList listOr(Call c) throws Fault {
        Data.ShoppingList l = Data.LISTS.get(c.text("shoppingListId"));
        if (l == null) throw new Fault("Shopping list " + c.text("shoppingListId") + " was not found!");
        return l;
    }

    static X shoppingLists(Call c) throws Fault {
        synchronized (Data.class) {
            switch (c.op) {
                case "getTeamList":
                    return c.resp(list(listOr(c)));
                case "saveTeamList": {
                    Element el = Xml.find(c.req, "shoppingList");
                    return c.resp(list(store(el != null ? el : c.req)));
                }
                case "synchronizeShoppingList": {
                    for (Element el : Xml.all(c.req, "shoppingList")) store(el);
                    X lists = new X("conflicts");
                    return c.resp(lists);
                }
                case "resolveConflicts":
                case "checkoutShoppingList": {
                    X out = c.resp();
                    for (Data.ShoppingList l : Data.LISTS.values()) out.add(list(l));
                    return out;
                }
                case "deleteTeamList":
                case "leaveTeamList":
                    Data.LISTS.remove(c.text("shoppingListId"));
                    return c.resp();
                case "getReceiveTeamListAllowedFriends":
                case "getAcceptableTeamListFriends":
                case "addTeamListMembers":
                case "removeTeamListMembers":
                case "sendShoppingListToVpFriends":
                case "sendShoppingListToMerchant":
                case "finalizeShoppingListOrderRequest":
                    return c.resp();
                default:
                    throw new Fault("Unknown operation " + c.op);
            }
        }
    }

    // ------------------------------------------------------------------ WishlistService

    static final Map<String, String> WISHLIST_STATUS = new LinkedHashMap<>();

    static X wishlist(Call c) throws Fault {
        synchronized (Data.class) {
            switch (c.op) {
                case "sendWishlistToMerchant": {
                    String id = "W-" + Data.IDS.incrementAndGet();
                    WISHLIST_STATUS.put(id, "SENT");
                    return c.resp(new X("GMGFinalizeResponse").add("wishlistId", id).add("status", "SENT").add("shopperReference", "REF-" + id));
                }
                case "finalizeWishListOrderRequest": {
                    String id = c.text("wishlistId");
                    WISHLIST_STATUS.put(id, "FINALIZED");
                    return c.resp(new X("GMGFinalizeResponse").add("wishlistId", id).add("status", "FINALIZED"));
                }
                case "getWishlistDetails": {
                    String id = c.text("wishlistId");
                    return c.resp(new X("Wishlist").add("name", "Bestellung " + id).add("status", WISHLIST_STATUS.getOrDefault(id, "SENT"))
                            .add("retailerShopId", Data.SHOPS.get(0).id).add(new X("items")));
                }
                default:
                    throw new Fault("Unknown operation " + c.op);
            }
        }
    }

    // ------------------------------------------------------------------ SelfScanningService, RecipeService, FriendService

    static X selfScanning(Call c) throws Fault {
        if (!"getSelfScanningInfo".equals(c.op)) throw new Fault("Unknown operation " + c.op);
        return c.resp(new X("selfScanningInfoResponse").add("enabled", c.user() != null).add("trustLevel", c.user() != null ? 1 : 0));
    }

    static X recipes(Call c) throws Fault {
        switch (c.op) {
            case "searchByTitle":
            case "searchByTags":
            case "searchByIngredients":
                return c.resp(new X("recipes"));
            case "rateRecipe":
                return c.resp(new X("rating").add("rating", c.text("rating")));
            case "notifyRecipeRecommended":
                return c.resp();
            default:
                throw new Fault("Recipe " + c.text("recipeId") + " was not found!");
        }
    }

    static X friends(Call c) throws Fault {
        switch (c.op) {
            case "getMyFriends":
            case "searchFriend":
                return c.resp(new X("return").add("count", 0).add(new X("users")));
            case "loadFriendSettings":
                return c.resp(new X("return").add("visible", "false"));
            case "getFriendDetail":
                throw new Fault("User " + c.text("userId") + " was not found!");
            default:
                return c.resp();
        }
    }
}
