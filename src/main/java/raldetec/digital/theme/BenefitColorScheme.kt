/*
 * Groups the tag, content and activation colors for one benefit kind; tagSchemes may be null.
 */
package raldetec.digital.theme

class BenefitColorScheme(val tagSchemes: List<BenefitTagColorScheme>?, val contentScheme: BenefitContentColorScheme, val activationScheme: BenefitActivationColorScheme)
