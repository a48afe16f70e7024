/*
 * Shows at most the last four adapter items in a linear layout. Child 0 is kept as an overflow
 * FrameLayout whose first child is a TextView that counts the hidden items.
 */
package de.raldetec.app.ui.overview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import raldetec.digital.app.widget.AdapteredLinearLayout;

import java.util.Locale;

public class AdapteredOverflowLinearLayout extends AdapteredLinearLayout {

    public AdapteredOverflowLinearLayout(Context context) {
        super(context);
    }

    public AdapteredOverflowLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdapteredOverflowLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void updateChildren() {
        final int overflowContainerIndex = 0;

        // Reset our children, but leave the overflow views at index 0
        removeViews(1, getChildCount()-1);

        final FrameLayout overflowContainer = (FrameLayout) getChildAt(overflowContainerIndex);

        final int childCount;
        int firstIndex = 0;

        // Returning here, after the reset, leaves only the overflow container, with its visibility
        // unchanged.
        if (getAdapter() == null) {
            return;
        }

        // With more than four items, only the last four are shown and the label counts the rest:
        // seven items give firstIndex 3, the label "+ 3", and views for items 3 to 6.
        if (getAdapter().getCount() > 4) {
            childCount = 4;
            firstIndex = getAdapter().getCount() - childCount;
            overflowContainer.setVisibility(View.VISIBLE);
            ((TextView) overflowContainer.getChildAt(0)).setText(String.format(Locale.GERMAN, "+ %d", firstIndex));
        } else {
            overflowContainer.setVisibility(View.GONE);
        }

        // Fill the children
        for (int i = firstIndex; i < getAdapter().getCount(); i++) {
            // Views are built fresh on every update, with no recycled view passed to the adapter.
            View newChild = getAdapter().getView(i, null, this);
            addView(newChild);
        }
    }
}
