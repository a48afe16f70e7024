/*
 * Binds the appbar_dc_coupons_overview layout, whose root is an AppBarLayout, to typed fields for
 * its toolbar, claim image and title. inflate hands the inflated root to bind, which looks up each
 * required child and throws if one is missing.
 */
package de.raldetec.deutschlandcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import de.raldetec.deutschlandcard.R;

@SuppressWarnings("java:S1192")
public final class AppbarDcCouponsOverviewBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarClaim;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public static AppbarDcCouponsOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppbarDcCouponsOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the layout root, which bind needs; the view is
    // then added by hand when requested, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.appbar_dc_coupons_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  private AppbarDcCouponsOverviewBinding(@NonNull AppBarLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Toolbar toolbar, @NonNull ImageView toolbarClaim,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.toolbar = toolbar;
    this.toolbarClaim = toolbarClaim;
    this.toolbarTitle = toolbarTitle;
  }

  @NonNull
  public static AppbarDcCouponsOverviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id always holds the id of the view being looked up, so after a break it names the missing
    // one; lookups run in the order toolbar, claim, title and stop at the first absent view.
    missingId: {
      // The root is cast without a lookup, so a root of another type throws ClassCastException
      // here.
      AppBarLayout appbar = (AppBarLayout) rootView;
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_claim;
      ImageView toolbarClaim = ViewBindings.findChildViewById(rootView, id);
      if (toolbarClaim == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new AppbarDcCouponsOverviewBinding((AppBarLayout) rootView, appbar, toolbar,
          toolbarClaim, toolbarTitle);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
