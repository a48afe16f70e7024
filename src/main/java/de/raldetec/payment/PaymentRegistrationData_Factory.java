/*
 * Dagger Factory that makes a new PaymentRegistrationData on every get through newInstance, while
 * create hands out one shared factory from the lazily loaded InstanceHolder.
 */
package de.raldetec.payment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaymentRegistrationData_Factory implements Factory<PaymentRegistrationData> {
  @Override
  public PaymentRegistrationData get() {
    return newInstance();
  }

  public static PaymentRegistrationData_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentRegistrationData newInstance() {
    return new PaymentRegistrationData();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first touched; class initialisation makes this thread-safe
     * without explicit locking.
     */
    public static final PaymentRegistrationData_Factory INSTANCE = new PaymentRegistrationData_Factory();

    private InstanceHolder() {
    }
  }
}
