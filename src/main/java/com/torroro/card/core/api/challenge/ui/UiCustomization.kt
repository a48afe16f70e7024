package com.torroro.card.core.api.challenge.ui

/**
 * Look of the 3-D Secure challenge screens. Buttons are keyed by the challenge SDK's button type
 * name (for example "SUBMIT", "CANCEL").
 */
class UiCustomization {
    var toolbarCustomization: ToolbarCustomization? = null
    var labelCustomization: LabelCustomization? = null
    var textBoxCustomization: TextBoxCustomization? = null
    val buttonTypeButtonCustomizationHashMap: HashMap<String, ButtonCustomization> = hashMapOf()
}
