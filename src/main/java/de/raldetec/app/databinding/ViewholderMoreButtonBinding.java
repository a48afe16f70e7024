/*
 * Binds the viewholder_more_button layout: a LinearLayout root and a required Button under the
 * show_more_offers_for_category id. Either inflate method ends in bind, so inflating and binding
 * an existing view share the same checks.
 */
package de.raldetec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.raldetec.app.R;

public final class ViewholderMoreButtonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button showMoreOffersForCategory;

    public ViewholderMoreButtonBinding(@NonNull LinearLayout rootView,
            @NonNull Button showMoreOffersForCategory) {
        this.rootView = rootView;
        this.showMoreOffersForCategory = showMoreOffersForCategory;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderMoreButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: no parent, not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderMoreButtonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The returned view is the layout root. When attachToParent is true, parent must be
        // non-null because it is used right after.
        View root = inflater.inflate(R.layout.viewholder_more_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderMoreButtonBinding bind(@NonNull View rootView) {
        int id;
        // With a single required view, the break is taken only when that Button is absent. id then
        // names show_more_offers_for_category in the exception.
        missingId: {
            id = R.id.show_more_offers_for_category;
            Button showMoreOffersForCategory = ViewBindings.findChildViewById(rootView, id);
            if (showMoreOffersForCategory == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new ViewholderMoreButtonBinding((LinearLayout) rootView,
                    showMoreOffersForCategory);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
