/*
 * Holds typed references to the views of the viewholder_shopping_list_type_ahead layout: a
 * LinearLayout root with the ImageView typeAheadAdd and the TextView typeAheadText. Both inflate
 * overloads create the view tree and hand its root to bind, which looks up each child by ID and
 * builds the binding. The constructor only stores what it is given, so bind is the route that
 * ensures no field is null.
 */
package raldetec.digital.app.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import raldetec.digital.app.shoppinglist.R;

public final class ViewholderShoppingListTypeAheadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView typeAheadAdd;

  @NonNull
  public final TextView typeAheadText;

  public ViewholderShoppingListTypeAheadBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView typeAheadAdd, @NonNull TextView typeAheadText) {
    this.rootView = rootView;
    this.typeAheadAdd = typeAheadAdd;
    this.typeAheadText = typeAheadText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderShoppingListTypeAheadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderShoppingListTypeAheadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while parent still supplies layout
    // params. Attaching happens below, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.viewholder_shopping_list_type_ahead, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderShoppingListTypeAheadBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends each failed lookup straight to the error path, with id still holding
    // the ID that was not found. Only a complete set of views reaches the return.
    missingId: {
      id = R.id.typeAheadAdd;
      ImageView typeAheadAdd = ViewBindings.findChildViewById(rootView, id);
      if (typeAheadAdd == null) {
        break missingId;
      }

      id = R.id.typeAheadText;
      TextView typeAheadText = ViewBindings.findChildViewById(rootView, id);
      if (typeAheadText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewholderShoppingListTypeAheadBinding((LinearLayout) rootView, typeAheadAdd,
          typeAheadText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
