/*
 * Builds ForcedUpdateUseCase objects for Dagger's dependency graph: create wraps a Provider of
 * ErrorDataSource, and each get call takes one ErrorDataSource from that provider and passes it to
 * newInstance, which calls the constructor directly.
 */
package raldetec.digital.app.raldetec2020.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ForcedUpdateUseCase_Factory implements Factory<ForcedUpdateUseCase> {
  // Queried once per get call; this factory keeps no instance of its own, so any reuse of the data
  // source depends on the provider.
  public final Provider<ErrorDataSource> errorDataSourceProvider;

  public ForcedUpdateUseCase_Factory(Provider<ErrorDataSource> errorDataSourceProvider) {
    this.errorDataSourceProvider = errorDataSourceProvider;
  }

  @Override
  public ForcedUpdateUseCase get() {
    return newInstance(errorDataSourceProvider.get());
  }

  public static ForcedUpdateUseCase_Factory create(
      Provider<ErrorDataSource> errorDataSourceProvider) {
    return new ForcedUpdateUseCase_Factory(errorDataSourceProvider);
  }

  public static ForcedUpdateUseCase newInstance(ErrorDataSource errorDataSource) {
    return new ForcedUpdateUseCase(errorDataSource);
  }
}
