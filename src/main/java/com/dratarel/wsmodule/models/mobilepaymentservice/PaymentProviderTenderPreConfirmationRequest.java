/*
 * Holds three optional confirmation blocks for a pre-confirmation request and maps them onto
 * ksoap's indexed property model, on top of the base class's properties. The parsing constructor
 * lets the base class read its part first, then fills each block whose element is present. For
 * writing, getPropertyCount, getProperty and getPropertyInfo share one index layout. Indices below
 * the base count go to the base class, and the next three belong to this class in a fixed order.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

/**
 * Class representing the request body for pre-confirming payment provider tender data.
 */
public class PaymentProviderTenderPreConfirmationRequest extends AbstractPaymentProviderTenderRegistrationBase implements KvmSerializable, Serializable {

    /**
     * Each block is optional and a null field leaves it off the wire; nothing here stops several
     * from being set at once.
     */
    private DummyBankAccountConfirmationData dummyBankAccountConfirmationData;
    private DPZBankAccountConfirmationData dpzBankAccountConfirmationData;
    private ConcardisCreditCardConfirmationData concardisCreditCardConfirmationData;

    /**
     * Constructor
     */
    public PaymentProviderTenderPreConfirmationRequest() {

    }

    /**
     * Custom Constructor
     *
     * @param inputObject raw input object received from parent (likely parsed ksoap response to this object)
     * @param envelope    envelope object to handle deserialization tasks
     */
    public PaymentProviderTenderPreConfirmationRequest(Object inputObject, ExtendedSoapSerializationEnvelope envelope) {
        // The base constructor gets the input before the null check, so it decides for itself how
        // to treat null input.
        super(inputObject, envelope);
        // With null input all three blocks stay null, the same state the no-argument constructor
        // leaves.
        if (inputObject == null) {
            return;
        }

        // Any input other than a SoapObject makes this cast throw ClassCastException.
        SoapObject input = (SoapObject) inputObject;

        // A block whose element is missing stays null, and the envelope converts a present child
        // into the requested class. These element names must match the ones in getPropertyInfo, or
        // a written request would not read back into the same fields.
        if (input.hasProperty("DummyBankAccountConfirmationData")) {
            this.dummyBankAccountConfirmationData = (DummyBankAccountConfirmationData) envelope.get(input.getProperty("DummyBankAccountConfirmationData"),
                    DummyBankAccountConfirmationData.class);
        }

        if (input.hasProperty("DPZBankAccountConfirmationData")) {
            this.dpzBankAccountConfirmationData = (DPZBankAccountConfirmationData) envelope.get(input.getProperty("DPZBankAccountConfirmationData"),
                    DPZBankAccountConfirmationData.class);
        }

        if (input.hasProperty("ConcardisCreditCardConfirmationData")) {
            this.concardisCreditCardConfirmationData = (ConcardisCreditCardConfirmationData) envelope.get(input.getProperty("ConcardisCreditCardConfirmationData"),
                    ConcardisCreditCardConfirmationData.class);
        }
    }

    /**
     * Getter for property concardisCreditCardConfirmationData
     *
     * @return field concardisCreditCardConfirmationData
     */
    public ConcardisCreditCardConfirmationData getConcardisCreditCardConfirmationData() {
        return this.concardisCreditCardConfirmationData;
    }

    /**
     * Getter for property dpzBankAccountConfirmationData
     *
     * @return field dpzBankAccountConfirmationData
     */
    public DPZBankAccountConfirmationData getDpzBankAccountConfirmationData() {
        return this.dpzBankAccountConfirmationData;
    }

    /**
     * Getter for property dummyBankAccountConfirmationData
     *
     * @return field dummyBankAccountConfirmationData
     */
    public DummyBankAccountConfirmationData getDummyBankAccountConfirmationData() {
        return this.dummyBankAccountConfirmationData;
    }

    /**
     * Indices are relative to the base count n: index n is the dummy block, n+1 the DPZ block and
     * n+2 the Concardis block, so with n = 4 they are 4, 5 and 6. A null block returns
     * SoapPrimitive.NullSkip, which makes ksoap leave the element out instead of writing an empty
     * one. Any other index goes to the base class.
     */
    @Override
    public Object getProperty(int index) {
        int offset = super.getPropertyCount();

        if (index == offset) {
            return dummyBankAccountConfirmationData == null ? SoapPrimitive.NullSkip : dummyBankAccountConfirmationData;
        }
        if (index == offset + 1) {
            return dpzBankAccountConfirmationData == null ? SoapPrimitive.NullSkip : dpzBankAccountConfirmationData;
        }
        if (index == offset + 2) {
            return concardisCreditCardConfirmationData == null ? SoapPrimitive.NullSkip : concardisCreditCardConfirmationData;
        }

        return super.getProperty(index);
    }

    /**
     * Must equal the base count plus the three index blocks in getProperty and getPropertyInfo;
     * with a base count of 4 it returns 7, and ksoap asks for indices 0 to 6.
     */
    @Override
    public int getPropertyCount() {
        return super.getPropertyCount() + 3;
    }

    /**
     * Uses the same offsets as getProperty, so a name and type always describe the value returned
     * for that index. The base call runs afterwards for every index, which is how indices below
     * the offset get their info.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        int offset = super.getPropertyCount();

        if (index == offset) {
            info.type = DummyBankAccountConfirmationData.class;
            info.name = "DummyBankAccountConfirmationData";
            info.namespace = "";
        }
        if (index == offset + 1) {
            info.type = DPZBankAccountConfirmationData.class;
            info.name = "DPZBankAccountConfirmationData";
            info.namespace = "";
        }
        if (index == offset + 2) {
            info.type = ConcardisCreditCardConfirmationData.class;
            info.name = "ConcardisCreditCardConfirmationData";
            info.namespace = "";
        }

        super.getPropertyInfo(index, properties, info);
    }

    /**
     * Ignores its arguments; the blocks are set only by the parsing constructor or the typed
     * setters.
     */
    @Override
    public void setProperty(int index, Object value) {

    }

    /**
     * Setter for property concardisCreditCardConfirmationData
     *
     * @param concardisCreditCardConfirmationData value to set to property
     */
    public void setConcardisCreditCardConfirmationData(ConcardisCreditCardConfirmationData concardisCreditCardConfirmationData) {
        this.concardisCreditCardConfirmationData = concardisCreditCardConfirmationData;
    }

    /**
     * Setter for property dpzBankAccountConfirmationData
     *
     * @param dpzBankAccountConfirmationData value to set to property
     */
    public void setDpzBankAccountConfirmationData(DPZBankAccountConfirmationData dpzBankAccountConfirmationData) {
        this.dpzBankAccountConfirmationData = dpzBankAccountConfirmationData;
    }

    /**
     * Setter for property dummyBankAccountConfirmationData
     *
     * @param dummyBankAccountConfirmationData value to set to property
     */
    public void setDummyBankAccountConfirmationData(DummyBankAccountConfirmationData dummyBankAccountConfirmationData) {
        this.dummyBankAccountConfirmationData = dummyBankAccountConfirmationData;
    }
}
