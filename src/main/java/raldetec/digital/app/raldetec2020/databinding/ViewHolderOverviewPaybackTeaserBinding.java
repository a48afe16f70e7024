/*
 * Wraps the view_holder_overview_payback_teaser layout, a FrameLayout root with one ComposeView.
 * bind finds the ComposeView by id under this root and builds the binding, or throws a
 * NullPointerException naming that id. The id is the same one ViewHolderMenuPaybackTeaserBinding
 * looks up, but each lookup searches only its own root.
 */
package raldetec.digital.app.raldetec2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import raldetec.digital.app.raldetec2020.R;

public final class ViewHolderOverviewPaybackTeaserBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ComposeView paybackTeaserViewHolderComposeView;

  public ViewHolderOverviewPaybackTeaserBinding(@NonNull FrameLayout rootView,
      @NonNull ComposeView paybackTeaserViewHolderComposeView) {
    this.rootView = rootView;
    this.paybackTeaserViewHolderComposeView = paybackTeaserViewHolderComposeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderOverviewPaybackTeaserBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflate with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderOverviewPaybackTeaserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does it when attachToParent is true and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_overview_payback_teaser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderOverviewPaybackTeaserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This id is shared with another layout, and the search covers only this rootView's
      // children.
      id = R.id.payback_teaser_view_holder_compose_view;
      ComposeView paybackTeaserViewHolderComposeView = ViewBindings.findChildViewById(rootView, id);
      if (paybackTeaserViewHolderComposeView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new ViewHolderOverviewPaybackTeaserBinding((FrameLayout) rootView,
          paybackTeaserViewHolderComposeView);
    }
    // The only id that can be reported is the ComposeView's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
