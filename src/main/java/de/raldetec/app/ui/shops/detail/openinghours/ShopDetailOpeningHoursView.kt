/*
 * Renders a collapsible opening-hours section for a shop detail screen, reading every value from
 * the view model's holders. A tappable header row shows an icon, the current opening text and an
 * arrow. The open or closed flag lives only in local remembered state. When the section is
 * expanded, each weekday pair is drawn as a label beside its hours. An optional special-hours
 * block can follow, opened by a disclaimer text. Dividers or spacers between rows depend on each
 * row's position and on whether that special block comes after.
 */
package de.raldetec.app.ui.shops.detail.openinghours

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import raldetec.digital.theme.LocalTheme
import raldetec.digital.theme.Theme
import raldetec.digital.theme.localColors
import raldetec.digital.theme.util.HeightSpacer
import de.raldetec.app.R

@Preview(showBackground = true, backgroundColor = 0xFFF)
@Composable
fun ShopDetailOpeningHoursPreview() {
    Theme {
    }
}

@Composable
fun ShopDetailOpeningHoursView(
    openingHoursViewModel: ShopDetailOpeningHours.ViewModel
) {
    // Uses remember rather than rememberSaveable, so the section starts collapsed and collapses
    // again whenever this composable leaves composition or the activity is recreated.
    val isExpanded = remember { mutableStateOf(false) }

    Column {
        // The whole padded, full-width row is the click target that flips the flag. The test tag
        // lets UI tests find and tap it.
        ConstraintLayout(
            modifier = Modifier
                .padding(vertical = 10.dp)
                .fillMaxWidth()
                .clickable { isExpanded.value = !isExpanded.value }
                .testTag("OpeningTimes")
        ) {
            val (iconRef, textRef, arrowRef) = createRefs()

            Icon(
                painter = painterResource(id = R.drawable.ic_opening),
                contentDescription = null,
                modifier = Modifier.constrainAs(iconRef) {
                    start.linkTo(parent.start, margin = 22.dp)
                    centerVerticallyTo(parent)
                },
                tint = colorResource(id = R.color.grey_light)
            )

            Text(
                text = openingHoursViewModel.currentOpening.value,
                modifier = Modifier
                    .constrainAs(textRef) {
                        start.linkTo(iconRef.end, margin = 20.dp)
                        end.linkTo(arrowRef.start, margin = 8.dp)
                        // Because the width fills the space between the icon and the arrow, long
                        // opening text wraps there instead of running under the arrow.
                        width = Dimension.fillToConstraints
                    },
                style = LocalTheme.current.textStyles.body1
            )

            // The arrow drawable points down. Turning it 180 degrees makes it point up while the
            // section is open.
            val rotation = if (isExpanded.value) 180f else 0f

            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_down),
                contentDescription = null,
                modifier = Modifier
                    .rotate(rotation)
                    .constrainAs(arrowRef) {
                        end.linkTo(parent.end, margin = 24.dp)
                        centerVerticallyTo(parent)
                    },
                tint = localColors().greyLight
            )
        }

        if (isExpanded.value) {
            // Each weekday is a pair: first is the day label and second is the hours text shown to
            // its right.
            val weekdays = openingHoursViewModel.weekdays.value

            for ((index, weekday) in weekdays.withIndex()) {
                ConstraintLayout(modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp)) {
                    val (leftRef, rightRef) = createRefs()

                    Text(
                        text = weekday.first,
                        style = LocalTheme.current.textStyles.body2.copy(color = localColors().greyMedium),
                        modifier = Modifier
                            .constrainAs(leftRef) {
                                start.linkTo(parent.start, margin = 68.dp)
                            }
                            .testTag("OpeningCell%d".format(index))
                    )

                    Text(
                        text = weekday.second,
                        style = LocalTheme.current.textStyles.body2,
                        modifier = Modifier
                            .constrainAs(rightRef) {
                                // The value's start is linked to the label's start, not its end.
                                // This puts every value at the same 56dp offset, so the hours line
                                // up in one column whatever the day name's length.
                                start.linkTo(leftRef.start, margin = 56.dp)
                                end.linkTo(parent.end, margin = 24.dp)
                                width = Dimension.fillToConstraints
                            }
                    )
                }

                // Every weekday row except the last gets a divider. The last row also gets one
                // when special hours follow, and otherwise ends the section with a 16dp spacer.
                // For example, with 7 weekdays and no special hours, indices 0 to 5 get dividers
                // and index 6 gets the spacer.
                if (index < weekdays.size - 1 || openingHoursViewModel.hasSpecialOpeningHours.value) {
                    Divider(
                        modifier = Modifier.padding(horizontal = 24.dp),
                        color = localColors().greyWhite
                    )
                } else {
                    HeightSpacer(height = 16.dp)
                }
            }

            // The disclaimer is drawn whenever the flag is set, even if the special list is empty.
            // In that case it is the only thing shown below the weekdays.
            if (openingHoursViewModel.hasSpecialOpeningHours.value) {
                val specialOpeningHours = openingHoursViewModel.specialOpeningHours.value

                Text(
                    text = stringResource(id = R.string.ShopDetails_SpecialOpeningTimes_Disclaimer),
                    modifier = Modifier
                        .padding(start = 68.dp, top = 24.dp, end = 16.dp),
                    style = LocalTheme.current.textStyles.caption1.copy(color = localColors().greyMedium)
                )

                // Each special entry stacks its label above its hours text in the outer Column,
                // rather than placing them side by side like the weekday rows.
                for ((index, specialOpeningHoursEntry) in specialOpeningHours.withIndex()) {
                    Text(
                        text = specialOpeningHoursEntry.first,
                        modifier = Modifier
                            .padding(start = 68.dp, top = 16.dp, end = 16.dp),
                        style = LocalTheme.current.textStyles.body2.copy(color = localColors().greyMedium)
                    )

                    Text(
                        text = specialOpeningHoursEntry.second,
                        modifier = Modifier
                            .padding(start = 68.dp, top = 8.dp, end = 16.dp),
                        style = LocalTheme.current.textStyles.body2,
                    )

                    // Dividers separate entries, and the final entry ends the section with a 32dp
                    // spacer instead. A single-entry list gets only the spacer.
                    if (index < specialOpeningHours.size - 1) {
                        Divider(
                            modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 24.dp),
                            color = localColors().greyWhite
                        )
                    } else {
                        HeightSpacer(height = 32.dp)
                    }
                }
            }
        }
    }
}
