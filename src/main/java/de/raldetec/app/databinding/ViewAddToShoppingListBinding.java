/*
 * Binds an add-to-list image and its count text after R.layout.view_add_to_shopping_list is
 * inflated into a caller's container. inflate attaches the layout's children straight to the
 * parent and binds the parent, so rootView is that container and getRoot returns it. bind finds
 * add_to_list and then addToListCount below the root, throwing a NullPointerException with the
 * resource name of the first one missing.
 */
package de.raldetec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.raldetec.app.R;

public final class ViewAddToShoppingListBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView addToList;

  @NonNull
  public final TextView addToListCount;

  public ViewAddToShoppingListBinding(@NonNull View rootView, @NonNull ImageView addToList,
      @NonNull TextView addToListCount) {
    this.rootView = rootView;
    this.addToList = addToList;
    this.addToListCount = addToListCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddToShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout's views are attached to it and it becomes the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_add_to_shopping_list, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAddToShoppingListBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.add_to_list;
      ImageView addToList = ViewBindings.findChildViewById(rootView, id);
      if (addToList == null) {
        break missingId;
      }

      // If add_to_list was found but this id is absent, the exception names addToListCount.
      id = R.id.addToListCount;
      TextView addToListCount = ViewBindings.findChildViewById(rootView, id);
      if (addToListCount == null) {
        break missingId;
      }

      return new ViewAddToShoppingListBinding(rootView, addToList, addToListCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
