package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.models.Coupon;
import com.dratarel.wsmodule.models.Coupons;
import com.dratarel.wsmodule.models.GiftCertificate;
import com.dratarel.wsmodule.models.GiftCertificates;
import com.dratarel.wsmodule.models.LoyaltyRetailerCountries;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.SingleExchangedLoyaltyVoucher;
import com.dratarel.wsmodule.models.campaignservice.CampaignCoupon;
import com.dratarel.wsmodule.models.campaignservice.CampaignCoupons;
import com.dratarel.wsmodule.models.campaignservice.CampaignGiftCertificate;
import com.dratarel.wsmodule.models.campaignservice.CampaignGiftCertificates;
import com.dratarel.wsmodule.models.commonservice.ActivationCodeUsageResponse;
import com.dratarel.wsmodule.models.loyaltyservice.ActivateExternalCouponsResponse;
import com.dratarel.wsmodule.models.loyaltyservice.ExternalCoupons;
import com.dratarel.wsmodule.models.loyaltyservice.LoyaltyCardRegistration;
import com.dratarel.wsmodule.models.loyaltyservice.Points;
import com.dratarel.wsmodule.models.loyaltyservice.Transactions;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;
import com.dratarel.wsmodule.models.retailerservice.RetailerShops;

/**
 * A client side implementation of the loyalty web service. To work with web methods of this service from
 * your android application you need to create an instance of this class first and then call a
 * corresponding web method. Results of a web method's call (if any) will be returned to a callback,
 * which is represented by a {@link Response} object passed to the method.
 * 
 */
public class Loyalty {

    /**
     * Handles card registration, points, transactions and the non-campaign coupon and gift
     * certificate calls. Every method in this class only forwards its arguments unchanged, so any
     * checking and error reporting happen in the service or arrive through the callback.
     */
    private LoyaltyService loyaltyService;
    
    /**
     * Used only by the four getCampaign methods, none of which takes a loyalty rule id or a
     * customer id.
     */
    private CampaignService campaignService;
    
    /**
     * Used only by requestActivationCodeUsage.
     */
    private CommonService commonService;

    /**
     * Used only by activateExternalCoupons and getExternalCoupons.
     */
    private ExternalLoyaltyService externalLoyaltyService;

    /**
     * Creates a new instance of <code>Loyalty</code>
     * @param context - android application context passed to the underlying services
     */
    public Loyalty(Context context) {
        // Each service is built here from the same context.
        this.loyaltyService = new LoyaltyService(context);
        this.campaignService = new CampaignService(context);
        this.commonService = new CommonService(context);
        this.externalLoyaltyService = new ExternalLoyaltyService(context);
    }
    
    /**
     * The services are taken as given, with no null check. A null service fails with a
     * NullPointerException only when a method that forwards to it is called.
     */
    public Loyalty(LoyaltyService loyaltyService, CampaignService campaignService, CommonService commonService,
                    ExternalLoyaltyService externalLoyaltyService) {
        this.loyaltyService = loyaltyService;
        this.campaignService = campaignService;
        this.commonService = commonService;
        this.externalLoyaltyService = externalLoyaltyService;
    }
    
    public void activateExternalCoupons(String iin, Integer cardNumber, boolean forceActive,
            Response<ActivateExternalCouponsResponse> response) {
        // Forwards to the singular-named activateExternalCoupon. forceActive is passed through
        // without being read here.
        this.externalLoyaltyService.activateExternalCoupon(iin, cardNumber, forceActive, response);
    }

    /**
     * Deregistration goes through loyaltyService, while external coupon calls for the same iin and
     * card go through externalLoyaltyService.
     */
    public void deregisterCustomerLoyaltyCard(String iin, Integer cardNumber, Response<Void> response) {
        loyaltyService.deregisterCustomerLoyaltyCard(iin, cardNumber, response);
    }

    /**
     * Can be used when the retailer shop supports creating a gift certification for points.
     * The new gift certificate is returned.Also the new gift certificate instance is automatically activated.
     * @param points - amount of points to exchange for the gift certificate
     */
    public void exchangePointsForGiftCertificate(Integer loyaltyRuleId, Integer points, Response<SingleExchangedLoyaltyVoucher> response){
        loyaltyService.exchangePointsForGiftCertificate(loyaltyRuleId, points, response);
    }
    
    /**
     * The campaign lookups put shopIds before instanceId, while getCoupon and getGiftCertificate
     * put instanceId first. Check the order when switching between the two families.
     */
    public void getCampaignCoupon(RetailerShop partnerShop, RetailerShopIds shopIds, Integer instanceId, Response<CampaignCoupon> response){
        this.campaignService.getCoupon(partnerShop, shopIds, instanceId, response);
    }
    
    public void getCampaignCoupons(RetailerShop partnerShop, RetailerShopIds shopIds, Integer page, Integer offersPerPage, Response<CampaignCoupons> response){
        this.campaignService.getCoupons(partnerShop, shopIds, page, offersPerPage, response);
    }
    
    public void getCampaignGiftCertificate(RetailerShop partnerShop, RetailerShopIds shopIds, Integer instanceId, Response<CampaignGiftCertificate> response){
        this.campaignService.getGiftCertificate(partnerShop, shopIds, instanceId, response);
    }
    
    public void getCampaignGiftCertificates(RetailerShop partnerShop, RetailerShopIds shopIds, Integer page, Integer offersPerPage, Response<CampaignGiftCertificates> response){
        this.campaignService.getGiftCertificates(partnerShop, shopIds, page, offersPerPage, response);
    }
    
    /**
     * Gets information about a coupon for specified customer coupon instance.
     * Depending on the type of call the coupon can be public or bound to a client. Clients can also receive redeemed coupons
     * 
     * @param partnerShop - the shop context of the API caller
     * @param instanceId - uniquely identifies a customer coupon instance.
     */
    public void getCoupon(Integer loyaltyRuleId, RetailerShop partnerShop, Integer instanceId, RetailerShopIds shopIds, Response<Coupon> response){
        loyaltyService.getPublicOrQRCodeCoupon(loyaltyRuleId, partnerShop, instanceId, shopIds, response);
    }
    
    /**
     * Gets coupons for customer.
     * Depending on the type of call the coupon can be public or bound to a client. Clients can also receive redeemed coupons
     * 
     * @param partnerShop - the shop context of the API caller
     * @param shopIds - retailerShopIds to act in behalf of
     * @param page - current page (offset) number, numbering starts with 0
     * @param offersPerPage - the value of coupons per page
     */
    public void getCoupons(Integer loyaltyRuleId, RetailerShop partnerShop, RetailerShopIds shopIds, Integer page, Integer offersPerPage, Response<Coupons> response){
        loyaltyService.getCoupons(loyaltyRuleId, partnerShop, shopIds, page, offersPerPage, response);
    }

    /**
     * cardNumber is a primitive int here, so unlike the Integer card numbers elsewhere it cannot
     * be null.
     */
    public void getExternalCoupons(int cardNumber, Response<ExternalCoupons> response) {
        this.externalLoyaltyService.getExternalCoupons(cardNumber, response);
    }

    /**
     * Gets information about a gift certificate for specified customer gift certificate instance.
     * Depending on the type of call the gift certificate can be public or bound to a client. Clients can also receive redeemed gift certificate
     * 
     * @param partnerShop - the shop context of the API caller
     * @param instanceId - uniquely identifies a customer gift certificate instance.
     */
    public void getGiftCertificate(Integer customerId, RetailerShop partnerShop, Integer instanceId, RetailerShopIds shopIds, Response<GiftCertificate> response){
        // The first argument is named customerId here, while getCoupon passes loyaltyRuleId in the
        // same position. Both go to the service unchanged.
        loyaltyService.getPublicOrQRCodeGiftCertificate(customerId, partnerShop, instanceId, shopIds, response);
    }
    
    /**
     * Gets all gift certificates for customer
     * Depending on the type of call the gift certificate can be public or bound to a client. Clients can also receive redeemed gift certificate
     * 
     * @param partnerShop - the shop context of the API caller
     * @param shopIds - retailerShopIds to act in behalf of
     * @param page - current page (offset) number, numbering starts with 0
     * @param offersPerPage - the value of gift certificates per page
     */
    public void getGiftCertificates(Integer customerId, RetailerShop partnerShop, RetailerShopIds shopIds, Integer page, Integer offersPerPage, Response<GiftCertificates> response){
        loyaltyService.getGiftCertificates(customerId, partnerShop, shopIds, page, offersPerPage, response);
    }
    
    /**
     * Returns the number of points accumulated on the loyalty card into the callback.
     * 
     * @param iin - iin for loyalty card
     */
    public void getPoints(Integer iin, Response<Points> response){
        // Here iin is an Integer, while deregisterCustomerLoyaltyCard, activateExternalCoupons and
        // makeLoyaltyCouponInstancesActive take it as a String, so callers may need to convert.
        loyaltyService.getPoints(iin, response);
    }
    
    /**
     * Get the transactions for points accumulated on the loyalty card into the callback.
     * 
     * @param page - current page (offset) number, numbering starts with 0
     * @param offersPerPage - number of objects per page
     */
    public void getPointsTransactions(Integer page, Integer offersPerPage, Integer loyaltyRuleId, Response<Transactions> response){
        loyaltyService.getPointTransactions(page, offersPerPage, loyaltyRuleId, response);
    }
    
    /**
     * Returns a list of the retailers which user subscribe and its countries that can be exchanged.
     * 
     * @param countries - list of countries for which we need to get information
     */
    public void getSubscribedRetailerCountries(String countries, Response<LoyaltyRetailerCountries> response){
        loyaltyService.getSubscribedRetailerCountries(countries, response);
    }
    
    /**
     * Activates one time coupon instances.
     */
    public void makeLoyaltyCouponInstancesActive(Boolean byCardNumber, String iin, Integer cardNumber, Response<Object> response){
        loyaltyService.makeLoyaltyCouponInstancesActive(byCardNumber, iin, cardNumber, response);
    }
    
    public void makeLoyaltyCouponInstancesActiveUsingCreationToken(String creationToken, Integer customerId, RetailerShop partnerShop, RetailerShopIds shopIds, Response<Coupon> response){
        // Coupons use the coupon-named creation-token method, while gift certificates use the
        // voucher-named one.
        loyaltyService.activateCouponInstanceFromCreationToken(creationToken, customerId, partnerShop, shopIds, response);
    }
    
    /**
     * Activates one time gift certificate instances.
     */
    public void makeLoyaltyGiftCertificateInstancesActive(Boolean byCardNumber, Integer iin, Integer cardNumber, Response<Object> response){
        // Here iin is an Integer, while makeLoyaltyCouponInstancesActive takes a String.
        loyaltyService.makeLoyaltyGiftCertificateInstancesActive(byCardNumber, iin, cardNumber, response);
    }
    
    public void makeLoyaltyGiftCertificateInstancesActiveUsingCreationToken(String creationToken, Integer customerId, RetailerShop partnerShop, RetailerShopIds shopIds, Response<GiftCertificate> response){
        // On the service side, gift certificates are reached through the voucher-named method.
        loyaltyService.activateVoucherInstanceFromCreationToken(creationToken, customerId, partnerShop, shopIds, response);
    }
    
    /**
     * Register loyalty card.
     * 
     * @param registration - data about the loyalty card
     */
    public void registerCustomerLoyaltyCard(LoyaltyCardRegistration registration, Response<Integer> response){
        // The Integer result reaches the callback without being inspected here.
        loyaltyService.registerCustomerLoyaltyCard(registration, response);
    }
    
    public void requestActivationCodeUsage(Integer customerId, String activationCode, Response<ActivationCodeUsageResponse> response){
    	// This goes to the common service, not the loyalty service.
    	this.commonService.requestActivationCodeUsage(customerId, activationCode, response);
    }
    
    /**
     * Get a coupon by an activation code to be viewed by a partner employee.
     * 
     * @param retailerShop - shop of the partner
     * @param couponActivationCode - activation code for the coupon
     * @param customerRetailerShops - retailerShopId(s) in behalf of which is the process performed
     */
    public void viewCouponByActivationCode(RetailerShop retailerShop, String couponActivationCode, RetailerShops customerRetailerShops, Response<Coupon> response){
        loyaltyService.viewCouponByActivationCode(retailerShop, couponActivationCode, customerRetailerShops, response);
    }
    
    /**
     * Get a certificate by an activation code to be viewed by a partner employee.
     * 
     * @param retailerShop - shop of the partner
     * @param certificateActivationCode - activation code for the certificate
     * @param customerRetailerShops - retailerShopId(s) in behalf of which is the process performed
     */
    public void viewGiftCertificateByActivationCode(RetailerShop retailerShop, String certificateActivationCode, RetailerShops customerRetailerShops, Response<GiftCertificate> response){
        loyaltyService.viewGiftCertificateByActivationCode(retailerShop, certificateActivationCode, customerRetailerShops, response);
    }
}
