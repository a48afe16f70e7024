/*
 * Renders a clickable privacy link as a themed text label with a thin grey rule drawn under it as
 * an underline. Inside one ConstraintLayout the text gets no constraints, and the rule is anchored
 * to the text through DividerConstraints so it follows the label's width. A preview shows the link
 * with a click handler that does nothing.
 */
package raldetec.digital.privacyconsent.ui.privacycenter

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import raldetec.digital.privacyconsent.R
import raldetec.digital.theme.LocalTheme

@Composable
fun PrivacyLinkView(
    onClick: () -> Unit
) {
    // The whole layout is the click target, so the label and the rule respond together.
    ConstraintLayout(modifier = Modifier.clickable(onClick = onClick)) {
        val (text, divider) = createRefs()

        Text(
            text = stringResource(id = R.string.PrivacyConsent_Dialog_Link_Text),
            modifier = Modifier.constrainAs(text, ConstrainNoOp),
            style = LocalTheme.current.textStyles.footnote1
        )
        Box(
            modifier = Modifier
                .constrainAs(divider, DividerConstraints(text))
                .background(LocalTheme.current.colors.greyLighter)
        )
    }
}

@Composable
@Preview(showBackground = true)
fun PrivacyLinkViewPreview() {
    PrivacyLinkView(onClick = {})
}
