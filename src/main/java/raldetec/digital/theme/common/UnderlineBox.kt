/*
 * Draws caller-supplied content with a thin coloured line beneath it, and makes the whole area
 * clickable and tagged for tests. Inside a ConstraintLayout the content sits in a box with no
 * links. The line's box is linked to that content's reference by UnderlineConstrainBlock, so the
 * line's width follows the content's width. The preview shows the box with empty content and a
 * click that does nothing.
 */
package raldetec.digital.theme.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import raldetec.digital.theme.LocalTheme

@Composable
fun UnderlineTextBox(
    modifier: Modifier = Modifier,
    textView: @Composable () -> Unit,
    color: Color = LocalTheme.current.colors.greyLighter,
    testTag: String = "",
    onClick: () -> Unit
) {
    ConstraintLayout(
        modifier = modifier
            .clickable { onClick() }
            .testTag(testTag)
    ) {
        val (textRef, underlineRef) = createRefs()
        Box(modifier = Modifier.constrainAs(textRef, NoOpConstrainBlock.instance)) {
            textView()
        }
        Box(
            modifier = Modifier
                .constrainAs(underlineRef, remember(textRef) { UnderlineConstrainBlock(textRef) })
                .background(color = color)
        )
    }
}

@Composable
@Preview(showBackground = true)
fun UnderlineTextBoxPreview() {
    UnderlineTextBox(
        textView = {},
        onClick = {}
    )
}
