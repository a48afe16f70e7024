/*
 * Inflates or binds the fragment_migration_content layout and exposes a ConstraintLayout root
 * together with a title text and a card holding a button, message, title and an inner
 * ConstraintLayout. Both inflate overloads create the view tree and send its root to bind. bind
 * resolves each required descendant by ID in a fixed order and returns the finished binding only
 * when all six are present. migrationFragmentRoot is the root itself rather than a looked-up
 * child. A missing view ends binding with a NullPointerException carrying that view's resource
 * name.
 */
package raldetec.digital.app.themeTrinkgut.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import raldetec.digital.app.themeTrinkgut.R;

public final class FragmentMigrationContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton migrationCardButton;

  @NonNull
  public final ConstraintLayout migrationCardConstraintLayout;

  @NonNull
  public final TextView migrationCardMessage;

  @NonNull
  public final TextView migrationCardTitle;

  @NonNull
  public final CardView migrationCardView;

  /**
   * Filled by bind from the root view itself, so this field and rootView are always the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout migrationFragmentRoot;

  @NonNull
  public final TextView migrationTitleTextView;

  public FragmentMigrationContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton migrationCardButton,
      @NonNull ConstraintLayout migrationCardConstraintLayout,
      @NonNull TextView migrationCardMessage, @NonNull TextView migrationCardTitle,
      @NonNull CardView migrationCardView, @NonNull ConstraintLayout migrationFragmentRoot,
      @NonNull TextView migrationTitleTextView) {
    this.rootView = rootView;
    this.migrationCardButton = migrationCardButton;
    this.migrationCardConstraintLayout = migrationCardConstraintLayout;
    this.migrationCardMessage = migrationCardMessage;
    this.migrationCardTitle = migrationCardTitle;
    this.migrationCardView = migrationCardView;
    this.migrationFragmentRoot = migrationFragmentRoot;
    this.migrationTitleTextView = migrationTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMigrationContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMigrationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets parent-specific layout params; the root is attached only
    // by the addView below, which fails on a null parent.
    View root = inflater.inflate(R.layout.fragment_migration_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMigrationContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out and is reported by its ID.
    int id;
    missingId: {
      // Searches stop at the first absent view. For example, if migrationCardButton and
      // migrationCardConstraintLayout are found but migrationCardMessage is not, id holds
      // R.id.migrationCardMessage and that is the only name reported.
      id = R.id.migrationCardButton;
      MaterialButton migrationCardButton =
          (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (migrationCardButton == null) {
        break missingId;
      }

      id = R.id.migrationCardConstraintLayout;
      // Each result is cast to the expected class, so a view with this ID of another type throws
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout migrationCardConstraintLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (migrationCardConstraintLayout == null) {
        break missingId;
      }

      id = R.id.migrationCardMessage;
      TextView migrationCardMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (migrationCardMessage == null) {
        break missingId;
      }

      id = R.id.migrationCardTitle;
      TextView migrationCardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (migrationCardTitle == null) {
        break missingId;
      }

      id = R.id.migrationCardView;
      CardView migrationCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (migrationCardView == null) {
        break missingId;
      }

      // The root is cast directly instead of being looked up; a root of another type fails here,
      // before migrationTitleTextView is checked.
      ConstraintLayout migrationFragmentRoot = (ConstraintLayout) rootView;

      id = R.id.migrationTitleTextView;
      TextView migrationTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (migrationTitleTextView == null) {
        break missingId;
      }

      // rootView appears twice in the constructor call, as the root and as migrationFragmentRoot.
      return new FragmentMigrationContentBinding((ConstraintLayout) rootView, migrationCardButton,
          migrationCardConstraintLayout, migrationCardMessage, migrationCardTitle, migrationCardView,
          migrationFragmentRoot, migrationTitleTextView);
    }
    // id names the lookup that failed, and getResourceName turns it into a readable
    // "package:type/entry" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
