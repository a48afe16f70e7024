/*
 * Gives an existing DcCouponOverviewFragment its MessageUseCase. It resolves a single provider
 * whenever injectMembers is called and writes the result into the fragment's field.
 */
package de.raldetec.deutschlandcard.ui.coupon.overview;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.raldetec.app.usecase.MessageUseCase;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DcCouponOverviewFragment_MembersInjector implements MembersInjector<DcCouponOverviewFragment> {
  private final Provider<MessageUseCase> messageUseCaseProvider;

  public DcCouponOverviewFragment_MembersInjector(
      Provider<MessageUseCase> messageUseCaseProvider) {
    this.messageUseCaseProvider = messageUseCaseProvider;
  }

  public static MembersInjector<DcCouponOverviewFragment> create(
      Provider<MessageUseCase> messageUseCaseProvider) {
    return new DcCouponOverviewFragment_MembersInjector(messageUseCaseProvider);
  }

  /**
   * Every call asks the provider again. Injecting the same fragment twice may therefore replace
   * its use case with a different object, depending on the provider's scoping.
   */
  @Override
  public void injectMembers(DcCouponOverviewFragment instance) {
    injectMessageUseCase(instance, messageUseCaseProvider.get());
  }

  /**
   * Writes straight into the fragment's non-private field and bypasses any setter.
   */
  @InjectedFieldSignature("de.raldetec.deutschlandcard.ui.coupon.overview.DcCouponOverviewFragment.messageUseCase")
  public static void injectMessageUseCase(DcCouponOverviewFragment instance,
      MessageUseCase messageUseCase) {
    instance.messageUseCase = messageUseCase;
  }
}
