/*
 * Binds the fragment_dc_data_protection layout, a ConstraintLayout holding accept and decline
 * buttons in a container, a WebView and two included sub-layouts. bind resolves each view by id in
 * a fixed order and wraps the two included roots in their own binding objects, so callers reach
 * those parts through headerToolbar and loadingIndicator rather than raw views. Both inflate
 * overloads inflate the layout and then delegate to bind, so every path to an instance goes
 * through the same lookups.
 */
package de.raldetec.deutschlandcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.raldetec.deutschlandcard.R;

public final class FragmentDcDataProtectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button acceptTermsButton;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final Button declineButton;

  /**
   * Wraps the view found under R.id.headerToolbar, bound with AppbarDcCouponsOverviewBinding.bind.
   */
  @NonNull
  public final AppbarDcCouponsOverviewBinding headerToolbar;

  @NonNull
  public final LoadingIndicatorBinding loadingIndicator;

  @NonNull
  public final WebView webView;

  private FragmentDcDataProtectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button acceptTermsButton, @NonNull ConstraintLayout buttonContainer,
      @NonNull Button declineButton, @NonNull AppbarDcCouponsOverviewBinding headerToolbar,
      @NonNull LoadingIndicatorBinding loadingIndicator, @NonNull WebView webView) {
    this.rootView = rootView;
    this.acceptTermsButton = acceptTermsButton;
    this.buttonContainer = buttonContainer;
    this.declineButton = declineButton;
    this.headerToolbar = headerToolbar;
    this.loadingIndicator = loadingIndicator;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDcDataProtectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDcDataProtectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params built from it, but with attach set to
    // false; the explicit addView then attaches it, and that path requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_dc_data_protection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDcDataProtectionBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still set to the view that was not
    // found, so the exception below names the first missing view in lookup order. For example, if
    // both declineButton and webView are absent, only declineButton is reported.
    missingId: {
      id = R.id.acceptTermsButton;
      Button acceptTermsButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptTermsButton == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.declineButton;
      Button declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.headerToolbar;
      View headerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (headerToolbar == null) {
        break missingId;
      }
      // The included root is checked for null first, so the nested bind never receives null.
      AppbarDcCouponsOverviewBinding bindingHeaderToolbar = AppbarDcCouponsOverviewBinding.bind(headerToolbar);

      id = R.id.loading_indicator;
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      // LoadingIndicatorBinding.bind casts this view to FrameLayout, so the included element must
      // be a FrameLayout or a ClassCastException is thrown.
      LoadingIndicatorBinding bindingLoadingIndicator = LoadingIndicatorBinding.bind(loadingIndicator);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentDcDataProtectionBinding((ConstraintLayout) rootView, acceptTermsButton,
          buttonContainer, declineButton, bindingHeaderToolbar, bindingLoadingIndicator, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
