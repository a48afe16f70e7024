/*
 * Draws one list row in a ConstraintLayout: an icon at the start, a column of title lines in the
 * middle, a switch at the end and a divider under the text. The constraint objects in this package
 * position each child, and the middle column stretches across the gap between the icon and the
 * switch. The switch only shows the caller's checked value and reports taps through
 * onCheckedChange, so the row changes only when the caller passes a new value back. A preview
 * renders one checked row.
 */
package raldetec.digital.app.compose.widget

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import raldetec.digital.app.compose.R
import raldetec.digital.theme.raldetecSwitchColors
import raldetec.digital.theme.localColors
import raldetec.digital.theme.localTextStyles

@Preview(showBackground = true)
@Composable
fun RaldetecListSwitchPreview()
{
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        RaldetecListSwitch(
            subHeadlineText = "Switch Me",
            iconId = R.drawable.ic_user,
            checked = true,
        ) { ignorePreviewCheckedChange(it) }
    }
}

/**
 * With the default empty onCheckedChange, taps are reported to nothing and the switch keeps
 * whatever checked value is passed in.
 */
@Composable
fun RaldetecListSwitch(
    subHeadlineText: String,
    iconId: Int,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit = { }
) {


    ConstraintLayout(
        modifier = Modifier    )

    {
        // The column and switch references are also given to the text and divider constraints,
        // which link to them.
        val (iconRef, switchRef, dividerRef , columnRef) = createRefs()
        Image(
            painter = painterResource(iconId),
            contentDescription = "",
            modifier = Modifier
                .size(24.dp, 24.dp)
                .constrainAs (iconRef, FillParentConstraints)

        )

        Column(
            modifier = Modifier
                .constrainAs(columnRef, remember(iconRef, switchRef) { TextBetweenConstraints(iconRef, switchRef) }),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // every "/n"-separated part is shown as its own text line
            subHeadlineText.split("/n").forEach {
                // Each part wraps to at most two lines and then ends in an ellipsis; for example
                // "Wi-Fi/nOn" gives two Text lines.
                Text(
                    text = it,
                    style = localTextStyles().title1,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = true,
                    maxLines = 2,
                )
            }
        }

        Switch(
            checked = checked,
            onCheckedChange = remember(onCheckedChange) { CheckedChangeForwarder(onCheckedChange) },
            modifier = Modifier.constrainAs(switchRef, EndAlignConstraints),
            colors = raldetecSwitchColors()
        )

        Divider(
            modifier = Modifier.constrainAs(dividerRef, remember(columnRef) { DividerConstraints(columnRef) }),
            color =   localColors().greyWhite,
        )

    }
}

/**
 * No-op handler used by the preview.
 */
fun ignorePreviewCheckedChange(checked: Boolean){}
