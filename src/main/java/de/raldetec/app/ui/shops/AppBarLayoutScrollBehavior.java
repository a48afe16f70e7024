/*
 * Fades an app bar as it scrolls away. The behavior registers one listener on the AppBarLayout,
 * and that listener sets the bar's alpha from how much of its height is still on screen.
 */
package de.raldetec.app.ui.shops;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import org.jetbrains.annotations.NotNull;

public class AppBarLayoutScrollBehavior extends AppBarLayout.Behavior {

    private final AlphaOffsetListener alphaOffsetListener = new AlphaOffsetListener();

    public AppBarLayoutScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(@NotNull CoordinatorLayout parent, @NotNull AppBarLayout child, @NotNull View dependency) {
        // layoutDependsOn can run many times, so the listener is removed first to keep a single
        // registration.
        child.removeOnOffsetChangedListener(alphaOffsetListener);
        child.addOnOffsetChangedListener(alphaOffsetListener);
        return super.layoutDependsOn(parent, child, dependency);
    }

    public class AlphaOffsetListener implements AppBarLayout.OnOffsetChangedListener {
        @Override
        public void onOffsetChanged(AppBarLayout layout, int offset) {
            int height = layout.getHeight();
            // The offset runs from 0 down to minus the height; e.g. a height of 200 and an offset
            // of -50 give 150 / 200 = 0.75.
            float alpha = (height + offset) / (float) height;
            layout.setAlpha(alpha);
        }
    }
}
