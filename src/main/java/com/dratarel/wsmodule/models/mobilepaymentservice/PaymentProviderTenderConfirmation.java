/*
 * Holds confirmation data for a payment provider tender, on top of what
 * AbstractPaymentProviderTenderRegistrationBase provides. It has one slot for each confirmation
 * data type: a credit card variant and two bank account variants. It only stores and returns these
 * three objects through getters and setters. No serialization logic is declared in this class.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import java.io.Serializable;

public class PaymentProviderTenderConfirmation extends AbstractPaymentProviderTenderRegistrationBase implements Serializable
{
	/**
	 * Each of the three fields starts null. Nothing here limits how many of them are set or checks
	 * which one is filled.
	 */
	private ConcardisCreditCardConfirmationData concardisCreditCardConfirmationData;
	private DPZBankAccountConfirmationData dpzBankAccountConfirmationData;
	private DummyBankAccountConfirmationData dummyBankAccountConfirmationData;
	
	public PaymentProviderTenderConfirmation()
	{
		
	}
	
	public ConcardisCreditCardConfirmationData getConcardisCreditCardConfirmationData()
	{
		return this.concardisCreditCardConfirmationData;
	}
	
	public DPZBankAccountConfirmationData getDpzBankAccountConfirmationData()
	{
		return this.dpzBankAccountConfirmationData;
	}
	
	public DummyBankAccountConfirmationData getDummyBankAccountConfirmationData()
	{
		return this.dummyBankAccountConfirmationData;
	}
	
	public void setConcardisCreditCardConfirmationData(	ConcardisCreditCardConfirmationData concardisCreditCardConfirmationData)
	{
		this.concardisCreditCardConfirmationData = concardisCreditCardConfirmationData;
	}
	
	public void setDpzBankAccountConfirmationData(DPZBankAccountConfirmationData dpzBankAccountConfirmationData)
	{
		this.dpzBankAccountConfirmationData = dpzBankAccountConfirmationData;
	}
	
	public void setDummyBankAccountConfirmationData(DummyBankAccountConfirmationData dummyBankAccountConfirmationData)
	{
		this.dummyBankAccountConfirmationData = dummyBankAccountConfirmationData;
	}
}
