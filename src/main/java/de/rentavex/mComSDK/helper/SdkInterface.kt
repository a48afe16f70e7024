/*
 * Defines the contract between the view and the presenter. IView switches screens and exposes the
 * current fragment and its tag, and its nested interfaces let screens receive data. IPresenter
 * drives the flow: it starts up, accepts data, moves forward and back, finishes with a result, and
 * reports through an SdkResultListener.
 */
package de.rentavex.mComSDK.helper

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import de.rentavex.mComSDK.config.Configuration
import de.rentavex.mComSDK.enums.ResolveType
import de.rentavex.mComSDK.enums.Result
import de.rentavex.mComSDK.enums.Views

interface SdkInterface {
    interface IView {
        fun configure(presenter: IPresenter, configuration: Configuration, fragmentManager: FragmentManager, fragmentContainer: Int)
        val presentView: Fragment?
        val presentViewTag: Views
        fun showView(view: Views)
        interface IManualIbanEntryView
        interface IIbanEntrySuccessView {
            fun showPreviousData(data: String)
        }
        interface IInstitutionsView {
            fun showData(data: String)
        }
        interface IConsentView {
            fun showData(data: String)
            fun showPreviousData(data: String)
        }
    }

    interface IPresenter {
        var uuid: String
        fun init()
        fun start()
        fun setListener(listener: SdkResultListener)
        /**
         * additionalObjects defaults to "", so callers such as the institutions list pass only the
         * data string.
         */
        fun takeData(data: String, additionalObjects: String? = "")
        fun takeView(view: IView)
        /**
         * Callers may omit type, which then defaults to an empty string.
         */
        fun next(type: String = "")
        fun previous()
        fun finishWith(result: Result, type: ResolveType? = null)
    }
}
