// Stand-in for MaterialIntroView-v2 (com.codertainment.materialintro, JitPack, not served): the intro overlay.
package com.codertainment.materialintro.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.codertainment.materialintro.MaterialIntroConfiguration;
import com.codertainment.materialintro.animation.MaterialIntroListener;

/**
 * A full-screen overlay in the mask colour over the activity, with an info card (help icon and
 * text) next to the target view. A tap closes it (when dismissOnTouch) and tells the listener.
 * With showOnlyOnce an intro whose view id was shown before is not shown again.
 */
public class MaterialIntroView extends FrameLayout {

    private static final String PREFS = "material_intro_preferences";

    private final LinearLayout infoCard;
    private final ImageView helpIcon;
    private final TextView infoText;
    private MaterialIntroConfiguration configuration = new MaterialIntroConfiguration();
    private MaterialIntroListener listener;
    private View targetView;
    private String viewId = "";
    private int padding = 10;

    public MaterialIntroView(Context context) {
        super(context);
        setVisibility(INVISIBLE);
        infoCard = new LinearLayout(context);
        infoCard.setId(idNamed(context, "info_card_view"));
        infoCard.setOrientation(LinearLayout.HORIZONTAL);
        infoCard.setGravity(Gravity.CENTER_VERTICAL);
        int cardPadding = (int) (16 * context.getResources().getDisplayMetrics().density);
        infoCard.setPadding(cardPadding, cardPadding, cardPadding, cardPadding);
        helpIcon = new ImageView(context);
        infoText = new TextView(context);
        infoText.setId(idNamed(context, "info_text"));
        infoCard.addView(helpIcon, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        textParams.setMarginStart(cardPadding);
        infoCard.addView(infoText, textParams);
        addView(infoCard, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> {
            if (configuration.isDismissOnTouch()) {
                dismiss(true);
            }
        });
    }

    private static int idNamed(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "id", context.getPackageName());
        return id != 0 ? id : View.generateViewId();
    }

    public void setMaterialIntroListener(MaterialIntroListener listener) {
        this.listener = listener;
    }

    /** Takes over the settings; null keeps the current ones. */
    public void withConfig(MaterialIntroConfiguration config) {
        if (config == null) {
            return;
        }
        configuration = config;
        padding = config.getPadding();
        // The mask colour fills the whole overlay with no hole. The library instead cuts a
        // highlighted shape around the target out of the mask.
        setBackgroundColor(config.getMaskColor());
        infoCard.setBackgroundColor(config.getInfoCardBackgroundColor());
        infoCard.setVisibility(config.isInfoEnabled() ? VISIBLE : GONE);
        helpIcon.setVisibility(config.isHelpIconEnabled() ? VISIBLE : GONE);
        helpIcon.setColorFilter(config.getHelpIconColor(), PorterDuff.Mode.SRC_IN);
        infoText.setTextAlignment(config.getInfoTextAlignment());
        if (config.getInfoTextColor() != 0) {
            infoText.setTextColor(getContext().getColor(config.getInfoTextColor()));
        }
    }

    public void setInfoText(CharSequence text) {
        infoText.setText(text);
    }

    public void setHelpIconResource(int drawableRes) {
        helpIcon.setImageResource(drawableRes);
    }

    public void setTargetView(View view) {
        this.targetView = view;
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }

    public int getPadding() {
        return padding;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    /** Adds the overlay on top of the activity and places the card below (or above) the target. */
    public void show(Activity activity) {
        SharedPreferences preferences = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (configuration.isShowOnlyOnce() && preferences.getBoolean(viewId, false)) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() == null) {
            decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        post(() -> {
            placeCard(decor);
            setVisibility(VISIBLE);
            if (configuration.isFadeInAnimationEnabled()) {
                setAlpha(0f);
                animate().alpha(1f).setDuration(configuration.getFadeAnimationDurationMillis()).start();
            }
        });
        // The id is recorded as shown as soon as show runs, before any tap. The library uses
        // userClickAsDisplayed to decide whether only a user's tap marks the intro as shown.
        preferences.edit().putBoolean(viewId, true).apply();
    }

    private void placeCard(ViewGroup decor) {
        LayoutParams params = (LayoutParams) infoCard.getLayoutParams();
        if (targetView == null) {
            params.gravity = Gravity.CENTER;
        } else {
            Rect target = new Rect();
            targetView.getGlobalVisibleRect(target);
            boolean below = target.centerY() < decor.getHeight() / 2;
            params.gravity = Gravity.TOP;
            // Here padding is only the gap between the target and the card. In the library it also
            // widens the highlight around the target.
            params.topMargin = below ? target.bottom + padding : Math.max(0, target.top - padding - infoCard.getHeight());
        }
        infoCard.setLayoutParams(params);
    }

    private void dismiss(boolean byUser) {
        Runnable remove = () -> {
            ViewGroup parent = (ViewGroup) getParent();
            if (parent != null) {
                parent.removeView(this);
            }
            if (listener != null) {
                listener.onIntroDone(byUser, viewId);
            }
        };
        if (configuration.isFadeOutAnimationEnabled()) {
            animate().alpha(0f).setDuration(configuration.getFadeAnimationDurationMillis()).withEndAction(remove).start();
        } else {
            remove.run();
        }
        if (byUser && configuration.isPerformClick() && targetView != null) {
            targetView.performClick();
        }
    }
}
