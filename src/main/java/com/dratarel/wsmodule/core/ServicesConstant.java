package com.dratarel.wsmodule.core;

/**
 * The services and servlets that service discovery (ServiceUpdater) resolves. serviceUpdaterId is
 * the id attribute of the matching mobileApplicationWebService / systemServlet entry in the
 * discovery answer; PORTAL_URL_PREFIX stands for its portalURLPrefix element.
 */
public enum ServicesConstant {
    CAMPAIGN_SERVICE("CampaignService"),
    COMMON_SERVICE("CommonService"),
    DESIRED_COUPON_MANAGER("DesiredCouponService"),
    EXTERNAL_LOYALTY_SERVICE("ExternalLoyaltyService"),
    FRIEND_SERVICE("FriendService"),
    LOYALTY_SERVICE("LoyaltyService"),
    MOBILE_DEVICE_REGISTRATION_SERVICE("MobileDeviceRegistrationService"),
    MOBILE_PAYMENT_SERVICE("MobilePaymentService"),
    MOBILE_RECEIPT_SERVICE("MobileReceiptService"),
    MOBILE_SHOPPING_SERVICE("MobileShoppingService"),
    MOBILE_SSO_SERVICE("MobileSSOService"),
    OFFER_FINDER_SERVICE("OfferFinderService"),
    PROVISIONING_SERVICE("ProvisioningService"),
    RECIPE_SERVICE("RecipeService"),
    REGISTRATION_SERVICE("RegistrationService"),
    RETAILER_SERVICE("RetailerService"),
    SELF_SCANNING_SERVICE("SelfScanningService"),
    SHOPPING_LIST_SERVICE("ShoppingListService"),
    STAMP_CARD_SERVICE("StampCardService"),
    USER_SERVICE("UserService"),
    WISHLIST_SERVICE("WishlistService"),
    IMAGE_DOWNLOADER_SERVICE("ImageDownloader"),
    IMAGE_UPLOADER("ImageUploader"),
    DATA_LOGGER("DataLogger"),
    PORTAL_URL_PREFIX("PortalURLPrefix");

    public final String serviceUpdaterId;

    ServicesConstant(String serviceUpdaterId) {
        this.serviceUpdaterId = serviceUpdaterId;
    }
}
