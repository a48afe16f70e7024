/*
 * Gives typed access to the text view of the layout_coupon_tag_view layout, which is inflated
 * directly into a parent supplied by the caller rather than into a root of its own. inflate adds
 * the layout's views to parent and then calls bind on parent, so parent becomes the binding's
 * root. bind finds textCouponTag beneath that root by ID and throws a NullPointerException naming
 * the resource when it is absent.
 */
package raldetec.digital.app.raldetec2020.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import raldetec.digital.app.raldetec2020.R;

public final class LayoutCouponTagViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final MaterialTextView textCouponTag;

    public LayoutCouponTagViewBinding(@NonNull View rootView,
                                      @NonNull MaterialTextView textCouponTag) {
        this.rootView = rootView;
        this.textCouponTag = textCouponTag;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCouponTagViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }

        // The two-argument inflate attaches the new views to parent, so bind is handed parent
        // itself rather than a separate inflated root.
        inflater.inflate(R.layout.layout_coupon_tag_view, parent);
        return LayoutCouponTagViewBinding.bind(parent);
    }

    @NonNull
    public static LayoutCouponTagViewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.textCouponTag;
            MaterialTextView textCouponTag = ViewBindings.findChildViewById(rootView, id);
            if (textCouponTag == null) {
                break missingId;
            }

            return new LayoutCouponTagViewBinding(rootView, textCouponTag);
        }
        // Reached only through the break, with id still holding the ID of the view that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
