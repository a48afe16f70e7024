/*
 * Fills the ten dependency fields of a ShoppingListPresenter in one of two ways: through
 * injectMembers, which reads ten stored javax.inject Providers, or one field at a time through
 * public static setters. injectMembers asks each provider for a value and passes it to the
 * matching static setter, so both routes end in the same direct field assignment on the presenter.
 * The static setters keep no state and need no instance of this class. That is how
 * DaggerShoppingListComponent uses them, feeding values from a DataComponent instead of from
 * providers. An instance built through create or the constructor keeps its providers for its whole
 * life and never replaces them.
 */
package raldetec.digital.app.ui.shoppinglist;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.app.data.benefits.BenefitsDataSource;
import de.raldetec.app.data.shoppinglist.ShoppingListDataSource;
import de.raldetec.app.data.shoppinglist.ShoppingListTypeAheadDataSource;
import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.data.product.CategoryMappingDataSource;
import de.raldetec.sdk.Sdk;

import raldetec.digital.app.raldetec2020.data.user.UserDataSource;
import raldetec.digital.app.raldetec2020.data.user.hints.HintsMapper;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector contract for ShoppingListPresenter. It injects into a
 * presenter that already exists rather than constructing one. The presenter's target fields must
 * be reachable from this package, because the setters assign them directly.
 */
@QualifierMetadata
@DaggerGenerated
public final class ShoppingListPresenter_MembersInjector
    implements MembersInjector<ShoppingListPresenter> {
  /**
   * Each of the ten final provider fields is set once in the constructor and read in
   * injectMembers, with one provider per injected presenter dependency.
   */
  public final Provider<ShoppingListDataSource> shoppingListDataSourceProvider;

  public final Provider<Sdk> sdkProvider;

  public final Provider<CategoryMappingDataSource> categoryMappingDataSourceProvider;

  public final Provider<ShoppingListTypeAheadDataSource>
      shoppingListTypeAheadDataSourceProvider;

  public final Provider<Context> contextProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<UserDataSource> userDataSourceProvider;

  public final Provider<BenefitsDataSource> benefitsDataSourceProvider;

  public final Provider<HintsMapper> hintsMapperProvider;

  public final Provider<GlobalPreferencesDataSource> preferencesDataSourceProvider;

  /**
   * Stores the providers exactly as given, with no null checks. A null provider does not fail here
   * but later, with a NullPointerException when injectMembers calls get on it.
   */
  public ShoppingListPresenter_MembersInjector(
      Provider<ShoppingListDataSource> shoppingListDataSourceProvider,
      Provider<Sdk> sdkProvider,
      Provider<CategoryMappingDataSource> categoryMappingDataSourceProvider,
      Provider<ShoppingListTypeAheadDataSource> shoppingListTypeAheadDataSourceProvider,
      Provider<Context> contextProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<BenefitsDataSource> benefitsDataSourceProvider,
      Provider<HintsMapper> hintsMapperProvider,
      Provider<GlobalPreferencesDataSource> preferencesDataSourceProvider) {
    this.shoppingListDataSourceProvider = shoppingListDataSourceProvider;
    this.sdkProvider = sdkProvider;
    this.categoryMappingDataSourceProvider = categoryMappingDataSourceProvider;
    this.shoppingListTypeAheadDataSourceProvider = shoppingListTypeAheadDataSourceProvider;
    this.contextProvider = contextProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.userDataSourceProvider = userDataSourceProvider;
    this.benefitsDataSourceProvider = benefitsDataSourceProvider;
    this.hintsMapperProvider = hintsMapperProvider;
    this.preferencesDataSourceProvider = preferencesDataSourceProvider;
  }

  /**
   * Static factory that forwards its ten arguments in the same order to the constructor. Every
   * parameter has a distinct generic Provider type, so a call with misordered arguments does not
   * type-check.
   */
  public static MembersInjector<ShoppingListPresenter> create(
      Provider<ShoppingListDataSource> shoppingListDataSourceProvider,
      Provider<Sdk> sdkProvider,
      Provider<CategoryMappingDataSource> categoryMappingDataSourceProvider,
      Provider<ShoppingListTypeAheadDataSource> shoppingListTypeAheadDataSourceProvider,
      Provider<Context> contextProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<BenefitsDataSource> benefitsDataSourceProvider,
      Provider<HintsMapper> hintsMapperProvider,
      Provider<GlobalPreferencesDataSource> preferencesDataSourceProvider) {
    return new ShoppingListPresenter_MembersInjector(
        shoppingListDataSourceProvider,
        sdkProvider,
        categoryMappingDataSourceProvider,
        shoppingListTypeAheadDataSourceProvider,
        contextProvider,
        analyticsManagerProvider,
        userDataSourceProvider,
        benefitsDataSourceProvider,
        hintsMapperProvider,
        preferencesDataSourceProvider);
  }

  /**
   * Calls get on each provider exactly once per call and writes the result into the presenter, in
   * the fixed order below. Nothing is cached here, so injecting two presenters calls every
   * provider twice, and whether they end up sharing objects depends on the providers.
   */
  @Override
  public void injectMembers(ShoppingListPresenter instance) {
    // If a provider's get throws, the fields assigned before it keep their new values and the rest
    // stay as they were, leaving the presenter partly injected.
    injectShoppingListDataSource(
        instance, shoppingListDataSourceProvider.get());
    injectSdk(instance, sdkProvider.get());
    injectCategoryMappingDataSource(
        instance, categoryMappingDataSourceProvider.get());
    injectShoppingListTypeAheadDataSource(
        instance, shoppingListTypeAheadDataSourceProvider.get());
    injectContext(instance, contextProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectUserDataSource(instance, userDataSourceProvider.get());
    injectBenefitsDataSource(instance, benefitsDataSourceProvider.get());
    injectHintsMapper(instance, hintsMapperProvider.get());
    injectPreferencesDataSource(instance, preferencesDataSourceProvider.get());
  }

  /**
   * Each static setter overwrites one presenter field with its argument, with no null check, and
   * can be called again to replace the value. The annotation names the exact field it writes.
   */
  @InjectedFieldSignature("raldetec.digital.app.ui.shoppinglist.ShoppingListPresenter.shoppingListDataSource")
  public static void injectShoppingListDataSource(
      ShoppingListPresenter instance,
      ShoppingListDataSource shoppingListDataSource) {
    instance.shoppingListDataSource = shoppingListDataSource;
  }

  @InjectedFieldSignature("raldetec.digital.app.ui.shoppinglist.ShoppingListPresenter.sdk")
  public static void injectSdk(ShoppingListPresenter instance, Sdk sdk) {
    instance.sdk = sdk;
  }

  @InjectedFieldSignature("raldetec.digital.app.ui.shoppinglist.ShoppingListPresenter.categoryMappingDataSource")
  public static void injectCategoryMappingDataSource(
      ShoppingListPresenter instance,
      CategoryMappingDataSource categoryMappingDataSource) {
    instance.categoryMappingDataSource = categoryMappingDataSource;
  }

  @InjectedFieldSignature("raldetec.digital.app.ui.shoppinglist.ShoppingListPresenter.shoppingListTypeAheadDataSource")
  public static void injectShoppingListTypeAheadDataSource(
      ShoppingListPresenter instance,
      ShoppingListTypeAheadDataSource shoppingListTypeAheadDataSource) {
    instance.shoppingListTypeAheadDataSource = shoppingListTypeAheadDataSource;
  }

  /**
   * Whatever Context the caller supplies is stored unchanged, so how long that Context lives is
   * decided by whoever provides it.
   */
  @InjectedFieldSignature("raldetec.digital.app.ui.shoppinglist.ShoppingListPresenter.context")
  public static void injectContext(ShoppingListPresenter instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("raldetec.digital.app.ui.shoppinglist.ShoppingListPresenter.analyticsManager")
  public static void injectAnalyticsManager(ShoppingListPresenter instance,
      AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  @InjectedFieldSignature("raldetec.digital.app.ui.shoppinglist.ShoppingListPresenter.userDataSource")
  public static void injectUserDataSource(ShoppingListPresenter instance,
      UserDataSource userDataSource) {
    instance.userDataSource = userDataSource;
  }

  @InjectedFieldSignature("raldetec.digital.app.ui.shoppinglist.ShoppingListPresenter.benefitsDataSource")
  public static void injectBenefitsDataSource(ShoppingListPresenter instance,
      BenefitsDataSource benefitsDataSource) {
    instance.benefitsDataSource = benefitsDataSource;
  }

  /**
   * Writes the presenter's hintsMapper field. In DaggerShoppingListComponent this value comes from
   * DataComponent.provideDialogAndTutorialMapper, not from a method named after hints.
   */
  @InjectedFieldSignature("raldetec.digital.app.ui.shoppinglist.ShoppingListPresenter.hintsMapper")
  public static void injectHintsMapper(ShoppingListPresenter instance,
      HintsMapper hintsMapper) {
    instance.hintsMapper = hintsMapper;
  }

  /**
   * Stores the GlobalPreferencesDataSource in the field named preferencesDataSource, whose name
   * drops the type's Global prefix.
   */
  @InjectedFieldSignature("raldetec.digital.app.ui.shoppinglist.ShoppingListPresenter.preferencesDataSource")
  public static void injectPreferencesDataSource(ShoppingListPresenter instance,
      GlobalPreferencesDataSource preferencesDataSource) {
    instance.preferencesDataSource = preferencesDataSource;
  }
}
