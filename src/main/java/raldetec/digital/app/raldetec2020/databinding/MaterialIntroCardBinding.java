/*
 * Holds typed references into the material_intro_card layout: its RelativeLayout root and the
 * card, icon, text and ConstraintLayout found beneath it. Both inflate overloads create the tree
 * without attaching it, attach it to parent only when asked, and pass the new root to bind. bind
 * looks up the four children in a fixed order and stops at the first one missing. It turns that ID
 * into its resource name for the NullPointerException it throws, so a layout edit that drops or
 * renames one of these views fails here.
 */
package raldetec.digital.app.raldetec2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import raldetec.digital.app.raldetec2020.R;

public final class MaterialIntroCardBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final CardView infoCardView;

    @NonNull
    public final ImageView infoIcon;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final ConstraintLayout layoutInfoMain;

    /**
     * Not a separate view: bind stores the root itself here, so this field and rootView are the
     * same object.
     */
    @NonNull
    public final RelativeLayout tooltiplayout;

    public MaterialIntroCardBinding(@NonNull RelativeLayout rootView, @NonNull CardView infoCardView,
                                    @NonNull ImageView infoIcon, @NonNull TextView infoText,
                                    @NonNull ConstraintLayout layoutInfoMain,
                                    @NonNull RelativeLayout tooltiplayout) {
        this.rootView = rootView;
        this.infoCardView = infoCardView;
        this.infoIcon = infoIcon;
        this.infoText = infoText;
        this.layoutInfoMain = layoutInfoMain;
        this.tooltiplayout = tooltiplayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MaterialIntroCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MaterialIntroCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false, so it returns the inflated root rather than parent; any
        // attaching happens separately below.
        View root = inflater.inflate(R.layout.material_intro_card, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, or addView throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MaterialIntroCardBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still set. For example, if
        // the card is found but R.id.info_icon is not, the message carries the resource name of
        // info_icon.
        missingId:
        {
            id = R.id.info_card_view;
            CardView infoCardView = ViewBindings.findChildViewById(rootView, id);
            if (infoCardView == null) {
                break missingId;
            }

            id = R.id.info_icon;
            ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
            if (infoIcon == null) {
                break missingId;
            }

            id = R.id.info_text;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.layout_info_main;
            ConstraintLayout layoutInfoMain = ViewBindings.findChildViewById(rootView, id);
            if (layoutInfoMain == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the bound view is not a RelativeLayout, and
            // it runs only after all child lookups have passed.
            RelativeLayout tooltiplayout = (RelativeLayout) rootView;

            return new MaterialIntroCardBinding((RelativeLayout) rootView, infoCardView, infoIcon,
                    infoText, layoutInfoMain, tooltiplayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
