/*
 * Binds the views that R.layout.view_active adds into a caller's container: a custom overflow
 * layout, an overflow text and a shadow view. inflate adds the layout's children directly to the
 * given parent and then binds that parent, so rootView is the caller's own container rather than a
 * new view. bind looks up the three children in order and throws a NullPointerException naming the
 * first that is missing.
 */
package de.raldetec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.raldetec.app.R;
import de.raldetec.app.ui.overview.AdapteredOverflowLinearLayout;

public final class ViewActiveBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AdapteredOverflowLinearLayout coupons;

  @NonNull
  public final TextView overflowText;

  @NonNull
  public final View shadow;

  public ViewActiveBinding(@NonNull View rootView,
      @NonNull AdapteredOverflowLinearLayout coupons, @NonNull TextView overflowText,
      @NonNull View shadow) {
    this.rootView = rootView;
    this.coupons = coupons;
    this.overflowText = overflowText;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActiveBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would leave inflate nothing to attach to, so it is rejected up front with the
    // parameter name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_active, parent);
    // Binding parent works because the inflated children now sit below it.
    return bind(parent);
  }

  @NonNull
  public static ViewActiveBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.coupons;
      AdapteredOverflowLinearLayout coupons = ViewBindings.findChildViewById(rootView, id);
      if (coupons == null) {
        break missingId;
      }

      id = R.id.overflow_text;
      TextView overflowText = ViewBindings.findChildViewById(rootView, id);
      if (overflowText == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      return new ViewActiveBinding(rootView, coupons, overflowText, shadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
