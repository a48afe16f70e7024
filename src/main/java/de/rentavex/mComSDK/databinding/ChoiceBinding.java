/*
 * Binds the choice layout, a ConstraintLayout root holding two required buttons. inflate builds
 * the tree detached and attaches it on request. bind resolves button_second and then button_third,
 * and exposes the root twice, as choiceRoot and as Choice. A missing button produces an exception
 * naming its resource ID.
 */
package de.rentavex.mComSDK.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.rentavex.mComSDK.R;

/**
 * A view binding class for the R.layout.choice layout file.
 */
public final class ChoiceBinding implements ViewBinding {
    public final ConstraintLayout choiceRoot;
    @NonNull
    public final ConstraintLayout Choice;
    @NonNull
    public final Button buttonSecond;
    @NonNull
    public final Button buttonThird;

    @NonNull
    public static ChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChoiceBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup parent,
                                        boolean attachToParent) {
        // The root is inflated unattached; parent only supplies layout params and must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return (ConstraintLayout) choiceRoot;
    }

    public ChoiceBinding(ConstraintLayout choiceRoot, ConstraintLayout Choice, Button buttonSecond, Button buttonThird) {
        this.choiceRoot = choiceRoot;
        this.Choice = Choice;
        this.buttonSecond = buttonSecond;
        this.buttonThird = buttonThird;
    }

    @NonNull
    public static ChoiceBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Choice is the root itself, not a found child, so it is the same object as
            // choiceRoot.
            ConstraintLayout Choice = (ConstraintLayout) rootView;
            id = R.id.button_second;
            Button buttonSecond = (Button) ViewBindings.findChildViewById(rootView, id);
            if (buttonSecond != null) {
                id = R.id.button_third;
                Button buttonThird = (Button) ViewBindings.findChildViewById(rootView, id);
                // When button_third is missing, control leaves the block without a break, and id
                // already names that button for the message.
                if (buttonThird != null) {
                    return new ChoiceBinding((ConstraintLayout) rootView, Choice, buttonSecond, buttonThird);
                }
            } else {
                break missingId;
            }
        }
        // The ID is resolved to its full resource name, which the NullPointerException then
        // reports.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
