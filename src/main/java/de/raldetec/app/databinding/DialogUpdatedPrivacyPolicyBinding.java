/*
 * Binds the dialog_updated_privacy_policy layout, a LinearLayout root with an accept button, a
 * message text and a title text. inflate() creates the views and calls bind(), which finds each
 * child by id and builds the binding only when all three exist. Otherwise bind() throws a
 * NullPointerException naming the absent id. The root appears as both rootView, returned by
 * getRoot(), and dialogRoot.
 */
package de.raldetec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import de.raldetec.app.R;

public final class DialogUpdatedPrivacyPolicyBinding implements ViewBinding {
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton accept;

  @NonNull
  public final LinearLayout dialogRoot;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  public DialogUpdatedPrivacyPolicyBinding(LinearLayout rootView,
      MaterialButton accept, LinearLayout dialogRoot, TextView message,
      TextView title) {
    this.rootView = rootView;
    this.accept = accept;
    this.dialogRoot = dialogRoot;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdatedPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdatedPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params here, and adding happens in the next step. With
    // attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_updated_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdatedPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and is reported by its id below.
    int id;
    missingId: {
      id = R.id.accept;
      MaterialButton accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      // Placed between the accept and message lookups by id order. The cast has no check and
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout dialogRoot = (LinearLayout) rootView;

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // dialogRoot is passed twice, filling rootView and dialogRoot with the same LinearLayout.
      return new DialogUpdatedPrivacyPolicyBinding(dialogRoot, accept, dialogRoot,
          message, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
