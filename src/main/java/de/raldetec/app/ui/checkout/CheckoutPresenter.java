/*
 * Drives the checkout screen in one of three code modes fixed at construction. init sets the view
 * for the mode, starts a one-second tick and asks for a bright, locked screen. The load methods
 * fetch a redeem code, a cancellation code or the shop and hand the result to the view.
 * shutdownFlag is the shared guard: shutdown sets it and disposes subscriptions, and the
 * asynchronous callbacks and error paths check it so a late result never reaches the view. init
 * must run before shutdown, because shutdown disposes tickDisposable without a null check.
 */
package de.raldetec.app.ui.checkout;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.VisibleForTesting;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.analytics.data.Dimension;
import de.raldetec.analytics.data.Page;
import de.raldetec.analytics.data.atinternet.ATIDimensionHelper;
import de.raldetec.app.BaseApplication;
import de.raldetec.app.R;
import de.raldetec.app.data.biometric.BiometricAuthAlertState;
import de.raldetec.app.data.biometric.BiometricDataSource;
import de.raldetec.app.data.image.source.ImageSource;
import de.raldetec.app.data.shop.ShopDataSource;
import de.raldetec.app.data.shop.usecases.AddFavoriteShopUseCase;
import de.raldetec.app.data.shop.usecases.ChooseOtherShopUseCase;
import de.raldetec.app.ui.common.mvp.presenter.ActiveCouponViewPresenter;
import de.raldetec.data.location.LocationSource;
import de.raldetec.data.rest.BaseException;
import de.raldetec.data.settings.Feature;
import de.raldetec.data.settings.SettingsDataSource;
import de.raldetec.database.DatabaseManager;
import de.raldetec.database.entity.DbShop;
import de.raldetec.payment.PaymentDataSource;
import de.raldetec.payment.data.PaymentLogin;
import de.raldetec.sdk.Callback;
import de.raldetec.sdk.RedeemInfo;
import de.raldetec.sdk.Sdk;
import de.raldetec.sdk.Shop;
import de.raldetec.util.LogUtil;

import raldetec.digital.app.raldetec2020.data.error.ErrorDataSource;
import raldetec.digital.app.raldetec2020.data.user.FavoriteShopManager;
import raldetec.digital.app.raldetec2020.data.user.UserDataSource;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("deprecation")
@Deprecated
public class CheckoutPresenter
    implements CheckoutContract.Presenter {

  public static final String TAG = "CheckoutPresenter";
  public final CheckoutContract.View view;

  @Inject
  ErrorDataSource errorDataSource;
  @Inject
  Context context;
  @Inject
  DatabaseManager databaseManager;
  @Inject
  LocationSource locationSource;
  @Inject
  PaymentDataSource paymentDataSource;
  @Inject
  BiometricDataSource biometricDataSource;
  @Inject
  ChooseOtherShopUseCase chooseOtherShopUseCase;
  @Inject
  FavoriteShopManager favoriteShopManager;
  @Inject
  AddFavoriteShopUseCase addFavoriteShopUseCase;
  @Inject
  Sdk sdk;
  @Inject
  ShopDataSource shopDataSource;
  @Inject
  AnalyticsManager analyticsManager;
  @Inject
  UserDataSource userDataSource;
  @Inject
  ImageSource imageSource;
  @Inject
  SettingsDataSource settingsDataSource;

  /**
   * Cleared to an empty string by shutdown.
   */
  public String redeemCode;
  public final Boolean paymentCodeFlag;
  public final ActiveCouponViewPresenter couponPresenter;
  public Disposable shopDisposable;
  public Disposable tickDisposable;
  public final Uri uri;
  public final CheckoutCodeMode codeMode;
  public final CompositeDisposable compositeDisposable = new CompositeDisposable();
  /**
   * Set by shutdown and cleared by init; callbacks read it through isShutdown to drop results that
   * arrive after the screen has closed.
   */
  public boolean shutdownFlag = false;
  /**
   * Numeric id taken from the last path segment of uri; loadCancellation uses it as the receipt
   * id.
   */
  public int uriId = 0;

  @VisibleForTesting
  public CheckoutPresenter(CheckoutContract.View view, Uri uri, CheckoutCodeMode codeMode, Sdk sdk, ShopDataSource shopDataSource, AnalyticsManager analyticsManager,
      UserDataSource userDataSource, ImageSource imageSource, SettingsDataSource settingsDataSource) {
    // The chained constructor already runs field injection, so the assignments below come
    // afterwards and overwrite the injected values with the given ones. Dependencies not passed
    // here keep their injected values.
    this(view, uri, codeMode, "", false);

    this.sdk = sdk;
    this.shopDataSource = shopDataSource;
    this.analyticsManager = analyticsManager;
    this.userDataSource = userDataSource;
    this.imageSource = imageSource;
    this.settingsDataSource = settingsDataSource;
  }

  public CheckoutPresenter(CheckoutContract.View view, Uri uri, CheckoutCodeMode codeMode, String redeemCode, Boolean paymentCodeFlag) {
    this.view = view;
    this.uri = uri;
    this.codeMode = codeMode;
    this.redeemCode = redeemCode;
    this.paymentCodeFlag = paymentCodeFlag;
    // ContentUris.parseId reads the last path segment as a long, so a uri ending in /42 yields 42;
    // the int cast keeps only the low 32 bits of larger ids.
    uriId = (int) ContentUris.parseId(uri);

    couponPresenter = new ActiveCouponViewPresenter(view);
    // Injection runs last, so no injected field may be used above this line.
    BaseApplication.getDataComponent().inject(this);
  }

  @NotNull
  @Override
  public CompositeDisposable getCompositeDisposable() {
    return compositeDisposable;
  }

  @Override
  public void init() {
    // Resetting the guard lets the presenter be initialised again after shutdown.
    shutdownFlag = false;

    couponPresenter.init();

    boolean isFeatureSupported = settingsDataSource.isFeatureSupported(Feature.ChangeShopOnCheckout.INSTANCE);
    view.showChangeShop(isFeatureSupported);

    // Only PAYMENT updates the biometric alert state before showing; an unknown mode leaves the
    // view as it was but still starts the tick.
    switch (codeMode) {
      case CHECKOUT:
        view.showCheckout();
        break;
      case CANCELLATION:
        view.showCancellation();
        break;
      case PAYMENT:
        setBiometricPaymentCodeState();
        view.showPayment();
        break;
      default:
        break;
    }

    // Sends a tick to the view every second
    tickDisposable = Observable.interval(1000, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(view::showTick);
    view.showBrightScreenAndLock(true);
  }

  private void setBiometricPaymentCodeState() {
    // The alert is queued only when biometric PIN is off and the user has not opted out with
    // NEVER_SHOW; in every other case the stored state is left unchanged.
    if (!biometricDataSource.isBiometricPinEnabled()
        && biometricDataSource.getBiometricAuthAlertState() != BiometricAuthAlertState.NEVER_SHOW) {
      biometricDataSource.setBiometricAuthAlertState(BiometricAuthAlertState.SHOULD_SHOW);
    }
  }

  @Override
  public void trackScreen(@NotNull Page page, @NotNull Dimension... dimensions) {
    // For the payment-code page the caller's dimensions are dropped and replaced by one derived
    // from paymentCodeFlag; other pages pass their dimensions through unchanged.
    if (page == Page.PAYMENT_CODE) {
      analyticsManager.trackScreen(
          page, ATIDimensionHelper.getPaymentCodeDimension(paymentCodeFlag));
    } else {
      analyticsManager.trackScreen(page, dimensions);
    }
  }

  @Override
  public void shutdown() {
    // The flag is set first, so a callback that arrives while the disposals below run already sees
    // the presenter as shut down.
    shutdownFlag = true;
    redeemCode = "";

    if (shopDisposable != null) {
      shopDisposable.dispose();
    }
    tickDisposable.dispose();
    couponPresenter.shutdown();
    // A disposed CompositeDisposable immediately disposes anything added to it later.
    compositeDisposable.dispose();
  }

  @Override
  public void asyncLoadImageInto(int id, int width, int height, @NotNull ImageView imageView) {
    // Image requests after shutdown are dropped, so nothing loads into a view that is closing.
    if (!shutdownFlag) {
      imageSource.loadImage(id, width, height, imageView);
    }
  }

  /**
   * Shared error sink for shop loading, payment login checks and redeem-code requests. After
   * shutdown errors are ignored; otherwise the loading state is cleared before the error is passed
   * on.
   */
  public final void reportError(Throwable throwable) {
    if (shutdownFlag) {
      return;
    }

    view.setIsLoading(false);
    errorDataSource.errorOccurred(throwable);
  }

  @NotNull
  @Override
  public CheckoutCodeMode getBarcodeCheckoutCodeMode() {
    return codeMode;
  }

  @Override
  public void loadRedeemCode(int id, @NotNull PaymentLogin paymentLogin) {

    // CHECKOUT asks the SDK for a code by the given id. PAYMENT builds the result from the login
    // it already holds, without a request. CANCELLATION and any other mode only log a warning and
    // leave the loading state untouched.
    switch (codeMode) {
      case CHECKOUT:
        view.setIsLoading(true);

        sdk.getRedeemCode(id, new Callback<RedeemInfo>() {
          // Not an override: onSuccess delegates here, and the shutdown check keeps a late result
          // from reaching the view.
          public void handleResult(RedeemInfo redeemInfo) {
            if (isShutdown(CheckoutPresenter.this)) {
              return;
            }

            viewOf(CheckoutPresenter.this).setIsLoading(false);
            viewOf(CheckoutPresenter.this).onRedeemCodeResult(redeemInfo);
          }

          @Override
          public void onError(Throwable throwable) {
            onRequestError(CheckoutPresenter.this, throwable);
          }

          @Override
          public void onSuccess(RedeemInfo redeemInfo) {
            handleResult(redeemInfo);
          }

        });
        break;
      case PAYMENT:
        // The login, its ttl and its code must all be present; if any is missing, a general error
        // is reported instead of building a partial RedeemInfo.
        if (paymentLogin != null && paymentLogin.ttl != null && paymentLogin.redeemCode != null) {
          view.setIsLoading(false);
          view.onRedeemCodeResult(new RedeemInfo(paymentLogin.redeemCode, paymentLogin.ttl));
        } else {
          reportError(new BaseException(R.string.Error_General));
          LogUtil.logWarning(TAG, "Checkout paymentLogin error", null, null);
        }
        break;
      default:
        LogUtil.logWarning(TAG, "loadRedeemCode() call in state" + codeMode.name(), null, null);
        break;
    }
  }

  /**
   * These static helpers let the anonymous callbacks reach the presenter's state and error
   * handling through an explicit presenter reference.
   */
  public static void onRequestError(CheckoutPresenter presenter, Throwable throwable) {
    presenter.reportError(throwable);
  }

  public static CheckoutContract.View viewOf(CheckoutPresenter presenter) {
    return presenter.view;
  }

  public static boolean isShutdown(CheckoutPresenter presenter) {
    return presenter.shutdownFlag;
  }

  @Override
  public void loadCancellation() {
    view.setIsLoading(true);

    // Uses uriId rather than an id from the caller, so the receipt cancelled is the one named by
    // the screen's uri.
    sdk.cancelReceipt(uriId, new Callback<RedeemInfo>() {
      public void onCancellationResult(RedeemInfo result) {
        if (isShutdown(CheckoutPresenter.this)) {
          return;
        }

        viewOf(CheckoutPresenter.this).setIsLoading(false);
        viewOf(CheckoutPresenter.this).onRedeemCodeResult(result);

      }

      @Override
      public void onError(Throwable throwable) {
        // Mirrors reportError: the loading state is cleared and the error forwarded only while the
        // presenter is active.
        if (isShutdown(CheckoutPresenter.this)) {
          return;
        }

        viewOf(CheckoutPresenter.this).setIsLoading(false);
        errorDataSource.errorOccurred(throwable);
      }

      @Override
      public void onSuccess(RedeemInfo result) {
        onCancellationResult(result);
      }
    });
  }

  @Override
  public void loadCheckout() {
    // Parsed again from the same uri, so this equals uriId.
    int id = (int) ContentUris.parseId(uri);

    view.setIsLoading(true);

    // The handle is kept so shutdown can cancel a lookup still in flight; errors go through
    // reportError.
    shopDisposable = shopDataSource.singleShopById(id).subscribe(
        this::onShopLoaded,
        this::reportError);

  }

  public final void onShopLoaded(Shop shop) {
    if (shop != null) {
      DbShop shopReal =
          new DbShop.Builder(shop, DbShop.Type.RECENT, false).build();

      // The shop is saved as a recent entry in the background; onErrorComplete turns a failed save
      // into completion, so the failure neither reaches the error path nor stops the view update.
      userDataSource.saveShop(shopReal).onErrorComplete().subscribe();

      view.onShopLoaded(shop);
    } else {
      // A null shop counts as a load failure and is reported with the shop loading error.
      reportError(new BaseException(R.string.Shop_Detail_LoadingError));
    }
  }

}
