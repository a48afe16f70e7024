/*
 * Dagger factory that builds MessageUsecaseProvider from an Android Context. create wraps the
 * Context provider, and each get call fetches the Context and constructs a new
 * MessageUsecaseProvider through newInstance.
 */
package de.raldetec.app.usecase;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageUsecaseProvider_Factory implements Factory<MessageUsecaseProvider> {
  public final Provider<Context> contextProvider;

  public MessageUsecaseProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MessageUsecaseProvider get() {
    return newInstance(contextProvider.get());
  }

  public static MessageUsecaseProvider_Factory create(Provider<Context> contextProvider) {
    return new MessageUsecaseProvider_Factory(contextProvider);
  }

  // Static entry that takes a Context directly, for callers that already hold one and need no
  // Provider.
  public static MessageUsecaseProvider newInstance(Context context) {
    return new MessageUsecaseProvider(context);
  }
}
