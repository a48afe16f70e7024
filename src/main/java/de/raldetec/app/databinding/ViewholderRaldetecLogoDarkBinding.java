/*
 * Links the ConstraintLayout root of its layout to a logoIv ImageView and a spacer Space. bind
 * checks logoIv first and spacer second within one labelled block, and stops at the first missing
 * one. The inflate methods feed bind the inflated root.
 */
package de.raldetec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.raldetec.app.R;

/**
 * Binding for viewholder_raldetec_logo_dark. It holds the same logoIv id as the light variant plus a
 * required spacer.
 */
public final class ViewholderRaldetecLogoDarkBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView logoIv;

    /**
     * Required like logoIv: a layout without the spacer id fails in bind.
     */
    @NonNull
    public final Space spacer;

    public ViewholderRaldetecLogoDarkBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView logoIv, @NonNull Space spacer) {
        this.rootView = rootView;
        this.logoIv = logoIv;
        this.spacer = spacer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderRaldetecLogoDarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderRaldetecLogoDarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params. The caller's attachToParent decides the addView
        // below, and parent must then be non-null.
        View root = inflater.inflate(R.layout.viewholder_raldetec_logo_dark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderRaldetecLogoDarkBinding bind(@NonNull View rootView) {
        int id;
        // For a layout with logoIv but no spacer, the first check passes, id becomes R.id.spacer,
        // the second check breaks out, and the exception names spacer.
        missingId: {
            id = R.id.logoIv;
            ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
            if (logoIv == null) {
                break missingId;
            }

            id = R.id.spacer;
            Space spacer = ViewBindings.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            // The root is cast only after both children are found. So a non-ConstraintLayout root
            // with missing children reports the missing id rather than a ClassCastException.
            return new ViewholderRaldetecLogoDarkBinding((ConstraintLayout) rootView, logoIv, spacer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
