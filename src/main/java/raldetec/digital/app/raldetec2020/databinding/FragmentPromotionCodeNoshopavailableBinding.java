/*
 * Binds the views of the fragment_promotion_code_noshopavailable layout, whose root is a
 * FrameLayout, into final fields. The inflate methods build the view tree and pass its root to
 * bind. bind looks up each required id in order and throws a NullPointerException naming the first
 * one that is missing. Two included sections are wrapped in their own bindings, ClaimHeaderBinding
 * and WidgetLoadingFullscreenBinding, so their inner views are reached through those objects.
 */
package raldetec.digital.app.raldetec2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import raldetec.digital.app.raldetec2020.R;
import raldetec.digital.app.themeTrinkgut.databinding.ClaimHeaderBinding;

public final class FragmentPromotionCodeNoshopavailableBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The binding only holds this ComposeView and sets no content on it; filling it is left to the
   * code that uses the binding.
   */
  @NonNull
  public final ComposeView actionCodeBenefitComposeView;

  @NonNull
  public final Button chooseShopBtn;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView headlineTv;

  @NonNull
  public final ClaimHeaderBinding include2;

  /**
   * A nested binding built by WidgetLoadingFullscreenBinding.bind from the view found under
   * R.id.include_loading.
   */
  @NonNull
  public final WidgetLoadingFullscreenBinding includeLoading;

  @NonNull
  public final ImageView placeholderIv;

  /**
   * The same FrameLayout object as rootView.
   */
  @NonNull
  public final FrameLayout promotionCodeNoShopAvailableRoot;

  public FragmentPromotionCodeNoshopavailableBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView actionCodeBenefitComposeView, @NonNull Button chooseShopBtn,
      @NonNull ImageView closeIv, @NonNull TextView descTv, @NonNull TextView headlineTv,
      @NonNull ClaimHeaderBinding include2, @NonNull WidgetLoadingFullscreenBinding includeLoading,
      @NonNull ImageView placeholderIv, @NonNull FrameLayout promotionCodeNoShopAvailableRoot) {
    this.rootView = rootView;
    this.actionCodeBenefitComposeView = actionCodeBenefitComposeView;
    this.chooseShopBtn = chooseShopBtn;
    this.closeIv = closeIv;
    this.descTv = descTv;
    this.headlineTv = headlineTv;
    this.include2 = include2;
    this.includeLoading = includeLoading;
    this.placeholderIv = placeholderIv;
    this.promotionCodeNoShopAvailableRoot = promotionCodeNoShopAvailableRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionCodeNoshopavailableBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionCodeNoshopavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching off, so bind receives the inflated root rather than the parent,
    // while the parent still provides layout parameters.
    View root = inflater.inflate(R.layout.fragment_promotion_code_noshopavailable, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionCodeNoshopavailableBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups stop at the first miss, so when several ids are absent this order decides which
      // one the exception names; the snake_case ids map to camelCase fields.
      id = R.id.action_code_benefit_compose_view;
      ComposeView actionCodeBenefitComposeView = ViewBindings.findChildViewById(rootView, id);
      if (actionCodeBenefitComposeView == null) {
        break missingId;
      }

      id = R.id.chooseShopBtn;
      Button chooseShopBtn = ViewBindings.findChildViewById(rootView, id);
      if (chooseShopBtn == null) {
        break missingId;
      }

      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.headlineTv;
      TextView headlineTv = ViewBindings.findChildViewById(rootView, id);
      if (headlineTv == null) {
        break missingId;
      }

      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      // The header view is wrapped right after it is found, before the remaining lookups run.
      ClaimHeaderBinding binding_include2 = ClaimHeaderBinding.bind(include2);

      id = R.id.include_loading;
      View includeLoading = ViewBindings.findChildViewById(rootView, id);
      if (includeLoading == null) {
        break missingId;
      }
      // Like the header, the loading include is found as a plain View and wrapped, so its inner
      // views are resolved against that view alone.
      WidgetLoadingFullscreenBinding binding_includeLoading = WidgetLoadingFullscreenBinding.bind(includeLoading);

      id = R.id.placeholderIv;
      ImageView placeholderIv = ViewBindings.findChildViewById(rootView, id);
      if (placeholderIv == null) {
        break missingId;
      }

      // Needs no lookup because it is the root; the cast throws ClassCastException if the root is
      // not a FrameLayout.
      FrameLayout promotionCodeNoShopAvailableRoot = (FrameLayout) rootView;

      return new FragmentPromotionCodeNoshopavailableBinding((FrameLayout) rootView,
          actionCodeBenefitComposeView, chooseShopBtn, closeIv, descTv, headlineTv, binding_include2,
          binding_includeLoading, placeholderIv, promotionCodeNoShopAvailableRoot);
    }
    // id names the first missing view, turned into a package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
