package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.models.commonservice.ProductInfo;
import com.dratarel.wsmodule.models.commonservice.ProductStatus;
import com.dratarel.wsmodule.models.commonservice.QrCodeInformation;
import com.dratarel.wsmodule.models.retailerservice.RetailerShop;

/**
 * Thin entry point for scanning. Every call goes straight to CommonService with its arguments
 * unchanged.
 */
public class Scanner {

    private CommonService commonService;

    public Scanner(Context context) {
        // The application context is used, so the service does not keep an Activity or other
        // short-lived context alive.
        commonService = new CommonService(context.getApplicationContext());
    }

    /**
     * Uses an existing CommonService instead of creating one.
     */
    public Scanner(CommonService service) {
        commonService = service;
    }

    /**Request to get product info entity.<BR><BR>
     * Request send product code(product serial number) to get ProductInfo entity.<BR><BR>
     *
     * @param productCode product code.
     * @param callback Response callback.
     * */
    public void getProductInformation(String productCode, Response<ProductInfo> callback){
        commonService.getProductInformation(productCode, callback);
    }

    /**Request to get QR-code info entity.<BR><BR>
     *
     * @param retailer Retailer entity.
     * @param qrCode    QR-code.
     * @param callback Response callback.
     * */
    public void getQRCodeInformation(RetailerShop retailer, String qrCode, Response<QrCodeInformation> callback) {
        commonService.getQRCodeInformation(retailer, qrCode, callback);
    }

    /**Request to submit product code(product serial number), and return ProductStatus.<BR><BR>
     * @param productCode product code.
     * @param headerText Header text.
     * @param callback Response callback.
     * */
    public void submitProductInformation(String productCode, String headerText, Response<ProductStatus> callback){
       commonService.submitProductInformation(productCode, headerText, callback);
    }

}
