/*
 * Inflates or binds the themed loading-error layout, holding its root plus seven child views,
 * among them a CardView and a MaterialButton. The two inflate overloads only create the view tree
 * and pass it on to bind. bind resolves six children by id, one at a time, and takes the seventh
 * field straight from the root. A binding is built only when every lookup has found its view.
 * Otherwise bind throws with the resource name of the first id that failed, so callers can rely on
 * every field being non-null.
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

import com.google.android.material.button.MaterialButton;

import raldetec.digital.app.themeTrinkgut.R;

public final class ViewEmptyStateLoadingErrorThemedBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts it to ConstraintLayout, and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView benefitsEmptyImageView;

  @NonNull
  public final ConstraintLayout cardContainerEmpty;

  /**
   * Looked up with an inferred CardView type, so a view with this id of another class fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final CardView cardContainerPoints;

  /**
   * Filled from the root view itself, not from a lookup, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout containerNoOffers;

  /**
   * Description text of the error.
   */
  @NonNull
  public final TextView errorDescriptionTv;

  @NonNull
  public final MaterialButton errorGenussReloadButton;

  /**
   * Headline text of the error.
   */
  @NonNull
  public final TextView errorHeadlineTv;

  public ViewEmptyStateLoadingErrorThemedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView benefitsEmptyImageView, @NonNull ConstraintLayout cardContainerEmpty,
      @NonNull CardView cardContainerPoints, @NonNull ConstraintLayout containerNoOffers,
      @NonNull TextView errorDescriptionTv, @NonNull MaterialButton errorGenussReloadButton,
      @NonNull TextView errorHeadlineTv) {
    this.rootView = rootView;
    this.benefitsEmptyImageView = benefitsEmptyImageView;
    this.cardContainerEmpty = cardContainerEmpty;
    this.cardContainerPoints = cardContainerPoints;
    this.containerNoOffers = containerNoOffers;
    this.errorDescriptionTv = errorDescriptionTv;
    this.errorGenussReloadButton = errorGenussReloadButton;
    this.errorHeadlineTv = errorHeadlineTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyStateLoadingErrorThemedBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is left unattached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyStateLoadingErrorThemedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attachToRoot false so that root is the layout's own top view, which bind needs. The
    // parent, if given, still supplies layout params. With true the inflater would return the
    // parent itself.
    View root = inflater.inflate(R.layout.view_empty_state_loading_error_themed, parent, false);
    if (attachToParent) {
      // Manual attach; a null parent here with attachToParent true would throw, so callers must
      // pair true with a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyStateLoadingErrorThemedBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the error below can name the missing view.
    int id;
    // Each missing view breaks out to the error path with id still set to that view's id. Order is
    // alphabetical by field, so with cardContainerPoints and errorGenussReloadButton both missing
    // the message names cardContainerPoints.
    missingId: {
      id = R.id.benefitsEmptyImageView;
      ImageView benefitsEmptyImageView = ViewBindings.findChildViewById(rootView, id);
      if (benefitsEmptyImageView == null) {
        break missingId;
      }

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

      // No lookup is needed because this field is the root; the cast fails if the root is not a
      // ConstraintLayout.
      ConstraintLayout containerNoOffers = (ConstraintLayout) rootView;

      id = R.id.error_description_tv;
      TextView errorDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (errorDescriptionTv == null) {
        break missingId;
      }

      id = R.id.errorGenussReloadButton;
      MaterialButton errorGenussReloadButton = ViewBindings.findChildViewById(rootView, id);
      if (errorGenussReloadButton == null) {
        break missingId;
      }

      id = R.id.error_headline_tv;
      TextView errorHeadlineTv = ViewBindings.findChildViewById(rootView, id);
      if (errorHeadlineTv == null) {
        break missingId;
      }

      return new ViewEmptyStateLoadingErrorThemedBinding((ConstraintLayout) rootView,
          benefitsEmptyImageView, cardContainerEmpty, cardContainerPoints, containerNoOffers,
          errorDescriptionTv, errorGenussReloadButton, errorHeadlineTv);
    }
    // The name lookup needs the root's Resources and turns the int id into a readable
    // package:type/entry string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
