/*
 * Binds the name-editing dialog layout, holding its title, a Material TextInputLayout and the
 * TextInputEditText inside it. Both inflate variants end in bind. bind resolves the three views by
 * id in order and fails on the first absent one, naming its resource.
 */
package raldetec.digital.app.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import raldetec.digital.app.shoppinglist.R;

public final class DialogEditNameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText editNameEditText;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView titleTextView;

  public DialogEditNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText editNameEditText, @NonNull TextInputLayout textInputLayout,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.editNameEditText = editNameEditText;
    this.textInputLayout = textInputLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured through addView after inflating unattached, which requires a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.dialog_edit_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before every lookup, so the failure path below the labelled block reports
      // the id that was not found.
      id = R.id.editNameEditText;
      TextInputEditText editNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (editNameEditText == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all three views exist. rootView is cast and must be a ConstraintLayout.
      return new DialogEditNameBinding((ConstraintLayout) rootView, editNameEditText, textInputLayout,
          titleTextView);
    }
    // Converts the failing id into its resource name so the NullPointerException message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
