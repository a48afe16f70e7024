package com.dratarel.wsmodule.remote;

import android.content.Context;

import com.dratarel.wsmodule.core.Response;
import com.dratarel.wsmodule.models.mobilereceiptservice.FormattedReceipt;
import com.dratarel.wsmodule.models.mobilereceiptservice.ReceiptsList;

/**
 * This Receipts class binds some often needed Services that deal with the receipts of an order of a
 * mobile e-Commerce application to get an easier access to those functions. This class can be seen
 * as a facade to the receipt service.<br>
 * 
 * @see MobileReceiptService
 */
public class Receipts {

    /** The service that is needed to present the user the receipt of an order. */
    private MobileReceiptService mobileReceiptService;

    /**
     * Instantiates a new instance of the Receipts class with all its needed service calls.
     * 
     * @param context the context to get the preferences
     */
    public Receipts(Context context) {
        // The receipt service is the only dependency, and it is built from the given context.
        mobileReceiptService = new MobileReceiptService(context);
    }

    /**
     * Create a Receipts Facade with the given services
     * 
     * @param mobileReceiptService the receipt service to use
     */
    public Receipts(MobileReceiptService mobileReceiptService) {
        // The service is stored as given, with no null check, so a null service fails on the first
        // call.
        this.mobileReceiptService = mobileReceiptService;
    }

    /**
     * Gets the formatted receipt of the order with the given order ID.
     * 
     * @param orderId the ID of the order this application is currently asking for
     * @param onFinished this method is called when done
     */
    public void getReceipt(Integer orderId, Response<FormattedReceipt> onFinished) {
        // This takes an order ID, while makeReceiptInvisible takes a receipt ID, so the two are
        // not interchangeable.
        mobileReceiptService.getFormattedReceipt(orderId, onFinished);
    }

    /**
     * Gets a list of receipts <code>ReceiptsList</code> of the actual user. The more detailed
     * information is provided for any receipt using <code>getReceipt</code>.
     * 
     * @param page the page
     * @param pageSize the page size
     * @param onFinished this method is called when done
     */
    public void getReceipts(Integer page, Integer pageSize, Response<ReceiptsList> onFinished) {
        // This lists the user's receipts; getReceiptsByApp narrows the list to this application.
        // Paging values are forwarded unchanged, null included.
        mobileReceiptService.getAllReceipts(page, pageSize, onFinished);
    }

    /**
     * Gets a list of receipts <code>ReceiptsList</code> connected to the actual application. The
     * more detailed information is provided for any receipt using <code>getReceipt</code>.
     * 
     * @param page the page
     * @param pageSize the page size
     * @param onFinished this method is called when done
     */
    public void getReceiptsByApp(Integer page,
                                 Integer pageSize,
                                 Response<ReceiptsList> onFinished) {
        mobileReceiptService.getAllReceiptsByApp(page, pageSize, onFinished);
    }

    /**
     * Makes a given receipt invisible for a user.
     * 
     * @param receiptId the ID of the receipt, which should be made invisible for the app.
     * @param onFinished this method is called when done
     */
    public void makeReceiptInvisible(Integer receiptId, Response<Void> onFinished) {
        // Only visibility for the user changes; the receipt ID is forwarded as given.
        mobileReceiptService.makeReceiptInvisible(receiptId, onFinished);
    }
}
