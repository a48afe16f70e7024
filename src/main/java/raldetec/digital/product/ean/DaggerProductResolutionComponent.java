/*
 * Creates a ProductResolutionComponent. create() is shorthand for builder().build(), and each call
 * yields a new, separate instance with no fields beyond its self-reference.
 */
package raldetec.digital.product.ean;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import raldetec.digital.product.ean.data.MyNetFairModule;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerProductResolutionComponent {
  private DaggerProductResolutionComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static ProductResolutionComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private Builder() {
    }

    @Deprecated
    public Builder myNetFairModule(MyNetFairModule myNetFairModule) {
      // A null argument throws NullPointerException here.
      Preconditions.checkNotNull(myNetFairModule);
      return this;
    }

    public ProductResolutionComponent build() {
      // build() needs no earlier builder calls and returns a new component each time.
      return new ProductResolutionComponentImpl();
    }
  }

  public static final class ProductResolutionComponentImpl implements ProductResolutionComponent {
    public final ProductResolutionComponentImpl productResolutionComponentImpl = this;

    private ProductResolutionComponentImpl() {


    }
  }
}
