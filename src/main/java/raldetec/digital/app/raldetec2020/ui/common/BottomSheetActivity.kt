/*
 * Requires implementers to expose their bottom sheet state as an integer.
 */
package raldetec.digital.app.raldetec2020.ui.common

interface BottomSheetActivity {

    val bottomSheetState: Int
}
