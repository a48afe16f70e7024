/*
 * Binds the viewholder_offer_header layout: a RelativeLayout root and a header TextView. bind
 * requires the header id and reuses the root as offerCategory, so the binding exposes the root
 * under two fields.
 */
package de.raldetec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.raldetec.app.R;

public final class ViewholderOfferHeaderBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView header;

    /**
     * bind sets this to the root, making it identical to rootView.
     */
    @NonNull
    public final RelativeLayout offerCategory;

    public ViewholderOfferHeaderBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView header, @NonNull RelativeLayout offerCategory) {
        this.rootView = rootView;
        this.header = header;
        this.offerCategory = offerCategory;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderOfferHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderOfferHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent while passing false returns the layout root with parent's
        // layout params. addView then attaches it when asked.
        View root = inflater.inflate(R.layout.viewholder_offer_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderOfferHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If header is absent, the break leaves id as R.id.header and the exception text
            // carries that resource's name.
            id = R.id.header;
            TextView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a RelativeLayout.
            RelativeLayout offerCategory = (RelativeLayout) rootView;

            return new ViewholderOfferHeaderBinding((RelativeLayout) rootView, header,
                    offerCategory);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
