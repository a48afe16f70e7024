/*
 * Steers a multi-screen flow on an IView by matching the current Views tag against the requested
 * step, and reports the outcome to an SdkResultListener. Both the view and the listener are
 * lateinit, so takeView must run before start, init, next or previous, and setListener before
 * finishWith. The string given to takeData is shared state: next and previous hand it to the
 * consent or institutions screen to fill it again, and finishWith passes it on as the result
 * payload.
 */
package de.rentavex.mComSDK.helper

import de.rentavex.mComSDK.enums.ResolveType
import de.rentavex.mComSDK.enums.Result
import de.rentavex.mComSDK.enums.Views
import de.rentavex.mComSDK.helper.SdkInterface.IPresenter
import de.rentavex.mComSDK.helper.SdkInterface.IView

class FragmentPresenter: IPresenter {
    lateinit var view: IView
    private lateinit var listener: SdkResultListener
    /**
     * Last value from takeData; takeData replaces it each time, even with an empty string.
     */
    var data: String? = null
    var additionalData = ""
    override var uuid: String = ""
    /**
     * False at construction, and setListener resets it to false; when it is true, start opens the
     * institutions screen instead of manual IBAN entry.
     */
    private var institutionsFirst = false

    override fun takeView(view: IView) {
        this.view = view
    }

    override fun start() {
        val views: Views = if(institutionsFirst){
            Views.INSTITUTIONS
        }else{
            Views.MANUAL_IBAN_ENTRY
        }
        view.showView(views)
    }

    /**
     * On INSTITUTIONS, type "iban" goes to manual entry and any other type goes to consent, which
     * is filled from data if data is set.
     */
    override fun next(type: String){
        when(view.presentViewTag){
            Views.CHOICE -> {
                // From CHOICE only "avs" moves on; any other type leaves the screen unchanged.
                if (type == "avs") {
                    view.showView(Views.INSTITUTIONS)
                }
            }
            Views.INSTITUTIONS ->{
                if(type == "iban"){
                    view.showView(Views.MANUAL_IBAN_ENTRY)
                } else {
                    view.showView(Views.CONSENT)
                    if(data != null){
                        (view.presentView as IView.IConsentView).showPreviousData(data!!)
                    }
                }
                // The cast runs only when presentView's toString contains "Consent".
                if(data != null && view.presentView.toString().contains("Consent")){
                    (view.presentView as IView.IConsentView).showPreviousData(data!!)
                }

            }
            Views.CONSENT -> {
                view.showView(Views.MANUAL_IBAN_ENTRY)
            }
            else -> {}
        }
    }

    /**
     * The casts here and in next assume that showView has already replaced presentView; a view of
     * any other type throws ClassCastException.
     */
    override fun previous() {
        when(view.presentViewTag) {
            Views.MANUAL_IBAN_ENTRY -> {
                view.showView(Views.INSTITUTIONS)
            }
            Views.CONSENT -> {
                view.showView(Views.INSTITUTIONS)
                if (data != null) {
                    (view.presentView as IView.IInstitutionsView).showData(data!!)
                }
            }
            else -> {}
        }
    }

    override fun setListener(listener: SdkResultListener) {
        this.listener = listener
        institutionsFirst = false
    }

    /**
     * Null and empty data both count as missing and fall back to fixed text. For example, ERROR
     * with data "" calls onError("Unknown error!").
     */
    override fun finishWith(result: Result, type: ResolveType?) {
        when(result){
            Result.SUCCESS ->{
                if(data != null && data?.isNotEmpty() == true){
                    listener.onSuccess(data!!)
                }else{
                    listener.onSuccess("No data!")
                }
            }
            Result.CANCEL -> {
                if(data != null && data?.isNotEmpty() == true){
                    listener.onCancel(data!!)
                }else{
                    listener.onCancel("No data!")
                }
            }
            Result.ERROR -> {
                if(data != null && data?.isNotEmpty() == true){
                    listener.onError(data!!)
                }else{
                    listener.onError("Unknown error!")
                }
            }
        }
    }

    override fun init() {
        view.showView(Views.CHOICE)
    }

    /**
     * additionalData is kept unless the new value is neither null nor empty.
     */
    override fun takeData(data: String, additionalObjects: String?) {
        this.data = data
        if(additionalObjects != null && additionalObjects != ""){
            additionalData = additionalObjects
        }
    }
}
