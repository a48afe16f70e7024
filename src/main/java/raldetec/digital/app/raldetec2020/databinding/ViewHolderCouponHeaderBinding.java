/*
 * Gives typed access to the view_holder_coupon_header layout: a ConstraintLayout root holding a
 * title TextView and a Button. inflate creates the tree and passes it to bind. bind finds the
 * title and then the button by id and builds the binding only if both exist. If either is missing,
 * it throws with that view's resource name.
 */
package raldetec.digital.app.raldetec2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import raldetec.digital.app.raldetec2020.R;

public final class ViewHolderCouponHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView couponHeaderTitle;

  /**
   * Not a child view: bind stores the root here, so this is the same ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout layoutGenussPlusCoupons;

  @NonNull
  public final Button moreCouponsButton;

  public ViewHolderCouponHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView couponHeaderTitle, @NonNull ConstraintLayout layoutGenussPlusCoupons,
      @NonNull Button moreCouponsButton) {
    this.rootView = rootView;
    this.couponHeaderTitle = couponHeaderTitle;
    this.layoutGenussPlusCoupons = layoutGenussPlusCoupons;
    this.moreCouponsButton = moreCouponsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderCouponHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderCouponHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is added afterwards, and only when
    // asked. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_holder_coupon_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderCouponHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that the shared error path after the block reports the view
    // that was missing.
    missingId: {
      id = R.id.couponHeaderTitle;
      TextView couponHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponHeaderTitle == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout layoutGenussPlusCoupons = (ConstraintLayout) rootView;

      id = R.id.moreCouponsButton;
      Button moreCouponsButton = ViewBindings.findChildViewById(rootView, id);
      if (moreCouponsButton == null) {
        break missingId;
      }

      return new ViewHolderCouponHeaderBinding((ConstraintLayout) rootView, couponHeaderTitle,
          layoutGenussPlusCoupons, moreCouponsButton);
    }
    // For example, if the title exists but moreCouponsButton does not, id still holds
    // R.id.moreCouponsButton and that id's resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
