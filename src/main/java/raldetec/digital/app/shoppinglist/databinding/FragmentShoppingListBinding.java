/*
 * Binds the views of the shopping list fragment layout. inflate loads the layout and hands it to
 * bind, which looks up the six required child views by id and builds the binding, or throws as
 * soon as one is missing. Callers reach the views through the public final fields, which are set
 * once in the constructor.
 */
package raldetec.digital.app.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import raldetec.digital.app.shoppinglist.R;

/**
 * Binding for fragment_shopping_list; the layout root must be a LinearLayout.
 */
public final class FragmentShoppingListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView barcodeScannerButton;

  @NonNull
  public final ImageView closeSearchButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText shoppingListAddEt;

  @NonNull
  public final Toolbar shoppingListToolbar;

  @NonNull
  public final View underline;

  public FragmentShoppingListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView barcodeScannerButton, @NonNull ImageView closeSearchButton,
      @NonNull RecyclerView recyclerView, @NonNull EditText shoppingListAddEt,
      @NonNull Toolbar shoppingListToolbar, @NonNull View underline) {
    this.rootView = rootView;
    this.barcodeScannerButton = barcodeScannerButton;
    this.closeSearchButton = closeSearchButton;
    this.recyclerView = recyclerView;
    this.shoppingListAddEt = shoppingListAddEt;
    this.shoppingListToolbar = shoppingListToolbar;
    this.underline = underline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoppingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the parent only supplies the root's layout parameters;
    // attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.fragment_shopping_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoppingListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error below, with id still
    // holding the id that failed. Only a complete set of views returns from inside the block.
    missingId: {
      // The lookups run in this fixed order, so when several views are missing the error names the
      // earliest one, for example the scanner button before the toolbar.
      id = R.id.barcode_scanner_button;
      ImageView barcodeScannerButton = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScannerButton == null) {
        break missingId;
      }

      id = R.id.close_search_button;
      ImageView closeSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (closeSearchButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shopping_list_add_et;
      EditText shoppingListAddEt = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListAddEt == null) {
        break missingId;
      }

      id = R.id.shopping_list_toolbar;
      Toolbar shoppingListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (shoppingListToolbar == null) {
        break missingId;
      }

      id = R.id.underline;
      View underline = ViewBindings.findChildViewById(rootView, id);
      if (underline == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type fails here with a
      // ClassCastException even when every id is found.
      return new FragmentShoppingListBinding((LinearLayout) rootView, barcodeScannerButton,
          closeSearchButton, recyclerView, shoppingListAddEt, shoppingListToolbar, underline);
    }
    // The resource name of the failing id goes into the message, so the crash shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
