/*
 * Shows the title of a ViewPager's current page in a TextView inflated from view_pagertitle, with
 * a fade when the title changes. It must be a direct child of the pager. onAttachedToWindow casts
 * the parent to ViewPager, listens for page selection and, if an adapter is present, for data
 * changes. Both events call updateTitle, which reads the page title from the adapter and either
 * sets it at once or runs a fade-out and then a fade-in. Detaching removes both listeners.
 */
package de.raldetec.app.ui.overview;

import android.content.Context;
import android.database.DataSetObserver;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import de.raldetec.app.R;

@ViewPager.DecorView
public class PagerTitleView extends FrameLayout implements ViewPager.OnPageChangeListener {

    public ViewPager viewPager;
    public PagerAdapter adapter;

    /**
     * Holds the latest title asked for. The animation listeners read this field when they finish,
     * not the value they started with, so after quick page changes the last title wins.
     */
    public CharSequence title;

    public final Animation fadeOutAnimation;
    public final Animation fadeInAnimation;
    public final TextView titleView;

    public final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            updateTitle();
        }
    };

    public PagerTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_pagertitle, this);

        fadeOutAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out);
        fadeInAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
        titleView = findViewById(R.id.pager_title);
    }

    private void updateTitle() {
        // A pager attached before its adapter is set has no page title to show.
        if (adapter == null) {
            return;
        }
        title = adapter.getPageTitle(viewPager.getCurrentItem());

        // Empty titles and the title already shown are ignored, so selecting the same page again
        // does not restart the animation.
        if (!TextUtils.isEmpty(title) && !TextUtils.equals(titleView.getText(), title)) {
            // When nothing is shown yet, as on first attach, the title is set without animating.
            if (titleView.getText().toString().isEmpty()) {
                titleView.setText(title);
            } else {
                // Listeners are replaced on every change, so only the newest pair stays on the two
                // shared animation objects.
                fadeInAnimation.setAnimationListener(new Animation.AnimationListener() {
                    // Setting the text again when the fade-in ends picks up a title that changed
                    // while it was fading in.
                    public void onAnimationEnd(Animation animation) {
                        titleView.setText(title);
                    }

                    public void onAnimationRepeat(Animation animation) {
                    }

                    public void onAnimationStart(Animation animation) {
                    }
                });

                fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationEnd(Animation animation) {
                        // The text is swapped while the view is fully faded out, then the fade-in
                        // starts.
                        titleView.setText(title);
                        titleView.startAnimation(fadeInAnimation);
                    }

                    public void onAnimationRepeat(Animation animation) {
                    }

                    public void onAnimationStart(Animation animation) {
                    }
                });
                titleView.startAnimation(fadeOutAnimation);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode()) {
            return;
        }

        // Throws ClassCastException if the parent is not a ViewPager.
        this.viewPager = (ViewPager) getParent();
        this.viewPager.addOnPageChangeListener(this);
        this.adapter = this.viewPager.getAdapter();

        if (this.adapter != null) {
            this.adapter.registerDataSetObserver(adapterObserver);
        }
        updateTitle();
    }

    @Override
    public void onDetachedFromWindow() {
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
        updateTitle();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        //NOP
    }

}
