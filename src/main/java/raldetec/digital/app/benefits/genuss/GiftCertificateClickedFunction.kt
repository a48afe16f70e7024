package raldetec.digital.app.benefits.genuss

import de.raldetec.sdk.GiftCertificate

/**
 * Passes a clicked gift certificate to the view model's click handler.
 */
class GiftCertificateClickedFunction(private val model: GenussBenefitsViewModel): (GiftCertificate) -> Unit {
    override fun invoke(giftCertificate: GiftCertificate) {
        model.onGiftCertificateClicked(giftCertificate)
    }
}
