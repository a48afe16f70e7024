/*
 * Fills the nine injected fields of BaseActivity from nine providers. The providers are stored
 * once through the constructor or create. injectMembers asks each provider for an instance and
 * hands it to the matching static inject method, one field at a time in a fixed order. Each static
 * inject method writes a single protected field directly, so a field can also be set without the
 * rest.
 */
package de.raldetec.app.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.data.preferences.GenussPreferencesDataSource;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.payment.PaymentDataSource;
import de.raldetec.sdk.Sdk;

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource;
import raldetec.digital.app.raldetec2020.data.user.UserDataSource;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
		"unchecked",
		"rawtypes"
})
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity>
{
	// One provider per injected field of BaseActivity; each is asked for a value every time
	// injectMembers runs, so whether instances are shared depends on the provider.
	public final Provider<UserDataSource> userDataSourceProvider;
	public final Provider<AnalyticsManager> analyticsManagerProvider;
	public final Provider<ShopDataSource> shopDataSourceProvider;
	public final Provider<PaymentDataSource> paymentDataSourceProvider;
	public final Provider<SettingsDataSource> settingsDataSourceProvider;
	public final Provider<GenussPreferencesDataSource> genussPreferencesDataSourceProvider;
	public final Provider<ErrorDataSource> errorDataSourceProvider;
	public final Provider<Sdk> sdkProvider;
	public final Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider;

	// Only stores the providers; no provider is asked for a value until injectMembers runs.
	public BaseActivity_MembersInjector(
			Provider<UserDataSource> userDataSourceProvider,
			Provider<AnalyticsManager> analyticsManagerProvider,
			Provider<ShopDataSource> shopDataSourceProvider,
			Provider<PaymentDataSource> paymentDataSourceProvider,
			Provider<SettingsDataSource> settingsDataSourceProvider,
			Provider<GenussPreferencesDataSource> genussPreferencesDataSourceProvider,
			Provider<ErrorDataSource> errorDataSourceProvider,
			Provider<Sdk> sdkProvider,
			Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider)
	{
		this.userDataSourceProvider = userDataSourceProvider;
		this.analyticsManagerProvider = analyticsManagerProvider;
		this.shopDataSourceProvider = shopDataSourceProvider;
		this.paymentDataSourceProvider = paymentDataSourceProvider;
		this.settingsDataSourceProvider = settingsDataSourceProvider;
		this.genussPreferencesDataSourceProvider = genussPreferencesDataSourceProvider;
		this.errorDataSourceProvider = errorDataSourceProvider;
		this.sdkProvider = sdkProvider;
		this.globalPreferencesDataSourceProvider = globalPreferencesDataSourceProvider;
	}

	// Static factory with the same parameters as the constructor, in the same order as the fields
	// they fill.
	public static MembersInjector<BaseActivity> create(
			Provider<UserDataSource> userDataSourceProvider,
			Provider<AnalyticsManager> analyticsManagerProvider,
			Provider<ShopDataSource> shopDataSourceProvider,
			Provider<PaymentDataSource> paymentDataSourceProvider,
			Provider<SettingsDataSource> settingsDataSourceProvider,
			Provider<GenussPreferencesDataSource> genussPreferencesDataSourceProvider,
			Provider<ErrorDataSource> errorDataSourceProvider,
			Provider<Sdk> sdkProvider,
			Provider<GlobalPreferencesDataSource> globalPreferencesDataSourceProvider)
	{
		return new BaseActivity_MembersInjector(
				userDataSourceProvider,
				analyticsManagerProvider,
				shopDataSourceProvider,
				paymentDataSourceProvider,
				settingsDataSourceProvider,
				genussPreferencesDataSourceProvider,
				errorDataSourceProvider,
				sdkProvider,
				globalPreferencesDataSourceProvider);
	}

	// Runs from BaseActivity.onCreate through the data component. Fields are set in declaration
	// order, so a provider that throws leaves the fields after it unset.
	@Override
	public void injectMembers(BaseActivity instance)
	{
		// Each get call may build a new object or return a shared one, depending on the provider.
		injectUserDataSource(instance, userDataSourceProvider.get());
		injectAnalyticsManager(instance, analyticsManagerProvider.get());
		injectShopDataSource(instance, shopDataSourceProvider.get());
		injectPaymentDataSource(instance, paymentDataSourceProvider.get());
		injectSettingsDataSource(instance, settingsDataSourceProvider.get());
		injectGenussPreferencesDataSource(instance, genussPreferencesDataSourceProvider.get());
		injectErrorDataSource(instance, errorDataSourceProvider.get());
		injectSdk(instance, sdkProvider.get());
		injectGlobalPreferencesDataSource(instance, globalPreferencesDataSourceProvider.get());
	}

	// The string names the BaseActivity field that this method writes.
	@InjectedFieldSignature("de.raldetec.app.ui.BaseActivity.userDataSource")
	public static void injectUserDataSource(BaseActivity instance, UserDataSource userDataSource)
	{
		// Plain field assignment: no null check, so a null value is stored as given.
		instance.userDataSource = userDataSource;
	}

	@InjectedFieldSignature("de.raldetec.app.ui.BaseActivity.analyticsManager")
	public static void injectAnalyticsManager(BaseActivity instance, AnalyticsManager analyticsManager)
	{
		instance.analyticsManager = analyticsManager;
	}

	@InjectedFieldSignature("de.raldetec.app.ui.BaseActivity.shopDataSource")
	public static void injectShopDataSource(BaseActivity instance, ShopDataSource shopDataSource)
	{
		instance.shopDataSource = shopDataSource;
	}

	@InjectedFieldSignature("de.raldetec.app.ui.BaseActivity.paymentDataSource")
	public static void injectPaymentDataSource(BaseActivity instance, PaymentDataSource paymentDataSource)
	{
		instance.paymentDataSource = paymentDataSource;
	}

	@InjectedFieldSignature("de.raldetec.app.ui.BaseActivity.settingsDataSource")
	public static void injectSettingsDataSource(BaseActivity instance, SettingsDataSource settingsDataSource)
	{
		instance.settingsDataSource = settingsDataSource;
	}

	@InjectedFieldSignature("de.raldetec.app.ui.BaseActivity.genussPreferencesDataSource")
	public static void injectGenussPreferencesDataSource(
			BaseActivity instance,
			GenussPreferencesDataSource genussPreferencesDataSource)
	{
		instance.genussPreferencesDataSource = genussPreferencesDataSource;
	}

	@InjectedFieldSignature("de.raldetec.app.ui.BaseActivity.errorDataSource")
	public static void injectErrorDataSource(BaseActivity instance, ErrorDataSource errorDataSource)
	{
		instance.errorDataSource = errorDataSource;
	}

	// Like the other inject methods, this replaces any earlier value of the field.
	@InjectedFieldSignature("de.raldetec.app.ui.BaseActivity.sdk")
	public static void injectSdk(BaseActivity instance, Sdk sdk)
	{
		instance.sdk = sdk;
	}

	@InjectedFieldSignature("de.raldetec.app.ui.BaseActivity.globalPreferencesDataSource")
	public static void injectGlobalPreferencesDataSource(
			BaseActivity instance,
			GlobalPreferencesDataSource globalPreferencesDataSource)
	{
		instance.globalPreferencesDataSource = globalPreferencesDataSource;
	}
}
