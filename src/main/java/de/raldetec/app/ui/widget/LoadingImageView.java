/*
 * Pairs an image with a Lottie loading animation inside one frame and switches between them
 * through setLoading. The constructor inflates the layout and then reads two attribute sets. The
 * first chooses the animation file and the loading area's height. The second maps
 * android:scaleType and android:adjustViewBounds onto the inner ImageView.
 */
package de.raldetec.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import de.raldetec.app.R;

public class LoadingImageView extends FrameLayout {
    /**
     * The order matches the integer values of android:scaleType, 0 for matrix through 7 for
     * centerInside, so an attribute value can index this array directly.
     */
    public static final ImageView.ScaleType[] SCALE_TYPES =
    {
            ImageView.ScaleType.MATRIX,
            ImageView.ScaleType.FIT_XY,
            ImageView.ScaleType.FIT_START,
            ImageView.ScaleType.FIT_CENTER,
            ImageView.ScaleType.FIT_END,
            ImageView.ScaleType.CENTER,
            ImageView.ScaleType.CENTER_CROP,
            ImageView.ScaleType.CENTER_INSIDE
    };
    /**
     * Setting the jsonFile attribute to this literal hides the animation instead of loading a
     * file.
     */
    public static final String NO_JSON = "NO_JSON";

    public final View loadingContainer;
    public final LottieAnimationView loadingAnimation;
    public final ImageView imageView;


    public LoadingImageView(final Context context) {
        this(context, null);
    }

    public LoadingImageView(final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingImageView(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_loading_image_view, this);

        loadingContainer = findViewById(R.id.loading_container);
        loadingAnimation = findViewById(R.id.loading_law);
        imageView = findViewById(R.id.image_view);

        //noinspection ResourceType
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingAnimation, 0, 0);
        final String loadingJson = typedArray.getString(R.styleable.LoadingAnimation_jsonFile);
        if (TextUtils.equals(loadingJson, NO_JSON)) {
            loadingAnimation.setVisibility(GONE);
        }
        else {
            loadingAnimation.setAnimation(loadingJson);
        }

        // Zero, the default when the attribute is absent, keeps the height from the inflated
        // layout; only positive sizes override it.
        int loadingHeight = typedArray.getDimensionPixelSize(R.styleable.LoadingAnimation_loadingHeight, 0);
        if (loadingHeight > 0) {
            loadingContainer.getLayoutParams().height = loadingHeight;
        }

        typedArray.recycle();

        final TypedArray imageViewTypedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadingImageView, 0, 0);
        // Without the attribute, the default is FIT_CENTER's ordinal, 3, which indexes SCALE_TYPES
        // back to FIT_CENTER.
        int scaleType = imageViewTypedArray.getInt(R.styleable.LoadingImageView_android_scaleType, ImageView.ScaleType.FIT_CENTER.ordinal());
        if (scaleType >= 0) {
            imageView.setScaleType(SCALE_TYPES[scaleType]);
        }
        imageView.setAdjustViewBounds(imageViewTypedArray.getBoolean(R.styleable.LoadingImageView_android_adjustViewBounds, false));
        imageViewTypedArray.recycle();
    }

    public ImageView getImageView() {
        return imageView;
    }

    public void setLoading(final boolean loading) {
        loadingContainer.setVisibility(loading ? View.VISIBLE : GONE);
        // INVISIBLE rather than GONE keeps the image's space in the layout while loading, so the
        // view does not change size when the image appears. The animation plays only while its
        // container is shown.
        imageView.setVisibility(loading ? INVISIBLE : View.VISIBLE);

        if (loading) {
            loadingAnimation.playAnimation();
        }
        else {
            loadingAnimation.cancelAnimation();
        }
    }
}
