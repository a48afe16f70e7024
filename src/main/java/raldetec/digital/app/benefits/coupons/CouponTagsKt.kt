/*
 * Draws coupon badges in Compose. MainCouponTag and AppPriceTag read the visibility and
 * coupon-type flags from a TagsViewModel and pick a shape, text and color scheme. Both hand these
 * to SingleTag, which fills a clipped box with a diagonal gradient and centers the text in it. For
 * an app-price coupon, the main tag loses its rounded corner and the app-price tag keeps a
 * bottom-start radius of 8 dp.
 */
package raldetec.digital.app.benefits.coupons

import android.graphics.Shader
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import de.raldetec.app.R
import raldetec.digital.app.benefits.coupons.viewmodel.TagsViewModel
import raldetec.digital.app.offers.ui.widgets.AutoResizeTextTWP
import raldetec.digital.theme.BenefitTagColorScheme
import raldetec.digital.theme.Theme
import raldetec.digital.theme.ThemeData
import raldetec.digital.theme.dp
import raldetec.digital.theme.localTextStyles
import raldetec.digital.theme.sp

@Preview(backgroundColor = 0xFFDCDCDC, showBackground = true, widthDp = 150)
@Composable
fun TagsPreview() {
    // The theme wraps empty content, so this preview shows only the gray background at 150 dp
    // wide.
    Theme(ThemeData.Primary()) {
    }
}

@Composable
fun MainCouponTag(modifier: Modifier = Modifier, model: TagsViewModel?) {
    // With no model, an empty box still takes 44 dp of width and no tag is drawn.
    if (model == null) {
        Box(
            modifier = modifier.width(width = dp(44.0))
        )
        return
    }

    val colorScheme = model.colorScheme()
    val mainTagShape = RoundedCornerShape(bottomStart = dp(8))
    // This is a var because an app-price coupon swaps it for RectangleShape below; otherwise only
    // the bottom-start corner is rounded.
    var shape: Shape = mainTagShape
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
    ) {
        // When tags are hidden, the outer Box stays empty and sizes only by the caller's modifier.
        if (model.tagsVisible) {
            if (model.isAppPriceCoupon) {
                shape = RectangleShape
            }

            val textRes = model.textId
            // A string resource id takes priority over model.text, which is used only when textId
            // is null.
            val text: String = (if (textRes != null) stringResource(id = textRes) else model.text)

            SingleTag(
                modifier = Modifier,
                shape = shape,
                text = text,
                colorScheme = colorScheme,
                textStyle = localTextStyles().h4.copy(fontWeight = FontWeight(900), color = colorScheme.textColor, letterSpacing = sp(1))
            )
        }
    }
}

@Composable
fun AppPriceTag(modifier: Modifier = Modifier, model: TagsViewModel?) {
    val appPriceTagShape = RoundedCornerShape(bottomStart = dp(8))
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
    ) {
        // A null model or hidden tags leave the Box empty, unlike MainCouponTag, which reserves 44
        // dp when the model is null.
        model?.let { model ->
            if (model.tagsVisible) {
                if (model.isAppPriceCoupon) {
                    val appPriceTagColorScheme = model.appPriceTagColorScheme()
                    // The label is always the fixed app-price string, and the tag stretches to the
                    // full width the parent allows.
                    SingleTag(
                        textStyle = localTextStyles().h5.copy(
                            lineHeight = sp(20.0),
                            fontWeight = FontWeight(900),
                            color = model.appPriceTagColorScheme().textColor,
                            letterSpacing = sp(0.5)),
                        text = stringResource(id = R.string.Benefits_Genuss_Coupon_Badge_AppPrice),
                        colorScheme = appPriceTagColorScheme,
                        shape = appPriceTagShape,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }
}

@Composable
fun SingleTag(
    modifier: Modifier,
    shape: Shape,
    text: String,
    colorScheme: BenefitTagColorScheme,
    textStyle: TextStyle
) {
    // Remembered per pair of gradient colors, so a changed color scheme gives a new gradient
    val gradientBrush : Brush = remember(colorScheme.bgGradientStart, colorScheme.bgGradientEnd) {
        // The shader is built at draw time from the actual size, so the gradient always spans the
        // box from bottom-left to top-right. For example, an 82 by 36 box runs it from (0, 36) to
        // (82, 0).
        object : ShaderBrush() {
            override fun createShader(size: Size): Shader {
                return LinearGradientShader(
                    from = Offset(0f, size.height),
                    to = Offset(size.width, 0f),
                    colors = listOf(colorScheme.bgGradientStart, colorScheme.bgGradientEnd),
                )
            }
        }
    }
    // The tag is at least 82 dp wide and exactly 36 dp tall. The clip comes before the background,
    // so the gradient is cut to the shape's corners.
    Box(
        modifier = modifier
            .widthIn(min = dp(82.0))
            .height(height = dp(36.0))
            .clip(shape = shape)
            .background(brush = gradientBrush),
        contentAlignment = Alignment.TopStart
    ) {
        // The text is centered, with 12 dp of horizontal and 4 dp of vertical padding inside the
        // 36 dp height.
        AutoResizeTextTWP(
            text = text,
            modifier = Modifier
                .padding(horizontal = dp(12.0), vertical = dp(4))
                .align(Alignment.Center),
            style = textStyle,
            align = TextAlign.Center
        )
    }
}
