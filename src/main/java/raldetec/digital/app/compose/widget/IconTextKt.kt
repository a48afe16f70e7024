package raldetec.digital.app.compose.widget

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import androidx.constraintlayout.compose.ConstraintLayout
import raldetec.digital.app.compose.R
import raldetec.digital.theme.Theme
import raldetec.digital.theme.styles.RaldetecTextStyle

/**
 * Uses a [ConstraintLayout] to place an [icon] before a [title], centered vertically to the title.
 *
 * @param title the title [String]
 * @param textstyle the title [TextStyle]
 * @param icon a [DrawableRes] as [Image]
 * @param iconAlpha the alpha of the icon
 * @param startPadding the padding between icon and text in [Dp]
 * @param testTag the test tag of the icon
 */
@Composable
fun IconText(
    modifier: Modifier,
    title: String,
    textstyle: TextStyle,
    @DrawableRes icon: Int,
    iconAlpha: Float = 1f,
    startPadding: Dp = 8.dp,
    testTag: String = ""
) {

    ConstraintLayout(modifier) {

        // Both references are created up front so the text can link to the icon even though the
        // icon is declared after it.
        val (textRef, iconRef) = createRefs()

        Text(
            text = title,
            style = textstyle,
            modifier = Modifier
                .constrainAs(textRef) {
                    // The icon has no horizontal constraint, so the text follows it. The padding
                    // comes after constrainAs, so the gap set by startPadding lies inside the
                    // text's own box.
                    start.linkTo(iconRef.end)
                }
                .padding(start = startPadding)
        )

        Image(
            painter = painterResource(id = icon),
            contentDescription = "",
            modifier = Modifier
                .testTag(testTag)
                .size(24.dp)
                .constrainAs(iconRef) {
                    // The icon is always 24 dp, whatever the drawable's size, and is centered on
                    // the text's vertical center.
                    centerVerticallyTo(textRef)
                },
            alpha = iconAlpha
        )

    }

}

@Preview(showBackground = true)
@Composable
fun IconTextPreview() {
    Theme {
        IconText(
            modifier = Modifier.fillMaxSize(),
            title = "Title",
            textstyle = TextStyle(fontWeight = FontWeight.Bold, fontSize = 16.sp),
            icon = R.drawable.ic_back,
            startPadding = 8.dp
        )
    }

}
