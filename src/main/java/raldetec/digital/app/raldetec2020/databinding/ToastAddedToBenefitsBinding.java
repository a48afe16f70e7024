/*
 * Binds the toast_added_to_benefits layout, a LinearLayout root with one TextView child. The
 * inflate overloads create the root unattached, attach it to parent only on request, and call
 * bind. bind requires the view with ID text and otherwise throws a NullPointerException carrying
 * that ID's resource name.
 */
package raldetec.digital.app.raldetec2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import raldetec.digital.app.raldetec2020.R;

public final class ToastAddedToBenefitsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView text;

    /**
     * Same object as rootView; bind also stores the cast root under this name.
     */
    @NonNull
    public final LinearLayout toastAddedToBenefitsRoot;

    public ToastAddedToBenefitsBinding(@NonNull LinearLayout rootView, @NonNull TextView text,
                                       @NonNull LinearLayout toastAddedToBenefitsRoot) {
        this.rootView = rootView;
        this.text = text;
        this.toastAddedToBenefitsRoot = toastAddedToBenefitsRoot;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToastAddedToBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToastAddedToBenefitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.toast_added_to_benefits, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToastAddedToBenefitsBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.text;
            TextView text = ViewBindings.findChildViewById(rootView, id);
            // The success path returns from inside this check; a null lookup falls through to the
            // break below.
            if (text != null) {
                // The cast throws ClassCastException when the root is not a LinearLayout.
                LinearLayout toastAddedToBenefitsRoot = (LinearLayout) rootView;
                return new ToastAddedToBenefitsBinding((LinearLayout) rootView, text, toastAddedToBenefitsRoot);
            }
            break missingId;
        }
        // id is R.id.text here, the only lookup this binding makes.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
