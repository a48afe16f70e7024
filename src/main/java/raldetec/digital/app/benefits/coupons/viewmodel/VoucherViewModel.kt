/*
 * Wraps a gift certificate as a benefit card view model. The header, hero, content and optional
 * activation models are built once, when the object is constructed. Their composable lambdas call
 * colorScheme() and read the composition context later, during composition. Card clicks pass the
 * raw voucher to the injected callback, while activation clicks pass this view model.
 */
package raldetec.digital.app.benefits.coupons.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.buildAnnotatedString
import de.raldetec.sdk.DiscountType
import de.raldetec.sdk.GiftCertificate
import de.raldetec.util.StringUtils
import raldetec.digital.app.benefits.R
import raldetec.digital.app.benefits.coupons.data.getValidUntilTextFromDate
import raldetec.digital.theme.BenefitColorScheme
import raldetec.digital.theme.localColors
import java.util.UUID

open class VoucherViewModel(
    val voucher: GiftCertificate,
    shouldAnimate: Boolean = false,
    private val onClickListener: (GiftCertificate) -> Unit = { _ -> },
    private val onActivateClickListener: (BenefitViewModel) -> Unit = { _ -> },
    showActivation: Boolean = true,
) : BaseBenefitViewModel<GiftCertificate>(voucher) {

    // Because the setter is private and this class never assigns it, tags stay null for every
    // voucher card.
    final override var tagsViewModel: TagsViewModel? = null
        private set

    final override var shoppingListButtonViewModel: ShoppingListButtonViewModel? = null
        private set

    final override val shouldAnimate: Boolean = shouldAnimate

    // Random suffix keeps the key unique per instance
    override val uniqueKey: String = "voucher-${voucher.id}${UUID.randomUUID()}"

    override val headerViewModel: HeaderViewModel =
        HeaderViewModel.Image(R.drawable.genuss_logo_white)

    // The hero text depends on discountType: ABSOLUTE formats value as euros and PERCENTAGE
    // formats it as a percent. Any other type throws during construction, so no view model is
    // created.
    override val heroViewModel: HeroViewModel =
        HeroViewModel.Text(
            when (voucher.discountType) {
                DiscountType.ABSOLUTE -> StringUtils.formatEuro(voucher.value, false)
                DiscountType.PERCENTAGE -> StringUtils.formatPercent(voucher.value, false)
                else -> throw IllegalArgumentException("Unsupported discount type: ${voucher.discountType}")
            }
        ) { colorScheme().contentScheme.textColorPrimary }

    // The validity text is wrapped in a composable lambda because LocalContext.current can only be
    // read inside composition. The headline is always empty.
    override val contentViewModel: ContentViewModel =
        ContentViewModel(
            validityText = {
                LocalContext.current.getValidUntilTextFromDate(
                    validUntil = voucher.validUntil
                )
            },
            title = { buildAnnotatedString { append(voucher.title) } },
            headline = { "" },
            { colorScheme().contentScheme },
        )

    override val activationViewModel: ActivationViewModel? =
        if (showActivation)
            // The base class is initialised first, so isActivatable and benefit.enabled already
            // hold values when they are read here.
            ActivationViewModel(
                voucher,
                isActivatable,
                false,
                benefit.enabled,
                true,
                { colorScheme().activationScheme },
                { onActivateClickListener(this@VoucherViewModel) },
            )
        else null

    @Composable
    override fun colorScheme(): BenefitColorScheme = localColors().voucherColorScheme

    // Although it is declared suspend, it only forwards the voucher to the injected callback.
    override suspend fun onBenefitClick() {
        onClickListener(voucher)
    }
}
