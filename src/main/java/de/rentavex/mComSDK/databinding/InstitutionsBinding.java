/*
 * Gives typed access to the institutions layout: a search text input, a RecyclerView list, and
 * cancel and not-in-list buttons under a ConstraintLayout root. The inflate overloads build the
 * layout and pass it to bind. bind checks the four children in declaration order and throws with
 * the first missing ID, so every field of a returned binding is non-null. The binding only holds
 * references and sets nothing on these views.
 */
package de.rentavex.mComSDK.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import de.rentavex.mComSDK.R;

public final class InstitutionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button institutionCancelButton;

  @NonNull
  public final Button institutionNotInListButton;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextInputEditText textInputSearchInstitution;

  public InstitutionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button institutionCancelButton, @NonNull Button institutionNotInListButton,
      @NonNull RecyclerView listView, @NonNull TextInputEditText textInputSearchInstitution) {
    this.rootView = rootView;
    this.institutionCancelButton = institutionCancelButton;
    this.institutionNotInListButton = institutionNotInListButton;
    this.listView = listView;
    this.textInputSearchInstitution = textInputSearchInstitution;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstitutionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstitutionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent yields matching layout params without attaching; addView below attaches only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.institutions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstitutionsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is written before each lookup, so a break exits with id naming the first
    // missing child, and the code after the block reports it.
    missingId: {
      id = R.id.institution_cancel_button;
      Button institutionCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (institutionCancelButton == null) {
        break missingId;
      }

      id = R.id.institution_not_in_list_button;
      Button institutionNotInListButton = ViewBindings.findChildViewById(rootView, id);
      if (institutionNotInListButton == null) {
        break missingId;
      }

      // Typed as RecyclerView; if the view with this ID is some other class, the assignment fails
      // with ClassCastException rather than taking the missing-view path.
      id = R.id.list_view;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.text_input_search_institution;
      TextInputEditText textInputSearchInstitution = ViewBindings.findChildViewById(rootView, id);
      if (textInputSearchInstitution == null) {
        break missingId;
      }

      // All four children were found; the root cast throws ClassCastException if the layout's root
      // is not a ConstraintLayout.
      return new InstitutionsBinding((ConstraintLayout) rootView, institutionCancelButton,
          institutionNotInListButton, listView, textInputSearchInstitution);
    }
    // With list_view absent but both buttons present, the message ends in id/list_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
