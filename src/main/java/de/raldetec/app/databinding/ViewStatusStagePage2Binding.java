/*
 * Gives typed access to the view_status_stage_page_2 layout: the ScrollView root, an ImageView and
 * a TextView. Whether the caller inflates or passes an existing view, bind does the lookups. It
 * requires status_icon and then txt_description, and otherwise throws a NullPointerException with
 * the missing id's name.
 */
package de.raldetec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.raldetec.app.R;

public final class ViewStatusStagePage2Binding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    /**
     * Set to the root view by bind, so it is the same ScrollView as rootView.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final TextView txtDescription;

    public ViewStatusStagePage2Binding(@NonNull ScrollView rootView,
            @NonNull ScrollView scrollView, @NonNull ImageView statusIcon,
            @NonNull TextView txtDescription) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.statusIcon = statusIcon;
        this.txtDescription = txtDescription;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewStatusStagePage2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewStatusStagePage2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root the parent's layout params
        // while keeping it as the returned view.
        View root = inflater.inflate(R.layout.view_status_stage_page_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewStatusStagePage2Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root itself fills scrollView, so no id lookup is needed. A root that is not a
            // ScrollView fails here with ClassCastException before any child is checked.
            ScrollView scrollView = (ScrollView) rootView;

            id = R.id.status_icon;
            ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            // If statusIcon is missing, txt_description is never checked, so the message names
            // only status_icon even when both are absent.
            if (statusIcon == null) {
                break missingId;
            }

            id = R.id.txt_description;
            TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtDescription == null) {
                break missingId;
            }

            return new ViewStatusStagePage2Binding((ScrollView) rootView, scrollView, statusIcon,
                    txtDescription);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
