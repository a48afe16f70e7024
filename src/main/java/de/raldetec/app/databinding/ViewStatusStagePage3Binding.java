/*
 * Binds the view_status_stage_page_3 layout, a ScrollView root holding one BenefitView found by
 * the status_benefits id. inflate builds the tree and delegates to bind. bind checks that one id
 * and throws a NullPointerException naming it when it is absent.
 */
package de.raldetec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.raldetec.app.R;
import de.raldetec.app.ui.widget.BenefitView;

public final class ViewStatusStagePage3Binding implements ViewBinding {
    @NonNull
    public final ScrollView rootView;

    /**
     * bind fills this with the root itself, so scrollView and rootView refer to the same
     * ScrollView.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final BenefitView statusBenefits;

    public ViewStatusStagePage3Binding(@NonNull ScrollView rootView,
            @NonNull ScrollView scrollView, @NonNull BenefitView statusBenefits) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.statusBenefits = statusBenefits;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewStatusStagePage3Binding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewStatusStagePage3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_status_stage_page_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewStatusStagePage3Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            ScrollView scrollView = (ScrollView) rootView;

            id = R.id.status_benefits;
            // findChildViewById is generic, so the result is typed to BenefitView by assignment. A
            // view with this id of another type fails here with ClassCastException.
            BenefitView statusBenefits = ViewBindings.findChildViewById(rootView, id);
            if (statusBenefits == null) {
                break missingId;
            }

            return new ViewStatusStagePage3Binding((ScrollView) rootView, scrollView,
                    statusBenefits);
        }
        // Reached only through the break above, so id is R.id.status_benefits here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
