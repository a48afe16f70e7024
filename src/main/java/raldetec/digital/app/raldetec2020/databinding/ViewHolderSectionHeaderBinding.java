/*
 * Wraps the section header layout, a ConstraintLayout holding a headline, a description and an
 * info icon, so callers reach those views through typed fields. Both inflate overloads end in
 * bind, which can also be called on a view inflated elsewhere. bind either returns a fully filled
 * binding or throws a NullPointerException naming the first child id it could not find.
 */
package raldetec.digital.app.raldetec2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import raldetec.digital.app.raldetec2020.R;

public final class ViewHolderSectionHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView sectionDescription;

  @NonNull
  public final ConstraintLayout sectionHeaderRoot;

  @NonNull
  public final TextView sectionHeadline;

  /**
   * bind passes the root as both rootView and sectionHeaderRoot, so the two fields hold the same
   * view.
   */
  public ViewHolderSectionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView infoIcon, @NonNull TextView sectionDescription,
      @NonNull ConstraintLayout sectionHeaderRoot, @NonNull TextView sectionHeadline) {
    this.rootView = rootView;
    this.infoIcon = infoIcon;
    this.sectionDescription = sectionDescription;
    this.sectionHeaderRoot = sectionHeaderRoot;
    this.sectionHeadline = sectionHeadline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; addView below does that, so the returned root is
    // always the inflated view and not the parent.
    View root = inflater.inflate(R.layout.view_holder_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderSectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the id that failed, and the code
    // after the block turns that id into its resource name for the message.
    missingId: {
      id = R.id.infoIcon;
      ImageView infoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.section_description;
      TextView sectionDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sectionDescription == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type fails here with a
      // ClassCastException.
      ConstraintLayout sectionHeaderRoot = (ConstraintLayout) rootView;

      id = R.id.section_headline;
      TextView sectionHeadline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sectionHeadline == null) {
        break missingId;
      }

      return new ViewHolderSectionHeaderBinding((ConstraintLayout) rootView, infoIcon,
          sectionDescription, sectionHeaderRoot, sectionHeadline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
