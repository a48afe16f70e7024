/*
 * Binds the fragment_dc_coupon_details layout: a CoordinatorLayout root whose 14 required child
 * views, among them a collapsing app bar, the coupon texts, an activate button, a validity text
 * and two image buttons, are exposed as typed fields. inflate passes the inflated root to bind,
 * which looks each child up by id and either builds the binding with all of them or throws, naming
 * the first missing one. The fields are final and set once in the private constructor, so a
 * binding always holds every view.
 */
package de.raldetec.deutschlandcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import de.raldetec.deutschlandcard.R;
import de.raldetec.deutschlandcard.ui.widget.DcActivateCouponButton;
import de.raldetec.deutschlandcard.ui.widget.DcValidityTextView;

public final class FragmentDcCouponDetailsBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; the other fields are views found beneath it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Unlike the coupon-overview app bar binding, here the AppBarLayout is a child found by id, not
   * the root.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Custom widget types from the ui.widget package; the layout must declare these ids with these
   * classes, or the typed lookup fails with ClassCastException.
   */
  @NonNull
  public final DcActivateCouponButton couponActivateButton;

  @NonNull
  public final ImageView dcCouponCardAppBarBottomShadow;

  @NonNull
  public final ImageView dcCouponCardAppBarTopShadow;

  @NonNull
  public final DcValidityTextView dcCouponCardValidityTextView;

  @NonNull
  public final TextView dcCouponDetailText;

  @NonNull
  public final TextView dcCouponSubtitle;

  @NonNull
  public final TextView dcCouponTitle;

  /**
   * The binding sets no listeners on these buttons; that is left to the code holding the binding.
   */
  @NonNull
  public final ImageButton imageButtonClose;

  @NonNull
  public final ImageButton infoButton;

  @NonNull
  public final ImageView toolbarCouponHeaderImageView;

  @NonNull
  public final ImageView toolbarDeutschlandCardLogo;

  @NonNull
  public final ConstraintLayout toolbarFrameLayout;

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static FragmentDcCouponDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDcCouponDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so the call returns its own root for bind;
    // attaching happens afterwards through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dc_coupon_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Private so that only bind, after checking every view, can create an instance.
   */
  private FragmentDcCouponDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull DcActivateCouponButton couponActivateButton,
      @NonNull ImageView dcCouponCardAppBarBottomShadow,
      @NonNull ImageView dcCouponCardAppBarTopShadow,
      @NonNull DcValidityTextView dcCouponCardValidityTextView,
      @NonNull TextView dcCouponDetailText, @NonNull TextView dcCouponSubtitle,
      @NonNull TextView dcCouponTitle, @NonNull ImageButton imageButtonClose,
      @NonNull ImageButton infoButton, @NonNull ImageView toolbarCouponHeaderImageView,
      @NonNull ImageView toolbarDeutschlandCardLogo,
      @NonNull ConstraintLayout toolbarFrameLayout) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.couponActivateButton = couponActivateButton;
    this.dcCouponCardAppBarBottomShadow = dcCouponCardAppBarBottomShadow;
    this.dcCouponCardAppBarTopShadow = dcCouponCardAppBarTopShadow;
    this.dcCouponCardValidityTextView = dcCouponCardValidityTextView;
    this.dcCouponDetailText = dcCouponDetailText;
    this.dcCouponSubtitle = dcCouponSubtitle;
    this.dcCouponTitle = dcCouponTitle;
    this.imageButtonClose = imageButtonClose;
    this.infoButton = infoButton;
    this.toolbarCouponHeaderImageView = toolbarCouponHeaderImageView;
    this.toolbarDeutschlandCardLogo = toolbarDeutschlandCardLogo;
    this.toolbarFrameLayout = toolbarFrameLayout;
  }

  /**
   * Each of the 14 lookups first stores its id in id, so when one returns null the break leaves id
   * pointing at that view and the exception names it; for example, if infoButton is missing, the
   * first ten checks pass and the message names infoButton's resource.
   */
  @NonNull
  public static FragmentDcCouponDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the views under rootView, not rootView itself.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.couponActivateButton;
      DcActivateCouponButton couponActivateButton = ViewBindings.findChildViewById(rootView, id);
      if (couponActivateButton == null) {
        break missingId;
      }

      id = R.id.dcCouponCardAppBarBottomShadow;
      ImageView dcCouponCardAppBarBottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (dcCouponCardAppBarBottomShadow == null) {
        break missingId;
      }

      id = R.id.dcCouponCardAppBarTopShadow;
      ImageView dcCouponCardAppBarTopShadow = ViewBindings.findChildViewById(rootView, id);
      if (dcCouponCardAppBarTopShadow == null) {
        break missingId;
      }

      id = R.id.dcCouponCardValidityTextView;
      DcValidityTextView dcCouponCardValidityTextView = ViewBindings.findChildViewById(rootView, id);
      if (dcCouponCardValidityTextView == null) {
        break missingId;
      }

      id = R.id.dcCouponDetailText;
      TextView dcCouponDetailText = ViewBindings.findChildViewById(rootView, id);
      if (dcCouponDetailText == null) {
        break missingId;
      }

      id = R.id.dcCouponSubtitle;
      TextView dcCouponSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dcCouponSubtitle == null) {
        break missingId;
      }

      id = R.id.dcCouponTitle;
      TextView dcCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (dcCouponTitle == null) {
        break missingId;
      }

      id = R.id.imageButtonClose;
      ImageButton imageButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClose == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.toolbarCouponHeaderImageView;
      ImageView toolbarCouponHeaderImageView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCouponHeaderImageView == null) {
        break missingId;
      }

      id = R.id.toolbarDeutschlandCardLogo;
      ImageView toolbarDeutschlandCardLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDeutschlandCardLogo == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor call below means all 14 views were
      // found.
      id = R.id.toolbarFrameLayout;
      ConstraintLayout toolbarFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFrameLayout == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed; a root that is not a CoordinatorLayout
      // throws ClassCastException here.
      return new FragmentDcCouponDetailsBinding((CoordinatorLayout) rootView, appbar,
          collapsingToolbar, couponActivateButton, dcCouponCardAppBarBottomShadow,
          dcCouponCardAppBarTopShadow, dcCouponCardValidityTextView, dcCouponDetailText,
          dcCouponSubtitle, dcCouponTitle, imageButtonClose, infoButton,
          toolbarCouponHeaderImageView, toolbarDeutschlandCardLogo, toolbarFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name of id, not as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
