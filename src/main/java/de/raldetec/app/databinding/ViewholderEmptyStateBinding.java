/*
 * Wraps the viewholder_empty_state layout, whose root is itself an EmptyStateView with no required
 * children. bind does no id lookup: it only checks for null and casts, so any EmptyStateView root
 * binds.
 */
package de.raldetec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.raldetec.app.R;
import de.raldetec.app.ui.common.EmptyStateView;

public final class ViewholderEmptyStateBinding implements ViewBinding {
    @NonNull
    public final EmptyStateView rootView;

    /**
     * Set to the same object as rootView by bind.
     */
    @NonNull
    public final EmptyStateView emptyState;

    public ViewholderEmptyStateBinding(@NonNull EmptyStateView rootView,
            @NonNull EmptyStateView emptyState) {
        this.rootView = rootView;
        this.emptyState = emptyState;
    }

    @Override
    @NonNull
    public EmptyStateView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.viewholder_empty_state, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderEmptyStateBinding bind(@NonNull View rootView) {
        // A null root throws NullPointerException with the message rootView, before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the view is not an EmptyStateView. The one object
        // then fills both fields.
        EmptyStateView emptyState = (EmptyStateView) rootView;
        return new ViewholderEmptyStateBinding(emptyState, emptyState);
    }
}
