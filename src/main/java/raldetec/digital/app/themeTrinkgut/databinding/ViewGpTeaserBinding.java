/*
 * Inflates or binds the teaser layout, whose root is a FrameLayout holding a card, a
 * MaterialButton and two text views. The inflate overloads create the tree and hand it to bind.
 * bind finds each of the four children by id and either returns a binding with every field set or
 * throws naming the first id it did not find.
 */
package raldetec.digital.app.themeTrinkgut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import raldetec.digital.app.themeTrinkgut.R;

public final class ViewGpTeaserBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, unlike the ConstraintLayout roots of the other bindings; bind casts the
   * root to it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView cardContainerTeaser;

  @NonNull
  public final MaterialButton registerGenussBtn;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textTeaserMessage;

  public ViewGpTeaserBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardContainerTeaser, @NonNull MaterialButton registerGenussBtn,
      @NonNull TextView textHeader, @NonNull TextView textTeaserMessage) {
    this.rootView = rootView;
    this.cardContainerTeaser = cardContainerTeaser;
    this.registerGenussBtn = registerGenussBtn;
    this.textHeader = textHeader;
    this.textTeaserMessage = textTeaserMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGpTeaserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGpTeaserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the FrameLayout itself, not the parent, and bind can cast
    // it. The parent still shapes the layout params.
    View root = inflater.inflate(R.layout.view_gp_teaser, parent, false);
    // Manual attach requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGpTeaserBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the error below can name the missing view.
    int id;
    // A failed lookup exits this block to the throw, with id holding that view's id. With both
    // registerGenussBtn and textHeader missing, the message names registerGenussBtn, the first one
    // checked.
    missingId: {
      id = R.id.cardContainerTeaser;
      CardView cardContainerTeaser = ViewBindings.findChildViewById(rootView, id);
      if (cardContainerTeaser == null) {
        break missingId;
      }

      id = R.id.registerGenussBtn;
      MaterialButton registerGenussBtn = ViewBindings.findChildViewById(rootView, id);
      if (registerGenussBtn == null) {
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

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new ViewGpTeaserBinding((FrameLayout) rootView, cardContainerTeaser,
          registerGenussBtn, textHeader, textTeaserMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
