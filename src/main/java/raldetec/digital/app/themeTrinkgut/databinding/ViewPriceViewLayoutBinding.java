/*
 * Binds the five TextViews of the price layout to typed final fields. The inflate methods build
 * R.layout.view_price_view_layout and pass its root to bind. bind can also run on a tree that
 * already exists. It looks up each child id in a fixed order and either returns the binding or
 * throws for the first absent id.
 */
package raldetec.digital.app.themeTrinkgut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import raldetec.digital.app.themeTrinkgut.R;

public final class ViewPriceViewLayoutBinding implements ViewBinding {
  /**
   * This is the object bind was given, cast to RelativeLayout there, and getRoot hands it back
   * unchanged.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView offerPriceDaily;

  @NonNull
  public final TextView offerPriceFloatValue;

  @NonNull
  public final TextView offerPriceIntValue;

  @NonNull
  public final TextView offerPriceIntValueDot;

  @NonNull
  public final TextView offerTag;

  public ViewPriceViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView offerPriceDaily, @NonNull TextView offerPriceFloatValue,
      @NonNull TextView offerPriceIntValue, @NonNull TextView offerPriceIntValueDot,
      @NonNull TextView offerTag) {
    this.rootView = rootView;
    this.offerPriceDaily = offerPriceDaily;
    this.offerPriceFloatValue = offerPriceFloatValue;
    this.offerPriceIntValue = offerPriceIntValue;
    this.offerPriceIntValueDot = offerPriceIntValueDot;
    this.offerTag = offerTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPriceViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent from which to build layout params, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPriceViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than parent; parent,
    // when given, still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_price_view_layout, parent, false);
    if (attachToParent) {
      // This line runs only when attachToParent is true, so that case requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPriceViewLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.offer_priceDaily;
      TextView offerPriceDaily = ViewBindings.findChildViewById(rootView, id);
      if (offerPriceDaily == null) {
        break missingId;
      }

      id = R.id.offer_priceFloatValue;
      TextView offerPriceFloatValue = ViewBindings.findChildViewById(rootView, id);
      if (offerPriceFloatValue == null) {
        break missingId;
      }

      id = R.id.offer_priceIntValue;
      TextView offerPriceIntValue = ViewBindings.findChildViewById(rootView, id);
      if (offerPriceIntValue == null) {
        break missingId;
      }

      id = R.id.offer_priceIntValueDot;
      TextView offerPriceIntValueDot = ViewBindings.findChildViewById(rootView, id);
      if (offerPriceIntValueDot == null) {
        break missingId;
      }

      id = R.id.offer_tag;
      TextView offerTag = ViewBindings.findChildViewById(rootView, id);
      if (offerTag == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException even
      // though all five lookups succeeded.
      return new ViewPriceViewLayoutBinding((RelativeLayout) rootView, offerPriceDaily,
          offerPriceFloatValue, offerPriceIntValue, offerPriceIntValueDot, offerTag);
    }
    // Example: if offer_priceIntValue is absent, id still holds R.id.offer_priceIntValue at the
    // break, so the message names it and not a later id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
