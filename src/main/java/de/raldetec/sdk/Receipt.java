/*
 * Holds one purchase receipt as final summary fields, plus a detail object that can be attached
 * later through the setter. toString prints the summary together with that detail. The static
 * isPayedWithApp overloads scan a receipt's tenders and report whether any tender has type
 * VALUEPHONE. One overload takes the loyalty-service tender list and is deprecated; the other
 * takes the mobile-receipt-service list and also accepts null.
 */
package de.raldetec.sdk;

import androidx.annotation.Nullable;

import com.dratarel.wsmodule.models.mobilereceiptservice.ReceiptTender;
import com.dratarel.wsmodule.models.mobilereceiptservice.ReceiptTenders;
import com.dratarel.wsmodule.models.mobilereceiptservice.TenderType;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;

@SuppressWarnings("WeakerAccess")
public class Receipt {

    public final int id;
    public final Date date;
    public final String shopName;
    public final BigDecimal sum;
    public final BigDecimal paid;
    public final int transactionId;
    public final int points;
    public final boolean payedWithApp;
    public final int shopLogoId;
    /**
     * The only non-final field: it stays null until setReceiptDetail is called, so readers must
     * expect null.
     */
    public ReceiptDetail receiptDetail;

    /**
     * The argument order differs from the field order. transactionId comes fourth, before sum and
     * paid, so positional callers must not follow the field layout.
     */
    public Receipt(int id, Date date, String shopName, int transactionId,
                   BigDecimal sum, BigDecimal paid, int points, boolean payWithApp, int shopLogoId) {
        this.id = id;
        this.date = date;
        this.shopName = shopName;
        this.transactionId = transactionId;
        this.sum = sum;
        this.paid = paid;
        this.points = points;
        this.payedWithApp = payWithApp;
        this.shopLogoId = shopLogoId;
    }

    @Nullable
    public ReceiptDetail getReceiptDetail() {
        return receiptDetail;
    }

    public void setReceiptDetail(@Nullable ReceiptDetail receiptDetail) {
        this.receiptDetail = receiptDetail;
    }


    @Deprecated
    public static boolean isPayedWithApp(com.dratarel.wsmodule.models.loyaltyservice.ReceiptTenders tenders) {
        // Returns at the first VALUEPHONE tender, and an empty list yields false.
        Iterator<com.dratarel.wsmodule.models.loyaltyservice.ReceiptTender> iterator = tenders.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getTenderType() == com.dratarel.wsmodule.models.loyaltyservice.TenderType.VALUEPHONE) {
                return true;
            }
        }

        return false;
    }

    public static boolean isPayedWithApp(ReceiptTenders tenders) {
        // A null tender list counts as not paid with the app instead of throwing.
        if (tenders != null) {
            for (ReceiptTender tender : tenders) {
                if (tender.getTenderType() == TenderType.VALUEPHONE) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public String toString() {
        // receiptDetail is printed through its own toString, or as "null" when none is attached.
        return "Receipt{" +
                "id=" + id +
                ", date=" + date +
                ", shopName='" + shopName + '\'' +
                ", transactionId=" + transactionId +
                ", sum=" + sum +
                ", points=" + points +
                ", payedWithApp=" + payedWithApp +
                ", shopLogoId=" + shopLogoId +
                ", receiptDetail=" + receiptDetail +
                '}';
    }
}
