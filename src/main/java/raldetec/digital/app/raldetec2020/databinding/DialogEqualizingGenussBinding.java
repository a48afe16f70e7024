/*
 * Holds typed references to the views of the dialog_equalizing_genuss layout: a FrameLayout root,
 * an accept button, a title, an opening text and four bullet point texts. inflate turns the layout
 * into views and calls bind, which checks seven child ids one by one and throws on the first that
 * is absent. The container field needs no lookup because it is the root itself, so the binding and
 * its container always refer to the same view.
 */
package raldetec.digital.app.raldetec2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import raldetec.digital.app.raldetec2020.R;

public final class DialogEqualizingGenussBinding implements ViewBinding {
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton dialogEqualizingAcceptedButton;

  @NonNull
  public final TextView dialogEqualizingBulletPoint1;

  @NonNull
  public final TextView dialogEqualizingBulletPoint2;

  @NonNull
  public final TextView dialogEqualizingBulletPoint3;

  @NonNull
  public final TextView dialogEqualizingBulletPoint4;

  /**
   * Always the same object as rootView; bind fills it with the cast root rather than with a child
   * lookup.
   */
  @NonNull
  public final FrameLayout dialogEqualizingContainer;

  @NonNull
  public final TextView dialogEqualizingOpening;

  @NonNull
  public final TextView dialogEqualizingTitle;

  public DialogEqualizingGenussBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton dialogEqualizingAcceptedButton,
      @NonNull TextView dialogEqualizingBulletPoint1, @NonNull TextView dialogEqualizingBulletPoint2,
      @NonNull TextView dialogEqualizingBulletPoint3, @NonNull TextView dialogEqualizingBulletPoint4,
      @NonNull FrameLayout dialogEqualizingContainer, @NonNull TextView dialogEqualizingOpening,
      @NonNull TextView dialogEqualizingTitle) {
    this.rootView = rootView;
    this.dialogEqualizingAcceptedButton = dialogEqualizingAcceptedButton;
    this.dialogEqualizingBulletPoint1 = dialogEqualizingBulletPoint1;
    this.dialogEqualizingBulletPoint2 = dialogEqualizingBulletPoint2;
    this.dialogEqualizingBulletPoint3 = dialogEqualizingBulletPoint3;
    this.dialogEqualizingBulletPoint4 = dialogEqualizingBulletPoint4;
    this.dialogEqualizingContainer = dialogEqualizingContainer;
    this.dialogEqualizingOpening = dialogEqualizingOpening;
    this.dialogEqualizingTitle = dialogEqualizingTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment; with a null parent the inflater has no parent from
   * which to build layout params for the root.
   */
  @NonNull
  public static DialogEqualizingGenussBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEqualizingGenussBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's FrameLayout root instead of parent; the
    // manual addView afterwards needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_equalizing_genuss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEqualizingGenussBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before looking it up, so breaking out leaves id on the missing view;
    // if the first four lookups succeed and dialogEqualizingBulletPoint4 is absent, the exception
    // names that id and no later lookup runs.
    missingId: {
      id = R.id.dialogEqualizingAcceptedButton;
      MaterialButton dialogEqualizingAcceptedButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogEqualizingAcceptedButton == null) {
        break missingId;
      }

      id = R.id.dialogEqualizingBulletPoint1;
      TextView dialogEqualizingBulletPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogEqualizingBulletPoint1 == null) {
        break missingId;
      }

      id = R.id.dialogEqualizingBulletPoint2;
      TextView dialogEqualizingBulletPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogEqualizingBulletPoint2 == null) {
        break missingId;
      }

      id = R.id.dialogEqualizingBulletPoint3;
      TextView dialogEqualizingBulletPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (dialogEqualizingBulletPoint3 == null) {
        break missingId;
      }

      id = R.id.dialogEqualizingBulletPoint4;
      TextView dialogEqualizingBulletPoint4 = ViewBindings.findChildViewById(rootView, id);
      if (dialogEqualizingBulletPoint4 == null) {
        break missingId;
      }

      // The container is the root view, so there is nothing to look up; the cast throws
      // ClassCastException if the layout root is not a FrameLayout.
      FrameLayout dialogEqualizingGenussRoot = (FrameLayout) rootView;

      id = R.id.dialogEqualizingOpening;
      TextView dialogEqualizingOpening = ViewBindings.findChildViewById(rootView, id);
      if (dialogEqualizingOpening == null) {
        break missingId;
      }

      id = R.id.dialogEqualizingTitle;
      TextView dialogEqualizingTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogEqualizingTitle == null) {
        break missingId;
      }

      // The cast root fills both rootView and dialogEqualizingContainer.
      return new DialogEqualizingGenussBinding((FrameLayout) rootView,
          dialogEqualizingAcceptedButton, dialogEqualizingBulletPoint1,
          dialogEqualizingBulletPoint2, dialogEqualizingBulletPoint3, dialogEqualizingBulletPoint4,
          dialogEqualizingGenussRoot, dialogEqualizingOpening, dialogEqualizingTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
