/*
 * Gathers customer-facing lookups behind one object: link structure, legal information and its
 * confirmation, newsletters, and content or newsletter URLs. Each request and its callback are
 * forwarded to either a CommonService or a UrlHelper. The two URL lookups go to the UrlHelper, and
 * every other call goes to the CommonService. Both helpers are built from one Context in the first
 * constructor or supplied directly in the second.
 */
package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.models.RetailerCountry;
import com.dratarel.wsmodule.models.RetailerShopIds;
import com.dratarel.wsmodule.models.commonservice.Confirmations;
import com.dratarel.wsmodule.models.commonservice.LegalInformations;
import com.dratarel.wsmodule.models.commonservice.LegalKeyword;
import com.dratarel.wsmodule.models.commonservice.LinkStructure;
import com.dratarel.wsmodule.models.commonservice.Newsletter;
import com.dratarel.wsmodule.models.commonservice.Newsletters;

public class CustomerInformation {

    private CommonService commonService;
    private UrlHelper urlHelper;

    /**
     * The same Context is used to build both helpers.
     */
    public CustomerInformation(Context context) {
        this.commonService = new CommonService(context);
        this.urlHelper = new UrlHelper(context);
    }

    /**
     * Injected helpers are stored as given without a null check, so a null helper fails only when
     * a method that forwards to it is called.
     */
    public CustomerInformation(CommonService commonService, UrlHelper urlHelper) {
        this.commonService = commonService;
        this.urlHelper = urlHelper;
    }

    /**
     * Requests the link structure for the given shops and country.
     *
     * @see LinkStructure
     */
    public void getLinkStructure(final Integer linkStructureId, final RetailerShopIds retailerShopId, final Integer page, final Integer depth, final RetailerCountry retailerCountry, final Response<LinkStructure> callback) {
        // Every argument is forwarded unchanged, so handling of null ids, page or depth is left to
        // CommonService.
        commonService.getLinkStructure(linkStructureId, retailerShopId, page, depth, retailerCountry, callback);
    }

    /**
     * Returns the legal informations which are associated to the given shop and the given country.
     *
     * @param countryAlpha2 Contains the alpha2 country code defined in ISO 3166.
     */
    public void getLegalInformations(String countryAlpha2, int retailerShopId, LegalKeyword legalKeyword, Response<LegalInformations> callback) {
        // retailerShopId is a primitive int, so a shop id is always supplied. The call goes to
        // getLegalInformation, in the singular.
        commonService.getLegalInformation(countryAlpha2, retailerShopId, legalKeyword, callback);
    }

    public void getContentUrl(String retailerShop, int contentId, Response<String> callback) {
        // Answered by UrlHelper rather than CommonService; the URL reaches the callback as a
        // String.
        urlHelper.getContentUrl(retailerShop, contentId, callback);
    }

    public void getNewsletters(final RetailerShopIds retailerShopId, final Integer limit, final Integer offset, final Response<Newsletters> callback) {
        commonService.getNewsletters(retailerShopId, limit, offset, callback);
    }

    /**
     * The callback is typed Response<Object>, so callers receive no specific model back.
     */
    public void confirmLegalInformation(Confirmations confirmations, Response<Object> callback) {
        commonService.confirmLegalInformation(confirmations, callback);
    }

    public void getNewsletter(final Integer newsletterId, final Boolean archive, final Response<Newsletter> callback) {
        commonService.getNewsletter(newsletterId, archive, callback);
    }

    /**
     * The newsletter id is a nullable Integer while the shop is a primitive int; both reach
     * UrlHelper as given.
     */
    public void getNewsletterUrl(Integer newsletter, final int retailerShop, Response<String> callback) {
        urlHelper.getNewsletterUrl(newsletter, retailerShop, callback);
    }

}
