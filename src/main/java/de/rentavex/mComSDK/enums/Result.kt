/*
 * Final outcome of the flow; FragmentPresenter.finishWith picks the listener callback from it.
 */
package de.rentavex.mComSDK.enums

enum class Result {
    CANCEL,
    SUCCESS,
    ERROR;
}
