/*
 * Dagger factory for MessageUseCase. Its get resolves the Context and passes it to
 * UtilModule.providesMessageUsecase through the static method of the same name. The empty
 * @ScopeMetadata marks the binding unscoped.
 */
package de.raldetec.app;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.raldetec.app.usecase.MessageUseCase;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UtilModule_ProvidesMessageUsecaseFactory implements Factory<MessageUseCase> {
  public final UtilModule module;

  public final Provider<Context> contextProvider;

  public UtilModule_ProvidesMessageUsecaseFactory(UtilModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MessageUseCase get() {
    // Each call reads the Context Provider again and asks the module for a new result; nothing
    // here is cached.
    return providesMessageUsecase(module, contextProvider.get());
  }

  public static UtilModule_ProvidesMessageUsecaseFactory create(UtilModule module,
      Provider<Context> contextProvider) {
    return new UtilModule_ProvidesMessageUsecaseFactory(module, contextProvider);
  }

  /**
   * A null returned by the module fails here with a NullPointerException before it can be
   * injected.
   */
  public static MessageUseCase providesMessageUsecase(UtilModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesMessageUsecase(context));
  }
}
