/*
 * Inflates or binds the dialog_common_theme2020 layout and hands callers typed references to its
 * buttons, checkbox, image, texts and layout groups. Both inflate overloads create the tree and
 * pass its root to bind. bind looks up eleven descendants one after another in a fixed,
 * alphabetical order and builds the binding only if every one is found. The first absent view ends
 * the search with a NullPointerException that names it.
 */
package raldetec.digital.app.themeTrinkgut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import raldetec.digital.app.themeTrinkgut.R;

public final class DialogCommonTheme2020Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Both the H and V accept buttons, and likewise both decline buttons, are required; bind fails
   * if either of a pair is absent from the layout.
   */
  @NonNull
  public final MaterialButton acceptH;

  @NonNull
  public final MaterialButton acceptV;

  @NonNull
  public final ConstraintLayout btnLayout;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final MaterialButton declineH;

  @NonNull
  public final MaterialButton declineV;

  /**
   * Not looked up by ID: bind assigns the root view itself, so dialogRoot and rootView always
   * refer to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout dialogRoot;

  @NonNull
  public final LinearLayout horizontalGroup;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout verticalGroup;

  public DialogCommonTheme2020Binding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton acceptH, @NonNull MaterialButton acceptV,
      @NonNull ConstraintLayout btnLayout, @NonNull CheckBox checkbox,
      @NonNull MaterialButton declineH, @NonNull MaterialButton declineV,
      @NonNull LinearLayout dialogRoot, @NonNull LinearLayout horizontalGroup,
      @NonNull ImageView imageView, @NonNull TextView message, @NonNull TextView title,
      @NonNull LinearLayout verticalGroup) {
    this.rootView = rootView;
    this.acceptH = acceptH;
    this.acceptV = acceptV;
    this.btnLayout = btnLayout;
    this.checkbox = checkbox;
    this.declineH = declineH;
    this.declineV = declineV;
    this.dialogRoot = dialogRoot;
    this.horizontalGroup = horizontalGroup;
    this.imageView = imageView;
    this.message = message;
    this.title = title;
    this.verticalGroup = verticalGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonTheme2020Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonTheme2020Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the addView call attaches the root, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_common_theme2020, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonTheme2020Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      // Lookups stop at the first absent view. For example, if acceptH, acceptV and btnLayout are
      // found but checkbox is not, id holds R.id.checkbox and only that name is reported, even
      // when later views are also missing.
      id = R.id.acceptH;
      MaterialButton acceptH = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (acceptH == null) {
        break missingId;
      }

      id = R.id.acceptV;
      MaterialButton acceptV = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (acceptV == null) {
        break missingId;
      }

      id = R.id.btnLayout;
      // The cast applies to whatever view carries this ID; a view of another type throws
      // ClassCastException instead of the missing-view exception.
      ConstraintLayout btnLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.declineH;
      MaterialButton declineH = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (declineH == null) {
        break missingId;
      }

      id = R.id.declineV;
      MaterialButton declineV = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (declineV == null) {
        break missingId;
      }

      // dialogRoot reuses the root rather than searching, so a root that is not a LinearLayout
      // throws ClassCastException here, before the remaining lookups run.
      LinearLayout dialogRoot = (LinearLayout) rootView;

      id = R.id.horizontalGroup;
      LinearLayout horizontalGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (horizontalGroup == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.verticalGroup;
      LinearLayout verticalGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (verticalGroup == null) {
        break missingId;
      }

      // rootView appears twice in the constructor call, once as the root and once in the
      // dialogRoot slot.
      return new DialogCommonTheme2020Binding((LinearLayout) rootView, acceptH, acceptV, btnLayout,
          checkbox, declineH, declineV, dialogRoot, horizontalGroup, imageView, message, title,
          verticalGroup);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
