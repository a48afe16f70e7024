/*
 * Shows a short confirmation after an app reset and then restarts the whole app. The constructor
 * injects the current AppMode. onViewCreated starts a two-second timer whose emission calls
 * CoreUtils.hardRestartApp with whether that mode is NORMAL. The timer's subscription is kept in
 * disposables, so onDestroyView can cancel a restart that is still pending. onStart also watches
 * the special authentication stream and clears nonStickyDisposables once authentication is no
 * longer successful.
 */
package de.raldetec.app.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.raldetec.app.BaseApplication
import de.raldetec.app.R
import de.raldetec.app.data.AppMode
import de.raldetec.app.util.UriGenerator
import de.raldetec.util.CoreUtils
import de.raldetec.util.isTrinkgut
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ResetAppSuccessFragment : BaseFragment() {
    init {
        // Injecting in the initializer fills currentAppMode before any lifecycle callback reads
        // it.
        BaseApplication.getDataComponent().inject(this)
    }

    @Inject lateinit var currentAppMode: AppMode

    private val disposables = CompositeDisposable()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_reset_app_success, container, false)

    override fun onDestroyView() {
        // Disposing here drops a restart that has not fired yet when the view is torn down within
        // the two seconds.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onStart() {
        observeAuthentication(
                errorDataSource.observeSpecialAuthentication()
                        .subscribe { authenticatedContainer ->
                            // if not authenticated (any more), stop rxjava pipeline
                            if (!authenticatedContainer.isAuthenticationSuccessful) {
                                nonStickyDisposables.clear()
                            }
                        }
        )

        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // paint status bar in white
        if (isTrinkgut()) {
            requireActivity().window.statusBarColor = Color.WHITE
        }

        // show info view for 2 seconds then restart the whole app
        Observable.timer(2000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { CoreUtils.hardRestartApp(requireContext(), currentAppMode == AppMode.NORMAL) }
                .addTo(disposables)
    }

    companion object {
        @JvmStatic
        fun getActivityIntent(context: Context) =
                Intent(
                        Intent.ACTION_VIEW,
                        UriGenerator.buildUriWithIds(
                                context,
                                R.string.host_reset_app_success
                        )
                )
                        .setPackage(context.packageName)
    }
}
