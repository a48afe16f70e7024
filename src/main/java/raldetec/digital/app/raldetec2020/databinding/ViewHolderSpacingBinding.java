/*
 * Binds a layout whose root is the only exposed view, so bind just wraps whatever view it is given
 * and needs no id lookups.
 */
package raldetec.digital.app.raldetec2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import raldetec.digital.app.raldetec2020.R;

public final class ViewHolderSpacingBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public ViewHolderSpacingBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderSpacingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderSpacingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // No cast is applied to the root, so any view type the layout declares is accepted.
    View root = inflater.inflate(R.layout.view_holder_spacing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderSpacingBinding bind(@NonNull View rootView) {
    // With no child ids to check, a null root fails with a NullPointerException whose message is
    // only the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewHolderSpacingBinding(rootView);
  }
}
