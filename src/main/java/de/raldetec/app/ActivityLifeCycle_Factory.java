/*
 * Supplies ActivityLifeCycle objects for injection through one shared factory.
 */
package de.raldetec.app;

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
public final class ActivityLifeCycle_Factory implements Factory<ActivityLifeCycle> {
  // Builds a new ActivityLifeCycle on every call; nothing is cached here, so any reuse must come
  // from the injection scope.
  @Override
  public ActivityLifeCycle get() {
    return newInstance();
  }

  public static ActivityLifeCycle_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ActivityLifeCycle newInstance() {
    return new ActivityLifeCycle();
  }

  // The holder class is initialized on first access to INSTANCE, so the JVM creates the shared
  // factory lazily and only once.
  public static final class InstanceHolder {
    public static final ActivityLifeCycle_Factory INSTANCE = new ActivityLifeCycle_Factory();

    private InstanceHolder() {}
  }
}
