/*
 * Binds the views of the filter row layout. inflate loads R.layout.viewholder_filter and passes
 * the root to bind. bind looks up the checkbox, icon and title children by id and wraps them,
 * together with the root, in one immutable holder. bind either returns a complete binding or
 * throws, so a caller never gets a binding with a missing child.
 */
package raldetec.digital.shop.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import de.raldetec.app.ui.widget.CheckableConstraintLayout;

import raldetec.digital.shop.search.R;

public final class ViewholderFilterBinding implements ViewBinding {
    public final CheckableConstraintLayout rootView;

    @NonNull
    public final MaterialCheckBox checkbox;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    public ViewholderFilterBinding(CheckableConstraintLayout rootView, MaterialCheckBox checkbox, ImageView icon,
            TextView title) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.icon = icon;
        this.title = title;
    }

    @NonNull
    @Override
    public CheckableConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout params are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is always inflated detached and only then added to the parent. When
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.viewholder_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderFilterBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found
        int id = R.id.checkbox;
        MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
        if (checkbox != null) {
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = R.id.title;
                TextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    // The root itself must be a CheckableConstraintLayout, otherwise this cast
                    // throws ClassCastException.
                    return new ViewholderFilterBinding((CheckableConstraintLayout) rootView, checkbox, icon, title);
                }
            }
        }
        // Example: if the checkbox is found but the icon is not, id was last set to R.id.icon, so
        // the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
