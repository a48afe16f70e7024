/*
 * Converts the SDK's challenge UI customization into Cardinal Commerce UiCustomization objects.
 * mapCustomization builds the top-level object and sets the toolbar, label and text box parts only
 * when they are present, plus one button customization for each entry in the button map. Every
 * part mapper first collects the shared text settings with mapBaseCustomization, which fills a
 * throwaway Cardinal ButtonCustomization, and then copies them onto its own object with
 * copyBaseProperties before setting its own fields.
 */
package com.torroro.card.core.internal.util

import com.cardinalcommerce.shared.userinterfaces.ButtonCustomization
import com.cardinalcommerce.shared.userinterfaces.Customization
import com.cardinalcommerce.shared.userinterfaces.LabelCustomization
import com.cardinalcommerce.shared.userinterfaces.TextBoxCustomization
import com.cardinalcommerce.shared.userinterfaces.ToolbarCustomization
import com.cardinalcommerce.shared.userinterfaces.UiCustomization

internal object UiCustomizationMapper {

    fun mapCustomization(customization: com.torroro.card.core.api.challenge.ui.UiCustomization): UiCustomization {
        val uiCustomization = UiCustomization()
        // A missing toolbar, label or text box part leaves Cardinal's default for that part in
        // place.
        customization.toolbarCustomization?.let { toolbarCustomization ->
            mapToolbarCustomization(toolbarCustomization)?.let { uiCustomization.setToolbarCustomization(it) }
        }
        customization.labelCustomization?.let { labelCustomization ->
            mapLabelCustomization(labelCustomization)?.let { uiCustomization.setLabelCustomization(it) }
        }
        customization.textBoxCustomization?.let { textBoxCustomization ->
            mapTextBoxCustomization(textBoxCustomization)?.let { uiCustomization.setTextBoxCustomization(it) }
        }
        // Each map key is passed as the button type, so one customization is set per type; an
        // empty map sets none.
        customization.buttonTypeButtonCustomizationHashMap.forEach { (buttonType, buttonCustomization) ->
            uiCustomization.setButtonCustomization(mapButtonCustomization(buttonCustomization), buttonType)
        }
        return uiCustomization
    }

    fun mapButtonCustomization(source: com.torroro.card.core.api.challenge.ui.ButtonCustomization): ButtonCustomization {
        return ButtonCustomization().apply {
            copyBaseProperties(this, mapBaseCustomization(source))
            source.backgroundColor?.let { backgroundColor = it }
            // The corner radius is always assigned, while the background color is set only when
            // non-null.
            cornerRadius = source.cornerRadius
        }
    }

    fun mapLabelCustomization(source: com.torroro.card.core.api.challenge.ui.LabelCustomization): LabelCustomization {
        return LabelCustomization().apply {
            copyBaseProperties(this, mapBaseCustomization(source))
            source.headingTextColor?.let { headingTextColor = it }
            source.headingTextFontName?.let { headingTextFontName = it }
            // Cardinal takes an integer heading font size, so the value is converted with toInt.
            source.headingTextFontSize?.let { headingTextFontSize = it.toInt() }
        }
    }

    fun mapTextBoxCustomization(source: com.torroro.card.core.api.challenge.ui.TextBoxCustomization): TextBoxCustomization {
        return TextBoxCustomization().apply {
            copyBaseProperties(this, mapBaseCustomization(source))
            source.borderColor?.let { borderColor = it }
            // Border width and corner radius are always assigned, unlike the nullable border
            // color.
            borderWidth = source.borderWidth
            cornerRadius = source.cornerRadius
        }
    }

    fun mapToolbarCustomization(source: com.torroro.card.core.api.challenge.ui.ToolbarCustomization): ToolbarCustomization {
        return ToolbarCustomization().apply {
            copyBaseProperties(this, mapBaseCustomization(source))
            source.backgroundColor?.let { backgroundColor = it }
            source.buttonText?.let { buttonText = it }
            source.headerText?.let { headerText = it }
        }
    }

    // Carries the shared text settings over in a temporary Cardinal customization
    fun mapBaseCustomization(source: com.torroro.card.core.api.challenge.ui.Customization): Customization {
        return ButtonCustomization().apply {
            source.textColor?.let { textColor = it }
            source.textFontName?.let { textFontName = it }
            // As with heading sizes, the text font size is converted with toInt for Cardinal.
            source.textFontSize?.let { textFontSize = it.toInt() }
        }
    }

    fun copyBaseProperties(customization: Customization, parentCustomization: Customization) {
        // Font size is copied even when the source gave none, so the temporary object's value,
        // whether set or default, always replaces the target's; name and color are copied only
        // when non-null.
        customization.textFontSize = parentCustomization.textFontSize
        parentCustomization.textFontName?.let { customization.textFontName = it }
        parentCustomization.textColor?.let { customization.textColor = it }
    }

}
