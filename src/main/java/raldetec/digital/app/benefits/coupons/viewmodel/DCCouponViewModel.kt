/*
 * Adapts an SDK coupon benefit into the parts a benefit card reads: a fixed image header, a hero
 * image with placeholder, content text and an activation model. Each part is built once at
 * construction from coupon fields. Text and colors are passed as lambdas, so they are resolved
 * later inside composition, where validityText and colorScheme can read LocalContext and theme
 * locals. Clicks call the constructor callbacks with the coupon; both default to doing nothing.
 */
package raldetec.digital.app.benefits.coupons.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.buildAnnotatedString
import de.raldetec.sdk.DCActivatableStatus
import de.raldetec.sdk.DCCouponBenefit
import raldetec.digital.app.benefits.R
import raldetec.digital.app.benefits.coupons.data.getActivatableInText
import raldetec.digital.app.benefits.coupons.data.getValidUntilTextFromDays
import raldetec.digital.theme.BenefitColorScheme
import raldetec.digital.theme.localColors

open class DCCouponViewModel(
    val coupon: DCCouponBenefit,
    final override val shouldAnimate: Boolean = false,
    val onClickListener: (DCCouponBenefit) -> Unit = {},
    val onActivateClickListener: (DCCouponBenefit) -> Unit = {}
) : BaseBenefitViewModel<DCCouponBenefit>(benefit = coupon) {

    override var tagsViewModel: TagsViewModel? = null

    override var shoppingListButtonViewModel: ShoppingListButtonViewModel? = null

    // The key comes only from publicPromotionId, so promotion id 123 gives "dc-coupon-123", and
    // coupons sharing an id get equal keys.
    override val uniqueKey: String = "dc-coupon-${coupon.publicPromotionId}"

    override val headerViewModel: HeaderViewModel =
        HeaderViewModel.Image(
            resourceId = R.drawable.deutschlandcard_header
        )

    override val heroViewModel: HeroViewModel =
        HeroViewModel.Image(R.drawable.deutschlandcard_placeholder, coupon.overviewImgUrl)

    override val contentViewModel: ContentViewModel =
        ContentViewModel(
            validityText = { validityText() },
            title = {
                buildAnnotatedString {
                    // Headline and short description are joined by one space into a single title
                    // string.
                    append("${coupon.headline} ${coupon.shortDescription}")
                }
            },
            headline = { "" },
            contentColorScheme = { colorScheme().contentScheme }
        )

    // isActivatableInFuture and buttonEnabled are opposites, so the button is disabled exactly
    // when status is ACTIVATABLE_IN_FUTURE.
    override val activationViewModel: ActivationViewModel = ActivationViewModel(
        benefit = coupon,
        isActivatable = isActivatable,
        isActivatableInFuture = coupon.activatableStatus == DCActivatableStatus.ACTIVATABLE_IN_FUTURE,
        benefitEnabled = benefit.enabled,
        buttonEnabled = coupon.activatableStatus != DCActivatableStatus.ACTIVATABLE_IN_FUTURE,
        colorScheme = { colorScheme().activationScheme },
        onActivateClickListener = { onActivateClickListener(coupon) }
    )

    @Composable
    override fun colorScheme(): BenefitColorScheme = localColors().dcCouponColorScheme

    @Composable
    fun validityText(): String {
        val context = LocalContext.current
        // A null status shows the same not-activatable text as NOT_ACTIVATABLE. activatableDelta
        // is read as days when ACTIVATABLE, and with its unit when ACTIVATABLE_IN_FUTURE.
        return when (coupon.activatableStatus) {
            null -> context.getString(de.raldetec.app.R.string.DeutschlandCard_Tag_NotActivatable)

            DCActivatableStatus.ACTIVATABLE -> context.getValidUntilTextFromDays(
                coupon.activatableDelta
            )

            // activatableUnit must be non-null in this state, or the assertion throws during
            // composition.
            DCActivatableStatus.ACTIVATABLE_IN_FUTURE -> context.getActivatableInText(
                coupon.activatableDelta,
                coupon.activatableUnit!!
            )

            DCActivatableStatus.NOT_ACTIVATABLE -> context.getString(de.raldetec.app.R.string.DeutschlandCard_Tag_NotActivatable)
        }
    }

    override suspend fun onBenefitClick() = onClickListener(coupon)
}
