/*
 * Four payment kinds; allValues() builds a new array of them in declaration order on each call.
 */
package de.raldetec.data.payment;

public enum PaymentType {
    TOKEN,
    BARCODE,
    QRCODE,
    NONE;
    
    PaymentType() {
    }
    
    @org.jetbrains.annotations.NotNull()
    public static de.raldetec.data.payment.PaymentType[] allValues() {
        return new PaymentType[]{TOKEN, BARCODE, QRCODE, NONE};
    }
}
