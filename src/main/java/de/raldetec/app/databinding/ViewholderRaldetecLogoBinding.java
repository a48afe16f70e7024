/*
 * Links a ConstraintLayout root and its logoIv ImageView to typed fields. The inflate methods
 * create the view tree and pass its root to bind. bind throws a NullPointerException naming logoIv
 * when that child is absent, and a ClassCastException when the root is not a ConstraintLayout.
 */
package de.raldetec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.raldetec.app.R;

/**
 * Binding for viewholder_raldetec_logo, with one required ImageView below a ConstraintLayout root.
 */
public final class ViewholderRaldetecLogoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Not null once built by bind, which rejects layouts without logoIv.
     */
    @NonNull
    public final ImageView logoIv;

    public ViewholderRaldetecLogoBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView logoIv) {
        this.rootView = rootView;
        this.logoIv = logoIv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderRaldetecLogoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root carries no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderRaldetecLogoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view passed to bind is the layout root, since attachToRoot is false here. Attaching,
        // if wanted, follows via addView.
        View root = inflater.inflate(R.layout.viewholder_raldetec_logo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderRaldetecLogoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.logoIv;
            ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
            if (logoIv == null) {
                break missingId;
            }

            return new ViewholderRaldetecLogoBinding((ConstraintLayout) rootView, logoIv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
