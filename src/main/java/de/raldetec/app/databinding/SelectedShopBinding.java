/*
 * Binds the selected_shop layout: a LinearLayout root holding address and name text views and a
 * change-shop button. inflate builds the tree and calls bind. bind finds the three children in
 * order, casts the root, and throws a NullPointerException naming the first missing id. The root
 * appears both as rootView and as selectedShop.
 */
package de.raldetec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.raldetec.app.R;

public final class SelectedShopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final AppCompatButton buttonChangeShop;

  @NonNull
  public final TextView name;

  /**
   * bind puts the same LinearLayout here as in rootView, since the root is cast rather than found
   * by id.
   */
  @NonNull
  public final LinearLayout selectedShop;

  public SelectedShopBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull AppCompatButton buttonChangeShop, @NonNull TextView name,
      @NonNull LinearLayout selectedShop) {
    this.rootView = rootView;
    this.address = address;
    this.buttonChangeShop = buttonChangeShop;
    this.name = name;
    this.selectedShop = selectedShop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; addView attaches the view below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.selected_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedShopBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the first missing view's id.
    int id;
    missingId: {
      // The lookup order is address, button_change_shop, name. If both the button and name are
      // missing, the error names button_change_shop.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.button_change_shop;
      AppCompatButton buttonChangeShop = ViewBindings.findChildViewById(rootView, id);
      if (buttonChangeShop == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast follows the three lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after all three children have been found.
      LinearLayout selectedShop = (LinearLayout) rootView;

      return new SelectedShopBinding((LinearLayout) rootView, address, buttonChangeShop, name,
          selectedShop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
