/*
 * Draws a two-tab bar that sits inside a ViewPager as its decor child and keeps the tabs and the
 * pager in step both ways. Tapping a tab sets the pager's current item. The pager in turn reports
 * page selections, which animate the tab underlines, and adapter changes, which refresh the titles
 * and the active underline. Each underline is the bottom compound drawable of a tab's TextView, a
 * ClipDrawable shown fully at MAX_LEVEL and hidden at MIN_LEVEL. Listeners are added on attach and
 * removed on detach.
 */
package de.raldetec.app.ui.shops;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import de.raldetec.app.R;
import de.raldetec.util.LogUtil;

/**
 * A custom two-tab layout decorating its parent {@link ViewPager}. The tabs show the titles of the first and second
 * pager adapter items and are refreshed whenever the pager's adapter changes.
 */
@ViewPager.DecorView
public class RaldetecTabLayout extends LinearLayout implements ViewPager.OnPageChangeListener, View.OnClickListener, ViewPager.OnAdapterChangeListener {

    /**
     * 10000 is the top of the Drawable level range, at which a ClipDrawable shows its whole image;
     * 0 clips it away entirely.
     */
    private static final int MAX_LEVEL = 10000;
    private static final int MIN_LEVEL = 0;

    public final TextView firstTab;
    public final TextView secondTab;

    public final ClipDrawable firstTabIndicator;
    public final ClipDrawable secondTabIndicator;

    public RaldetecTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_raldetec_tablayout, this, true);

        firstTab = findViewById(R.id.tab_1);
        secondTab = findViewById(R.id.tab_2);

        firstTab.setOnClickListener(this);
        secondTab.setOnClickListener(this);

        // Index 3 of getCompoundDrawables is the bottom drawable; the cast fails unless the layout
        // gives each tab a ClipDrawable there.
        firstTabIndicator = (ClipDrawable) firstTab.getCompoundDrawables()[3];
        secondTabIndicator = (ClipDrawable) secondTab.getCompoundDrawables()[3];
    }

    /**
     * Sets both levels at once with no animation; an index other than 0 or 1 leaves both
     * indicators unchanged.
     */
    private void setActiveTab(int index) {

        switch (index) {
            case 0:
                firstTabIndicator.setLevel(MAX_LEVEL);
                secondTabIndicator.setLevel(MIN_LEVEL);
                break;

            case 1:
                firstTabIndicator.setLevel(MIN_LEVEL);
                secondTabIndicator.setLevel(MAX_LEVEL);
                break;
        }
    }

    private void setTitlesFrom(PagerAdapter adapter) {

        if (isInEditMode()) {
            firstTab.setText(R.string.ShopFinder_Map_Title);
            secondTab.setText(R.string.ShopFinder_List_Title);
        } else {
            if (adapter.getCount() != 2) {
                // Only tablayouts with two ViewPager items are supported, as just the
                //  page change is checked to reflect the active tab
                LogUtil.logError(RaldetecTabLayout.class, "This tablayout expects exactly 2 pager adapter items",
                        new IllegalArgumentException("this tablayout expects exactly 2 pager adapter items"), null);
            }

            firstTab.setText(adapter.getPageTitle(0));
            secondTab.setText(adapter.getPageTitle(1));
        }
    }

    public final void animateToTab(int index) {

        int duration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        // The incoming indicator starts half a duration late; e.g. if the duration were 200 ms,
        // the delay would be 100 ms and the whole switch would take 300 ms.
        int animationDelay = (int) (duration * 0.5);

        Animator firstTabAnimator;
        Animator secondTabAnimator;

        AnimatorSet animatorSet = new AnimatorSet();
        // A duration set on the AnimatorSet applies to every child animator and overrides their
        // own.
        animatorSet.setDuration(duration);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());

        // In each case firstTabAnimator shrinks the indicator being left and secondTabAnimator
        // grows the one being entered, so the names follow start order, not tab positions.
        switch (index) {
            case 0:
                firstTabAnimator = ObjectAnimator.ofInt(secondTabIndicator, "level", MAX_LEVEL, MIN_LEVEL);
                secondTabAnimator = ObjectAnimator.ofInt(firstTabIndicator, "level", MIN_LEVEL, MAX_LEVEL);
                break;

            case 1:
                firstTabAnimator = ObjectAnimator.ofInt(firstTabIndicator, "level", MAX_LEVEL, MIN_LEVEL);
                secondTabAnimator = ObjectAnimator.ofInt(secondTabIndicator, "level", MIN_LEVEL, MAX_LEVEL);
                break;

            // Any other index logs an error and returns before anything is started, so no
            // indicator changes.
            default:
                LogUtil.logError(RaldetecTabLayout.class, null, new IllegalArgumentException("no animations defined for tab index " + index), null);
                return;
        }

        secondTabAnimator.setStartDelay(animationDelay);

        animatorSet.playTogether(firstTabAnimator, secondTabAnimator);
        animatorSet.start();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Bind to the view pager this tablayout decorates
        final ViewPager viewPager = (ViewPager) getParent();
        // Reaching this line means the parent cast succeeded, which requires this view to be a
        // direct child of a ViewPager; any other parent throws ClassCastException.
        viewPager.addOnAdapterChangeListener(this);
        viewPager.addOnPageChangeListener(this);

        // With no adapter yet, the titles and the active indicator wait for onAdapterChanged.
        if (viewPager.getAdapter() != null) {
            // Update our viewpager-controlled ui in case the adapter is already set
            setTitlesFrom(viewPager.getAdapter());
            setActiveTab(viewPager.getCurrentItem());
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Unbind from the view pager so a later attach does not register the listeners twice
        final ViewPager viewPager = (ViewPager) getParent();
        viewPager.removeOnAdapterChangeListener(this);
        viewPager.removeOnPageChangeListener(this);

        super.onDetachedFromWindow();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // #doNothing
    }

    @Override
    public void onPageSelected(int position) {
        // Selection, whether from a swipe, a tab click or setCurrentItem, runs the animated switch
        // rather than setActiveTab.
        animateToTab(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // #doNothing
    }

    @Override
    public void onClick(View v) {
        ViewPager viewPager = (ViewPager) getParent();

        // Any view other than firstTab selects page 1; only the two tabs are given this listener
        // in this class.
        if (v.equals(firstTab)) {
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    public void onAdapterChanged(@NonNull ViewPager viewPager, @Nullable PagerAdapter oldAdapter, @Nullable PagerAdapter newAdapter) {
        // When the adapter is removed, the old titles and indicator levels stay in place.
        if (newAdapter == null) return;

        setTitlesFrom(newAdapter);
        setActiveTab(viewPager.getCurrentItem());
    }
}
