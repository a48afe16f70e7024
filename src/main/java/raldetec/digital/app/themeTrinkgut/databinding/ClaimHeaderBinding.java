/*
 * Inflates or binds the claim_header layout, a ConstraintLayout root containing an ImageView with
 * ID heartIv. inflate creates the tree, optionally adds it to a parent, and passes the root to
 * bind. bind requires the heartIv child: it returns a binding holding root and image, or throws
 * naming the ID when that child is absent.
 */
package raldetec.digital.app.themeTrinkgut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import raldetec.digital.app.themeTrinkgut.R;

public final class ClaimHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView heartIv;

  public ClaimHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView heartIv) {
    this.rootView = rootView;
    this.heartIv = heartIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClaimHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClaimHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the addView below does the attaching, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.claim_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClaimHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      // Setting id before the lookup lets the code after the label report which view was missing.
      id = R.id.heartIv;
      ImageView heartIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (heartIv == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ClaimHeaderBinding((ConstraintLayout) rootView, heartIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
