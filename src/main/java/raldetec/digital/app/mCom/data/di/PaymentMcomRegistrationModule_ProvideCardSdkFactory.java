/*
 * Supplies a CardSdk through Dagger's Factory contract. get() resolves a Context and passes it,
 * with the stored module, to the module's provideCardSdk. The result must be non-null. The factory
 * holds no cache, so every get() asks the module again.
 */
package raldetec.digital.app.mCom.data.di;

import android.content.Context;

import com.torroro.card.core.CardSdk;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope annotation is metadata only. Any one-instance-per-scope behaviour would have to come
 * from a wrapper such as DoubleCheck in the component, not from this class.
 */
@ScopeMetadata("de.raldetec.payment.registration.RegistrationScope")
@QualifierMetadata
@DaggerGenerated
public final class PaymentMcomRegistrationModule_ProvideCardSdkFactory implements Factory<CardSdk> {
  public final PaymentMcomRegistrationModule module;

  public final Provider<Context> contextProvider;

  public PaymentMcomRegistrationModule_ProvideCardSdkFactory(
      PaymentMcomRegistrationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CardSdk get() {
    return provideCardSdk(module, contextProvider.get());
  }

  public static PaymentMcomRegistrationModule_ProvideCardSdkFactory create(
      PaymentMcomRegistrationModule module, Provider<Context> contextProvider) {
    return new PaymentMcomRegistrationModule_ProvideCardSdkFactory(module, contextProvider);
  }

  public static CardSdk provideCardSdk(PaymentMcomRegistrationModule instance, Context context) {
    // A null from the module method throws NullPointerException here, so the failure surfaces at
    // creation instead of later.
    return Preconditions.checkNotNullFromProvides(instance.provideCardSdk(context));
  }
}
