/*
 * Wraps the view_holder_promotion_code_button layout, a ConstraintLayout root with one
 * MaterialButton. The inflate overloads inflate the layout without attaching, add it to a parent
 * on request, and pass the root to bind. bind returns a binding holding the button, or throws a
 * NullPointerException naming its id if the button is missing.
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

import com.google.android.material.button.MaterialButton;

import raldetec.digital.app.raldetec2020.R;

public final class ViewHolderPromotionCodeButtonBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton promotionCodeBtn;

  public ViewHolderPromotionCodeButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton promotionCodeBtn) {
    this.rootView = rootView;
    this.promotionCodeBtn = promotionCodeBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderPromotionCodeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderPromotionCodeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflation only reads layout params from the parent; addView below
    // attaches, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_promotion_code_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderPromotionCodeButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The button is the single lookup, so any missing-view error names promotionCodeBtn.
      id = R.id.promotionCodeBtn;
      MaterialButton promotionCodeBtn = ViewBindings.findChildViewById(rootView, id);
      if (promotionCodeBtn == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ViewHolderPromotionCodeButtonBinding((ConstraintLayout) rootView,
          promotionCodeBtn);
    }
    // Turns the recorded id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
