package com.dratarel.wsmodule.core;

import com.dratarel.wsmodule.models.PaymentPossibleErrorType;
import com.dratarel.wsmodule.models.ValidPaymentProviderTenderCombination;

import java.util.List;

/**
 * Result callback for WSM.paymentPossible.
 */
public interface PaymentPossibleCallback {
    /**
     * Result callback for WSM.paymentPossible.
     * @param possibleCombinations Valid payment possibilities for this shopping cart
     * @param errorType if available, one of the errors of PaymentPossibleErrorType
     */
    void onFinished(List<ValidPaymentProviderTenderCombination> possibleCombinations, PaymentPossibleErrorType errorType);
}
