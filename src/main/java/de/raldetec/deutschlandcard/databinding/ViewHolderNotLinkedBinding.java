/*
 * Provides typed view references for the view_holder_not_linked layout, whose LinearLayout root
 * holds the same five child ids as the no-coupons layout: a points card, an image, a
 * MaterialButton and two text views. Both inflate overloads inflate the layout and finish in bind,
 * and bind can also be called on an existing root. Lookups run in field order and stop at the
 * first absent view, which is then named in the thrown NullPointerException.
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

public final class ViewHolderNotLinkedBinding implements ViewBinding {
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

  private ViewHolderNotLinkedBinding(@NonNull LinearLayout rootView,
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
  public static ViewHolderNotLinkedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderNotLinkedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done here rather than by the inflater, so the root still receives layout
    // params from parent; calling with attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.view_holder_not_linked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderNotLinkedBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks to the code after this block with id set to that view's id, so
    // only a complete set of five views reaches the constructor.
    missingId: {
      id = R.id.cardContainerPoints;
      CardView cardContainerPoints = ViewBindings.findChildViewById(rootView, id);
      if (cardContainerPoints == null) {
        break missingId;
      }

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

      // The root is cast to LinearLayout only after all five lookups, so a root of another type
      // throws ClassCastException instead of the missing-view exception.
      return new ViewHolderNotLinkedBinding((LinearLayout) rootView, cardContainerPoints,
          emptyImageDc, registerDcBtn, textHeader, textTeaserMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
