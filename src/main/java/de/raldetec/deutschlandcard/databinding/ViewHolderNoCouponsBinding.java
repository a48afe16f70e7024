/*
 * Binds the view_holder_no_coupons layout, a LinearLayout root with a points card, an empty-state
 * image, a MaterialButton, and header and teaser texts. inflate creates the tree from the layout
 * resource and delegates to bind, which finds the five children by id and builds the instance only
 * when all are found. A missing child ends the lookup at once and is reported by its full resource
 * name through a NullPointerException.
 */
package de.raldetec.deutschlandcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.raldetec.deutschlandcard.R;

public final class ViewHolderNoCouponsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardContainerPoints;

  @NonNull
  public final ImageView emptyImageDc;

  @NonNull
  public final MaterialButton registerDcBtn;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textTeaserMessage;

  private ViewHolderNoCouponsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardContainerPoints, @NonNull ImageView emptyImageDc,
      @NonNull MaterialButton registerDcBtn, @NonNull TextView textHeader,
      @NonNull TextView textTeaserMessage) {
    this.rootView = rootView;
    this.cardContainerPoints = cardContainerPoints;
    this.emptyImageDc = emptyImageDc;
    this.registerDcBtn = registerDcBtn;
    this.textHeader = textHeader;
    this.textTeaserMessage = textTeaserMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderNoCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderNoCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but never attached by the
    // inflater; attachToParent instead triggers addView, so a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.view_holder_no_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderNoCouponsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardContainerPoints;
      CardView cardContainerPoints = ViewBindings.findChildViewById(rootView, id);
      if (cardContainerPoints == null) {
        break missingId;
      }

      // This id uses the resource name empty_image_dc while the field is emptyImageDc, and the
      // exception message shows the resource form rather than the field name.
      id = R.id.empty_image_dc;
      ImageView emptyImageDc = ViewBindings.findChildViewById(rootView, id);
      if (emptyImageDc == null) {
        break missingId;
      }

      id = R.id.registerDcBtn;
      MaterialButton registerDcBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerDcBtn == null) {
        break missingId;
      }

      id = R.id.textHeader;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.textTeaserMessage;
      TextView textTeaserMessage = ViewBindings.findChildViewById(rootView, id);
      if (textTeaserMessage == null) {
        break missingId;
      }

      // Casting to LinearLayout only after the lookups means a root of another type fails with
      // ClassCastException, not with the missing-view message.
      return new ViewHolderNoCouponsBinding((LinearLayout) rootView, cardContainerPoints,
          emptyImageDc, registerDcBtn, textHeader, textTeaserMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
