/*
 * Draws one ImageView dot per page of a ViewPager and marks the dot of the current page as
 * selected. As a direct child of a ViewPager it attaches itself in onAttachedToWindow;
 * setViewPager attaches it to any pager. Once attached, adapter data changes and page selection
 * both rerun updateIndicators, which fixes the dot count first and then the selected state.
 * Detaching removes both listeners.
 */
package de.raldetec.app.ui.overview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import de.raldetec.app.R;

/**
 * DecorView makes the ViewPager treat this view as decoration rather than as one of its pages.
 */
@ViewPager.DecorView
public class PagerIndicatorView extends LinearLayout implements ViewPager.OnPageChangeListener {

    public ViewPager viewPager;
    public PagerAdapter adapter;

    public final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            updateIndicators();
        }
    };

    public PagerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
    }

    /**
     * The pager must already have an adapter, since the observer is registered on it at once and
     * updateIndicatorCount reads its count.
     */
    public final void attachToViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        this.viewPager.addOnPageChangeListener(this);
        this.adapter = this.viewPager.getAdapter();
        this.adapter.registerDataSetObserver(adapterObserver);

        updateIndicators();
    }

    public final void updateIndicators() {
        updateIndicatorCount();
        updateSelectedIndicator();
    }

    public final void updateIndicatorCount() {
        final int indicatorCount = adapter.getCount();

        // Adds or removes one dot per pass until the count matches. Extra dots are removed from
        // the front, so going from five pages to three drops the first two dots and keeps three.
        while (getChildCount() != indicatorCount) {
            if (getChildCount() > indicatorCount) {
                removeViewAt(0);
            }
            if (getChildCount() < indicatorCount) {
                ImageView pagerIndicator = new ImageView(getContext());

                int spacing = getContext().getResources().getDimensionPixelSize(R.dimen.half_grid_unit);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(spacing, 0, spacing, 0);
                pagerIndicator.setLayoutParams(layoutParams);

                pagerIndicator.setImageResource(R.drawable.pager_indicator);
                addView(pagerIndicator);
            }
        }
    }

    public final void updateSelectedIndicator() {
        final int position = viewPager.getCurrentItem();

        // Selection goes by index: with three pages and current item 1, only the middle dot is
        // selected, and a current item beyond the dot count selects none.
        for (int index = 0; index < getChildCount(); index++) {
            getChildAt(index).setSelected(index == position);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode()) {
            return;
        }

        final ViewParent parent = getParent();
        if (parent instanceof ViewPager) {
            attachToViewPager((ViewPager) parent);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // The observer is unregistered but adapter keeps its reference, while viewPager is
        // cleared; the next onAttachedToWindow attaches again.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(adapterObserver);
        }

        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
            this.viewPager = null;
        }

        super.onDetachedFromWindow();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //NOP
    }

    @Override
    public void onPageSelected(int position) {
        updateIndicators();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        //NOP
    }

    public void setViewPager(ViewPager viewPager) {
        attachToViewPager(viewPager);
    }

}
