/*
 * Inflates or binds the light-themed loading-error layout and holds its root plus five child views
 * as final fields. Both inflate overloads end in bind, which looks up each child by id in a fixed
 * order. It either builds the binding with every field set or throws naming the first id it could
 * not find, so a returned binding never has a null field.
 */
package raldetec.digital.app.themeTrinkgut.databinding;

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

import com.google.android.material.button.MaterialButton;

import raldetec.digital.app.themeTrinkgut.R;

public final class ViewEmptyStateLoadingErrorLightThemedBinding implements ViewBinding {
  /**
   * The layout's own root, cast to ConstraintLayout in bind; getRoot hands back this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardContainerEmpty;

  /**
   * Set in bind to the root view itself, so it is the same instance as rootView rather than a
   * separate child.
   */
  @NonNull
  public final ConstraintLayout containerNoOffers;

  /**
   * View that contains the image to display.
   */
  @NonNull
  public final ImageView emptyImage;

  /**
   * Description text of the error.
   */
  @NonNull
  public final TextView errorDescriptionTv;

  /**
   * Headline text of the error.
   */
  @NonNull
  public final TextView errorHeadlineTv;

  @NonNull
  public final MaterialButton reloadBtn;

  public ViewEmptyStateLoadingErrorLightThemedBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cardContainerEmpty,
      @NonNull ConstraintLayout containerNoOffers, @NonNull ImageView emptyImage,
      @NonNull TextView errorDescriptionTv, @NonNull TextView errorHeadlineTv,
      @NonNull MaterialButton reloadBtn) {
    this.rootView = rootView;
    this.cardContainerEmpty = cardContainerEmpty;
    this.containerNoOffers = containerNoOffers;
    this.emptyImage = emptyImage;
    this.errorDescriptionTv = errorDescriptionTv;
    this.errorHeadlineTv = errorHeadlineTv;
    this.reloadBtn = reloadBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyStateLoadingErrorLightThemedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyStateLoadingErrorLightThemedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true the inflater returns the parent instead
    // of the layout root, and bind needs the layout root. Since attaching is done by hand below,
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_empty_state_loading_error_light_themed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyStateLoadingErrorLightThemedBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the error below can name the missing view.
    int id;
    // Any failed lookup breaks out of this labelled block past the return, leaving id set to the
    // view that was missing. Lookups run in alphabetical field order, so if empty_image and
    // reloadBtn are both absent the error names empty_image.
    missingId: {
      id = R.id.card_container_empty;
      ConstraintLayout cardContainerEmpty = ViewBindings.findChildViewById(rootView, id);
      if (cardContainerEmpty == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a ConstraintLayout;
      // the constructor call below makes the same cast.
      ConstraintLayout containerNoOffers = (ConstraintLayout) rootView;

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

      id = R.id.reloadBtn;
      MaterialButton reloadBtn = ViewBindings.findChildViewById(rootView, id);
      if (reloadBtn == null) {
        break missingId;
      }

      return new ViewEmptyStateLoadingErrorLightThemedBinding((ConstraintLayout) rootView, cardContainerEmpty,
          containerNoOffers, emptyImage, errorDescriptionTv, errorHeadlineTv, reloadBtn);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
