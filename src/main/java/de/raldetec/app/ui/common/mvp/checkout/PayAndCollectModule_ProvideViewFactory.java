/*
 * Hands out the view held by a PayAndCollectModule, either through get() on an instance or through
 * the static provideView. Both routes call the module's provideView and pass the result through
 * checkNotNullFromProvides. A module built with a null view therefore fails on the first request
 * instead of returning null.
 */
package de.raldetec.app.ui.common.mvp.checkout;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PayAndCollectModule_ProvideViewFactory implements Factory<PayAndCollectContract.View> {
  public final PayAndCollectModule module;

  public PayAndCollectModule_ProvideViewFactory(PayAndCollectModule module) {
    this.module = module;
  }

  @Override
  public PayAndCollectContract.View get() {
    return provideView(module);
  }

  public static PayAndCollectModule_ProvideViewFactory create(PayAndCollectModule module) {
    return new PayAndCollectModule_ProvideViewFactory(module);
  }

  public static PayAndCollectContract.View provideView(PayAndCollectModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
