/*
 * Turns web-service models such as coupons, gift certificates, receipts, shopping tokens,
 * registration options, newsletters and point transactions into SDK models. The Lists.Function
 * constants wrap the convert methods so they can be passed wherever a Lists.Function is expected.
 * Coupon conversion works out the type, the discount and the priority from the coupon's key/value
 * metadata elements. When no discount key is present, it falls back to the value unit and the
 * currency symbol. The class holds no mutable state.
 */
package de.raldetec.sdk.vp;

import com.dratarel.wsmodule.models.Coupon;
import com.dratarel.wsmodule.models.Currency;
import com.dratarel.wsmodule.models.GiftCertificate;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.Title;
import com.dratarel.wsmodule.models.commonservice.Newsletter;
import com.dratarel.wsmodule.models.commonservice.NewsletterElement;
import com.dratarel.wsmodule.models.loyaltyservice.MetaDataElement;
import com.dratarel.wsmodule.models.loyaltyservice.MetaDataElements;
import com.dratarel.wsmodule.models.loyaltyservice.Status;
import com.dratarel.wsmodule.models.loyaltyservice.Transaction;
import com.dratarel.wsmodule.models.loyaltyservice.ValueUnit;
import com.dratarel.wsmodule.models.mobilereceiptservice.LoyaltyCardPoints;
import com.dratarel.wsmodule.models.mobilereceiptservice.Receipt;
import com.dratarel.wsmodule.models.mobileshoppingservice.ShoppingToken;
import com.dratarel.wsmodule.models.userservice.RegistrationOptions;

import de.raldetec.sdk.ActivationType;
import de.raldetec.sdk.CouponType;
import de.raldetec.sdk.DiscountType;
import de.raldetec.sdk.GiftCertificateType;
import de.raldetec.sdk.NewsDetailImage;
import de.raldetec.sdk.NewsDetailText;
import de.raldetec.sdk.NewsDetailVideo;
import de.raldetec.sdk.NewsDetails;
import de.raldetec.sdk.RedeemInfo;
import de.raldetec.sdk.UserData;
import de.raldetec.sdk.UserPointTransaction;
import de.raldetec.util.Lists;
import de.raldetec.util.LogUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Converter from value phone data models to app data models
 */
public final class Converters {

    public static final Lists.Function<ShoppingToken, RedeemInfo> REDEEM_INFO = shoppingToken -> convertRedeemInfo(shoppingToken);
    public static final Lists.Function<RegistrationOptions, UserData> USER_DATA = registrationOptions -> convertUserData(registrationOptions);

    /**
     * BigDecimal.equals also compares scale, so a percent value of 100.00 matches and yields FREE,
     * while 100 or 100.0 do not match and yield PERCENTAGE.
     */
    public static final BigDecimal HUNDRED = new BigDecimal("100.00");

    private Converters() {
    }

    /**
     * USER_ACTIVATED only when the coupon enables user activation, otherwise AUTO_ACTIVATED.
     */
    public static ActivationType getCouponActivationType(Coupon coupon) {
        return coupon.isUserActivationEnabled() ? ActivationType.USER_ACTIVATED : ActivationType.AUTO_ACTIVATED;
    }

    public static ActivationType getGiftCertificateActivationType(GiftCertificate giftCertificate) {
        return giftCertificate.isUserActivationEnabled() ? ActivationType.USER_ACTIVATED : ActivationType.AUTO_ACTIVATED;
    }

    /**
     * Returns null when there is no metadata or no recognised key. Keys are matched
     * case-insensitively, and the first recognised element in list order decides. For example,
     * [coupondiscount=5, couponinfo=x] yields DISCOUNT with "5".
     */
    public static CouponDiscount getCouponDiscount(Coupon coupon) {

        if (coupon.getMetaDataElements() == null) {
            return null;
        }

        CouponDiscount discount = null;
        // The coupon type is worked out once from the metadata and shared by whichever discount is
        // built.
        CouponType type = getCouponType(coupon);
        for (MetaDataElement metaDataElement : coupon.getMetaDataElements()) {

            if ("couponinfo".equalsIgnoreCase(metaDataElement.getKey())) {
                discount = new CouponDiscount(type, DiscountType.INFO, metaDataElement.getValue());

                // A brand lottery entry overrides the info discount set above
                CouponDiscount brandLotteryDiscount = findBrandLotteryDiscount(coupon.getMetaDataElements(), type);
                if(brandLotteryDiscount != null) {
                    discount = brandLotteryDiscount;
                }
                break;
            } else if ("coupondiscount".equalsIgnoreCase(metaDataElement.getKey())) {
                discount = new CouponDiscount(type, DiscountType.DISCOUNT, metaDataElement.getValue());
                break;
            } else if ("appPrice".equalsIgnoreCase(metaDataElement.getKey())) {
                discount = new CouponDiscount(type, DiscountType.APP_PRICE, metaDataElement.getValue());
                break;
            } else if ("brandLottery".equalsIgnoreCase(metaDataElement.getKey())) {
                discount = new CouponDiscount(type, DiscountType.BRAND_LOTTERY, metaDataElement.getValue());
                break;
            }
        }

        return discount;
    }

    /**
     * Returns the value of the first brandLottery element, matched case-insensitively, or null if
     * there is none.
     */
    public static CouponDiscount findBrandLotteryDiscount(MetaDataElements metaDataElements, CouponType type) {
        for(MetaDataElement metaDataElement : metaDataElements) {
            if ("brandLottery".equalsIgnoreCase(metaDataElement.getKey())) {
                return new CouponDiscount(type, DiscountType.BRAND_LOTTERY, metaDataElement.getValue());
            }
        }
        return null;
    }

    /**
     * The card id is captured in the returned function, so each receipt it converts only counts
     * points booked for that card.
     */
    public static Lists.Function<Receipt, de.raldetec.sdk.Receipt> createReceiptConverter(final int pointsCardId) {
        return receipt -> convertReceipt(pointsCardId, receipt);
    }

    public static final Lists.Function<GiftCertificate, de.raldetec.sdk.GiftCertificate> GIFTCERTIFICATE = giftCertificate -> convertGiftCertificate(giftCertificate);

    public static final Lists.Function<Newsletter, NewsDetails> NEWSLETTER_DETAIL = newsletter -> convertNewsDetails(newsletter);

    public static final Lists.Function<Coupon, de.raldetec.sdk.Coupon> COUPON = Converters::convertCoupon;

    public static final Lists.Function<Transaction, UserPointTransaction> USER_POINT_TRANSACTION = transaction -> convertPointTransaction(transaction);


    /**
     * The coupon type is the same on both branches, since a discount carries the type from
     * getCouponType. Only the discount type and value differ: when metadata gives no discount, the
     * type comes from the value unit or the currency, and the value is empty.
     */
    public static de.raldetec.sdk.Coupon convertCoupon(Coupon coupon) {

        int couponId = coupon.getId();

        ActivationType activationType = getCouponActivationType(coupon);
        String title = coupon.getTitle();
        String headline = coupon.getHeadline();
        String longDescription = coupon.getLongDescription();
        int pictureId = coupon.getCouponImageId();
        BigDecimal value = coupon.getValue();

        CouponDiscount couponDiscount = getCouponDiscount(coupon);

        CouponType couponType;
        DiscountType discountType;
        String discountValue;
        if (couponDiscount == null) {
            couponType = getCouponType(coupon);
            discountType = getCouponDiscountType(coupon);
            discountValue = "";
        } else {
            couponType = couponDiscount.couponType;
            discountType = couponDiscount.discountType;
            discountValue = couponDiscount.value;
        }

        Date validFrom = coupon.getValidFrom();
        Date validTill = coupon.getValidTill();
        RetailerShopIds retailerShopIds = coupon.getRetailerShopIds();
        // A null status is not CHECKED_OUT, so such a coupon counts as redeemable but not ready
        // for redemption and not used.
        boolean readyForRedeem = Status.READY == coupon.getStatus();
        boolean redeemable = Status.CHECKED_OUT != coupon.getStatus();
        boolean used = Status.USED == coupon.getStatus();
        // A null "new" flag counts as false.
        boolean newCoupon = coupon.isNew() != null && coupon.isNew();
        Integer couponPriority = getCouponPriority(coupon);
        return new de.raldetec.sdk.Coupon(
                couponId,
                readyForRedeem,
                redeemable, couponType,
                title,
                headline,
                longDescription,
                pictureId,
                value,
                discountType,
                discountValue,
                validFrom,
                validTill,
                retailerShopIds,
                activationType,
                used,
                newCoupon,
                couponPriority,
                false);
    }

    /**
     * Unlike the discount keys, "couponPrio" is matched case-sensitively. Only the first such
     * element counts: "5" gives 5, while "high" is logged and gives null without looking at later
     * elements.
     */
    public static Integer getCouponPriority(Coupon coupon) {
        if (coupon.getMetaDataElements() == null || coupon.getMetaDataElements().isEmpty()) {
            return null;
        }

        for (MetaDataElement metaDataElement : coupon.getMetaDataElements()) {
            if ("couponPrio".equals(metaDataElement.getKey())) {
                try {
                    return Integer.parseInt(metaDataElement.getValue());
                } catch (NumberFormatException e) {
                    final String message = coupon.getTitle() + " coupon has prio metadata but value is no Integer: " + metaDataElement.getValue();
                    LogUtil.logError(Converters.class, null, new IllegalArgumentException(message), null);
                    return null;
                }
            }
        }
        return null;
    }

    /**
     * Precedence, with case-sensitive keys: special=xmas2018 anywhere wins, then any actionCode
     * key, then the first couponType element whose value is recognised. Unrecognised couponType
     * values are logged and skipped, so a later couponType element can still decide. Otherwise the
     * result is DEFAULT.
     */
    public static CouponType getCouponType(Coupon coupon) {

        if (coupon.getMetaDataElements() == null || coupon.getMetaDataElements().isEmpty()) {
            return CouponType.DEFAULT;
        }

        for (MetaDataElement metaDataElement : coupon.getMetaDataElements()) {
            if ("special".equals(metaDataElement.getKey()) && "xmas2018".equals(metaDataElement.getValue())) {
                return CouponType.XMAS2018;
            }
        }
        for (MetaDataElement metaDataElement : coupon.getMetaDataElements()) {
            if ("actionCode".equals(metaDataElement.getKey())) {
                return CouponType.PROMOTION_CODE;
            }
        }
        for (MetaDataElement metaDataElement : coupon.getMetaDataElements()) {
            if ("couponType".equals(metaDataElement.getKey())) {
                CouponType couponType = parseCouponType(coupon, metaDataElement);
                if (couponType != null) {
                    return couponType;
                }
            }
        }

        if (coupon.getMetaDataElements().size() > 0) {
            for (MetaDataElement metaDataElement : coupon.getMetaDataElements()) {
                metaDataElement.getKey();
            }
        }

        return CouponType.DEFAULT;
    }


    /**
     * Returns null for an unknown value after logging it, so the caller keeps searching. The value
     * must not be null, because switching on a null String throws NullPointerException.
     */
    public static CouponType parseCouponType(Coupon coupon, MetaDataElement metaDataElement) {
        switch (metaDataElement.getValue()) {
            case "userActivated":
                // The same "userActivated" metadata maps to FOUR_OF_TEN_COUPON or STATUS_COUPON,
                // depending on the coupon's own activation flag.
                return coupon.isUserActivationEnabled() ? CouponType.FOUR_OF_TEN_COUPON : CouponType.STATUS_COUPON;
            case "autoActivated":
                return CouponType.DEFAULT;
            case "statusCoupon":
                return CouponType.STATUS_COUPON;
            case "actionCode":
                return CouponType.PROMOTION_CODE;
            default:
                LogUtil.logError(Converters.class, null, new IllegalArgumentException("unknown coupon type: " + metaDataElement.getValue()), null);
        }
        return null;
    }

    /**
     * A PRICE value unit wins before the currency is looked at.
     */
    public static DiscountType getCouponDiscountType(Coupon coupon) {
        if (ValueUnit.PRICE == coupon.getValueUnit()) {
            return DiscountType.FIXED_PRICE;
        }
        return getDiscountType(coupon.getCurrency(), coupon.getValue());
    }

    /**
     * A "%" symbol gives FREE for exactly 100.00 and PERCENTAGE otherwise. A symbol equal to the
     * German-locale symbol of the euro gives ABSOLUTE. Any other symbol is logged and gives
     * UNKNOWN.
     */
    public static DiscountType getDiscountType(Currency currency, BigDecimal value) {
        String symbol = currency.getSymbol();
        if ("%".equals(symbol) && value.equals(HUNDRED)) {
            return DiscountType.FREE;
        } else if ("%".equals(symbol)) {
            return DiscountType.PERCENTAGE;
        }
        if (java.util.Currency.getInstance(Locale.GERMANY).getSymbol(Locale.GERMANY).equals(symbol)) {
            return DiscountType.ABSOLUTE;
        } else {
            LogUtil.logError(Converters.class, null, new IllegalArgumentException("missing symbol type: " + symbol), null);
        }
        return DiscountType.UNKNOWN;
    }

    /**
     * Uses the same precedence as the first two coupon checks, xmas2018 first and then actionCode,
     * but has no couponType parsing and no check for empty or null metadata.
     */
    public static GiftCertificateType getGiftCertificateType(GiftCertificate giftCertificate) {
        for (MetaDataElement metaDataElement : giftCertificate.getMetaDataElements()) {
            if ("special".equals(metaDataElement.getKey()) && "xmas2018".equals(metaDataElement.getValue())) {
                return GiftCertificateType.XMAS2018;
            }
        }
        for (MetaDataElement metaDataElement : giftCertificate.getMetaDataElements()) {
            if ("actionCode".equals(metaDataElement.getKey())) {
                return GiftCertificateType.PROMOTION_CODE;
            }
        }
        return GiftCertificateType.DEFAULT;
    }

    /**
     * A null receipt id or logo id becomes 0 in the int arguments, while the raw id is passed
     * through unchanged as well. Points come from the first base-points entry whose string id
     * equals the card id: card 42 matches id "42". When nothing matches, points stay 0.
     */
    public static de.raldetec.sdk.Receipt convertReceipt(int pointsCardId, Receipt receipt) {
        int receipId = receipt.getId() == null ? 0 : receipt.getId();
        int logoId = receipt.getShopLogoImageId() == null ? 0 : receipt.getShopLogoImageId();
        int points = 0;
        if (receipt.getBasePoints() != null) {
            for (int i = 0; i < receipt.getBasePoints().size(); i++) {
                LoyaltyCardPoints loyaltyCardPoints = receipt.getBasePoints().get(i);
                if (loyaltyCardPoints != null
                        && loyaltyCardPoints.getId() != null
                        && String.valueOf(pointsCardId).equals(loyaltyCardPoints.getId())) {
                    points = loyaltyCardPoints.getPoints();
                    break;
                }
            }
        }

        return new de.raldetec.sdk.Receipt(
                receipt.getId(),
                receipt.getDateAndTime(),
                receipt.getShopName(),
                receipId,
                receipt.getSum(),
                receipt.getPaidAmount(),
                points,
                de.raldetec.sdk.Receipt.isPayedWithApp(receipt.getReceiptTenders()),
                logoId
        );

    }

    public static RedeemInfo convertRedeemInfo(ShoppingToken shoppingToken) {
        String token = shoppingToken.getToken();
        Date validTill = shoppingToken.getValidTill();
        return new RedeemInfo(token, validTill);
    }

    public static UserData convertUserData(RegistrationOptions registrationOptions) {
        String firstName = registrationOptions.getUser().getFirstName();
        String lastName = registrationOptions.getUser().getLastName();
        String email = registrationOptions.getUser().getEmail();
        Title title = registrationOptions.getUser().getTitle();
        // The user must be present in the registration options. The last two arguments are fixed:
        // false and "unknown".
        return new UserData(email, firstName, lastName, title, false, "unknown");
    }

    /**
     * Unlike coupons, the discount type comes only from currency and value, with no value-unit
     * check. A null image id becomes 0.
     */
    public static de.raldetec.sdk.GiftCertificate convertGiftCertificate(GiftCertificate giftCertificate) {

        int id = giftCertificate.getId();
        BigDecimal value = giftCertificate.getValue();
        GiftCertificateType giftCertificateType = getGiftCertificateType(giftCertificate);
        ActivationType activationType = getGiftCertificateActivationType(giftCertificate);
        DiscountType discountType = getDiscountType(giftCertificate.getCurrency(), giftCertificate.getValue());
        String giftCertificateTitle = giftCertificate.getTitle();
        String giftCertificateHeadLine = giftCertificate.getHeadline();

        Date validFrom = giftCertificate.getValidFrom();
        Date validTill = giftCertificate.getValidTill();

        String longDescription = giftCertificate.getLongDescription();
        RetailerShopIds retailerShopIds = giftCertificate.getRetailerShopIds();

        int imageId = giftCertificate.getImageId() != null ? giftCertificate.getImageId() : 0;

        boolean alwaysConsumeable = giftCertificate.isAlwaysConsumable();

        boolean readyForRedeem = Status.READY == giftCertificate.getStatus();
        boolean redeemable = Status.CHECKED_OUT != giftCertificate.getStatus();
        boolean newGiftCertificate = giftCertificate.isNew() != null && giftCertificate.isNew();

        return new de.raldetec.sdk.GiftCertificate(id, value, discountType,
                giftCertificateTitle,
                validFrom,
                validTill,
                giftCertificateHeadLine,
                longDescription,
                retailerShopIds,
                readyForRedeem,
                redeemable,
                newGiftCertificate,
                giftCertificateType,
                activationType,
                imageId,
                alwaysConsumeable);
    }

    /**
     * Keeps the element order of the newsletter. Content types other than TEXT, IMAGE and VIDEO
     * are dropped without notice.
     */
    public static NewsDetails convertNewsDetails(Newsletter newsletter) {
        ArrayList details = new ArrayList<>();

        for (NewsletterElement newsletterElement : newsletter.getNewsletterElements()) {
            switch (newsletterElement.getContentType()) {
                case TEXT:
                    details.add(new NewsDetailText(newsletterElement.getContent()));
                    break;
                case IMAGE:
                    details.add(new NewsDetailImage(newsletterElement.getContent()));
                    break;
                case VIDEO:
                    details.add(new NewsDetailVideo(newsletterElement.getContent()));
                    break;
            }
        }

        return new NewsDetails(newsletter.getId(), newsletter.getTitle(), details);
    }

    public static UserPointTransaction convertPointTransaction(Transaction transaction) {
        UserPointTransaction userPointTransaction;
        userPointTransaction = new UserPointTransaction(
                transaction.getType() == null ? UserPointTransaction.Type.UNKNOWN : UserPointTransaction.Type.valueOf(transaction.getType().name()),
                transaction.getDateTime(),
                transaction.getTitle(),
                transaction.getDescription(),
                transaction.getReceiptId() == null ? 0 : transaction.getReceiptId(),
                transaction.getPoints());
        return userPointTransaction;
    }
}
