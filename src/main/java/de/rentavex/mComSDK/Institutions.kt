/*
 * A fragment that lists institutions and lets the user filter them by search. The full list is
 * fetched on an IO coroutine, then handed to the UI thread, where populateList parses it and
 * installs an adapter. Typing three or more characters starts a remote search that replaces the
 * adapter, and shorter input restores the full list. Cancel and back both send the presenter a
 * NO_OK/USER_CANCELLED JSON payload and finish with CANCEL, while "not in list" moves the
 * presenter to "iban". Failed loads or searches pass the raw result string to the presenter and
 * finish with ERROR.
 */
package de.rentavex.mComSDK

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.beust.klaxon.Klaxon

import de.rentavex.mComSDK.config.Texts
import de.rentavex.mComSDK.databinding.InstitutionBinding
import de.rentavex.mComSDK.databinding.InstitutionsBinding
import de.rentavex.mComSDK.domain.Institution
import de.rentavex.mComSDK.domain.InstitutionsModel
import de.rentavex.mComSDK.enums.ErrorCodes
import de.rentavex.mComSDK.enums.Result
import de.rentavex.mComSDK.enums.ValidationResponseStatus
import de.rentavex.mComSDK.helper.CommonViewModel
import de.rentavex.mComSDK.helper.InstitutionsAdapter
import de.rentavex.mComSDK.helper.SdkInterface
import de.rentavex.mComSDK.helper.isTestMode
import de.rentavex.mComSDK.helper.testInstitutions
import de.rentavex.mComSDK.services.getInstitutions
import de.rentavex.mComSDK.services.searchInstitutions

import java.io.StringReader
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A null style falls back to theme resource 0 in onCreateView. Only the non-null fields of texts
 * override the layout's labels.
 */
class Institutions(
    private val presenter: SdkInterface.IPresenter,
    private val style: Int? = 0,
    private val texts: Texts.InstitutionsView? = null
) : Fragment(R.layout.institutions),
    SdkInterface.IView.IInstitutionsView {
    /**
     * Non-null only between onCreateView and onDestroyView, so getBinding and the `!!` uses throw
     * outside that window.
     */
    private var binding: InstitutionsBinding? = null
    private var institutionBinding: InstitutionBinding? = null
    private var context: Context? = null
    private var adapter: InstitutionsAdapter? = null
    private var data: String? = null
    /**
     * Assigned only when populateList parses the full list successfully. The search watcher checks
     * isInitialized before using it.
     */
    internal lateinit var institutions: List<Institution>
    private lateinit var viewModel: CommonViewModel
    /**
     * Holds the most recent search so each keystroke can cancel it, and so late results from older
     * searches can be recognised and dropped.
     */
    private var searchJob: Job? = null

    private var uuid =
        presenter.uuid

    // Reports the user cancellation and closes the flow.
    private fun onCancelClicked(view: View) {
        presenter.takeData(
            "{ " +
                "\"responseStatus\": \"${ValidationResponseStatus.NO_OK}\", " +
                "\"errorCodes\": [\"${ErrorCodes.USER_CANCELLED}\"] " +
                "}"
        )
        presenter.finishWith(Result.CANCEL)
    }

    // Switches to the manual IBAN entry.
    private fun onNotInListClicked(view: View) {
        presenter.next("iban")
    }

    fun getBinding(): InstitutionsBinding {
        return binding!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner and enabled from the start. While the
        // fragment is active, back sends the same cancel payload as the cancel button instead of
        // navigating back.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    presenter.takeData(
                        "{ " +
                                "\"responseStatus\": \"${ValidationResponseStatus.NO_OK}\", " +
                                "\"errorCodes\": [\"${ErrorCodes.USER_CANCELLED}\"] " +
                                "}"
                    )
                    presenter.finishWith(Result.CANCEL)
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.context = getContext()
        // Scoped to the activity, so its values are shared beyond this fragment. populateList both
        // reads and writes it.
        viewModel = ViewModelProvider(requireActivity()).get(CommonViewModel::class.java)

        val style = this.style ?: 0

        val themeWrapper = ContextThemeWrapper(activity, style)
        val inflaterWrapper = inflater.cloneInContext(themeWrapper)
        inflaterWrapper.inflate(R.layout.institutions, container, false)
        val institutionInflater = inflater.cloneInContext(themeWrapper)
        institutionInflater.inflate(R.layout.institution, container, false)

        // Uses the themed inflater so the chosen style applies to the inflated views.
        binding = InstitutionsBinding.inflate(inflaterWrapper, container, false)

        institutionBinding = InstitutionBinding.inflate(institutionInflater, container, false)

        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set custom or default texts for labels & buttons
        texts?.let {
            it.searchLabel?.let { l -> getBinding().textInputSearchInstitution.setHint(l) }
            it.cancelButton?.let { l -> getBinding().institutionCancelButton.setText(l) }
            it.ibanEntryButton?.let { l -> getBinding().institutionNotInListButton.setText(l) }
        }

        // The fetch runs off the main thread, but populateList touches views, so its call is
        // posted to the UI thread. Nothing is posted if the activity is already gone.
        CoroutineScope(GlobalScope.coroutineContext).launch(Dispatchers.IO) {
            val result = getInstitutions(MComSDK.applicationId).await()
            activity?.runOnUiThread {
                populateList(result)
            }
        }

        binding!!.institutionCancelButton.setOnClickListener { view: View -> onCancelClicked(view) }
        binding!!.institutionNotInListButton.setOnClickListener { view: View ->
            onNotInListClicked(
                view
            )
        }
        binding!!.textInputSearchInstitution.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Drops any pending search so that only the latest query can update the list.
                searchJob?.cancel()
                searchJob = null
                // Example: "ab" restores the full list and "abc" starts a search.
                if (s.length >= 3) {
                    searchJob = CoroutineScope(GlobalScope.coroutineContext).launch(Dispatchers.IO) {
                        // Compared against searchJob on the UI thread, so a result from a query
                        // that has since been replaced is ignored.
                        val thisJob = coroutineContext[Job]
                        // Lowercasing with Locale.ROOT keeps the query independent of the device
                        // locale.
                        val searchResult = searchInstitutions(s.toString().lowercase(Locale.ROOT)).await()
                        activity?.runOnUiThread {
                            if (searchJob == thisJob) applySearchResult(searchResult)
                        }
                    }
                } else if (::institutions.isInitialized) {
                    adapter =
                        InstitutionsAdapter(institutions, MComSDK.applicationId, presenter, false, activity)
                }
                // Runs on every change. In the search branch this reattaches the previous adapter
                // until applySearchResult replaces it.
                binding!!.listView.adapter = adapter
            }
        })
    }

    // Fills the list with the loaded institutions, or reports the error and closes the flow.
    private fun populateList(data: String) {
        var returnValue = data

        // A non-empty view model list takes precedence, and its first entry is used instead of the
        // fetched data. Otherwise the fetched data is used, or test data in test mode. The `!!`
        // requires the LiveData to already hold a value.
        if (viewModel.getIList().value!!.isEmpty()) {
            if (isTestMode()) {
                returnValue = testInstitutions()
            }
        } else {
            returnValue = viewModel.getIList().value!![0]
        }

        // These sentinel strings mark a failed request. Anything else is parsed as
        // InstitutionsModel JSON, and a null parse result throws at the `!!`.
        if (returnValue != "TIMEOUT EXCEPTION" && !returnValue.startsWith(
                "EXCEPTION THROWN"
            ) && !returnValue.startsWith("invalid")) {
            val institutionsModel = Klaxon().parse<InstitutionsModel>(returnValue)
            binding!!.listView.also {
                adapter =
                    InstitutionsAdapter(
                        institutionsModel!!.banks,
                        MComSDK.applicationId,
                        presenter,
                        false,
                        activity
                    )
                it.adapter = adapter
                it.layoutManager = LinearLayoutManager(context)
                // Stores the raw JSON under "institutions" in the shared view model.
                viewModel.addNewValue("institutions", returnValue)
            }
            institutions = institutionsModel!!.banks
        } else {
            presenter.takeData(returnValue)
            presenter.finishWith(Result.ERROR)
        }
    }

    // Prepares an adapter for the search result, or reports the error and closes the flow.
    private fun applySearchResult(searchResult: String) {
        // Unlike populateList, "invalid" is matched anywhere in the string, not only at the start,
        // before taking the error branch.
        if (
            !searchResult.startsWith("EXCEPTION THROWN") &&
            !searchResult.startsWith("TIMEOUT EXCEPTION") &&
            searchResult.indexOf("invalid") <= -1
        ) {
            val institutionsModel = searchResult.let {
                Klaxon().parse<InstitutionsModel>(
                    it
                )
            }
            // The fourth argument is true for search results, while the full list passes false.
            adapter = InstitutionsAdapter(
                institutionsModel!!.banks, MComSDK.applicationId, presenter, true, activity
            )
            // Safe calls are used because the view may be destroyed by the time the search
            // returns.
            binding?.listView?.adapter = adapter
        } else {
            presenter.takeData(searchResult)
            presenter.finishWith(Result.ERROR)
        }
    }

    /**
     * Keeps the latest data pushed by the presenter in the data field.
     */
    override fun showData(data: String) {
        StringBuilder().append("Show data - ").append(data)
        this.data = data
    }
}
