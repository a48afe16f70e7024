/*
 * Gives typed access to the view_holder_menu_header layout, which is a single TextView with no
 * children. bind checks the view for null, casts it and stores it under both fields. The inflate
 * overloads inflate the layout, optionally attach it, and then call bind.
 */
package raldetec.digital.app.raldetec2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import raldetec.digital.app.raldetec2020.R;

public final class ViewHolderMenuHeaderBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * The same TextView as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final TextView text;

  public ViewHolderMenuHeaderBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderMenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the text view is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the optional addView below does the attaching. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_holder_menu_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderMenuHeaderBinding bind(@NonNull View rootView) {
    // A null cast would succeed silently, so this check makes a null argument fail here instead of
    // producing a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // If the layout's root is not a TextView, this throws ClassCastException.
    TextView text = (TextView) rootView;

    return new ViewHolderMenuHeaderBinding((TextView) rootView, text);
  }
}
