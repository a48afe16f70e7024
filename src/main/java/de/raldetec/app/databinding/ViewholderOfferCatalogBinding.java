/*
 * Binds the viewholder_offer_catalog layout, a RelativeLayout root with a Button, an ImageView and
 * a TextView. bind checks btn_show_handout, then img_handout_preview, then info_text, and throws a
 * NullPointerException naming the first one absent. handoutCard is not looked up but taken from
 * the root, so it and rootView are the same RelativeLayout.
 */
package de.raldetec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.raldetec.app.R;

public final class ViewholderOfferCatalogBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button btnShowHandout;

    /**
     * Same object as rootView when built by bind.
     */
    @NonNull
    public final RelativeLayout handoutCard;

    @NonNull
    public final ImageView imgHandoutPreview;

    @NonNull
    public final TextView infoText;

    public ViewholderOfferCatalogBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnShowHandout, @NonNull RelativeLayout handoutCard,
            @NonNull ImageView imgHandoutPreview, @NonNull TextView infoText) {
        this.rootView = rootView;
        this.btnShowHandout = btnShowHandout;
        this.handoutCard = handoutCard;
        this.imgHandoutPreview = imgHandoutPreview;
        this.infoText = infoText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewholderOfferCatalogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewholderOfferCatalogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes layout params during inflation. Attaching is done below so that the
        // root, not parent, goes to bind.
        View root = inflater.inflate(R.layout.viewholder_offer_catalog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewholderOfferCatalogBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order. For a view missing both img_handout_preview and info_text,
        // id stops at R.id.img_handout_preview and that is the name reported.
        missingId: {
            id = R.id.btn_show_handout;
            Button btnShowHandout = ViewBindings.findChildViewById(rootView, id);
            if (btnShowHandout == null) {
                break missingId;
            }

            // Because it sits between two lookups, this cast of the root can throw
            // ClassCastException after btn_show_handout was found but before the others are
            // checked.
            RelativeLayout handoutCard = (RelativeLayout) rootView;

            id = R.id.img_handout_preview;
            ImageView imgHandoutPreview = ViewBindings.findChildViewById(rootView, id);
            if (imgHandoutPreview == null) {
                break missingId;
            }

            id = R.id.info_text;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            return new ViewholderOfferCatalogBinding((RelativeLayout) rootView, btnShowHandout,
                    handoutCard, imgHandoutPreview, infoText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
