/*
 * Declares the fragment-scoped Dagger component that combines DataComponent with
 * PayAndCollectModule and injects members into a PaymentAwareShopPresenter.
 */
package de.raldetec.app.ui.common.mvp.checkout;

import dagger.Component;

import de.raldetec.app.data.DataComponent;
import de.raldetec.app.ui.payment.pay.PaymentAwareShopPresenter;
import de.raldetec.ui.FragmentScope;

import org.jetbrains.annotations.NotNull;

/**
 * The basic component for {@link PayAndCollectModule} for {@link PayAndCollectPresenter}.
 */
@FragmentScope
@Component(dependencies = DataComponent.class, modules = PayAndCollectModule.class)
public interface PayAndCollectComponent {

    /**
     * Fills in the fields of an already created presenter; the component must first be built with
     * both the module and the data component.
     */
    void inject(@NotNull PaymentAwareShopPresenter paymentAwareShopPresenter);
}
