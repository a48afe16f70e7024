/*
 * Binds the view_status_stage_page_1 layout, whose root is a ScrollView, to typed fields for a
 * ConstraintLayout, an ImageView and a TextView. The inflate methods build the view tree and hand
 * its root to bind. bind checks the three ids in order and fails on the first missing one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.raldetec.app.R;

public final class ViewStatusStagePage1Binding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    /**
     * A ConstraintLayout child looked up by R.id.scroll_view; the ScrollView itself is rootView.
     */
    @NonNull
    public final ConstraintLayout scrollView;

    @NonNull
    public final ImageView statusLogo;

    @NonNull
    public final TextView swipeInfo;

    public ViewStatusStagePage1Binding(@NonNull ScrollView rootView,
            @NonNull ConstraintLayout scrollView, @NonNull ImageView statusLogo,
            @NonNull TextView swipeInfo) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.statusLogo = statusLogo;
        this.swipeInfo = swipeInfo;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewStatusStagePage1Binding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewStatusStagePage1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_status_stage_page_1, parent, false);
        // parent must be non-null when attachToParent is true, since it is dereferenced here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewStatusStagePage1Binding bind(@NonNull View rootView) {
        int id;
        // On any break, control falls to the throw below with id still set to the view that was
        // not found. For example, it holds R.id.status_logo if scroll_view was found but
        // status_logo was not.
        missingId: {
            id = R.id.scroll_view;
            ConstraintLayout scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.status_logo;
            ImageView statusLogo = ViewBindings.findChildViewById(rootView, id);
            if (statusLogo == null) {
                break missingId;
            }

            id = R.id.swipe_info;
            TextView swipeInfo = ViewBindings.findChildViewById(rootView, id);
            if (swipeInfo == null) {
                break missingId;
            }

            return new ViewStatusStagePage1Binding((ScrollView) rootView, scrollView, statusLogo,
                    swipeInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
