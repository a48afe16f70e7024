/*
 * Wraps a ConstraintLayout that includes the shop info layout and exposes the included part as a
 * nested ViewHolderShopinfoBinding. inflate hands the root to bind, which finds the include by id
 * and delegates to the nested binding's bind. When the include cannot be found, bind throws a
 * NullPointerException with the id's resource name.
 */
package raldetec.digital.app.raldetec2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import raldetec.digital.app.raldetec2020.R;
import raldetec.digital.app.themeTrinkgut.databinding.ViewHolderShopinfoBinding;

public final class ViewHolderShopinfoContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewHolderShopinfoBinding shopInfoIncluded;

  public ViewHolderShopinfoContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewHolderShopinfoBinding shopInfoIncluded) {
    this.rootView = rootView;
    this.shopInfoIncluded = shopInfoIncluded;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderShopinfoContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderShopinfoContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and is added with addView only when attachToParent is true,
    // so the binding is always built from the inflated view.
    View root = inflater.inflate(R.layout.view_holder_shopinfo_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderShopinfoContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shopInfoIncluded;
      View shopInfoIncluded = ViewBindings.findChildViewById(rootView, id);
      if (shopInfoIncluded == null) {
        break missingId;
      }
      // The nested bind resolves the views inside the include, so a failure there reports ids from
      // the shop info layout, not from this one.
      ViewHolderShopinfoBinding binding_shopInfoIncluded = ViewHolderShopinfoBinding.bind(shopInfoIncluded);

      return new ViewHolderShopinfoContainerBinding((ConstraintLayout) rootView, binding_shopInfoIncluded);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
