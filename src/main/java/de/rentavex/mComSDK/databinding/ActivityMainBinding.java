/*
 * Binds the main activity layout, whose root is a CoordinatorLayout holding one required Toolbar.
 * inflate builds the tree without attaching it and adds it to the parent only when asked. bind
 * looks up the toolbar and, if it is absent, fails with an exception that names its ID.
 */
package de.rentavex.mComSDK.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.rentavex.mComSDK.R;

/**
 * A view binding class for the R.layout.activity_main layout file.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final CoordinatorLayout activityMainRoot;
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // after inflation.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return (CoordinatorLayout) activityMainRoot;
    }

    public ActivityMainBinding(CoordinatorLayout activityMainRoot, Toolbar toolbar) {
        this.activityMainRoot = activityMainRoot;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // With a single lookup, id is always R.id.toolbar when the throw is reached.
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                // rootView must be a CoordinatorLayout, or this cast throws ClassCastException.
                return new ActivityMainBinding((CoordinatorLayout) rootView, toolbar);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
