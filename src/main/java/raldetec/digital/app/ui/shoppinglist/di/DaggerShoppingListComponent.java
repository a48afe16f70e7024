/*
 * Builds a ShoppingListComponent that injects ShoppingListPresenter and
 * ShoppingListScannerPresenter from a DataComponent the caller supplies. The calls must come in
 * the order builder(), then dataComponent(...) with a non-null value, then build(), and build
 * refuses to continue if no DataComponent was set. The resulting ShoppingListComponentImpl keeps
 * that DataComponent. On each inject call it asks the DataComponent afresh for every dependency,
 * null-checks each result and writes it through the static setters of the matching MembersInjector
 * classes, without creating any MembersInjector or Provider objects.
 */
package raldetec.digital.app.ui.shoppinglist.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import de.raldetec.app.data.DataComponent;

import raldetec.digital.app.ui.shoppinglist.ShoppingListPresenter;
import raldetec.digital.app.ui.shoppinglist.ShoppingListPresenter_MembersInjector;
import raldetec.digital.app.ui.shoppinglist.scanner.ShoppingListScannerPresenter;
import raldetec.digital.app.ui.shoppinglist.scanner.ShoppingListScannerPresenter_MembersInjector;

@DaggerGenerated
public final class DaggerShoppingListComponent {
  /**
   * Private and empty, so the outer class is never instantiated and only holds the builder() entry
   * point and its nested classes.
   */
  private DaggerShoppingListComponent() {
  }

  public static Builder builder() {
    // Passes a null marker to reach the public constructor, which ignores the marker and delegates
    // to the private one.
    return new Builder(null);
  }

  public static final class Builder {
    public DataComponent dataComponent;

    public Builder(BuilderAccessMarker marker) {
      this();
    }

    private Builder() {
    }

    public Builder dataComponent(DataComponent dataComponent) {
      // Rejects null at once with a NullPointerException, so a missing component is reported where
      // it is supplied. Calling this again replaces the earlier value.
      this.dataComponent = Preconditions.checkNotNull(dataComponent);
      return this;
    }

    public ShoppingListComponent build() {
      // Throws IllegalStateException naming DataComponent if dataComponent(...) was never set.
      // Each build call returns a new component that shares the same DataComponent.
      Preconditions.checkBuilderRequirement(dataComponent, DataComponent.class);
      return new ShoppingListComponentImpl(dataComponent, null);
    }
  }

  public static final class ShoppingListComponentImpl implements ShoppingListComponent {
    public final DataComponent dataComponent;

    public final ShoppingListComponentImpl shoppingListComponentImpl = this;

    public ShoppingListComponentImpl(DataComponent dataComponentParam, ComponentAccessMarker marker) {
      this(dataComponentParam);
    }

    public ShoppingListComponentImpl(DataComponent dataComponentParam) {
      this.dataComponent = dataComponentParam;
    }

    @Override
    public void inject(ShoppingListPresenter target) {
      injectShoppingListPresenter(target);
    }

    @Override
    public void inject(ShoppingListScannerPresenter target) {
      injectShoppingListScannerPresenter(target);
    }

    public final ShoppingListPresenter injectShoppingListPresenter(
        ShoppingListPresenter instance) {
      // Each dependency is fetched from dataComponent at this moment and checked for null. A null
      // result throws NullPointerException after the earlier fields were already set. The hints
      // mapper is read from provideDialogAndTutorialMapper.
      ShoppingListPresenter_MembersInjector.injectShoppingListDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideShoppingListDataSource()));
      ShoppingListPresenter_MembersInjector.injectSdk(instance, Preconditions.checkNotNullFromComponent(dataComponent.getSdk()));
      ShoppingListPresenter_MembersInjector.injectCategoryMappingDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideCategoryMappingDataSource()));
      ShoppingListPresenter_MembersInjector.injectShoppingListTypeAheadDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.providesShoppingListTypeAheadDataSource()));
      ShoppingListPresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(dataComponent.getContext()));
      ShoppingListPresenter_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager()));
      ShoppingListPresenter_MembersInjector.injectUserDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideUserDataSource()));
      ShoppingListPresenter_MembersInjector.injectBenefitsDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideBenefitsDataSource()));
      ShoppingListPresenter_MembersInjector.injectHintsMapper(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideDialogAndTutorialMapper()));
      ShoppingListPresenter_MembersInjector.injectPreferencesDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideGlobalPreferencesDataSource()));
      return instance;
    }

    public final ShoppingListScannerPresenter injectShoppingListScannerPresenter(
        ShoppingListScannerPresenter instance) {
      // The scanner presenter gets three dependencies from the same DataComponent, including
      // provideShoppingListDataSource, which the main presenter also uses. Whether both presenters
      // receive one shared object depends on the DataComponent.
      ShoppingListScannerPresenter_MembersInjector.injectAnalyticsManager(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideAnalyticsManager()));
      ShoppingListScannerPresenter_MembersInjector.injectProductResolutionDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideProductResolutionDataSource()));
      ShoppingListScannerPresenter_MembersInjector.injectShoppingListDataSource(instance, Preconditions.checkNotNullFromComponent(dataComponent.provideShoppingListDataSource()));
      return instance;
    }
  }
}
