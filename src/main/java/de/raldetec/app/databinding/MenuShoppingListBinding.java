/*
 * Binds the menu_shopping_list layout, a RelativeLayout root that contains one
 * AddToShoppingListButton. inflate builds the tree and hands it to bind. bind looks for the button
 * by id below the root, then either returns the binding or throws a NullPointerException naming
 * btn_add_to_list.
 */
package de.raldetec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.raldetec.app.R;
import de.raldetec.app.ui.widget.AddToShoppingListButton;

public final class MenuShoppingListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AddToShoppingListButton btnAddToList;

  public MenuShoppingListBinding(@NonNull RelativeLayout rootView,
      @NonNull AddToShoppingListButton btnAddToList) {
    this.rootView = rootView;
    this.btnAddToList = btnAddToList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; the view is attached below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.menu_shopping_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuShoppingListBinding bind(@NonNull View rootView) {
    // When the block is left early, id holds the first missing view's id.
    int id;
    missingId: {
      // findChildViewById does not match the root itself, so the button has to sit below the
      // RelativeLayout.
      id = R.id.btn_add_to_list;
      AddToShoppingListButton btnAddToList = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToList == null) {
        break missingId;
      }

      // The root is cast only after the button has been found. A root of any other type throws
      // ClassCastException here.
      return new MenuShoppingListBinding((RelativeLayout) rootView, btnAddToList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
