/*
 * Binds the views of the activity_debug layout, whose root is a ScrollView, to typed final fields
 * so callers can reach each control without their own findViewById calls. Control enters through
 * either inflate overload, which inflates R.layout.activity_debug and passes the root to bind, or
 * goes straight to bind for a tree that is already inflated. bind looks up each required child id
 * in a fixed order, stops at the first one that is absent, and throws with that id's resource
 * name. Only when every lookup succeeds does it call the constructor, which just stores the
 * references. The binding holds no other state and does no work after construction, so its fields
 * stay tied to the one view tree they were found in.
 */
package raldetec.digital.app.raldetec2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import raldetec.digital.app.raldetec2020.R;

public final class ActivityDebugBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind fills it by casting the view it was given, so it is the object
   * getRoot returns and the ancestor under which every other field was found.
   */
  public final ScrollView rootView;

  /**
   * Like each child field below, this holds the view found under the R.id constant of the same
   * name. It is final and set once. Renaming the id in the layout therefore means renaming the
   * field, its constructor parameter and its lookup in bind together.
   */
  @NonNull
  public final Button buttonAddCouponToEkl;

  @NonNull
  public final Button buttonAddOfferToEkl;

  @NonNull
  public final Button buttonForceCrash;

  @NonNull
  public final Button buttonOpenPrivacyCenter;

  /**
   * Typed as the AppCompat SwitchCompat, so the layout must declare that class or a subclass under
   * this id. A framework Switch is not a SwitchCompat, so placing one under this id would fail the
   * typed assignment in bind.
   */
  @NonNull
  public final SwitchCompat checkoutOneMinuteTimerSwitch;

  @NonNull
  public final TextView currentDate;

  @NonNull
  public final RadioButton debugAuthCustomerService;

  /**
   * The RadioGroup and the RadioButton fields are bound independently. bind checks only that each
   * id exists somewhere under the root, not that the buttons are children of this group.
   */
  @NonNull
  public final RadioGroup debugAuthGroup;

  @NonNull
  public final RadioButton debugAuthLoginRegister;

  @NonNull
  public final RadioButton debugAuthSingleButton;

  @NonNull
  public final SwitchCompat debugEasyShopperLoginSwitch;

  @NonNull
  public final Button debugFirstAppStartMinus;

  @NonNull
  public final TextView debugFirstAppStartText;

  @NonNull
  public final TextView debugFirstReceiptRedeemed;

  @NonNull
  public final TextView debugInternetConnected;

  @NonNull
  public final TextView debugInternetConnectedFast;

  @NonNull
  public final TextView debugInternetConnectedStrength;

  @NonNull
  public final TextView debugInternetConnectedType;

  @NonNull
  public final Button debugInternetConnectionCheckBtn;

  @NonNull
  public final TextView debugInternetNetworkType;

  @NonNull
  public final TextView debugInternetStatus;

  @NonNull
  public final Button debugLastTimeClosedMinus;

  @NonNull
  public final TextView debugLastTimeClosedText;

  @NonNull
  public final Button debugOnboardingCompleted;

  @NonNull
  public final TextView debugOnboardingText;

  /**
   * Each SwitchCompat field exposes a compound button's checked state and listeners. The binding
   * never reads or sets that state; it only hands out the reference.
   */
  @NonNull
  public final SwitchCompat debugPaybackConsentSwitch;

  @NonNull
  public final SwitchCompat debugPaybackErrorSwitch;

  @NonNull
  public final SwitchCompat debugPaybackLinkingSwitch;

  @NonNull
  public final SwitchCompat debugPaybackSwitch;

  @NonNull
  public final SwitchCompat debugPaymentRentavexSwitch;

  @NonNull
  public final TextView debugPrivacyAcknowledgementRequiredStarting;

  @NonNull
  public final TextView debugPrivacyConfirmationOnLoginRequiredStarting;

  @NonNull
  public final TextView debugRatingCountText;

  @NonNull
  public final TextView debugRatingFinishedText;

  @NonNull
  public final Button debugRatingReset;

  @NonNull
  public final TextView debugRatingShouldShowText;

  @NonNull
  public final TextView debugRatingTitle;

  @NonNull
  public final SwitchCompat debugSmartShopperLoginSwitch;

  @NonNull
  public final SwitchCompat debugTrackingSwitch;

  @NonNull
  public final Button deleteToken;

  @NonNull
  public final TextView deviceId;

  @NonNull
  public final Button logDump;

  @NonNull
  public final Button logoutBtn;

  @NonNull
  public final Button oneMonth;

  @NonNull
  public final TextView remoteLogLevel;

  @NonNull
  public final Button resetBirthdayAppStarts;

  @NonNull
  public final Button resetLastTimePrivacyPolicyAcceptedButton;

  @NonNull
  public final Button resetShopWifiDialogBtn;

  @NonNull
  public final Button resetShopWifiDialogIdListBtn;

  @NonNull
  public final Button resetTooltips;

  /**
   * The section fields are typed as LinearLayout, so the layout must use that class or a subclass
   * under each id. Callers get the container itself and can, for example, change its visibility as
   * a single unit.
   */
  @NonNull
  public final LinearLayout sectionAuthentication;

  @NonNull
  public final LinearLayout sectionCheckInternet;

  @NonNull
  public final LinearLayout sectionPayback;

  @NonNull
  public final LinearLayout sectionPayment;

  @NonNull
  public final LinearLayout sectionSmartShoppingLogin;

  @NonNull
  public final LinearLayout sectionUpdatedPrivacyPolicy;

  @NonNull
  public final Button sendNotification;

  @NonNull
  public final TextView sessionId;

  public ActivityDebugBinding(@NonNull ScrollView rootView, @NonNull Button buttonAddCouponToEkl,
      @NonNull Button buttonAddOfferToEkl, @NonNull Button buttonForceCrash,
      @NonNull Button buttonOpenPrivacyCenter, @NonNull SwitchCompat checkoutOneMinuteTimerSwitch,
      @NonNull TextView currentDate, @NonNull RadioButton debugAuthCustomerService,
      @NonNull RadioGroup debugAuthGroup, @NonNull RadioButton debugAuthLoginRegister,
      @NonNull RadioButton debugAuthSingleButton, @NonNull SwitchCompat debugEasyShopperLoginSwitch,
      @NonNull Button debugFirstAppStartMinus, @NonNull TextView debugFirstAppStartText,
      @NonNull TextView debugFirstReceiptRedeemed, @NonNull TextView debugInternetConnected,
      @NonNull TextView debugInternetConnectedFast,
      @NonNull TextView debugInternetConnectedStrength,
      @NonNull TextView debugInternetConnectedType,
      @NonNull Button debugInternetConnectionCheckBtn,
      @NonNull TextView debugInternetNetworkType, @NonNull TextView debugInternetStatus,
      @NonNull Button debugLastTimeClosedMinus, @NonNull TextView debugLastTimeClosedText,
      @NonNull Button debugOnboardingCompleted, @NonNull TextView debugOnboardingText,
      @NonNull SwitchCompat debugPaybackConsentSwitch,
      @NonNull SwitchCompat debugPaybackErrorSwitch,
      @NonNull SwitchCompat debugPaybackLinkingSwitch, @NonNull SwitchCompat debugPaybackSwitch,
      @NonNull SwitchCompat debugPaymentRentavexSwitch,
      @NonNull TextView debugPrivacyAcknowledgementRequiredStarting,
      @NonNull TextView debugPrivacyConfirmationOnLoginRequiredStarting,
      @NonNull TextView debugRatingCountText, @NonNull TextView debugRatingFinishedText,
      @NonNull Button debugRatingReset, @NonNull TextView debugRatingShouldShowText,
      @NonNull TextView debugRatingTitle, @NonNull SwitchCompat debugSmartShopperLoginSwitch,
      @NonNull SwitchCompat debugTrackingSwitch, @NonNull Button deleteToken,
      @NonNull TextView deviceId, @NonNull Button logDump, @NonNull Button logoutBtn,
      @NonNull Button oneMonth, @NonNull TextView remoteLogLevel,
      @NonNull Button resetBirthdayAppStarts,
      @NonNull Button resetLastTimePrivacyPolicyAcceptedButton,
      @NonNull Button resetShopWifiDialogBtn, @NonNull Button resetShopWifiDialogIdListBtn,
      @NonNull Button resetTooltips, @NonNull LinearLayout sectionAuthentication,
      @NonNull LinearLayout sectionCheckInternet, @NonNull LinearLayout sectionPayback,
      @NonNull LinearLayout sectionPayment, @NonNull LinearLayout sectionSmartShoppingLogin,
      @NonNull LinearLayout sectionUpdatedPrivacyPolicy, @NonNull Button sendNotification,
      @NonNull TextView sessionId) {
    // The assignments follow the parameter order, which is also the argument order bind uses when
    // it constructs the binding.
    this.rootView = rootView;
    this.buttonAddCouponToEkl = buttonAddCouponToEkl;
    this.buttonAddOfferToEkl = buttonAddOfferToEkl;
    this.buttonForceCrash = buttonForceCrash;
    this.buttonOpenPrivacyCenter = buttonOpenPrivacyCenter;
    this.checkoutOneMinuteTimerSwitch = checkoutOneMinuteTimerSwitch;
    this.currentDate = currentDate;
    this.debugAuthCustomerService = debugAuthCustomerService;
    this.debugAuthGroup = debugAuthGroup;
    this.debugAuthLoginRegister = debugAuthLoginRegister;
    this.debugAuthSingleButton = debugAuthSingleButton;
    this.debugEasyShopperLoginSwitch = debugEasyShopperLoginSwitch;
    this.debugFirstAppStartMinus = debugFirstAppStartMinus;
    this.debugFirstAppStartText = debugFirstAppStartText;
    this.debugFirstReceiptRedeemed = debugFirstReceiptRedeemed;
    this.debugInternetConnected = debugInternetConnected;
    this.debugInternetConnectedFast = debugInternetConnectedFast;
    this.debugInternetConnectedStrength = debugInternetConnectedStrength;
    this.debugInternetConnectedType = debugInternetConnectedType;
    this.debugInternetConnectionCheckBtn = debugInternetConnectionCheckBtn;
    this.debugInternetNetworkType = debugInternetNetworkType;
    this.debugInternetStatus = debugInternetStatus;
    this.debugLastTimeClosedMinus = debugLastTimeClosedMinus;
    this.debugLastTimeClosedText = debugLastTimeClosedText;
    this.debugOnboardingCompleted = debugOnboardingCompleted;
    this.debugOnboardingText = debugOnboardingText;
    this.debugPaybackConsentSwitch = debugPaybackConsentSwitch;
    this.debugPaybackErrorSwitch = debugPaybackErrorSwitch;
    this.debugPaybackLinkingSwitch = debugPaybackLinkingSwitch;
    this.debugPaybackSwitch = debugPaybackSwitch;
    this.debugPaymentRentavexSwitch = debugPaymentRentavexSwitch;
    this.debugPrivacyAcknowledgementRequiredStarting = debugPrivacyAcknowledgementRequiredStarting;
    this.debugPrivacyConfirmationOnLoginRequiredStarting = debugPrivacyConfirmationOnLoginRequiredStarting;
    this.debugRatingCountText = debugRatingCountText;
    this.debugRatingFinishedText = debugRatingFinishedText;
    this.debugRatingReset = debugRatingReset;
    this.debugRatingShouldShowText = debugRatingShouldShowText;
    this.debugRatingTitle = debugRatingTitle;
    this.debugSmartShopperLoginSwitch = debugSmartShopperLoginSwitch;
    this.debugTrackingSwitch = debugTrackingSwitch;
    this.deleteToken = deleteToken;
    this.deviceId = deviceId;
    this.logDump = logDump;
    this.logoutBtn = logoutBtn;
    this.oneMonth = oneMonth;
    this.remoteLogLevel = remoteLogLevel;
    this.resetBirthdayAppStarts = resetBirthdayAppStarts;
    this.resetLastTimePrivacyPolicyAcceptedButton = resetLastTimePrivacyPolicyAcceptedButton;
    this.resetShopWifiDialogBtn = resetShopWifiDialogBtn;
    this.resetShopWifiDialogIdListBtn = resetShopWifiDialogIdListBtn;
    this.resetTooltips = resetTooltips;
    this.sectionAuthentication = sectionAuthentication;
    this.sectionCheckInternet = sectionCheckInternet;
    this.sectionPayback = sectionPayback;
    this.sectionPayment = sectionPayment;
    this.sectionSmartShoppingLogin = sectionSmartShoppingLogin;
    this.sectionUpdatedPrivacyPolicy = sectionUpdatedPrivacyPolicy;
    this.sendNotification = sendNotification;
    this.sessionId = sessionId;
  }

  /**
   * Meets the ViewBinding contract with the covariant ScrollView return type, so callers get the
   * root without a cast. It returns the stored reference rather than doing a new lookup.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument overload with no parent and no attach. Because no container
   * is given, the layout_ attributes on the root are not turned into LayoutParams at this point.
   * Whoever later adds the root to a container decides its parameters.
   */
  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because the attach step
   * calls addView on it. With a non-null parent and attachToParent false, parent is used only to
   * build the root's LayoutParams.
   */
  @NonNull
  public static ActivityDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here even when attaching is requested means LayoutInflater returns the
    // layout's own root instead of the parent. The parent is still used to generate LayoutParams
    // from the root's layout_ attributes.
    View root = inflater.inflate(R.layout.activity_debug, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so in every case the view passed to bind is the
      // ScrollView root. If the inflater had attached the root itself, it would return the parent,
      // and bind would then try to cast the parent to ScrollView.
      parent.addView(root);
    }
    // All id checks happen inside bind, so a missing view throws here even though inflation
    // succeeded. If attachToParent was true, the root has already been added to parent by the time
    // that exception is thrown.
    return bind(root);
  }

  /**
   * Works on any tree whose root is this layout's ScrollView, including one inflated elsewhere,
   * and never inflates anything itself. Each call constructs a new binding, so repeated calls on
   * the same root return separate objects that point at the same views.
   */
  @NonNull
  public static ActivityDebugBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing one can be reported by name.
    int id;
    // A labeled block is used instead of nested ifs. Any break jumps to the code after the block,
    // so the error path below runs only when a lookup returned null. The success path leaves
    // through the return at the end of the block.
    missingId: {
      id = R.id.buttonAddCouponToEkl;
      // findChildViewById is generic, so the target type is inferred from the variable. If a view
      // of an unrelated class sits under this id, the assignment fails with a ClassCastException
      // instead of taking the missingId path, and no resource name is reported.
      Button buttonAddCouponToEkl = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddCouponToEkl == null) {
        break missingId;
      }

      // Each lookup sets id before searching, which is what lets the error path name the exact
      // view. For example, if this id is absent, the first lookup succeeds, id becomes
      // R.id.buttonAddOfferToEkl, the lookup returns null, and the exception names
      // buttonAddOfferToEkl.
      id = R.id.buttonAddOfferToEkl;
      Button buttonAddOfferToEkl = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddOfferToEkl == null) {
        break missingId;
      }

      id = R.id.buttonForceCrash;
      Button buttonForceCrash = ViewBindings.findChildViewById(rootView, id);
      if (buttonForceCrash == null) {
        break missingId;
      }

      id = R.id.buttonOpenPrivacyCenter;
      Button buttonOpenPrivacyCenter = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenPrivacyCenter == null) {
        break missingId;
      }

      id = R.id.checkoutOneMinuteTimerSwitch;
      SwitchCompat checkoutOneMinuteTimerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (checkoutOneMinuteTimerSwitch == null) {
        break missingId;
      }

      id = R.id.currentDate;
      TextView currentDate = ViewBindings.findChildViewById(rootView, id);
      if (currentDate == null) {
        break missingId;
      }

      id = R.id.debugAuthCustomerService;
      RadioButton debugAuthCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (debugAuthCustomerService == null) {
        break missingId;
      }

      id = R.id.debugAuthGroup;
      // The group is checked at its own point in the sequence, between two of the RadioButton
      // lookups. A missing group and a missing button are reported alike, by whichever id comes
      // first in this order.
      RadioGroup debugAuthGroup = ViewBindings.findChildViewById(rootView, id);
      if (debugAuthGroup == null) {
        break missingId;
      }

      id = R.id.debugAuthLoginRegister;
      RadioButton debugAuthLoginRegister = ViewBindings.findChildViewById(rootView, id);
      if (debugAuthLoginRegister == null) {
        break missingId;
      }

      id = R.id.debugAuthSingleButton;
      RadioButton debugAuthSingleButton = ViewBindings.findChildViewById(rootView, id);
      if (debugAuthSingleButton == null) {
        break missingId;
      }

      id = R.id.debugEasyShopperLoginSwitch;
      SwitchCompat debugEasyShopperLoginSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugEasyShopperLoginSwitch == null) {
        break missingId;
      }

      id = R.id.debugFirstAppStartMinus;
      Button debugFirstAppStartMinus = ViewBindings.findChildViewById(rootView, id);
      if (debugFirstAppStartMinus == null) {
        break missingId;
      }

      id = R.id.debugFirstAppStartText;
      TextView debugFirstAppStartText = ViewBindings.findChildViewById(rootView, id);
      if (debugFirstAppStartText == null) {
        break missingId;
      }

      id = R.id.debugFirstReceiptRedeemed;
      TextView debugFirstReceiptRedeemed = ViewBindings.findChildViewById(rootView, id);
      if (debugFirstReceiptRedeemed == null) {
        break missingId;
      }

      id = R.id.debugInternetConnected;
      TextView debugInternetConnected = ViewBindings.findChildViewById(rootView, id);
      if (debugInternetConnected == null) {
        break missingId;
      }

      id = R.id.debugInternetConnectedFast;
      TextView debugInternetConnectedFast = ViewBindings.findChildViewById(rootView, id);
      if (debugInternetConnectedFast == null) {
        break missingId;
      }

      id = R.id.debugInternetConnectedStrength;
      TextView debugInternetConnectedStrength = ViewBindings.findChildViewById(rootView, id);
      if (debugInternetConnectedStrength == null) {
        break missingId;
      }

      id = R.id.debugInternetConnectedType;
      TextView debugInternetConnectedType = ViewBindings.findChildViewById(rootView, id);
      if (debugInternetConnectedType == null) {
        break missingId;
      }

      id = R.id.debugInternetConnectionCheckBtn;
      Button debugInternetConnectionCheckBtn = ViewBindings.findChildViewById(rootView, id);
      if (debugInternetConnectionCheckBtn == null) {
        break missingId;
      }

      id = R.id.debugInternetNetworkType;
      TextView debugInternetNetworkType = ViewBindings.findChildViewById(rootView, id);
      if (debugInternetNetworkType == null) {
        break missingId;
      }

      id = R.id.debugInternetStatus;
      TextView debugInternetStatus = ViewBindings.findChildViewById(rootView, id);
      if (debugInternetStatus == null) {
        break missingId;
      }

      // Lookups are independent, so the order decides only which missing id is reported. If both
      // debugLastTimeClosedMinus and sessionId were absent, only debugLastTimeClosedMinus would
      // appear in the message, and the later lookups would never run.
      id = R.id.debugLastTimeClosedMinus;
      Button debugLastTimeClosedMinus = ViewBindings.findChildViewById(rootView, id);
      if (debugLastTimeClosedMinus == null) {
        break missingId;
      }

      id = R.id.debugLastTimeClosedText;
      TextView debugLastTimeClosedText = ViewBindings.findChildViewById(rootView, id);
      if (debugLastTimeClosedText == null) {
        break missingId;
      }

      id = R.id.debugOnboardingCompleted;
      Button debugOnboardingCompleted = ViewBindings.findChildViewById(rootView, id);
      if (debugOnboardingCompleted == null) {
        break missingId;
      }

      id = R.id.debugOnboardingText;
      TextView debugOnboardingText = ViewBindings.findChildViewById(rootView, id);
      if (debugOnboardingText == null) {
        break missingId;
      }

      id = R.id.debugPaybackConsentSwitch;
      SwitchCompat debugPaybackConsentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugPaybackConsentSwitch == null) {
        break missingId;
      }

      id = R.id.debugPaybackErrorSwitch;
      SwitchCompat debugPaybackErrorSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugPaybackErrorSwitch == null) {
        break missingId;
      }

      id = R.id.debugPaybackLinkingSwitch;
      SwitchCompat debugPaybackLinkingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugPaybackLinkingSwitch == null) {
        break missingId;
      }

      id = R.id.debugPaybackSwitch;
      SwitchCompat debugPaybackSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugPaybackSwitch == null) {
        break missingId;
      }

      id = R.id.debugPaymentRentavexSwitch;
      SwitchCompat debugPaymentRentavexSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugPaymentRentavexSwitch == null) {
        break missingId;
      }

      id = R.id.debugPrivacyAcknowledgementRequiredStarting;
      TextView debugPrivacyAcknowledgementRequiredStarting = ViewBindings.findChildViewById(rootView, id);
      if (debugPrivacyAcknowledgementRequiredStarting == null) {
        break missingId;
      }

      id = R.id.debugPrivacyConfirmationOnLoginRequiredStarting;
      TextView debugPrivacyConfirmationOnLoginRequiredStarting = ViewBindings.findChildViewById(rootView, id);
      if (debugPrivacyConfirmationOnLoginRequiredStarting == null) {
        break missingId;
      }

      id = R.id.debugRatingCountText;
      TextView debugRatingCountText = ViewBindings.findChildViewById(rootView, id);
      if (debugRatingCountText == null) {
        break missingId;
      }

      id = R.id.debugRatingFinishedText;
      TextView debugRatingFinishedText = ViewBindings.findChildViewById(rootView, id);
      if (debugRatingFinishedText == null) {
        break missingId;
      }

      // Trace for a layout without this id: every lookup up to debugRatingFinishedText succeeds,
      // id is set to R.id.debugRatingReset, the search returns null, control breaks out of the
      // block, and the thrown message carries the resource name of debugRatingReset.
      id = R.id.debugRatingReset;
      Button debugRatingReset = ViewBindings.findChildViewById(rootView, id);
      if (debugRatingReset == null) {
        break missingId;
      }

      id = R.id.debugRatingShouldShowText;
      TextView debugRatingShouldShowText = ViewBindings.findChildViewById(rootView, id);
      if (debugRatingShouldShowText == null) {
        break missingId;
      }

      id = R.id.debugRatingTitle;
      TextView debugRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (debugRatingTitle == null) {
        break missingId;
      }

      id = R.id.debugSmartShopperLoginSwitch;
      SwitchCompat debugSmartShopperLoginSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugSmartShopperLoginSwitch == null) {
        break missingId;
      }

      id = R.id.debugTrackingSwitch;
      SwitchCompat debugTrackingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debugTrackingSwitch == null) {
        break missingId;
      }

      id = R.id.deleteToken;
      Button deleteToken = ViewBindings.findChildViewById(rootView, id);
      if (deleteToken == null) {
        break missingId;
      }

      id = R.id.deviceId;
      TextView deviceId = ViewBindings.findChildViewById(rootView, id);
      if (deviceId == null) {
        break missingId;
      }

      id = R.id.logDump;
      Button logDump = ViewBindings.findChildViewById(rootView, id);
      if (logDump == null) {
        break missingId;
      }

      id = R.id.logoutBtn;
      Button logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.oneMonth;
      Button oneMonth = ViewBindings.findChildViewById(rootView, id);
      if (oneMonth == null) {
        break missingId;
      }

      id = R.id.remoteLogLevel;
      TextView remoteLogLevel = ViewBindings.findChildViewById(rootView, id);
      if (remoteLogLevel == null) {
        break missingId;
      }

      id = R.id.resetBirthdayAppStarts;
      Button resetBirthdayAppStarts = ViewBindings.findChildViewById(rootView, id);
      if (resetBirthdayAppStarts == null) {
        break missingId;
      }

      id = R.id.resetLastTimePrivacyPolicyAcceptedButton;
      Button resetLastTimePrivacyPolicyAcceptedButton = ViewBindings.findChildViewById(rootView, id);
      if (resetLastTimePrivacyPolicyAcceptedButton == null) {
        break missingId;
      }

      id = R.id.resetShopWifiDialogBtn;
      Button resetShopWifiDialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetShopWifiDialogBtn == null) {
        break missingId;
      }

      id = R.id.resetShopWifiDialogIdListBtn;
      Button resetShopWifiDialogIdListBtn = ViewBindings.findChildViewById(rootView, id);
      if (resetShopWifiDialogIdListBtn == null) {
        break missingId;
      }

      id = R.id.resetTooltips;
      Button resetTooltips = ViewBindings.findChildViewById(rootView, id);
      if (resetTooltips == null) {
        break missingId;
      }

      // Container lookups come after the widget lookups. findChildViewById searches below the
      // root, so a widget nested inside a section container was still found earlier; the order
      // affects only reporting.
      id = R.id.sectionAuthentication;
      LinearLayout sectionAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (sectionAuthentication == null) {
        break missingId;
      }

      id = R.id.sectionCheckInternet;
      LinearLayout sectionCheckInternet = ViewBindings.findChildViewById(rootView, id);
      if (sectionCheckInternet == null) {
        break missingId;
      }

      id = R.id.sectionPayback;
      LinearLayout sectionPayback = ViewBindings.findChildViewById(rootView, id);
      if (sectionPayback == null) {
        break missingId;
      }

      id = R.id.sectionPayment;
      LinearLayout sectionPayment = ViewBindings.findChildViewById(rootView, id);
      if (sectionPayment == null) {
        break missingId;
      }

      id = R.id.sectionSmartShoppingLogin;
      LinearLayout sectionSmartShoppingLogin = ViewBindings.findChildViewById(rootView, id);
      if (sectionSmartShoppingLogin == null) {
        break missingId;
      }

      id = R.id.sectionUpdatedPrivacyPolicy;
      LinearLayout sectionUpdatedPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (sectionUpdatedPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.sendNotification;
      Button sendNotification = ViewBindings.findChildViewById(rootView, id);
      if (sendNotification == null) {
        break missingId;
      }

      // This is the last check. Getting past it means every required id resolved to a view that
      // passed its typed assignment.
      id = R.id.sessionId;
      TextView sessionId = ViewBindings.findChildViewById(rootView, id);
      if (sessionId == null) {
        break missingId;
      }

      // The cast requires the given root to be a ScrollView, or it throws ClassCastException. The
      // arguments are positional and many share a type, such as TextView or Button, so swapping
      // two of the same type would still compile but would wire fields to the wrong views.
      return new ActivityDebugBinding((ScrollView) rootView, buttonAddCouponToEkl,
          buttonAddOfferToEkl, buttonForceCrash, buttonOpenPrivacyCenter,
          checkoutOneMinuteTimerSwitch, currentDate, debugAuthCustomerService, debugAuthGroup,
          debugAuthLoginRegister, debugAuthSingleButton, debugEasyShopperLoginSwitch,
          debugFirstAppStartMinus, debugFirstAppStartText, debugFirstReceiptRedeemed,
          debugInternetConnected, debugInternetConnectedFast, debugInternetConnectedStrength,
          debugInternetConnectedType, debugInternetConnectionCheckBtn, debugInternetNetworkType,
          debugInternetStatus, debugLastTimeClosedMinus, debugLastTimeClosedText,
          debugOnboardingCompleted, debugOnboardingText, debugPaybackConsentSwitch,
          debugPaybackErrorSwitch, debugPaybackLinkingSwitch, debugPaybackSwitch,
          debugPaymentRentavexSwitch, debugPrivacyAcknowledgementRequiredStarting,
          debugPrivacyConfirmationOnLoginRequiredStarting, debugRatingCountText,
          debugRatingFinishedText, debugRatingReset, debugRatingShouldShowText, debugRatingTitle,
          debugSmartShopperLoginSwitch, debugTrackingSwitch, deleteToken, deviceId, logDump,
          logoutBtn, oneMonth, remoteLogLevel, resetBirthdayAppStarts,
          resetLastTimePrivacyPolicyAcceptedButton, resetShopWifiDialogBtn,
          resetShopWifiDialogIdListBtn, resetTooltips, sectionAuthentication, sectionCheckInternet,
          sectionPayback, sectionPayment, sectionSmartShoppingLogin, sectionUpdatedPrivacyPolicy,
          sendNotification, sessionId);
    }
    // Reached only through a break, with id holding the failed lookup. Java keeps labels and
    // variables in separate namespaces, so this local can share the block's name. getResourceName
    // returns the package, type and entry form of the id, such as the package followed by
    // ":id/sessionId".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception means a caller never receives a partly filled binding. An example
    // message is "Missing required view with ID: " followed by the package name and
    // ":id/sessionId" when that last lookup is the one that failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
