/*
 * Binds the fragment_migration layout, whose root is a ConstraintLayout holding one included
 * content layout. That included layout is exposed as a nested FragmentMigrationContentBinding.
 * inflate creates the view tree, and bind resolves the include under the root and wraps it. If the
 * include is absent, bind throws a NullPointerException naming it.
 */
package raldetec.digital.app.raldetec2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import raldetec.digital.app.raldetec2020.R;
import raldetec.digital.app.themeTrinkgut.databinding.FragmentMigrationContentBinding;

public final class FragmentMigrationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentMigrationContentBinding migrationContent;

  /**
   * Always the same object as rootView: bind casts the root once and uses it for both fields.
   */
  @NonNull
  public final ConstraintLayout migrationFragmentRoot;

  public FragmentMigrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentMigrationContentBinding migrationContent,
      @NonNull ConstraintLayout migrationFragmentRoot) {
    this.rootView = rootView;
    this.migrationContent = migrationContent;
    this.migrationFragmentRoot = migrationFragmentRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMigrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMigrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned view is the layout's root. Attaching is done
    // by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_migration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMigrationBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with that view's id.
    int id;
    // Only one required lookup exists, so a break here always reports the migration_content id.
    missingId: {
      id = R.id.migration_content;
      View migrationContent = ViewBindings.findChildViewById(rootView, id);
      if (migrationContent == null) {
        break missingId;
      }
      // The found include is passed to its own binding class. An exception from that call
      // propagates from bind unchanged.
      FragmentMigrationContentBinding binding_migrationContent = FragmentMigrationContentBinding.bind(migrationContent);

      // A root that is not a ConstraintLayout throws ClassCastException here, after the include
      // has already been bound.
      ConstraintLayout migrationFragmentRoot = (ConstraintLayout) rootView;

      return new FragmentMigrationBinding((ConstraintLayout) rootView, binding_migrationContent,
          migrationFragmentRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
