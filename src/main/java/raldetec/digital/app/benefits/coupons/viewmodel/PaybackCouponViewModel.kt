/*
 * Turns a Payback coupon benefit into the header, hero, content and activation sub-models that a
 * benefit card renders. It also picks a color scheme by premium status. The content model's text,
 * color and style are composable lambdas, so theme and context lookups run only during
 * composition. The validity line shows a start date for coupons that can be activated only later,
 * and an end date otherwise. Card clicks and activation clicks go to the constructor callbacks,
 * which receive the coupon.
 */
package raldetec.digital.app.benefits.coupons.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

import de.raldetec.util.DateUtil

import raldetec.digital.app.benefits.R
import raldetec.digital.app.benefits.coupons.data.getValidFromTextFromDate
import raldetec.digital.app.benefits.coupons.data.getValidUntilTextFromDate
import raldetec.digital.app.benefits.coupons.payback.PaybackActivatableStatus
import raldetec.digital.app.benefits.coupons.payback.PaybackCouponBenefit
import raldetec.digital.theme.BenefitColorScheme
import raldetec.digital.theme.localColors
import raldetec.digital.theme.localTextStyles
import raldetec.digital.theme.sp

import kotlinx.datetime.toJavaLocalDate

import java.util.regex.Pattern

open class PaybackCouponViewModel(
    val coupon: PaybackCouponBenefit,
    final override val shouldAnimate: Boolean = false,
    val onClickListener: (PaybackCouponBenefit) -> Unit = { _ -> },
    val onActivateClickListener: (PaybackCouponBenefit) -> Unit = { _ -> },
) : BaseBenefitViewModel<PaybackCouponBenefit>(coupon) {

    // Built only from paybackId, so two view models for the same Payback coupon produce the same
    // key.
    override val uniqueKey = "payback-coupon-" + coupon.paybackId

    override val headerViewModel: HeaderViewModel =
        HeaderViewModel.Image(raldetec.digital.app.benefits.R.drawable.payback_header)

    override val heroViewModel: HeroViewModel =
        HeroViewModel.Image(R.drawable.payback_coupon_placeholder, coupon.overviewImgUrl)

    override val contentViewModel: ContentViewModel = ContentViewModel(
        validityText = @Composable { validityText() },
        title = @Composable { coupon.headline.let { buildAnnotatedStringWithLargeNumbers(it) } },
        headline = @Composable { coupon.shortDescription },
        contentColorScheme = @Composable { colorScheme().contentScheme },
        titleTextStyle = @Composable {
            localTextStyles().paybackLight.copy(
                fontSize = 20.0.sp(),
                lineHeight = 28.0.sp(),
                color = colorScheme().contentScheme.textColorPrimary,
                fontWeight = FontWeight(300),
                letterSpacing = 0.2.sp()
            )
        },
    )

    // isActivatableInFuture and buttonEnabled are opposite readings of the same status, so a
    // coupon that becomes activatable later is shown with its button disabled.
    override val activationViewModel: ActivationViewModel = ActivationViewModel(
        benefit = coupon,
        isActivatable = isActivatable,
        isActivatableInFuture = coupon.activatableStatus == PaybackActivatableStatus.ACTIVATABLE_IN_FUTURE,
        benefitEnabled = benefit.enabled,
        buttonEnabled = coupon.activatableStatus != PaybackActivatableStatus.ACTIVATABLE_IN_FUTURE,
        colorScheme = { colorScheme().activationScheme },
        onActivateClickListener = { onActivateClickListener(coupon) }
    )

    // Every run of digits in the text is rendered in a larger font size.
    @Composable
    fun buildAnnotatedStringWithLargeNumbers(text: String): AnnotatedString {
        // The pattern is compiled again on every call, which happens during composition.
        val regex = Pattern.compile("\\d+")
        val matcher = regex.matcher(text)
        var lastIndex = 0

        return buildAnnotatedString {
            // Each pass appends the plain text before the match and then the digits in the larger
            // size. For example, "Get 500 points" becomes "Get ", a large "500" and finally "
            // points".
            while (matcher.find()) {
                val start = matcher.start()
                val end = matcher.end()
                append(text.substring(lastIndex, start))
                withStyle(style = SpanStyle(fontSize = 28.0.sp())) {
                    append(text.substring(start, end))
                }
                lastIndex = end
            }
            // Appends the text after the last match, or the whole text when it has no digits.
            append(text.substring(lastIndex))
        }
    }

    @Composable
    private fun validityText(): String {
        val context = LocalContext.current
        // A coupon activatable later shows when it starts being valid. Every other status shows
        // when it stops being valid.
        return if (coupon.activatableStatus == PaybackActivatableStatus.ACTIVATABLE_IN_FUTURE) {
            context.getValidFromTextFromDate(
                DateUtil.toDate(coupon.validFrom.toJavaLocalDate())
            )
        } else {
            context.getValidUntilTextFromDate(
                DateUtil.toDate(coupon.validUntil.toJavaLocalDate()), true
            )
        }
    }


    // These stay null, so this card supplies neither tags nor a shopping-list button.
    override var tagsViewModel: TagsViewModel? = null
    override var shoppingListButtonViewModel: ShoppingListButtonViewModel? = null

    @Composable
    override fun colorScheme(): BenefitColorScheme = if (coupon.isPremium) {
        localColors().paybackGoldCouponColorScheme
    } else {
        localColors().paybackCouponColorScheme
    }

    override suspend fun onBenefitClick() {
        onClickListener(coupon)
    }
}
