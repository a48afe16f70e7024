/*
 * Binds the cancel and done buttons of the horizontal dialog button layout. inflate loads that
 * layout and hands it to bind, which looks up both buttons by id under the given root. If either
 * button is absent, bind fails with the resource name of the missing id.
 */
package raldetec.digital.app.shoppinglist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import raldetec.digital.app.shoppinglist.R;

/**
 * Binding for include_dialog_horizontal_buttons. The dialogs bind it on their own root, which
 * contains the included buttons, so the root is kept as a plain View.
 */
public final class IncludeDialogHorizontalButtonsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Button dialogButtonCancel;

  @NonNull
  public final Button dialogButtonDone;

  public IncludeDialogHorizontalButtonsBinding(@NonNull View rootView,
      @NonNull Button dialogButtonCancel, @NonNull Button dialogButtonDone) {
    this.rootView = rootView;
    this.dialogButtonCancel = dialogButtonCancel;
    this.dialogButtonDone = dialogButtonDone;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDialogHorizontalButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDialogHorizontalButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the parent only supplies layout parameters; the view
    // is added to the parent by hand when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.include_dialog_horizontal_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDialogHorizontalButtonsBinding bind(@NonNull View rootView) {
    int id;
    // The block is left at the first button not found, with id still naming that button, so only a
    // complete pair reaches the constructor.
    missingId: {
      id = R.id.dialogButtonCancel;
      Button dialogButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonCancel == null) {
        break missingId;
      }

      id = R.id.dialogButtonDone;
      Button dialogButtonDone = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonDone == null) {
        break missingId;
      }

      // The root is passed on without a cast, so any view type that contains both buttons can be
      // bound.
      return new IncludeDialogHorizontalButtonsBinding(rootView, dialogButtonCancel,
          dialogButtonDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
