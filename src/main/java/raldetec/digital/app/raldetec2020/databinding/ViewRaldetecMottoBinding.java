/*
 * Follows the inflate-then-bind path: inflate builds the motto layout without attaching it, adds
 * it to parent only when attachToParent is true, and bind wraps the root after a null check.
 */
package raldetec.digital.app.raldetec2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import raldetec.digital.app.raldetec2020.R;

/**
 * Binding for view_raldetec_motto; the root ConstraintLayout is the only view exposed, with no child
 * lookups.
 */
public final class ViewRaldetecMottoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    public ViewRaldetecMottoBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewRaldetecMottoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is created detached and without layout parameters
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewRaldetecMottoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_raldetec_motto, parent, false);
        if (attachToParent) {
            // Calls addView on parent, so a true attachToParent needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewRaldetecMottoBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException when the root is not a ConstraintLayout.
        return new ViewRaldetecMottoBinding((ConstraintLayout) rootView);
    }
}
