/*
 * Shows a scannable redeem code for a shop in one of three modes (cancellation, payment or plain
 * checkout) and counts down its validity until the screen closes. onViewCreated reads the host
 * activity's intent and picks the mode from the URI host. It then builds a CheckoutPresenter
 * around this view and calls init, after which the presenter drives the view through the
 * CheckoutContract.View callbacks. onShopLoaded asks the presenter for a redeem code, and
 * onRedeemCodeResult stores the code and its expiry. showTick and updateCountdown recompute the
 * remaining time from the clock and finish the activity once it runs out.
 */
package raldetec.digital.app.raldetec2020.ui.checkout;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;

import de.raldetec.analytics.data.Page;
import de.raldetec.app.BaseApplication;
import de.raldetec.app.ui.BaseFragment;
import de.raldetec.app.ui.checkout.CheckBarCodeView;
import de.raldetec.app.ui.checkout.CheckoutCodeMode;
import de.raldetec.app.ui.checkout.CheckoutContract;
import de.raldetec.app.ui.checkout.CheckoutPresenter;
import de.raldetec.data.payment.PaymentType;
import de.raldetec.data.preferences.GenussPreferencesDataSource;
import de.raldetec.payment.data.PaymentLogin;
import de.raldetec.sdk.RedeemInfo;
import de.raldetec.sdk.Shop;
import de.raldetec.util.CoreUtils;

import raldetec.digital.app.raldetec2020.R;

import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

public class ReceiptCancellationFragment extends BaseFragment implements CheckoutContract.View {

  public static final String EXTRA_PIN = "EXTRA_ID";

  public static final String EXTRA_PIN_VALIDATION = "EXTRA_VALIDATION";
  public static final String EXTRA_FINGERPRINT_WAS_USED_AS_PIN = "EXTRA_FINGERPRINT_WAS_USED_AS_PIN";

  public static final String SHOP_ID = "shopId";

  /**
   * Filled when onCreate calls the data component's inject; within this class it is used only by
   * onDebugLongClick.
   */
  @Inject
  GenussPreferencesDataSource preferencesManager;

  public View rootView;

  /**
   * Created in onViewCreated and shut down in onDestroy. Most callbacks call into it, so it has to
   * be assigned before any of them run.
   */
  public CheckoutContract.Presenter presenter;

  public CheckoutCodeMode mode;
  public CheckBarCodeView barCodeView;
  /**
   * Expiry of the current redeem code. Null means no countdown is shown, and updateCountdown sets
   * it back to null once the time has passed.
   */
  public Date validUntil = null;
  /**
   * Last code received from onRedeemCodeResult; onDebugLongClick reuses it.
   */
  public String redeemCode;
  public View loadingIndicator;
  public View changeShopButton;
  public PaymentType paymentType;
  public LottieAnimationView loadingAnimation;
  /**
   * True when the Lottie animation replaces the plain indicator. It is decided once in
   * onViewCreated and read by setIsLoading.
   */
  public boolean usesAnimation = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection runs before any view exists, so preferencesManager is set by the time the view
    // callbacks can fire.
    BaseApplication.getDataComponent().inject(this);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.fragment_checkout, container, false);
    return rootView;
  }

  @Override
  public void onDestroy() {
    Activity activity = getActivity();
    if (activity != null) {
      Intent intent = activity.getIntent();

      //erase intent information containing user data
      intent.putExtra(EXTRA_PIN, "");
      intent.removeExtra(EXTRA_PIN);
    }

    presenter.shutdown();
    super.onDestroy();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      // The toolbar's up button closes the whole host activity; the result of super is still
      // returned.
      getActivity().finish();
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onRedeemCodeResult(RedeemInfo info) {
    // The code is stored in every mode. Only in cancellation mode is it drawn into the barcode
    // view, with no payment type, and the activity result set to RESULT_OK. Expiry and countdown
    // are updated in every mode.
    redeemCode = info.getNowId();

    switch (presenter.getBarcodeCheckoutCodeMode()) {
      case CANCELLATION:
        barCodeView.setCode(info.getNowId(), PaymentType.NONE);
        getBaseActivity().setResult(Activity.RESULT_OK);
        break;
    }

    validUntil = info.getValidUntil();
    updateCountdown();
  }

  @Override
  public void onResume() {
    super.onResume();
    // mode is set in onViewCreated, which runs before onResume, so each resume reports the page
    // for the current mode.
    switch (mode) {
      case CHECKOUT:
        presenter.trackScreen(Page.COUPONING_CODE);
        break;
      case CANCELLATION:
        presenter.trackScreen(Page.CANCEL_CHECKOUT);
        break;
      case PAYMENT:
        presenter.trackScreen(Page.PAYMENT_CODE);
        break;
    }
  }

  @Override
  public void onShopLoaded(Shop shop) {
    paymentType = shop.getPaymentType();

    // Only TOKEN and BARCODE switch the barcode view; any other payment type leaves its display as
    // it was.
    switch (paymentType) {
      case TOKEN:
        barCodeView.showType(PaymentType.TOKEN);
        break;
      case BARCODE:
        barCodeView.showType(PaymentType.BARCODE);
        break;
    }

    ((TextView) rootView.findViewById(R.id.name)).setText(shop.getName());
    ((TextView) rootView.findViewById(R.id.address)).setText(shop.getAddress());
    // The redeem code request uses the shop's id plus the PaymentLogin passed under
    // EXTRA_PIN_VALIDATION. If that extra is missing from the intent, null is passed.
    presenter.loadRedeemCode(shop.getId(), (PaymentLogin) getBaseActivity().getIntent().getParcelableExtra(EXTRA_PIN_VALIDATION));
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    Intent intent = getActivity().getIntent();
    Uri data = intent.getData();

    // Without a data URI, one is built from a string resource whose id comes from the deeplink
    // extra, formatted with the shop id extra.
    if (data == null && intent.hasExtra("deeplink") && intent.hasExtra(SHOP_ID)) {
      data = Uri.parse(getString(intent.getIntExtra("deeplink", 0), intent.getStringExtra(SHOP_ID)));
    }

    // The URI host selects the mode: the cancellation host gives CANCELLATION, the shop payment
    // host gives PAYMENT, and any other host falls back to CHECKOUT.
    if (TextUtils.equals(getString(R.string.host_receipt_cancellation), data.getHost())) {
      mode = CheckoutCodeMode.CANCELLATION;
    } else if (TextUtils.equals(getString(R.string.host_shop_payment), data.getHost())) {
      mode = CheckoutCodeMode.PAYMENT;
    } else {
      mode = CheckoutCodeMode.CHECKOUT;
    }

    // The PIN and fingerprint flag are read straight from the intent; onDestroy later erases
    // EXTRA_PIN from it.
    String pin = intent.getStringExtra(EXTRA_PIN);
    boolean fingerprintWasUsedForPin = intent.getBooleanExtra(EXTRA_FINGERPRINT_WAS_USED_AS_PIN, false);
    presenter = new CheckoutPresenter(this, data, mode, pin, fingerprintWasUsedForPin);

    Toolbar toolbar = rootView.findViewById(R.id.toolbar);
    getBaseActivity().setSupportActionBar(toolbar);
    ActionBar actionbar = getBaseActivity().getSupportActionBar();

    if (actionbar != null) {
      actionbar.setDisplayHomeAsUpEnabled(true);
    }

    // mutate gives this screen its own drawable state, so tinting it black does not recolour the
    // same icon elsewhere.
    Drawable icon = ContextCompat.getDrawable(getContext(), R.drawable.ic_menu_close).mutate();
    icon.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(getContext(), R.color.black), PorterDuff.Mode.SRC_ATOP));
    toolbar.setNavigationIcon(icon);

    barCodeView = rootView.findViewById(R.id.checkout_barcode);

    loadingIndicator = rootView.findViewById(R.id.loading_indicator);
    loadingAnimation = rootView.findViewById(R.id.loading_law);

    // das law wird geladen, wenn nicht "NO_JSON" steht, dann wird ein normaler progressindikator eingeblendet
    String listLoadingJson = getResources().getString(R.string.List_Loading);
    if (TextUtils.equals(listLoadingJson, "NO_JSON")) {
      loadingAnimation.setVisibility(View.GONE);
      loadingIndicator.setVisibility(View.VISIBLE);
    } else {
      usesAnimation = true;
      // Here the resource holds the animation asset name, not the NO_JSON sentinel.
      loadingAnimation.setAnimation(listLoadingJson);
      loadingAnimation.loop(true);
    }

    changeShopButton = rootView.findViewById(R.id.button_change_shop);

    if (CoreUtils.isDebugOrTestVersion(getContext())) {
      // Long press the background to reapply the current redeem code with a fresh one-minute validity
      rootView.setOnLongClickListener(this::onDebugLongClick);
    }

    // init runs last, after the presenter and every view field the callbacks touch have been
    // assigned.
    presenter.init();
  }

  /**
   * Consumes every long press by returning true, and does nothing else while no code has arrived
   * yet. Otherwise it sets the checkout-first-visit flag and feeds the stored code back through
   * onRedeemCodeResult with an expiry 60,000 ms from now.
   */
  public final boolean onDebugLongClick(View v) {
    if (!TextUtils.isEmpty(redeemCode)) {
      preferencesManager.setCheckoutFirstVisit(true);
      onRedeemCodeResult(new RedeemInfo(redeemCode, new Date(System.currentTimeMillis() + DateUtils.MINUTE_IN_MILLIS)));
    }
    return true;
  }
  @Override
  public void setIsLoading(boolean isLoading) {
    // With the animation, showing plays it and hiding cancels it, so it does not keep running
    // while gone. Without it, only the plain indicator's visibility changes.
    if (usesAnimation) {
      if (isLoading) {
        loadingAnimation.setVisibility(View.VISIBLE);
        loadingAnimation.playAnimation();
      } else {
        loadingAnimation.setVisibility(View.GONE);
        loadingAnimation.cancelAnimation();
      }
    } else {
      loadingIndicator.setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }
  }

  @Override
  public void showBrightScreenAndLock(boolean show) {
    // Only the true case acts: it keeps the screen on and sets window brightness to the maximum
    // 1.0. Passing false leaves the window unchanged.
    if (show) {
      requireActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

      WindowManager.LayoutParams attributes = requireActivity().getWindow().getAttributes();
      attributes.screenBrightness = 1.0f;
      requireActivity().getWindow().setAttributes(attributes);
    }
  }

  @Override
  public void showCancellation() {
    getBaseActivity().setTitle(R.string.Title_CancelCheckout);
    // Cancellation hides the selected-shop section and always shows the token style, whatever the
    // shop's payment type.
    rootView.findViewById(R.id.selected_shop).setVisibility(View.GONE);
    presenter.loadCancellation();
    barCodeView.showType(PaymentType.TOKEN);
  }

  @Override
  public void showChangeShop(boolean show) {
    // INVISIBLE rather than GONE keeps the button's space in the layout.
    changeShopButton.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
  }

  @Override
  public void showCheckout() {
    getBaseActivity().setTitle(R.string.Title_CheckoutCollect);
    presenter.loadCheckout();
  }

  @Override
  public void showPayment() {
    // Payment and checkout load the same way through loadCheckout and differ here only in the
    // title.
    getBaseActivity().setTitle(getString(R.string.Title_Checkout));
    presenter.loadCheckout();
  }

  @Override
  public void showTick(long event) {
    // The tick value is ignored; the remaining time is always recomputed from the clock.
    updateCountdown();
  }

  @Override
  public void updateCountdown() {
    if (validUntil == null) return;

    long now = System.currentTimeMillis();
    long ms = validUntil.getTime() - now;

    // Once expired, the expiry is cleared before finishing, so later ticks return early at the
    // null check.
    if (ms <= 0) {
      validUntil = null;
      getActivity().finish();
      return;
    }

    // Minutes and leftover seconds, using Locale.GERMAN for the number formatting. For 125,000 ms
    // left, 125000/60000 = 2 and 125000/1000 = 125, and 125 % 60 = 5, giving "2:05".
    String time = String.format(Locale.GERMAN, "%d:%02d", (int) (ms / DateUtils.MINUTE_IN_MILLIS), (int) (ms / DateUtils.SECOND_IN_MILLIS) % 60);
    barCodeView.setTimer(getString(R.string.CancelCheckout_Timer, time));
  }
}
