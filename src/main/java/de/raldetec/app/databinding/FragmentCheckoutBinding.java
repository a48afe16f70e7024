/*
 * Binds the checkout layout, rooted at a CoordinatorLayout, to typed fields: an ActiveView, a
 * CheckBarCodeView, a ConstraintLayout content layer, a FrameLayout, a ProgressBar and a
 * LottieAnimationView. Both inflate methods build the layout and route its root into bind, which
 * resolves each child once so callers use fields instead of repeated searches. A missing child
 * ends binding with a NullPointerException naming the first absent id.
 */
package de.raldetec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import de.raldetec.app.R;
import de.raldetec.app.ui.checkout.CheckBarCodeView;
import de.raldetec.app.ui.widget.ActiveView;

public final class FragmentCheckoutBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ActiveView activeView;

  @NonNull
  public final CheckBarCodeView checkoutBarcode;

  @NonNull
  public final ConstraintLayout contentLayer;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final LottieAnimationView loadingLaw;

  /**
   * Refers to the same CoordinatorLayout as rootView; bind fills both from the root.
   */
  @NonNull
  public final CoordinatorLayout rootContent;

  /**
   * Assigns without validation; only bind checks that each view was found.
   */
  public FragmentCheckoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ActiveView activeView, @NonNull CheckBarCodeView checkoutBarcode,
      @NonNull ConstraintLayout contentLayer, @NonNull FrameLayout frameLayout,
      @NonNull ProgressBar loadingIndicator, @NonNull LottieAnimationView loadingLaw,
      @NonNull CoordinatorLayout rootContent) {
    this.rootView = rootView;
    this.activeView = activeView;
    this.checkoutBarcode = checkoutBarcode;
    this.contentLayer = contentLayer;
    this.frameLayout = frameLayout;
    this.loadingIndicator = loadingIndicator;
    this.loadingLaw = loadingLaw;
    this.rootContent = rootContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here because attachToRoot is false; attaching is done
    // by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each first stores its id, so a break leaves id on the first
    // missing view; with content_layer absent, for instance, frameLayout, loading_indicator and
    // loading_law are never searched and the error names content_layer.
    missingId: {
      id = R.id.active_view;
      ActiveView activeView = ViewBindings.findChildViewById(rootView, id);
      if (activeView == null) {
        break missingId;
      }

      id = R.id.checkout_barcode;
      CheckBarCodeView checkoutBarcode = ViewBindings.findChildViewById(rootView, id);
      if (checkoutBarcode == null) {
        break missingId;
      }

      id = R.id.content_layer;
      ConstraintLayout contentLayer = ViewBindings.findChildViewById(rootView, id);
      if (contentLayer == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.loading_law;
      LottieAnimationView loadingLaw = ViewBindings.findChildViewById(rootView, id);
      if (loadingLaw == null) {
        break missingId;
      }

      // This cast runs only after all six lookups succeed, so a missing child is reported before a
      // root of the wrong type would throw ClassCastException.
      CoordinatorLayout rootContent = (CoordinatorLayout) rootView;

      return new FragmentCheckoutBinding((CoordinatorLayout) rootView, activeView,
          checkoutBarcode, contentLayer, frameLayout, loadingIndicator, loadingLaw, rootContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
