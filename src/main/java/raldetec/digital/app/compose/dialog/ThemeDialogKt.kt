/*
 * Provides the themed Compose dialog and the small building blocks placed inside it: a tiled
 * zig-zag edge, a radio row, and one- or two-button action rows. ThemeDialog sets the window dim
 * or blur, then stacks a top PaperCut, a scrolling themed body and a bottom PaperCut. The body
 * holds the title, optional text, the caller's content and the caller's actions. The action
 * helpers wrap RaldetecButton, and the previews show the usual combinations.
 */
package raldetec.digital.app.compose.dialog

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import androidx.compose.ui.window.SecureFlagPolicy

import raldetec.digital.app.compose.R
import raldetec.digital.app.compose.widget.BackgroundBlur
import raldetec.digital.theme.AppTheme
import raldetec.digital.theme.HandleStatusBarTransparency
import raldetec.digital.theme.LocalTheme
import raldetec.digital.theme.Theme
import raldetec.digital.theme.ThemeData
import raldetec.digital.theme.common.RaldetecButton
import raldetec.digital.theme.dp
import raldetec.digital.theme.localTextStyles
import raldetec.digital.theme.styles.RaldetecButtonStyle
import raldetec.digital.theme.util.HeightSpacer
import raldetec.digital.theme.util.HorizontalSpacer

@Composable
fun PaperCut(orientation: Orientation = Orientation.TOP) {
    val paperCutImage = ImageBitmap.imageResource(R.drawable.ic_triangle)
    val rotation = when (orientation) {
        Orientation.TOP -> 0f
        Orientation.BOTTOM -> 180f
    }
    val modifier = when (orientation) {
        Orientation.TOP -> Modifier
            .fillMaxWidth()
            .padding(bottom = 3.dp)
        Orientation.BOTTOM -> Modifier
            .fillMaxWidth()
            .padding(top = 3.dp)
    }
    Canvas(modifier.rotate(rotation)) {
        // Tile the pattern horizontally across the full canvas width
        val patternWidth = (size.width / paperCutImage.width)
            .toInt()
        // The range is inclusive, so one extra tile covers the remainder. For example, a 1000px
        // canvas with a 48px image gives 1000/48 = 20.8, truncated to 20, so 21 tiles are drawn
        // and the last one runs past the right edge.
        for (index in 0..patternWidth) {
            drawImage(paperCutImage, Offset((paperCutImage.width * index).toFloat(), 0f))
        }
    }
}

@Composable
fun RadioButtonItem(
    text: String,
    @DrawableRes icon: Int? = null,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Wraps the row in a default MaterialTheme for the Material RadioButton, but the selected
    // colour still comes from the app theme's appPrimary.
    MaterialTheme() {
        // The whole row is clickable, and the RadioButton has its own handler as well. Both call
        // the same onClick, so tapping either the text or the circle selects the item.
        Row(modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically) {
            RadioButton(
                selected = selected,
                onClick = { onClick() },
                colors = RadioButtonDefaults.colors(selectedColor = LocalTheme.current.colors.appPrimary)
            )
            // With a null icon, the text sits directly after the radio button.
            if (icon != null) {
                Image(
                    painter = painterResource(icon),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = 8.dp)
                )
            }
            Text(text = text, style = localTextStyles().title1)
        }
    }
}

@Composable
fun SingleButton(
    text: String,
    enabled: Boolean = true,
    style: RaldetecButtonStyle = RaldetecButtonStyle.PRIMARY,
    onClick: () -> Unit
) {
    // This is a single RaldetecButton whose style defaults to PRIMARY and which is enabled by
    // default.
    RaldetecButton(
        style = style,
        text = text,
        enabled = enabled,
        onClick = onClick
    )
}

/** Das ist ein allgemeiner Dialog. */
@Composable
fun ThemeDialog(
    title: String,
    sequence: CharSequence? = null,
    dismissable: Boolean = true,
    theme: AppTheme = ThemeData.Secondary(),
    type: BackgroundType = BackgroundType.BLUR,
    onDismissRequest: () -> Unit,
    actions: (@Composable () -> Unit) = { },
    content: (@Composable () -> Unit) = { },
) {
    // dismissable drives both back-press and outside-tap dismissal. With false, onDismissRequest
    // is not triggered by those two gestures.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnBackPress = dismissable,
            dismissOnClickOutside = dismissable,
            securePolicy = SecureFlagPolicy.SecureOff,
        )
    ) {
        when(type) {
            // Sets only a light 0.1 dim and relies on BackgroundBlur for the effect. The cast is a
            // safe cast, so if the view's parent is not a DialogWindowProvider, the dim is
            // silently skipped.
            BackgroundType.BLUR -> {
                (LocalView.current.parent as? DialogWindowProvider)?.window?.setDimAmount(0.1F)
                BackgroundBlur()
            }
            // Dims with the alpha taken from the theme argument rather than the ambient theme. No
            // blur is drawn in this case.
            BackgroundType.DIMM -> {
                (LocalView.current.parent as? DialogWindowProvider)?.window?.setDimAmount(theme.dialogBackgroundAlpha)
            }
        }
        // The two PaperCut calls sit outside Theme(theme), so only the LazyColumn between them
        // resolves LocalTheme to the dialog's theme.
        Column(horizontalAlignment = Alignment.Start) {
            PaperCut()
            HandleStatusBarTransparency(true)
            // Everything inside, including the caller's content and actions, reads LocalTheme as
            // the theme argument. That is why the background and text styles below follow the
            // dialog theme.
            Theme(theme) {
                LazyColumn(modifier = Modifier
                    .background(LocalTheme.current.colors.background)
                    .padding(
                        horizontal = dp(16)
                    )) {
                    item {
                        HeightSpacer(height = dp(32))
                        Text(text = title, style = LocalTheme.current.textStyles.h3)
                        HeightSpacer(height = dp(16))
                    }
                    // With a null sequence, the whole item is left out, and the title is followed
                    // directly by the content block.
                    sequence?.let {
                        item {
                            // Keeps an AnnotatedString as is, so its spans and styles survive. Any
                            // other CharSequence is flattened through toString(), which drops
                            // spans such as those in a Spanned.
                            val annotatedString =
                                (it as? AnnotatedString)
                                    ?: AnnotatedString(it.toString())
                            Text(text = annotatedString, style = LocalTheme.current.textStyles.body2)
                            HeightSpacer(height = dp(16))
                        }
                    }
                    item {
                        Column(modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally) {
                            content.invoke()
                        }
                    }
                    // Actions are centred horizontally with 24dp above and 32dp below. With the
                    // default empty actions, the 56dp of spacing still remains.
                    item {
                        Column(modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally){
                            HeightSpacer(height = dp(24))
                            actions()
                            HeightSpacer(height = dp(32))
                        }
                    }
                }
            }
            PaperCut(Orientation.BOTTOM)
        }
    }
}

/**
 * The previews pass sequence as a plain String, so they exercise the toString() fallback rather
 * than the AnnotatedString branch.
 */
@Preview
@Composable
fun ThemeDialogPreview() {
    ThemeDialog(
        title = "Wichtiger Hinweis",
        sequence = "Dies ist ein Dialog",
        onDismissRequest = {},
        actions = {
            SingleButton(text = "A"){}
        }
    )
}

@Preview
@Composable
fun ThemeDialogTwoButtonPreview() {
    ThemeDialog(
        title = "Wichtiger Hinweis",
        sequence = "Dies ist ein Dialog",
        onDismissRequest = {},
        actions = {
            TwoVerticalButton(
                primaryText = "Secondary",
                secondaryText = "Primary",
                secondaryOnClick = {},
                primaryOnClick = {})
        }
    )
}

@Preview
@Composable
fun ThemeDialogTwoButtonHorizontalPreview() {
    ThemeDialog(
        title = "Wichtiger Hinweis",
        sequence = "Dies ist ein Dialog",
        onDismissRequest = {},
        actions = {
            TwoHorizontalButton(
                primaryText = "Secondary",
                secondaryText = "Primary",
                secondaryOnClick = {},
                primaryOnClick = {})
        }
    )
}

/**
 * Shows content in use: two RadioButtonItems separated by a divider, with a Cancel action.
 */
@Preview
@Composable
fun ThemeDialogRadioButtonItemPreview() {
    ThemeDialog(
        title = "Wichtiger Hinweis",
        sequence = "Dies ist ein Dialog",
        onDismissRequest = {},
        actions = {
            Cancel(text = "A", action = {})
        },
        content = {
            RadioButtonItem(text = "Muster Filiale", icon = R.drawable.ic_order_online, selected = true, onClick = {})
            TextDivider(text = "ODER")
            RadioButtonItem(text = "Lieferadresse", icon = R.drawable.ic_privatkunden, selected = false, onClick = {})
        }
    )
}

/**
 * Places the secondary button on the left and the primary button on the right, with a 16dp gap.
 * Each button is at least 112dp wide but can grow with its text.
 */
@Composable
fun TwoHorizontalButton(
    primaryText: String,
    secondaryText: String,
    primaryEnabled: Boolean = true,
    secondaryEnabled: Boolean = true,
    secondaryOnClick: () -> Unit,
    primaryOnClick: () -> Unit,
) {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        val minCustomButtonWidth = 112.dp
        RaldetecButton(
            style = RaldetecButtonStyle.SECONDARY,
            modifier = Modifier.defaultMinSize(minWidth = minCustomButtonWidth),
            text = secondaryText,
            enabled = secondaryEnabled,
            onClick = secondaryOnClick
        )
        HorizontalSpacer(16.dp)
        RaldetecButton(
            style = RaldetecButtonStyle.PRIMARY,
            modifier = Modifier.defaultMinSize(minWidth = minCustomButtonWidth),
            text = primaryText,
            enabled = primaryEnabled,
            onClick = primaryOnClick
        )
    }
}

@Composable
fun TwoVerticalButton(
    primaryText: String,
    secondaryText: String,
    primaryEnabled: Boolean = true,
    secondaryEnabled: Boolean = true,
    secondaryOnClick: () -> Unit,
    primaryOnClick: () -> Unit,
) {
    // IntrinsicSize.Max makes the column as wide as the widest button needs. The fillMaxWidth on
    // each button then stretches both to that same width, so they line up.
    Column(modifier = Modifier.width(IntrinsicSize.Max), horizontalAlignment = Alignment.CenterHorizontally) {
        // Acts as the minimum width for both buttons and starts at 112dp. The pair is therefore
        // never narrower than that, even with short labels.
        val (customButtonWidth, setCustomButtonWidth) = remember { mutableStateOf(112.dp) }
        val density = LocalDensity.current
        // The primary button is stacked above the secondary one, with a 16dp gap between them.
        RaldetecButton(
            style = RaldetecButtonStyle.PRIMARY,
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minWidth = customButtonWidth),
            text = primaryText,
            enabled = primaryEnabled,
            onClick = primaryOnClick
        )
        HeightSpacer(16.dp)
        RaldetecButton(
            style = RaldetecButtonStyle.SECONDARY,
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minWidth = customButtonWidth),
            text = secondaryText,
            enabled = secondaryEnabled,
            onClick = secondaryOnClick
        )
    }
}
