package de.raldetec.app.ui.overview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import de.raldetec.app.R;
import de.raldetec.util.LogUtil;

/**
 * An {@link AppCompatTextView} which picks its font size from a list of target sizes so that
 * the text fits within the view's bounds.
 */
public class AutoScaleTextView extends AppCompatTextView {
    public final Paint paint = new Paint();
    /**
     * Sizes are in pixels and are expected in ascending order. The first entry is set without
     * being measured, so it is the smallest size used.
     */
    public final float[] targetSizes;

    /**
     * Create a new instance of AutoScaleTextView.
     * @param context The context in which to create the view.
     * @param attrs The set of XML attributes for this view.
     */
    public AutoScaleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Create a new instance of AutoScaleTextView.
     * @param context The context in which to create the view.
     * @param attrs The set of XML attributes for this view.
     * @param defStyle A resource ID which provides a default style for this view.
     */
    public AutoScaleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (isInEditMode()) {
            //generate default sizes for edit mode
            targetSizes = new float[] {12, 24, 36, 64, 72, 96, 112, 124};
            return;
        }

        // reading styleable custom attributes from XML
        TypedArray xmlAttributes = context.obtainStyledAttributes(attrs, R.styleable.AutoScaleTextView, 0, 0);
        int sizesResId = xmlAttributes.getResourceId(R.styleable.AutoScaleTextView_targetSizes, 0);
        xmlAttributes.recycle();

        // loading the values
        if (sizesResId == 0) {
            LogUtil.logError(AutoScaleTextView.class, null, new IllegalArgumentException("need targetSizes attribute"), null);
        }
        TypedArray sizes = getResources().obtainTypedArray(sizesResId);
        if (sizes.length() < 1) {
            LogUtil.logError(AutoScaleTextView.class, null, new IllegalArgumentException("targetSizes attribute need to be an array with at least one dimension element"), null);
        }

        targetSizes = new float[sizes.length()];
        for (int i = 0; i < sizes.length(); i++) {
            // Values are rounded to whole pixels, and an entry that is not a dimension reads as 0.
            targetSizes[i] = sizes.getDimensionPixelSize(i, 0);
        }

        //returning sizes for next use
        sizes.recycle();
    }

    /**
     * Picks the largest target size at which the text still fits within the bounds.
     */
    public final void fitTextToBounds() {
        final CharSequence text = getText();
        final int viewWidth = getWidth();
        final int viewHeight = getHeight();
        // The width is still 0 before the first layout, so calls made during construction, before
        // targetSizes is assigned, return here.
        if (viewWidth <= 0 || viewHeight <= 0 || text == null || text.length() == 0) {
            return;
        }

        final int horPadding = getPaddingStart() + getPaddingEnd();
        final int vertPadding = getPaddingTop() + getPaddingBottom();
        final int desiredWidth = viewWidth - horPadding;
        final int desiredHeight = viewHeight - vertPadding;

        // Measure with a copy of the current paint.
        paint.set(getPaint());
        final String textString = text.toString();
        Rect textBounds = new Rect();

        // Measures each next size and keeps the previous one as soon as a size overflows. With
        // {12, 24, 36}, if 36 is too wide, 24 is set, and if all three fit, 36 is set. A one-entry
        // array sets its only size at once, and an empty array sets nothing.
        int i = 1;
        while (i <= targetSizes.length) {
            if (i == targetSizes.length) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, targetSizes[i - 1]);
                return;
            }

            paint.setTextSize(targetSizes[i]);
            paint.getTextBounds(textString, 0, textString.length(), textBounds);

            if (textBounds.width() > desiredWidth || textBounds.height() > desiredHeight) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, targetSizes[i - 1]);
                return;
            }
            i++;
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // A change in height alone leaves the text size as it is.
        if (w == oldw) {
            // Only the height changed, save the calls to fitTextToBounds.
            return;
        }
        fitTextToBounds();
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        fitTextToBounds();
    }
}
