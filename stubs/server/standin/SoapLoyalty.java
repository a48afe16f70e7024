// Stand-in server: SOAP handlers for coupons, gift certificates and points — LoyaltyService,
// CampaignService, ExternalLoyaltyService, DesiredCouponService and StampCardService.
// Activating a coupon or gift certificate sets its status to READY and it stays so on later reads.
package standin;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import standin.Soap.Call;
import standin.Soap.Fault;
import standin.Xml.X;
final class SoapLoyalty {
    private SoapLoyalty() {}

    static void register() {
        Soap.add("LoyaltyService", "http://loyalty.server.dratarel.com/", SoapLoyalty::loyalty);
        Soap.add("CampaignService", "http://campaign.mobile.server.dratarel.com/", SoapLoyalty::campaign);
        Soap.add("ExternalLoyaltyService", "http://externalloyalty.mobile.server.dratarel.com/", SoapLoyalty::external);
        Soap.add("DesiredCouponService", "http://desired.mobile.server.dratarel.com/", SoapLoyalty::desired);
        Soap.add("StampCardService", "http://stampcard.mobile.server.vendor.example/", SoapLoyalty::stampCards);
    }

    // ------------------------------------------------------------------ shared elements

    static X currency(String symbol) {
        return new X("u").add("s", symbol).add("l", "false");
    }

    static X retailerCountry(String name) {
        return new X(name).add("id", Data.COUNTRY_ID).add("countryAlpha2", Data.COUNTRY)
                .add("retailerName", Data.RETAILER).add("retailerImageId", 100).add("logoImageId", 100);
    }

    static X shopIds(String name) {
        X ids = new X(name);
        for (Data.Shop s : Data.SHOPS) ids.add("retailerShopId", s.id);
        return ids;
    }

    /** A coupon or gift certificate in the short element names the Coupon model reads. */
    static X benefit(String name, Data.Benefit b, boolean coupon) {
        X x = new X(name).add("id", b.id).add("n", b.title).add("t", b.title).add("headline", b.headline)
                .add("lt", b.description).add("v", b.value.toPlainString()).add(currency(b.unit))
                .add("vf", Data.soapDate(b.from)).add("vt", Data.soapDate(b.till))
                .add("siid", b.imageId).add("biid", b.imageId).add("iid", b.imageId)
                .add("in", b.isNew).add("alwaysConsumable", "false")
                .add(retailerCountry("r")).add(shopIds("retailerShopIds"))
                .add("status", b.status).add("userActivationEnabled", b.userActivation);
        X meta = new X("metaDataElements");
        if (coupon && b.couponType != null) meta.add(meta("couponType", b.couponType));
        if (b.activationCode != null) meta.add(meta("actionCode", b.activationCode));
        if (coupon) meta.add(meta("couponPrio", String.valueOf(b.id % 10)));
        // The discount tag the app shows (Converters.getCouponDiscount reads "coupondiscount").
        if (coupon) meta.add(meta("coupondiscount", "-" + b.value.stripTrailingZeros().toPlainString() + " " + b.unit));
        return x.add(meta);
    }

    static X meta(String key, String value) {
        return new X("metaDataElement").add("key", key).add("value", value).add("visible", "true");
    }

    /** A coupon or gift certificate in the long element names the campaign models read. */
    static X campaignBenefit(String name, Data.Benefit b) {
        X ids = new X("shopIds");
        for (Data.Shop s : Data.SHOPS) ids.add("retailerShopId", s.id);
        return new X(name).add("id", b.id).add("title", b.title).add("headline", b.headline).add("longDescription", b.description)
                .add("value", b.value.toPlainString()).add(new X("currency").add("s", b.unit).add("l", "false"))
                .add("imageId", b.imageId).add("validFrom", Data.soapDate(b.from)).add("validTill", Data.soapDate(b.till)).add(ids);
    }

    static List<X> campaignBenefits(List<Data.Benefit> list, String itemName, int limit, int offset) {
        List<X> out = new ArrayList<>();
        int i = 0;
        for (Data.Benefit b : list) {
            if (!b.visible || b.till.before(new Date()) || i++ < offset) continue;
            if (out.size() < limit) out.add(campaignBenefit(itemName, b));
        }
        return out;
    }

    /**
     * Visible, still valid entries; paged by offset or, for gAC, after the last id seen. A limit of 0
     * or less (what the app's coupon and gift certificate lists send) means no limit.
     */
    static List<X> benefits(List<Data.Benefit> list, boolean coupon, String itemName, int limit, int offset, int afterId) {
        if (limit <= 0) limit = Integer.MAX_VALUE;
        List<X> out = new ArrayList<>();
        int i = 0;
        for (Data.Benefit b : list) {
            if (!b.visible || b.till.before(new Date()) || b.id <= afterId) continue;
            if (i++ < offset) continue;
            if (out.size() >= limit) break;
            out.add(benefit(itemName, b, coupon));
        }
        return out;
    }

    static Data.Benefit benefitOr(List<Data.Benefit> list, Integer id, String what) throws Fault {
        Data.Benefit b = id == null ? null : Data.find(list, id);
        if (b == null) throw new Fault("Loyalty " + what + " [id = " + id + "] was not found!");
        return b;
    }

    /** Sets activation on every id listed under idElement; returns how many were found. */
    static void activate(Call c, List<Data.Benefit> list, String idElement, String what) throws Fault {
        boolean active = !"false".equalsIgnoreCase(c.text("active"));
        for (String id : Xml.texts(c.req, idElement)) {
            Data.Benefit b;
            try {
                b = Data.find(list, Integer.parseInt(id));
            } catch (NumberFormatException e) {
                b = null;
            }
            if (b == null) {
                throw new Fault("Insufficient loyalty " + what + " instance counts - [loyalty" + ("coupon".equals(what) ? "Coupon" : "Voucher")
                        + "Id = " + id + ", missingInstancesCount = 1]");
            }
            b.status = active ? "READY" : null;
            b.isNew = false;
        }
    }

    /** Resolves an activation code or a creation token from requestActivationCodeUsage. */
    static Data.Benefit byCodeOrToken(List<Data.Benefit> list, String kind, String code) throws Fault {
        if (code == null || code.isEmpty()) throw new Fault("String argument objectIdentifier cannot be empty!");
        String ref = Data.CREATION_TOKENS.get(code);
        if (ref != null) {
            if (!ref.startsWith(kind + ":")) {
                throw new Fault("Activation code " + code + " is not dedicated for loyalty " + ("C".equals(kind) ? "coupon" : "voucher") + "!");
            }
            return Data.find(list, Integer.parseInt(ref.substring(2)));
        }
        Data.Benefit b = Data.byCode(list, code);
        if (b == null) {
            // A code of the other kind: the fault that sends the app on to that kind's path.
            boolean coupon = "C".equals(kind);
            if (Data.byCode(coupon ? Data.GIFTS : Data.COUPONS, code) != null) {
                throw new Fault("Activation code " + code + " is not dedicated for loyalty " + (coupon ? "coupon" : "voucher") + "!");
            }
            // Neither kind's code: the activation code itself is unknown.
            throw new Fault("Activation code " + code + " for retailerCountryId = " + Data.COUNTRY_ID + " was not found.");
        }
        return b;
    }

    /** Bonus programs of the customer: the retailer's own card, plus a linked bonus card. */
    static X bonusPrograms(Data.User user) {
        X programs = new X("bonusPrograms");
        programs.add(new X("bonusProgram").add("id", Data.COUNTRY_ID).add("name", Data.RETAILER).add("identifier", "RALDETEC")
                .add(new X("customerLoyaltyCard").add("id", Data.LOYALTY_CARD_ID).add("card_number", Data.LOYALTY_CARD_NUMBER)
                        .add("type", user != null ? "REGISTERED" : "ANONYMOUS").add("pointsCount", user != null ? user.points : 0)
                        .add("couponsCount", Data.COUPONS.size()).add("giftCertificatesCount", Data.GIFTS.size())
                        .add("newCouponsCount", 0).add("newGiftCertificatesCount", 0)
                        .add("pointsAddingEnabled", "true").add("pointsBookingEnabled", "true")));
        String dc = user == null ? null : user.meta.get("DC_CARDNUMBER");
        if (dc != null) {
            programs.add(new X("bonusProgram").add("id", Data.DC_PROGRAM_ID).add("name", "DEUTSCHLANDCARD").add("identifier", "GERMANY_CARD")
                    .add(new X("customerLoyaltyCard").add("id", Data.DC_CARD_ID).add("card_number", dc).add("type", "REGISTERED")
                            .add("pointsCount", Data.DC_POINTS.getOrDefault(dc, 0))));
        }
        return programs;
    }

    // ------------------------------------------------------------------ LoyaltyService

    static X loyalty(Call c) throws Fault {
        synchronized (Data.class) {
            switch (c.op) {
                case "gAC":
                    return c.resp().addAll(benefits(Data.COUPONS, true, "c", c.integer("lim", 25), 0, c.integer("lcid", 0)));
                case "getCoupon":
                case "getPublicOrQRCodeCoupon":
                    return c.resp(benefit("coupon", benefitOr(Data.COUPONS, c.integer("couponId", null), "coupon"), true));
                case "gGCs":
                    return c.resp().addAll(benefits(Data.GIFTS, false, "giftCertificate", c.integer("limit", 100), c.integer("offset", 0), 0));
                case "getGiftCertificate":
                case "getPublicOrQRCodeGiftCertificate":
                    return c.resp(benefit("giftCertificate", benefitOr(Data.GIFTS, c.integer("giftCertificateId", null), "voucher"), false));
                case "makeLoyaltyCouponInstancesActive":
                    activate(c, Data.COUPONS, "loyaltyCouponId", "coupon");
                    return c.resp();
                case "makeLoyaltyVoucherInstancesActive":
                    activate(c, Data.GIFTS, "loyaltyVoucherId", "voucher");
                    return c.resp();
                case "activateCouponInstanceFromCreationToken": {
                    Data.Benefit b = byCodeOrToken(Data.COUPONS, "C", c.text("creationToken"));
                    b.visible = true;
                    b.status = "READY";
                    return c.resp(benefit("coupon", b, true));
                }
                case "activateVoucherInstanceFromCreationToken": {
                    Data.Benefit b = byCodeOrToken(Data.GIFTS, "V", c.text("creationToken"));
                    b.visible = true;
                    b.status = "READY";
                    return c.resp(benefit("giftCertificate", b, false));
                }
                case "viewCouponByActivationCode":
                    return c.resp(benefit("coupon", byCodeOrToken(Data.COUPONS, "C", c.text("activationCode")), true));
                case "viewVoucherByActivationCode":
                    return c.resp(benefit("giftCertificate", byCodeOrToken(Data.GIFTS, "V", c.text("activationCode")), false));
                case "getP": {
                    // The linked bonus card has its own balance; any other card id is the retailer's card.
                    Data.User u = c.user();
                    int points = u == null ? 0 : String.valueOf(Data.DC_CARD_ID).equals(c.text("clcid"))
                            ? Data.DC_POINTS.getOrDefault(u.meta.get("DC_CARDNUMBER"), 0) : u.points;
                    return c.resp(new X("p").add("points", points).add("pointsPerEuro", 1)
                            .add("lastUpdate", Data.soapDate(Data.daysFromNow(0))));
                }
                case "getPointTransactions": {
                    X list = new X("transactions");
                    int offset = c.integer("offset", 0), limit = c.integer("limit", 50), i = 0;
                    for (Data.Booking b : c.user() != null ? c.user().bookings : List.<Data.Booking>of()) {
                        if (i++ < offset || i > offset + limit) continue;
                        list.add(new X("transaction").add("dateTime", Data.soapDate(b.when))
                                .add("assignmentType", b.receiptId != null ? "RECEIPT" : "STARTING_POINTS")
                                .add("title", b.title).add("description", b.title).add("points", b.points)
                                .add("receiptId", b.receiptId));
                    }
                    return c.resp(list);
                }
                case "exchangeLoyaltyPointsForLoyaltyVoucher": {
                    Data.User u = c.user();
                    if (u == null) throw new Fault("Unable to get user principal!");
                    int pts = c.integer("pointsCount", 500);
                    if (pts > u.points) throw new Fault("Not enough loyalty points: " + u.points + " < " + pts);
                    u.points -= pts;
                    Data.Benefit b = new Data.Benefit(Data.IDS.incrementAndGet(), (pts / 100) + " € Punkte-Gutschein", "Für Ihre Punkte",
                            "Eingetauscht gegen " + pts + " Punkte.", String.valueOf(pts / 100) + ".00", "€", 0, 60, 7104, false, null, "READY", null);
                    Data.GIFTS.add(b);
                    u.bookings.add(new Data.Booking(new Date(), -pts, "Punkte eingetauscht", null));
                    return c.resp(new X("exchangedLoyaltyVoucherResponse").add(benefit("loyaltyVoucher", b, false)).add("usedPointsCount", pts));
                }
                case "getSubscribedRetailerCountries":
                    return c.resp(retailerCountry("retailerCountry").add(bonusPrograms(c.user())));
                case "registerCustomerLoyaltyCard": {
                    String card = c.text("cardNumber");
                    if (card == null || card.length() < 8) throw new Fault("Card registration failed [errorCode = 101, errorMessage = Card unknown]");
                    Data.User u = c.user();
                    if (u != null) {
                        u.meta.put("DC_CARDNUMBER", card);
                        if (c.text("birthday") != null) u.meta.put("DC_BIRTHDAY", c.text("birthday"));
                        if (c.text("zipCode") != null) u.meta.put("DC_ZIPCODE", c.text("zipCode"));
                    }
                    return c.resp().add("customerLoyaltyCardId", Data.DC_CARD_ID);
                }
                case "deregisterCustomerLoyaltyCard": {
                    Data.User u = c.user();
                    if (u != null) {
                        u.meta.remove("DC_CARDNUMBER");
                        u.meta.remove("DC_BIRTHDAY");
                        u.meta.remove("DC_ZIPCODE");
                    }
                    return c.resp();
                }
                case "notifyCouponVisited":
                case "notifyCouponsVisited":
                    for (String id : Xml.texts(c.req, "couponId")) markSeen(Data.COUPONS, id);
                    return c.resp();
                case "notifyGiftCertificateVisited":
                case "notifyGiftCertificatesVisited":
                    for (String id : Xml.texts(c.req, "giftCertificateId")) markSeen(Data.GIFTS, id);
                    return c.resp();
                default:
                    throw new Fault("Unknown operation " + c.op);
            }
        }
    }

    static void markSeen(List<Data.Benefit> list, String id) {
        try {
            Data.Benefit b = Data.find(list, Integer.parseInt(id));
            if (b != null) b.isNew = false;
        } catch (NumberFormatException ignored) {
            // not an id
        }
    }

    // ------------------------------------------------------------------ CampaignService

    static X campaign(Call c) throws Fault {
        synchronized (Data.class) {
            switch (c.op) {
                case "getCoupons":
                    return c.resp().addAll(campaignBenefits(Data.COUPONS, "coupon", c.integer("limit", 100), c.integer("offset", 0)));
                case "getCoupon":
                    return c.resp(campaignBenefit("coupon", benefitOr(Data.COUPONS, c.integer("couponId", null), "coupon")));
                case "getGiftCertificates":
                    return c.resp().addAll(campaignBenefits(Data.GIFTS, "giftCertificate", c.integer("limit", 100), c.integer("offset", 0)));
                case "getGiftCertificate":
                    return c.resp(campaignBenefit("giftCertificate", benefitOr(Data.GIFTS, c.integer("giftCertificateId", null), "voucher")));
                case "getCouponInfos":
                case "getGiftCertificateInfos":
                    return c.resp();
                case "notifyCouponViewed":
                    for (String id : Xml.texts(c.req, "couponId")) markSeen(Data.COUPONS, id);
                    return c.resp();
                case "notifyGiftCertificateViewed":
                    for (String id : Xml.texts(c.req, "giftCertificateId")) markSeen(Data.GIFTS, id);
                    return c.resp();
                default:
                    throw new Fault("Unknown operation " + c.op);
            }
        }
    }

    // ------------------------------------------------------------------ ExternalLoyaltyService

    /** The linked bonus card's coupons; activating one registers it (stays registered). */
    static X external(Call c) throws Fault {
        synchronized (Data.class) {
            switch (c.op) {
                case "getExternalCoupons": {
                    X list = new X("externalCoupons");
                    for (var e : Data.DC_COUPONS.entrySet()) {
                        list.add(new X("externalCoupon").add("id", e.getKey()).add("couponId", e.getKey())
                                .add("title", "Bonuscoupon " + e.getKey()).add("description", "Extra-Punkte mit der Bonuskarte")
                                .add("validTill", Data.soapDate(Data.daysFromNow(14))).add("active", "REG".equals(e.getValue())));
                    }
                    return c.resp(list);
                }
                case "activateExternalCoupons": {
                    boolean active = !"false".equalsIgnoreCase(c.text("active"));
                    for (String id : Xml.texts(c.req, "couponId")) {
                        if (Data.DC_COUPONS.containsKey(id)) Data.DC_COUPONS.put(id, active ? "REG" : "NRG");
                    }
                    return c.resp(new X("activateExternalCouponsResponse").add(new X("acknowledge").add("successful", "true")));
                }
                default:
                    throw new Fault("Unknown operation " + c.op);
            }
        }
    }

    // ------------------------------------------------------------------ DesiredCouponService

    /** Coupons that let the customer pick an article; the picked article is kept per coupon. */
    static final java.util.Map<String, String> PICKED = new java.util.LinkedHashMap<>();

    static X desired(Call c) throws Fault {
        synchronized (Data.class) {
            switch (c.op) {
                case "getAllCoupons": {
                    X list = new X("desiredCoupons");
                    for (Data.Benefit b : Data.COUPONS) {
                        if (b.visible && b.userActivation) list.add(benefit("desiredCoupon", b, true).add("articleName", PICKED.get(String.valueOf(b.id))));
                    }
                    return new X("ns2:GetAllCouponsResponse").attr("xmlns:ns2", c.ns).add(list);
                }
                case "assignItemToCouponInstance": {
                    String id = c.text("couponId");
                    String article = "Artikel " + (c.text("barcode") != null ? c.text("barcode") : "");
                    PICKED.put(id, article);
                    return new X("ns2:AssignItemToCouponInstanceResponse").attr("xmlns:ns2", c.ns).add("articleName", article);
                }
                default:
                    throw new Fault("Unknown operation " + c.op);
            }
        }
    }

    // ------------------------------------------------------------------ StampCardService

    static int stamps = 3;
    static boolean stampCardActive;

    static X stampCards(Call c) throws Fault {
        synchronized (Data.class) {
            switch (c.op) {
                case "getAllStampCards":
                    return c.resp(new X("stampCardResponse").add(new X("stampCards").add(new X("stampCard").add("id", 9001)
                            .add("title", "Kaffee-Stempelkarte").add("description", "Jeder 10. Kaffee gratis").add("imageId", 7401)
                            .add("stampCount", stamps).add("requiredStampCount", 10).add("active", stampCardActive)
                            .add("validTill", Data.soapDate(Data.daysFromNow(90))))));
                case "makeStampCardActive":
                    stampCardActive = !"false".equalsIgnoreCase(c.text("active"));
                    return c.resp();
                case "notifyStampCardsVisited":
                    return c.resp();
                default:
                    throw new Fault("Unknown operation " + c.op);
            }
        }
    }

    static String newToken(String kind, int id) {
        String token = UUID.randomUUID().toString();
        Data.CREATION_TOKENS.put(token, kind + ":" + id);
        return token;
    }

}
