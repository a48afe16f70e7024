/*
 * Adapts the keys module's credentials method to Dagger's Factory interface. Both get() and the
 * static helper call the module each time and reject a null result, so whoever injects these
 * credentials never receives null.
 */
package raldetec.digital.product.ean.keys;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class KeysModule_ProvideMyNetFairCredentialsFactory implements Factory<MyNetFairCredentials> {
  public final KeysModule module;

  public KeysModule_ProvideMyNetFairCredentialsFactory(KeysModule module) {
    this.module = module;
  }

  @Override
  public MyNetFairCredentials get() {
    return provideMyNetFairCredentials(module);
  }

  public static KeysModule_ProvideMyNetFairCredentialsFactory create(KeysModule module) {
    return new KeysModule_ProvideMyNetFairCredentialsFactory(module);
  }

  public static MyNetFairCredentials provideMyNetFairCredentials(KeysModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, rather
    // than passing null on to the requester.
    return Preconditions.checkNotNullFromProvides(instance.provideMyNetFairCredentials());
  }
}
