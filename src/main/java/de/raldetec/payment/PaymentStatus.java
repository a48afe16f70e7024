package de.raldetec.payment;

import androidx.annotation.Nullable;

import com.dratarel.wsmodule.models.PaymentProvider;
import com.dratarel.wsmodule.models.PaymentTender;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderRegistration;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentProviderTenderRegistrationStatus;
import com.dratarel.wsmodule.models.mobilepaymentservice.PaymentSettings;
import com.dratarel.wsmodule.models.mobilepaymentservice.TorroroRegistrationState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The user's mobile payment state as PaymentRepository assembles it from the payment partnerships,
 * the tender registrations and the payment settings. One instance is cached and updated in place.
 */
public class PaymentStatus {

    public enum Status {
        UNKNOWN,
        NO_USER_ACCOUNT,
        CAN_REGISTER,
        REGISTERED,
        TRANSACTION_PENDING,
        SMS_VERIFICATION_PENDING,
        THREE_DS_CHALLENGE_PENDING,
        LOCKED
    }

    public enum Tender {
        UNKNOWN,
        BANK_ACCOUNT,
        CREDIT_CARD
    }

    /**
     * The payment provider a registration belongs to.
     */
    public enum PaymentTenderType {
        TORRORO,
        RENTAVEX
    }

    private Status status = Status.UNKNOWN;
    private Tender tender = Tender.UNKNOWN;
    private boolean loading;
    private boolean paymentTenderTypeSet;
    private boolean hasBothPaymentTender;
    @Nullable
    private PaymentProviderTenderRegistration registration;
    private final List<PaymentProviderTenderRegistration> registrations = new ArrayList<>();
    @Nullable
    private TorroroRegistrationState registrationState;
    @Nullable
    private PaymentSettings paymentSettings;

    public Status getStatus() {
        return status;
    }

    public Tender getTender() {
        return tender;
    }

    public PaymentStatus setStatus(Status status, Tender tender) {
        this.status = status;
        this.tender = tender;
        return this;
    }

    /**
     * Takes over the state of a tender registration: enabled is registered, pending is a pending
     * transaction, locked is locked, anything else can still be registered.
     */
    public PaymentStatus setStatus(PaymentProviderTenderRegistrationStatus registrationStatus,
                                   @Nullable PaymentTender paymentTender) {
        final Status mapped;
        switch (registrationStatus) {
            case ENABLED:
                mapped = Status.REGISTERED;
                break;
            case PENDING:
                mapped = Status.TRANSACTION_PENDING;
                break;
            case LOCKED:
                mapped = Status.LOCKED;
                break;
            default:
                mapped = Status.CAN_REGISTER;
                break;
        }
        final Tender mappedTender;
        if (paymentTender == PaymentTender.BANK_ACCOUNT) {
            mappedTender = Tender.BANK_ACCOUNT;
        } else if (paymentTender == PaymentTender.CREDIT_CARD) {
            mappedTender = Tender.CREDIT_CARD;
        } else {
            mappedTender = Tender.UNKNOWN;
        }
        return setStatus(mapped, mappedTender);
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public boolean isUnknown() {
        return status == Status.UNKNOWN;
    }

    public boolean canRegister() {
        return status == Status.CAN_REGISTER;
    }

    public boolean isRegistered() {
        return status == Status.REGISTERED;
    }

    public boolean isPending() {
        return status == Status.TRANSACTION_PENDING;
    }

    public boolean islocked() {
        return status == Status.LOCKED;
    }

    public void setSmsVerificationPending() {
        status = Status.SMS_VERIFICATION_PENDING;
    }

    public boolean isSmsVerificationPending() {
        return status == Status.SMS_VERIFICATION_PENDING;
    }

    public void set3DSChallengePending() {
        status = Status.THREE_DS_CHALLENGE_PENDING;
    }

    public boolean isTreeDSChallengePending() {
        return status == Status.THREE_DS_CHALLENGE_PENDING;
    }

    /**
     * Marks that the current registration decides the tender type (see getPaymentTenderType).
     */
    public void setPaymentTenderType() {
        paymentTenderTypeSet = true;
    }

    /**
     * RENTAVEX when the current registration is a Rentavex one, otherwise TORRORO; null until
     * setPaymentTenderType was called.
     */
    @Nullable
    public PaymentTenderType getPaymentTenderType() {
        if (!paymentTenderTypeSet) {
            return null;
        }
        if (registration != null && registration.getPaymentProvider() == PaymentProvider.RENTAVEX) {
            return PaymentTenderType.RENTAVEX;
        }
        return PaymentTenderType.TORRORO;
    }

    /**
     * The tender type used to pay.
     */
    @Nullable
    public PaymentTenderType getPaymentPayTenderType() {
        return getPaymentTenderType();
    }

    public boolean getHasBothPaymentTender() {
        return hasBothPaymentTender;
    }

    public void setHasBothPaymentTender(boolean hasBothPaymentTender) {
        this.hasBothPaymentTender = hasBothPaymentTender;
    }

    @Nullable
    public PaymentProviderTenderRegistration getRegistration() {
        return registration;
    }

    public PaymentStatus setRegistration(@Nullable PaymentProviderTenderRegistration registration) {
        this.registration = registration;
        return this;
    }

    public void addRegistration(PaymentProviderTenderRegistration registration) {
        registrations.add(registration);
    }

    public List<PaymentProviderTenderRegistration> getRegistrations() {
        return Collections.unmodifiableList(registrations);
    }

    public PaymentStatus setRegistrationState(@Nullable TorroroRegistrationState registrationState) {
        this.registrationState = registrationState;
        return this;
    }

    @Nullable
    public TorroroRegistrationState getRegistrationState() {
        return registrationState;
    }

    /**
     * The URL where the user identifies for a bank account registration, if the provider sent one.
     */
    @Nullable
    public String getIdentificationUrl() {
        return registrationState == null ? null : registrationState.getIdentificationURL();
    }

    public PaymentStatus setPaymentSettings(@Nullable PaymentSettings paymentSettings) {
        this.paymentSettings = paymentSettings;
        return this;
    }

    @Nullable
    public PaymentSettings getPaymentSettings() {
        return paymentSettings;
    }

    /**
     * The account has no payment PIN yet (the settings say none is set, or none are known): a
     * registration asks the user for one and sends it before the sign-up.
     */
    public boolean isPinRequired() {
        return paymentSettings == null || !Boolean.TRUE.equals(paymentSettings.isPaymentPinSet());
    }

    /**
     * Back to the unknown state with no registration, settings or tender; not loading.
     */
    public void reset() {
        status = Status.UNKNOWN;
        tender = Tender.UNKNOWN;
        loading = false;
        paymentTenderTypeSet = false;
        hasBothPaymentTender = false;
        registration = null;
        registrations.clear();
        registrationState = null;
        paymentSettings = null;
    }
}
