/*
 * Carries up to eight optional provider registration blocks on top of the base request data and
 * exposes them through ksoap's indexed property model. The parsing constructor hands the input to
 * the base class, then reads each block whose element is present, keyed by the SOAP key constants.
 * For writing, getPropertyCount, getProperty and getPropertyInfo agree on one index layout.
 * Indices below the base count belong to the base class and the next eight belong to this class,
 * in an order that differs from the field order. Blocks left null are emitted as NullSkip and do
 * not appear in the output.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class PaymentProviderTenderRegistrationRequest extends AbstractPaymentProviderTenderDataRequest implements KvmSerializable, Serializable {

    /**
     * Element names used when parsing. getPropertyInfo writes the same names as literals, so
     * renaming a constant without its matching literal would stop that block from being read back
     * from a request this class wrote.
     */
    private static final String DUMMY_BANK_ACCOUNT_REGISTRATION_DATA_SOAP_KEY = "DummyBankAccountRegistrationData";
    private static final String DPZ_BANK_ACCOUNT_REGISTRATION_DATA_SOAP_KEY = "DPZBankAccountRegistrationData";
    private static final String CONCARDIS_CREDIT_CARD_REGISTRATION_DATA_SOAP_KEY = "ConcardisCreditCardRegistrationData";
    private static final String TORRORO_BANK_ACCOUNT_REGISTRATION_DATA_SOAP_KEY = "TorroroBankAccountRegistrationData";
    private static final String TORRORO_CREDIT_CARD_REGISTRATION_DATA_SOAP_KEY = "TorroroCreditCardRegistrationData";
    private static final String PAYPAL_REGISTRATION_DATA_SOAP_KEY = "PaypalRegistrationData";
    private static final String ADYEN_REGISTRATION_DATA_SOAP_KEY = "AdyenRegistrationData";
    /**
     * Unlike the other keys, this one ends in RegistrationRequestData; it matches the class name
     * and the name written by getPropertyInfo.
     */
    private static final String RENTAVEX_REGISTRATION_DATA_SOAP_KEY = "RentavexRegistrationRequestData";


    /**
     * The eight blocks are optional and independent; nothing here stops several from being set at
     * once, and each null one is skipped when writing.
     */
    private DummyBankAccountRegistrationData dummyBankAccountRegistrationData;
    private DPZBankAccountRegistrationData dpzBankAccountRegistrationData;
    private ConcardisCreditCardRegistrationData concardisCreditCardRegistrationData;
    private TorroroBankAccountRegistrationData torroroBankAccountRegistrationData;
    private TorroroCreditCardRegistrationData torroroCreditCardRegistrationData;
    private PaypalRegistrationData paypalRegistrationData;
    private AdyenRegistrationData adyenRegistrationData;
    private RentavexRegistrationRequestData rentavexRegistrationRequestData;

    public PaymentProviderTenderRegistrationRequest() {

    }

    public PaymentProviderTenderRegistrationRequest(Object inputObject, ExtendedSoapSerializationEnvelope envelope) {
        // The base constructor receives the input before the null check and parses the base
        // properties itself.
        super(inputObject, envelope);
        // Null input leaves all eight blocks null, the same as the no-argument constructor.
        if (inputObject == null) {
            return;
        }

        // Any input other than a SoapObject makes this cast throw ClassCastException.
        SoapObject input = (SoapObject) inputObject;

        // Each block is read only when its element exists, and the envelope turns the child into
        // the named class; a missing element leaves the field null. The order of these checks does
        // not matter because each one writes only its own field.
        if (input.hasProperty(DUMMY_BANK_ACCOUNT_REGISTRATION_DATA_SOAP_KEY)) {
            this.dummyBankAccountRegistrationData = (DummyBankAccountRegistrationData) envelope.get(input.getProperty(DUMMY_BANK_ACCOUNT_REGISTRATION_DATA_SOAP_KEY), DummyBankAccountRegistrationData.class);
        }

        if (input.hasProperty(DPZ_BANK_ACCOUNT_REGISTRATION_DATA_SOAP_KEY)) {
            this.dpzBankAccountRegistrationData = (DPZBankAccountRegistrationData) envelope.get(input.getProperty(DPZ_BANK_ACCOUNT_REGISTRATION_DATA_SOAP_KEY), DPZBankAccountRegistrationData.class);
        }

        if (input.hasProperty(CONCARDIS_CREDIT_CARD_REGISTRATION_DATA_SOAP_KEY)) {
            this.concardisCreditCardRegistrationData = (ConcardisCreditCardRegistrationData) envelope.get(input.getProperty(CONCARDIS_CREDIT_CARD_REGISTRATION_DATA_SOAP_KEY), ConcardisCreditCardRegistrationData.class);
        }

        if (input.hasProperty(TORRORO_BANK_ACCOUNT_REGISTRATION_DATA_SOAP_KEY)) {
            this.torroroBankAccountRegistrationData = (TorroroBankAccountRegistrationData) envelope.get(input.getProperty(TORRORO_BANK_ACCOUNT_REGISTRATION_DATA_SOAP_KEY), TorroroBankAccountRegistrationData.class);
        }

        if (input.hasProperty(TORRORO_CREDIT_CARD_REGISTRATION_DATA_SOAP_KEY)) {
            this.torroroCreditCardRegistrationData = (TorroroCreditCardRegistrationData) envelope.get(input.getProperty(TORRORO_CREDIT_CARD_REGISTRATION_DATA_SOAP_KEY), TorroroCreditCardRegistrationData.class);
        }

        if (input.hasProperty(PAYPAL_REGISTRATION_DATA_SOAP_KEY)) {
            this.paypalRegistrationData = (PaypalRegistrationData) envelope.get(input.getProperty(PAYPAL_REGISTRATION_DATA_SOAP_KEY), PaypalRegistrationData.class);
        }

        if(input.hasProperty(ADYEN_REGISTRATION_DATA_SOAP_KEY)){
            this.adyenRegistrationData = (AdyenRegistrationData) envelope.get(input.getProperty(ADYEN_REGISTRATION_DATA_SOAP_KEY), AdyenRegistrationData.class);
        }

        if(input.hasProperty(RENTAVEX_REGISTRATION_DATA_SOAP_KEY)){
            this.rentavexRegistrationRequestData = (RentavexRegistrationRequestData) envelope.get(input.getProperty(RENTAVEX_REGISTRATION_DATA_SOAP_KEY), RentavexRegistrationRequestData.class);
        }

    }

    /**
     * Getter for property adyenRegistrationData
     *
     * @return field adyenRegistrationData
     */
    public AdyenRegistrationData getAdyenRegistrationData() {
        return adyenRegistrationData;
    }

    /**
     * Getter for property concardisCreditCardRegistrationData
     *
     * @return field concardisCreditCardRegistrationData
     */
    public ConcardisCreditCardRegistrationData getConcardisCreditCardRegistrationData() {
        return concardisCreditCardRegistrationData;
    }

    /**
     * Getter for property dpzBankAccountRegistrationData
     *
     * @return field dpzBankAccountRegistrationData
     */
    public DPZBankAccountRegistrationData getDpzBankAccountRegistrationData() {
        return dpzBankAccountRegistrationData;
    }

    /**
     * Getter for property dummyBankAccountRegistrationData
     *
     * @return field dummyBankAccountRegistrationData
     */
    public DummyBankAccountRegistrationData getDummyBankAccountRegistrationData() {
        return dummyBankAccountRegistrationData;
    }

    /**
     * Getter for property torroroBankAccountRegistrationData
     *
     * @return field torroroBankAccountRegistrationData
     */
    public TorroroBankAccountRegistrationData getTorroroBankAccountRegistrationData() {
        return torroroBankAccountRegistrationData;
    }

    /**
     * Getter for property torroroCreditCardRegistrationData
     *
     * @return field torroroCreditCardRegistrationData
     */
    public TorroroCreditCardRegistrationData getTorroroCreditCardRegistrationData() {
        return torroroCreditCardRegistrationData;
    }

    /**
     * Getter for property paypalRegistrationData
     *
     * @return field paypalRegistrationData
     */
    public PaypalRegistrationData getPaypalRegistrationData() {
        return paypalRegistrationData;
    }

    @Override
    public Object getProperty(int index) {
        // These indices fix the wire order, not the field or constructor order. Paypal is
        // offset+4, Adyen offset+5, the Torroro credit card offset+6 and Rentavex offset+7.
        // With a base count of 5, indices 5 through 12 cover the eight blocks and getPropertyCount
        // returns 13.
        int offset = super.getPropertyCount();

        // Returning NullSkip rather than null makes ksoap leave the element out, so an unset block
        // produces no empty element.
        if (index == offset) {
            return dummyBankAccountRegistrationData == null ? SoapPrimitive.NullSkip : dummyBankAccountRegistrationData;
        }
        if (index == offset + 1) {
            return dpzBankAccountRegistrationData == null ? SoapPrimitive.NullSkip : dpzBankAccountRegistrationData;
        }
        if (index == offset + 2) {
            return concardisCreditCardRegistrationData == null ? SoapPrimitive.NullSkip : concardisCreditCardRegistrationData;
        }
        if (index == offset + 3) {
            return torroroBankAccountRegistrationData == null ? SoapPrimitive.NullSkip : torroroBankAccountRegistrationData;
        }
        if (index == offset + 4) {
            return paypalRegistrationData == null ? SoapPrimitive.NullSkip : paypalRegistrationData;
        }
        if (index == offset + 5) {
            return adyenRegistrationData == null ? SoapPrimitive.NullSkip : adyenRegistrationData;
        }
        if(index == offset + 6){
            return torroroCreditCardRegistrationData == null ? SoapPrimitive.NullSkip : torroroCreditCardRegistrationData;
        }
        if(index == offset + 7){
            return rentavexRegistrationRequestData == null ? SoapPrimitive.NullSkip : rentavexRegistrationRequestData;
        }

        return super.getProperty(index);
    }

    /**
     * The 8 must match the eight index blocks in getProperty and getPropertyInfo. Raising this
     * count without adding the next offset to both methods would send the new index through to the
     * base class. Adding a block without raising the count means ksoap never asks for it.
     */
    @Override
    public int getPropertyCount() {
        return super.getPropertyCount() + 8;
    }

    /**
     * For any index, the name and type set here must describe the value getProperty returns for
     * that index; for example, offset+4 is PaypalRegistrationData in both. Every block sets the
     * namespace to the empty string.
     */
    @SuppressWarnings("rawtypes")
    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        int offset = super.getPropertyCount();

        if (index == offset) {
            info.type = DummyBankAccountRegistrationData.class;
            info.name = "DummyBankAccountRegistrationData";
            info.namespace = "";
        }
        if (index == offset + 1) {
            info.type = DPZBankAccountRegistrationData.class;
            info.name = "DPZBankAccountRegistrationData";
            info.namespace = "";
        }
        if (index == offset + 2) {
            info.type = ConcardisCreditCardRegistrationData.class;
            info.name = "ConcardisCreditCardRegistrationData";
            info.namespace = "";
        }
        if (index == offset + 3) {
            info.type = TorroroBankAccountRegistrationData.class;
            info.name = "TorroroBankAccountRegistrationData";
            info.namespace = "";
        }
        if (index == offset + 4) {
            info.type = PaypalRegistrationData.class;
            info.name = "PaypalRegistrationData";
            info.namespace = "";
        }
        if (index == offset + 5) {
            info.type = AdyenRegistrationData.class;
            info.name = "AdyenRegistrationData";
            info.namespace = "";
        }
        // This index must stay equal to the one used in getProperty. Changing only one side would
        // pair the Torroro credit card value with another block's name and type.
        if(index == offset + 6){
            info.type = TorroroCreditCardRegistrationData.class;
            info.name = "TorroroCreditCardRegistrationData";
            info.namespace = "";
        }
        if (index == offset + 7) {
            info.type = RentavexRegistrationRequestData.class;
            info.name = "RentavexRegistrationRequestData";
            info.namespace = "";
        }

        // Runs for every index after the checks above; indices below the offset get their name and
        // type from the base class here.
        super.getPropertyInfo(index, properties, info);
    }

    /**
     * Ignores its arguments; the blocks are filled only by the parsing constructor or the setters.
     */
    @Override
    public void setProperty(int index, Object value) {

    }

    /**
     * Setter for property adyenRegistrationData
     *
     * @param adyenRegistrationData value to set to property
     */
    public void setAdyenRegistrationData(AdyenRegistrationData adyenRegistrationData) {
        this.adyenRegistrationData = adyenRegistrationData;
    }

    /**
     * Setter for property concardisCreditCardRegistrationData
     *
     * @param concardisCreditCardRegistrationData value to set to property
     */
    public void setConcardisCreditCardRegistrationData(ConcardisCreditCardRegistrationData concardisCreditCardRegistrationData) {
        this.concardisCreditCardRegistrationData = concardisCreditCardRegistrationData;
    }

    /**
     * Setter for property dpzBankAccountRegistrationData
     *
     * @param dpzBankAccountRegistrationData value to set to property
     */
    public void setDpzBankAccountRegistrationData(DPZBankAccountRegistrationData dpzBankAccountRegistrationData) {
        this.dpzBankAccountRegistrationData = dpzBankAccountRegistrationData;
    }

    /**
     * Setter for property dummyBankAccountRegistrationData
     *
     * @param dummyBankAccountRegistrationData value to set to property
     */
    public void setDummyBankAccountRegistrationData(DummyBankAccountRegistrationData dummyBankAccountRegistrationData) {
        this.dummyBankAccountRegistrationData = dummyBankAccountRegistrationData;
    }

    /**
     * Setter for property torroroBankAccountRegistrationData
     *
     * @param torroroBankAccountRegistrationData value to set to property
     */
    public void setTorroroBankAccountRegistrationData(TorroroBankAccountRegistrationData torroroBankAccountRegistrationData) {
        this.torroroBankAccountRegistrationData = torroroBankAccountRegistrationData;
    }

    /**
     * Setter for property torroroCreditCardRegistrationData
     *
     * @param torroroCreditCardRegistrationData value to set to property
     */
    public void setTorroroCreditCardRegistrationData(TorroroCreditCardRegistrationData torroroCreditCardRegistrationData) {
        this.torroroCreditCardRegistrationData = torroroCreditCardRegistrationData;
    }

    /**
     * Setter for property paypalRegistrationData
     *
     * @param paypalRegistrationData value to set to property
     */
    public void setPaypalRegistrationData(PaypalRegistrationData paypalRegistrationData) {
        this.paypalRegistrationData = paypalRegistrationData;
    }

    /**
     * These accessors read and replace the block at offset+7; a null value makes getProperty
     * return NullSkip for it.
     */
    public RentavexRegistrationRequestData getRentavexRegistrationRequestData() {
        return rentavexRegistrationRequestData;
    }

    public void setRentavexRegistrationRequestData(RentavexRegistrationRequestData rentavexData) {
        this.rentavexRegistrationRequestData = rentavexData;
    }
}
