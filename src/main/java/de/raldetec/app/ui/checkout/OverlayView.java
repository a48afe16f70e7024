/*
 * Full-screen overlay drawn over a BaseActivity. Each constructor inflates a subclass-supplied
 * layout into the frame on a tinted, clickable background. highlightView places a view from that
 * layout over a view found in the activity, optionally fading it in. Hiding the overlay resets the
 * window's system UI flags first, with or without a light status bar depending on the subclass.
 * Detaching from the window hands off to the abstract boolean setVisibility(false).
 */
package de.raldetec.app.ui.checkout;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.raldetec.app.R;
import de.raldetec.app.ui.BaseActivity;

public abstract class OverlayView extends FrameLayout {
    public static final int FADE_IN_MS = 500;
    protected BaseActivity baseActivity;

    public OverlayView(@NonNull Context context) {
        super(context);
        initView();
    }

    public OverlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public OverlayView(@NonNull Context context, @Nullable AttributeSet attrs,
                       @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Making the frame clickable makes it consume touches instead of passing them to the views
     * beneath. The cast throws ClassCastException unless the context is a BaseActivity.
     * getLayoutId runs during construction, so a subclass must not rely on its own fields there.
     */
    public final void initView() {
        this.setClickable(true);
        this.setFitsSystemWindows(true);

        baseActivity = (BaseActivity) getContext();
        setBackgroundResource(R.color.overlay_alpha);

        int layoutId = getLayoutId();
        View.inflate(getContext(), layoutId, this);


    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching always routes through the subclass's boolean setVisibility so it can do its
        // own hide handling.
        setVisibility(false);
    }

    public abstract void setVisibility(boolean visible);

    @SuppressLint("InlinedApi")
    @Override
    public void setVisibility(int visibility) {
        final View rootView = baseActivity.getWindow().getDecorView();
        // Only hiding touches the system UI flags; making the overlay visible leaves whatever
        // flags are already set.
        if (visibility != View.VISIBLE) {
            if (isLightStatus()) {
                rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                rootView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }

        super.setVisibility(visibility);
    }

    public abstract boolean isLightStatus();

    public abstract int getLayoutId();

    @Nullable
    public View highlightView(@IdRes int viewIdToHighlight, @IdRes int viewIdToTarget) {
        return highlightView(viewIdToHighlight, viewIdToTarget, true);
    }

    @Nullable
    public View highlightView(@IdRes int viewIdToHighlight, @IdRes int viewIdToTarget, boolean animated) {
        // The view to highlight is searched in the whole activity hierarchy, but the target only
        // inside this overlay.
        View toHighlight = baseActivity.findViewById(viewIdToHighlight);
        View toTarget = findViewById(viewIdToTarget);
        if (toHighlight != null && toTarget != null) {
            int[] coordinates = new int[2];
            // The screen coordinates are applied as X/Y relative to the target's parent, so they
            // line up exactly only when that parent starts at the screen's top-left corner.
            toHighlight.getLocationOnScreen(coordinates);
            toTarget.setX(coordinates[0]);
            toTarget.setY(coordinates[1]);
            toTarget.setVisibility(View.VISIBLE);
            if (animated) {
                ObjectAnimator animator = ObjectAnimator.ofFloat(toTarget, "alpha", 0, 1);
                animator.setDuration(FADE_IN_MS);
                animator.start();
            }

        }
        // Returns the looked-up view even when no target was found, and null when the view to
        // highlight does not exist.
        return toHighlight;
    }
}
