/*
 * Binds the viewholder_shoppinglist_section_header layout: a ConstraintLayout root holding a
 * delete ImageView and a title TextView. inflate builds the view tree and passes the root to bind.
 * bind resolves the two child IDs and throws a NullPointerException naming the first one it cannot
 * find. It stores the root both as rootView and as rootLayer.
 */
package raldetec.digital.app.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import raldetec.digital.app.shoppinglist.R;

public final class ViewholderShoppinglistSectionHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnShoppinglistSectionDelete;

  @NonNull
  public final TextView headerTitle;

  /**
   * Always the same object as rootView, because bind takes it from the root rather than from an ID
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayer;

  public ViewholderShoppinglistSectionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnShoppinglistSectionDelete, @NonNull TextView headerTitle,
      @NonNull ConstraintLayout rootLayer) {
    this.rootView = rootView;
    this.btnShoppinglistSectionDelete = btnShoppinglistSectionDelete;
    this.headerTitle = headerTitle;
    this.rootLayer = rootLayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderShoppinglistSectionHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderShoppinglistSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here, since attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.viewholder_shoppinglist_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderShoppinglistSectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the ID that failed. For example, id is R.id.headerTitle when the delete
    // icon is found but the title is not.
    missingId: {
      id = R.id.btnShoppinglistSectionDelete;
      ImageView btnShoppinglistSectionDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnShoppinglistSectionDelete == null) {
        break missingId;
      }

      id = R.id.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout. The same cast is
      // repeated for rootView in the constructor call.
      ConstraintLayout rootLayer = (ConstraintLayout) rootView;

      return new ViewholderShoppinglistSectionHeaderBinding((ConstraintLayout) rootView,
          btnShoppinglistSectionDelete, headerTitle, rootLayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
