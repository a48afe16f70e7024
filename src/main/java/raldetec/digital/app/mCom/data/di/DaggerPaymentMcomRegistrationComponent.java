/*
 * Holds a Dagger component for the payment mCom registration flow, plus its builder. builder()
 * returns a builder that collects an Activity, a DataComponent and an optional module, then
 * build() creates the component. At construction the component sets up a provider chain: payment
 * preferences come from the DataComponent and feed a memoized PaymentRegistrationData. When
 * inject(MComActivity) is called, a new MComViewModel is built from DataComponent bindings plus
 * that shared registration data and written into the activity.
 */
package raldetec.digital.app.mCom.data.di;

import android.app.Activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import de.raldetec.app.data.DataComponent;
import de.raldetec.payment.PaymentPreferenceDataSource;
import de.raldetec.payment.PaymentRegistrationData;

import raldetec.digital.app.mCom.MComActivity;
import raldetec.digital.app.mCom.MComActivity_MembersInjector;
import raldetec.digital.app.mCom.MComViewModel;
import raldetec.digital.app.payment.registration.ui.PaymentRegistrationNavController;

@DaggerGenerated
public final class DaggerPaymentMcomRegistrationComponent {
  private DaggerPaymentMcomRegistrationComponent() {
  }

  /**
   * Each call returns a new, empty builder, so every component gets its own memoized
   * PaymentRegistrationData.
   */
  public static PaymentMcomRegistrationComponent.Builder builder() {
    return new PaymentMcomRegistrationBuilder();
  }

  public static final class PaymentMcomRegistrationBuilder implements PaymentMcomRegistrationComponent.Builder {
    public PaymentMcomRegistrationModule paymentRegistrationModule;

    public DataComponent dataComponent;

    public Activity activity;

    private PaymentMcomRegistrationBuilder() {
    }

    @Override
    public PaymentMcomRegistrationBuilder paymentRegistrationModule(
        PaymentMcomRegistrationModule module) {
      // checkNotNull throws NullPointerException on a null argument. A null cannot be stored and
      // then replaced by the default module in build().
      this.paymentRegistrationModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public PaymentMcomRegistrationBuilder dataComponent(DataComponent dataComponent) {
      this.dataComponent = Preconditions.checkNotNull(dataComponent);
      return this;
    }

    @Override
    public PaymentMcomRegistrationBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public PaymentMcomRegistrationComponent build() {
      // The activity is mandatory: if activity() was never called, checkBuilderRequirement throws
      // IllegalStateException. This check runs before dataComponent is checked.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // The module is optional. Without one, a new PaymentMcomRegistrationModule built with no
      // arguments is used.
      if (paymentRegistrationModule == null) {
        this.paymentRegistrationModule = new PaymentMcomRegistrationModule();
      }
      // The DataComponent is also mandatory. Without it, the build fails here with
      // IllegalStateException, after the module default has been applied.
      Preconditions.checkBuilderRequirement(dataComponent, DataComponent.class);
      return new PaymentMcomRegistrationComponentImpl(paymentRegistrationModule, dataComponent, activity);
    }
  }

  public static final class PaymentMcomRegistrationComponentImpl implements PaymentMcomRegistrationComponent {
    public final PaymentMcomRegistrationComponentImpl paymentMcomRegistrationComponentImpl = this;

    public Provider<PaymentPreferenceDataSource> paymentPreferenceDataSourceProvider;

    public Provider<PaymentRegistrationData> paymentRegistrationDataProvider;

    public final DataComponent dataComponent;

    public PaymentMcomRegistrationComponentImpl(
        PaymentMcomRegistrationModule paymentRegistrationModule, DataComponent dataComponent,
        Activity activity) {
      this.dataComponent = dataComponent;
      // The dataComponent field is assigned before initialize. createMComViewModel reads the
      // field, while initialize uses its parameter.
      initialize(paymentRegistrationModule, dataComponent, activity);
    }

    public final void initialize(final PaymentMcomRegistrationModule paymentRegistrationModule,
        final DataComponent dataComponent, final Activity activityParam) {
      // This provider must exist before the next line, because the registration-data factory
      // captures it. It asks the DataComponent on every get() and does not cache the result.
      this.paymentPreferenceDataSourceProvider = new PaymentPreferenceDataSourceProvider(dataComponent);
      // DoubleCheck memoizes the first result, so the module method runs at most once per
      // component instance. Every MComViewModel built by this component then shares the same
      // PaymentRegistrationData.
      this.paymentRegistrationDataProvider = DoubleCheck.provider(PaymentMcomRegistrationModule_ProvidePaymentRegistrationDataFactory.create(paymentRegistrationModule, paymentPreferenceDataSourceProvider));
    }

    @Override
    public void inject(PaymentRegistrationNavController paymentRegistrationNavController) {
    }

    @Override
    public void inject(MComActivity mComActivity) {
      injectMComActivity(mComActivity);
    }

    public final MComActivity injectMComActivity(MComActivity instance) {
      // The field is set through the static method with a view model built here.
      // MComActivity_MembersInjector's provider path is not used.
      MComActivity_MembersInjector.injectViewModel(instance, createMComViewModel());
      return instance;
    }

    public final MComViewModel createMComViewModel() {
      // Payment data, analytics and SSO come fresh from the DataComponent on each call. Each one
      // fails with NullPointerException if the DataComponent returns null. Only the registration
      // data is shared across calls.
      return new MComViewModel(Preconditions.checkNotNullFromComponent(dataComponent.providePaymentDataSource()), paymentRegistrationDataProvider.get(), Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager()), Preconditions.checkNotNullFromComponent(dataComponent.provideSsoDataSource()));
    }

    /**
     * Adapts the DataComponent's payment preference binding to a Provider. It is static, so it
     * holds no reference to the component.
     */
    public static final class PaymentPreferenceDataSourceProvider implements Provider<PaymentPreferenceDataSource> {
      public final DataComponent dataComponent;

      public PaymentPreferenceDataSourceProvider(DataComponent dataComponent) {
        this.dataComponent = dataComponent;
      }

      @Override
      public PaymentPreferenceDataSource get() {
        // A null from the DataComponent raises NullPointerException here, which is also the point
        // where PaymentRegistrationData creation fails.
        return Preconditions.checkNotNullFromComponent(dataComponent.providePaymentPreferenceDataSource());
      }
    }
  }
}
