/*
 * Inflates or binds the themed no-coupons empty-state layout and holds its root plus six child
 * views. The inflate overloads create the tree, attaching it only on request, and hand it to bind.
 * bind resolves five children by id in alphabetical field order and takes one field from the root
 * itself. It returns a fully populated binding or throws naming the first id that was not found.
 */
package raldetec.digital.app.themeTrinkgut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import raldetec.digital.app.themeTrinkgut.R;

public final class ViewEmptyStateNoCouponsThemedBinding implements ViewBinding {
  /**
   * The inflated layout's root as a ConstraintLayout; getRoot returns this reference.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardContainerEmpty;

  @NonNull
  public final CardView cardContainerPoints;

  /**
   * Assigned from the root in bind, so this and rootView are the same view.
   */
  @NonNull
  public final ConstraintLayout containerEmptyStateNoCoupons;

  /**
   * ImageView that contains the image to display.
   */
  @NonNull
  public final ImageView emptyImage;

  /**
   * Description text label.
   */
  @NonNull
  public final TextView errorDescriptionTv;

  /**
   * Headline text label.
   */
  @NonNull
  public final TextView errorHeadlineTv;

  public ViewEmptyStateNoCouponsThemedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardContainerEmpty, @NonNull CardView cardContainerPoints,
      @NonNull ConstraintLayout containerEmptyStateNoCoupons, @NonNull ImageView emptyImage,
      @NonNull TextView errorDescriptionTv, @NonNull TextView errorHeadlineTv) {
    this.rootView = rootView;
    this.cardContainerEmpty = cardContainerEmpty;
    this.cardContainerPoints = cardContainerPoints;
    this.containerEmptyStateNoCoupons = containerEmptyStateNoCoupons;
    this.emptyImage = emptyImage;
    this.errorDescriptionTv = errorDescriptionTv;
    this.errorHeadlineTv = errorHeadlineTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyStateNoCouponsThemedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyStateNoCouponsThemedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent, and bind can
    // cast and search it. Attaching is done below via addView.
    View root = inflater.inflate(R.layout.view_empty_state_no_coupons_themed, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyStateNoCouponsThemedBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the error below can name the missing view.
    int id;
    // A failed lookup jumps out of this block to the throw, with id naming the missing view.
    // Because lookups run in field order, a layout missing both cardContainerPoints and
    // error_headline_tv reports cardContainerPoints.
    missingId: {
      id = R.id.card_container_empty;
      ConstraintLayout cardContainerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (cardContainerEmpty == null) {
        break missingId;
      }

      id = R.id.cardContainerPoints;
      CardView cardContainerPoints = ViewBindings.findChildViewById(rootView, id);
      if (cardContainerPoints == null) {
        break missingId;
      }

      // Taken from the root without a search; the cast needs the root to be a ConstraintLayout.
      ConstraintLayout containerEmptyStateNoCoupons = (ConstraintLayout) rootView;

      id = R.id.empty_image;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.error_description_tv;
      TextView errorDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (errorDescriptionTv == null) {
        break missingId;
      }

      id = R.id.error_headline_tv;
      TextView errorHeadlineTv = ViewBindings.findChildViewById(rootView, id);
      if (errorHeadlineTv == null) {
        break missingId;
      }

      return new ViewEmptyStateNoCouponsThemedBinding((ConstraintLayout) rootView,
          cardContainerEmpty, cardContainerPoints, containerEmptyStateNoCoupons, emptyImage,
          errorDescriptionTv, errorHeadlineTv);
    }
    // Turns the numeric id into its resource name, so the message says which view id the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
