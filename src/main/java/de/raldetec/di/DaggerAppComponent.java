/*
 * Builds the AppComponent: builder() returns a fresh AppComponentBuilder, application must receive
 * a non-null Context before build, and build wraps that Context in an AppComponentImpl whose
 * provideApplication returns it unchanged.
 */
package de.raldetec.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  public static AppComponent.Builder builder() {
    // Each call gives a new builder, so separate components share no builder state.
    return new AppComponentBuilder();
  }

  public static final class AppComponentBuilder implements AppComponent.Builder {
    public Context applicationContext;

    private AppComponentBuilder() {
    }

    @Override
    public AppComponentBuilder application(Context app) {
      // Rejects null at once, so a null Context fails here rather than at build.
      this.applicationContext = Preconditions.checkNotNull(app);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws if application was never called on this builder.
      Preconditions.checkBuilderRequirement(applicationContext, Context.class);
      return new AppComponentImpl(applicationContext);
    }
  }

  public static final class AppComponentImpl implements AppComponent {
    public final AppComponentImpl appComponentImpl = this;

    public final Context applicationContext;

    public AppComponentImpl(Context applicationParam) {
      this.applicationContext = applicationParam;
    }

    @Override
    public Context provideApplication() {
      return applicationContext;
    }
  }
}
