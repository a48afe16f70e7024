/*
 * Wraps the view_holder_menu_payback_teaser layout and exposes its ConstraintLayout root, a
 * CardView and a ComposeView as final fields. Inflation goes through inflate and then bind, which
 * resolves both children by id under the root. The binding is built only when both are found;
 * otherwise bind throws a NullPointerException carrying the resource name of the first id it could
 * not find.
 */
package raldetec.digital.app.raldetec2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import raldetec.digital.app.raldetec2020.R;

public final class ViewHolderMenuPaybackTeaserBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardContainerPoints;

  @NonNull
  public final ComposeView paybackTeaserViewHolderComposeView;

  public ViewHolderMenuPaybackTeaserBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardContainerPoints,
      @NonNull ComposeView paybackTeaserViewHolderComposeView) {
    this.rootView = rootView;
    this.cardContainerPoints = cardContainerPoints;
    this.paybackTeaserViewHolderComposeView = paybackTeaserViewHolderComposeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderMenuPaybackTeaserBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderMenuPaybackTeaserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses false here so that inflation only reads layout params from the parent; the explicit
    // addView below does the attach and fails if parent is null.
    View root = inflater.inflate(R.layout.view_holder_menu_payback_teaser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderMenuPaybackTeaserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The card is looked up before the ComposeView, so when both are absent the message names
      // cardContainerPoints.
      id = R.id.cardContainerPoints;
      CardView cardContainerPoints = ViewBindings.findChildViewById(rootView, id);
      if (cardContainerPoints == null) {
        break missingId;
      }

      id = R.id.payback_teaser_view_holder_compose_view;
      ComposeView paybackTeaserViewHolderComposeView = ViewBindings.findChildViewById(rootView, id);
      if (paybackTeaserViewHolderComposeView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ViewHolderMenuPaybackTeaserBinding((ConstraintLayout) rootView,
          cardContainerPoints, paybackTeaserViewHolderComposeView);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
