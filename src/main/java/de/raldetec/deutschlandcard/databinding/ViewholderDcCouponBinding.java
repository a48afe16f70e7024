/*
 * Binds the viewholder_dc_coupon layout, a ConstraintLayout root with nine children: a Barrier, a
 * CardView, a check-mark image, an activate MaterialButton, title, description and validity text
 * views, a coupon image and a divider. The inflate overloads produce the tree from the layout
 * resource and hand it to bind, and bind may also be given an existing root. bind resolves the
 * nine children in a fixed order, returns an instance holding all of them, and throws on the first
 * id it cannot find.
 */
package de.raldetec.deutschlandcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.raldetec.deutschlandcard.R;
import de.raldetec.deutschlandcard.ui.widget.DcValidityTextView;

public final class ViewholderDcCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that positions other views and draws nothing, yet it is
   * still a required lookup, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView checkMark;

  @NonNull
  public final MaterialButton dcCouponCardActivateBtn;

  @NonNull
  public final TextView dcCouponCardDescriptionTextView;

  @NonNull
  public final ImageView dcCouponCardImageView;

  @NonNull
  public final TextView dcCouponCardTitleTextView;

  /**
   * Typed as the app's DcValidityTextView, and findChildViewById returns its result through a
   * generic cast, so a view of another class under this id makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final DcValidityTextView dcCouponCardValidityTextView;

  /**
   * Held as a plain View, so any view type may carry the divider id.
   */
  @NonNull
  public final View divider;

  private ViewholderDcCouponBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull CardView cardView, @NonNull ImageView checkMark,
      @NonNull MaterialButton dcCouponCardActivateBtn,
      @NonNull TextView dcCouponCardDescriptionTextView, @NonNull ImageView dcCouponCardImageView,
      @NonNull TextView dcCouponCardTitleTextView,
      @NonNull DcValidityTextView dcCouponCardValidityTextView, @NonNull View divider) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cardView = cardView;
    this.checkMark = checkMark;
    this.dcCouponCardActivateBtn = dcCouponCardActivateBtn;
    this.dcCouponCardDescriptionTextView = dcCouponCardDescriptionTextView;
    this.dcCouponCardImageView = dcCouponCardImageView;
    this.dcCouponCardTitleTextView = dcCouponCardTitleTextView;
    this.dcCouponCardValidityTextView = dcCouponCardValidityTextView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderDcCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderDcCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build the root's layout params; attachToParent true adds
    // the root with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.viewholder_dc_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderDcCouponBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id names the view
    // that failed. With both checkMark and divider missing, checkMark is reported, since it is
    // looked up third and divider last.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.checkMark;
      ImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.dcCouponCardActivateBtn;
      MaterialButton dcCouponCardActivateBtn = ViewBindings.findChildViewById(rootView, id);
      if (dcCouponCardActivateBtn == null) {
        break missingId;
      }

      id = R.id.dcCouponCardDescriptionTextView;
      TextView dcCouponCardDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (dcCouponCardDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.dcCouponCardImageView;
      ImageView dcCouponCardImageView = ViewBindings.findChildViewById(rootView, id);
      if (dcCouponCardImageView == null) {
        break missingId;
      }

      id = R.id.dcCouponCardTitleTextView;
      TextView dcCouponCardTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (dcCouponCardTitleTextView == null) {
        break missingId;
      }

      id = R.id.dcCouponCardValidityTextView;
      DcValidityTextView dcCouponCardValidityTextView = ViewBindings.findChildViewById(rootView, id);
      if (dcCouponCardValidityTextView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast comes after all nine lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException instead of the missing-view exception.
      return new ViewholderDcCouponBinding((ConstraintLayout) rootView, barrier, cardView,
          checkMark, dcCouponCardActivateBtn, dcCouponCardDescriptionTextView, dcCouponCardImageView,
          dcCouponCardTitleTextView, dcCouponCardValidityTextView, divider);
    }
    // getResourceName gives the package:type/name form, for example
    // "de.raldetec.deutschlandcard:id/divider".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
