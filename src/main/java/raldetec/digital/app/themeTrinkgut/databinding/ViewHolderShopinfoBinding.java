/*
 * Inflates or binds the shop-info view-holder layout and holds its ConstraintLayout root and seven
 * child views, including a constraint Barrier. The inflate overloads create the tree, optionally
 * attach it, and pass it to bind. bind resolves all seven children by id in alphabetical field
 * order. It returns a binding only once every lookup succeeds, and otherwise throws with the
 * resource name of the first id it did not find.
 */
package raldetec.digital.app.themeTrinkgut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import raldetec.digital.app.themeTrinkgut.R;

public final class ViewHolderShopinfoBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts it to ConstraintLayout, and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Text in the view that displays information about the shop.
   */
  @NonNull
  public final TextView addressText;

  /**
   * A ConstraintLayout helper view; it must exist under the root and is found the same way as the
   * visible children.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Button to change the shop.
   */
  @NonNull
  public final Button changeShopBtn;

  /**
   * Logo of the shop.
   */
  @NonNull
  public final ImageView imgShopLogo;

  /**
   * Text in the view that displays information about the shop.
   */
  @NonNull
  public final TextView openingHours;

  /**
   * Looked up with an inferred ImageView type, so a view with this id of an unrelated class fails
   * with ClassCastException in bind.
   */
  @NonNull
  public final ImageView profileButton;

  /**
   * Welcome text.
   */
  @NonNull
  public final TextView welcomeText;

  public ViewHolderShopinfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressText, @NonNull Barrier barrier, @NonNull Button changeShopBtn,
      @NonNull ImageView imgShopLogo, @NonNull TextView openingHours,
      @NonNull ImageView profileButton, @NonNull TextView welcomeText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.barrier = barrier;
    this.changeShopBtn = changeShopBtn;
    this.imgShopLogo = imgShopLogo;
    this.openingHours = openingHours;
    this.profileButton = profileButton;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderShopinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderShopinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's top view rather than the parent, which bind
    // needs. Any attaching happens below.
    View root = inflater.inflate(R.layout.view_holder_shopinfo, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderShopinfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the error below can name the missing view.
    int id;
    // Each missing view breaks out of this block with id set to its id. Since all seven lookups
    // run in field order, a layout missing both openingHours and welcome_text reports
    // openingHours.
    missingId: {
      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.changeShopBtn;
      Button changeShopBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeShopBtn == null) {
        break missingId;
      }

      id = R.id.imgShopLogo;
      ImageView imgShopLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgShopLogo == null) {
        break missingId;
      }

      id = R.id.openingHours;
      TextView openingHours = ViewBindings.findChildViewById(rootView, id);
      if (openingHours == null) {
        break missingId;
      }

      id = R.id.profileButton;
      ImageView profileButton = ViewBindings.findChildViewById(rootView, id);
      if (profileButton == null) {
        break missingId;
      }

      id = R.id.welcome_text;
      TextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views, so none of the fields is null.
      return new ViewHolderShopinfoBinding((ConstraintLayout) rootView, addressText, barrier,
          changeShopBtn, imgShopLogo, openingHours, profileButton, welcomeText);
    }
    // Converts the failing id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
