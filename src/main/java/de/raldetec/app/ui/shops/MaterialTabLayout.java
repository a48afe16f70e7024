/*
 * Inflates a layout that holds a Material TabLayout and a ViewPager, and on attach fills the tab
 * bar from the pager's adapter. In the layout editor it shows fixed map and list titles instead.
 */
package de.raldetec.app.ui.shops;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import de.raldetec.app.R;
import de.raldetec.util.LogUtil;

public class MaterialTabLayout extends LinearLayout {

    /**
     * Null until the view is attached; onAttachedToWindow sets it from the inflated layout.
     */
    public ViewPager viewPager;

    public MaterialTabLayout(@NonNull Context context) {
        this(context, null);
    }

    public MaterialTabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialTabLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.material_tab_layout, this, true);
    }

    private void setTitlesFrom(PagerAdapter adapter) {
        TabLayout tabLayout = findViewById(R.id.fragment_shops_tab_layout);

        // In the layout editor the map and list titles are shown and no pager is linked, so the
        // adapter is never read there.
        if (isInEditMode()) {
            tabLayout.addTab(tabLayout.newTab().setText(R.string.ShopFinder_Map_Title));
            tabLayout.addTab(tabLayout.newTab().setText(R.string.ShopFinder_List_Title));
        } else {
            // A count other than two is only logged; the code still adds two tabs and reads titles
            // 0 and 1.
            if (adapter.getCount() != 2) {
                // Only tablayouts with two ViewPager items are supported
                LogUtil.logError(RaldetecTabLayout.class, null, new IllegalArgumentException("this tablayout expects exactly 2 pager adapter items"), null);
            }

            tabLayout.addTab(tabLayout.newTab().setText(adapter.getPageTitle(0)));
            tabLayout.addTab(tabLayout.newTab().setText(adapter.getPageTitle(1)));
            tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

            tabLayout.setupWithViewPager(viewPager);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Bind to viewpager contained in this tablayout's group
        viewPager = findViewById(R.id.fragment_shops_viewpager);
        // setTitlesFrom reads the viewPager field just assigned when it links the tabs, so the
        // lookup must come first; a missing pager makes getAdapter throw here.
        setTitlesFrom(viewPager.getAdapter());
    }
}
