/*
 * Binds the same five price TextViews as ViewPriceViewLayoutBinding, with the same ids in the same
 * lookup order, but inflates R.layout.view_price_view_small_layout instead. The root is the
 * layout's RelativeLayout, and bind builds the binding only after every child id resolves.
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

public final class ViewPriceViewSmallLayoutBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout and stores it here, and getRoot returns this same
   * reference.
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

  /**
   * The constructor stores each reference as passed and runs no checks, so the non-null guarantee
   * depends on bind.
   */
  public ViewPriceViewSmallLayoutBinding(@NonNull RelativeLayout rootView,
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
  public static ViewPriceViewSmallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means nothing is attached, and the inflater has no parent from which to
    // derive layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPriceViewSmallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's root instead of parent,
    // which is what bind needs; the attach happens separately below.
    View root = inflater.inflate(R.layout.view_price_view_small_layout, parent, false);
    if (attachToParent) {
      // This branch runs only when attachToParent is true, and it needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPriceViewSmallLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // If this first id is absent, no later lookups run and the exception names offer_priceDaily.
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

      // A view tree whose root is not a RelativeLayout fails this cast with ClassCastException
      // after all lookups pass.
      return new ViewPriceViewSmallLayoutBinding((RelativeLayout) rootView, offerPriceDaily,
          offerPriceFloatValue, offerPriceIntValue, offerPriceIntValueDot, offerTag);
    }
    // The numeric id left by the break is converted to its resource name so that the error text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
