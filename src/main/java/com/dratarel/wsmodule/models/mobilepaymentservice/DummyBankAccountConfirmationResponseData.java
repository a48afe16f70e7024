package com.dratarel.wsmodule.models.mobilepaymentservice;

/**
 * Placeholder for the response data of a dummy bank account confirmation
 */
public class DummyBankAccountConfirmationResponseData {
}
