/*
 * Gives typed access to the view_holder_header layout, which is a single TextView and has no
 * children to look up. bind casts the given view and stores it under both fields. The inflate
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

public final class ViewHolderHeaderBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * Set to the root itself, so it is the same TextView as rootView.
   */
  @NonNull
  public final TextView textHeadline;

  public ViewHolderHeaderBinding(@NonNull TextView rootView, @NonNull TextView textHeadline) {
    this.rootView = rootView;
    this.textHeadline = textHeadline;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the TextView is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_holder_header, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderHeaderBinding bind(@NonNull View rootView) {
    // Casting null to TextView would succeed, so without this check a null argument would produce
    // a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    TextView textHeadline = (TextView) rootView;

    return new ViewHolderHeaderBinding((TextView) rootView, textHeadline);
  }
}
