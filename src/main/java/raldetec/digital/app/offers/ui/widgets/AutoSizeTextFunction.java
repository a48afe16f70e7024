/*
 * Captures the text, style and layout settings of a size-fitting text composable and, given a
 * candidate font size, measures the text with them. invoke forwards every captured value, plus the
 * candidate TextUnit, to measureText and returns its result as an Object. One instance can
 * therefore be called repeatedly with different sizes while everything else stays fixed.
 */
package raldetec.digital.app.offers.ui.widgets;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.compose.ui.unit.TextUnit;

import kotlin.jvm.functions.Function1;

public final class AutoSizeTextFunction implements Function1<TextUnit, Object> {
    /**
     * The scope carries the parent's layout constraints, which measureText receives on each
     * measurement.
     */
    public final BoxWithConstraintsScope boxScope;

    public final AnnotatedString text;

    public final TextStyle textStyle;

    /**
     * A raw float kept separately from the TextUnit argument of invoke; both reach measureText on
     * every call.
     */
    public final float fontSize;

    public final int maxLines;

    public final int minLines;

    public final boolean softWrap;

    public final LayoutDirection layoutDirection;

    public final Density density;

    public final FontFamily.Resolver fontFamilyResolver;

    public AutoSizeTextFunction(BoxWithConstraintsScope boxScope, AnnotatedString text,
            TextStyle textStyle, float fontSize, int maxLines, int minLines, boolean softWrap,
            LayoutDirection layoutDirection, Density density,
            FontFamily.Resolver fontFamilyResolver) {
        this.boxScope = boxScope;
        this.text = text;
        this.textStyle = textStyle;
        this.fontSize = fontSize;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.softWrap = softWrap;
        this.layoutDirection = layoutDirection;
        this.density = density;
        this.fontFamilyResolver = fontFamilyResolver;
    }

    @Override
    public final Object invoke(TextUnit it) {
        return AutoSizeTextKt$AutoSizeText$4$1.measureText(boxScope, text, textStyle, fontSize, maxLines, minLines, softWrap, layoutDirection, density, fontFamilyResolver, it);
    }
}
