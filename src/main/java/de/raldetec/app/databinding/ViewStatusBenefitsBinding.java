/*
 * Wraps the view_status_benefits layout, a LinearLayout root holding three TextViews, in typed
 * fields. Both inflate methods end in bind, which looks up each child by id in a fixed order and
 * throws a NullPointerException naming the first one that is absent. benefitContainer is not
 * looked up: bind sets it to the root, so it and rootView are one object.
 */
package de.raldetec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.raldetec.app.R;

public final class ViewStatusBenefitsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView benefit1;

    @NonNull
    public final TextView benefit2;

    @NonNull
    public final TextView benefit3;

    @NonNull
    public final LinearLayout benefitContainer;

    public ViewStatusBenefitsBinding(@NonNull LinearLayout rootView, @NonNull TextView benefit1,
            @NonNull TextView benefit2, @NonNull TextView benefit3,
            @NonNull LinearLayout benefitContainer) {
        this.rootView = rootView;
        this.benefit1 = benefit1;
        this.benefit2 = benefit2;
        this.benefit3 = benefit3;
        this.benefitContainer = benefitContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewStatusBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewStatusBenefitsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. The view is added separately so that bind
        // receives the layout's own root, not the parent.
        View root = inflater.inflate(R.layout.view_status_benefits, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewStatusBenefitsBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last id tried, so after a break it names the missing view. With benefit1
        // and benefit2 found but benefit3 absent, id is R.id.benefit3 and the exception text holds
        // its resource name.
        missingId: {
            id = R.id.benefit1;
            TextView benefit1 = ViewBindings.findChildViewById(rootView, id);
            if (benefit1 == null) {
                break missingId;
            }

            id = R.id.benefit2;
            TextView benefit2 = ViewBindings.findChildViewById(rootView, id);
            if (benefit2 == null) {
                break missingId;
            }

            id = R.id.benefit3;
            TextView benefit3 = ViewBindings.findChildViewById(rootView, id);
            if (benefit3 == null) {
                break missingId;
            }

            // Throws ClassCastException if the view given to bind is not a LinearLayout.
            LinearLayout benefitContainer = (LinearLayout) rootView;

            return new ViewStatusBenefitsBinding((LinearLayout) rootView, benefit1, benefit2,
                    benefit3, benefitContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
