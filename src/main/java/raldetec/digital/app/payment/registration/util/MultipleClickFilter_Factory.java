/*
 * Supplies MultipleClickFilter instances for Dagger. The filter needs no dependencies, so one
 * shared factory instance serves every caller. Each get() call still creates a new filter.
 */
package raldetec.digital.app.payment.registration.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MultipleClickFilter_Factory implements Factory<MultipleClickFilter> {
  @Override
  public MultipleClickFilter get() {
    return newInstance();
  }

  public static MultipleClickFilter_Factory create() {
    // Hands out the single holder instance instead of allocating a new factory, since a factory
    // with no providers has nothing to differ by.
    return InstanceHolder.getInstance();
  }

  public static MultipleClickFilter newInstance() {
    return new MultipleClickFilter();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes this nested class on first access, so the instance is created lazily and
     * once.
     */
    public static final MultipleClickFilter_Factory INSTANCE = new MultipleClickFilter_Factory();

    private InstanceHolder() {}

    public static MultipleClickFilter_Factory getInstance() {
      return INSTANCE;
    }
  }
}
