/*
 * A full-screen modal dialog lets the user pick shop filters, starting from the list passed in
 * under SHOP_FILTERS. onViewCreated wires up the toolbar, one checkbox row per filter, and the
 * Apply and Reset buttons. Each checkbox toggle reassigns the observed filters list, and its
 * observer re-evaluates both buttons. Apply hands the current selection to onFilterListener and
 * Reset hands over an empty list; both then dismiss, which also closes any stored UnblurDialog.
 */
package raldetec.digital.shopsearch.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import de.raldetec.data.preferences.GlobalPreferencesDataSource
import de.raldetec.util.isTrinkgut
import raldetec.digital.app.util.UnblurDialog
import raldetec.digital.shop.search.R
import raldetec.digital.shop.search.databinding.DialogFragmentShopFilterBinding
import raldetec.digital.shop.search.databinding.ViewholderFilterBinding
import raldetec.digital.shopsearch.di.ShopSearchInjector
import raldetec.digital.shopsearch.ui.ShopFilter
import kotlin.properties.Delegates
import javax.inject.Inject

@Suppress("TooManyFunctions")
class FilterDialogFragment : DialogFragment() {

    @Inject
    lateinit var globalPreferencesDataSource: GlobalPreferencesDataSource

    private lateinit var binding: DialogFragmentShopFilterBinding

    var onFilterListener: OnFilterListener? = null

    /**
     * Holds an UnblurDialog that arrived in onDismiss, so it can be closed together with this
     * fragment.
     */
    private var unblurDialog: DialogInterface? = null

    /**
     * Fires on every reassignment, because += and -= on a read-only List build a new list. Apply
     * is enabled only when the selection differs from the arguments. For example, starting with
     * [PAYBACK] and checking GENUSS_PLUS gives sizes 2 vs 1, so Apply is enabled; unchecking it
     * again restores equality and disables Apply. The observer touches binding, so it must not
     * fire before onCreateView.
     */
    private var filters by Delegates.observable<List<ShopFilter>>(ArrayList()) { _, _, filters ->
        val originalFilters = getShopFilters()

        //disable apply button if we have no new selected filters:
        binding.filterApplyButton.isEnabled = !(filters.size == originalFilters.size && filters.containsAll(originalFilters))
        // enable reset button if active filters are present
        binding.filterResetButton.isEnabled =  filters.isNotEmpty()
    }

    override fun dismiss() {
        unblurDialog?.dismiss()
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before setupFilterItems reads globalPreferencesDataSource.
        ShopSearchInjector.shopSearchComponent.inject(this)
        setStyle(STYLE_NO_TITLE, R.style.Theme_Dialog_Raldetec_Modal)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogFragmentShopFilterBinding.inflate(inflater)
        return binding.root
    }

    /**
     * An UnblurDialog is only remembered and does not close this fragment. Any other dialog closes
     * the stored one and runs the normal dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (dialog is UnblurDialog) {
            unblurDialog = dialog
        } else {
            unblurDialog?.dismiss()
            super.onDismiss(dialog)
        }
    }

    override fun onStart() {
        super.onStart()

        val dialog = dialog
        if (dialog != null) {
            // The window is widened to MATCH_PARENT in both directions on every start, which makes
            // the dialog fill the screen.
            val attributes = dialog.window!!.attributes
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
            dialog.window?.attributes = attributes
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupFilterItems()
        setupButtons()
    }

    private fun setupToolbar() {
        binding.shopFilterToolbar.setNavigationIcon(R.drawable.selector_ic_close)
        binding.shopFilterToolbar.setNavigationOnClickListener { v -> onCloseClicked(v) }
    }

    private fun setupFilterItems() {
        // Seeds the selection from the arguments before any row reads filters for its checked
        // state. The observer fires here but leaves Apply disabled, since both lists match.
        filters += getShopFilters()
        binding.filterMobilePay.bindFilterRow(getString(R.string.ShopFinder_Filter_RaldetecPay), ShopFilter.RALDETEC_PAY)
        binding.filterGenuss.bindFilterRow(getString(R.string.ShopFinder_Filter_GenussPlus), ShopFilter.GENUSS_PLUS)
        // The Scan & Go row is still bound but is hidden when isTrinkgut() is true.
        binding.filterScanAndGo.bindFilterRow(getString(R.string.ShopFinder_Filter_ScanAndGo), ShopFilter.SCAN_AND_GO, !isTrinkgut())

        // A single row shows either PAYBACK or DEUTSCHLAND_CARD, depending on the preference.
        if (globalPreferencesDataSource.getPaybackEnabled()) {
            binding.filterDeutschlandCardOrPayback.bindFilterRow(
                getString(R.string.ShopFinder_Filter_Payback),
                ShopFilter.PAYBACK
            )
        } else {
            binding.filterDeutschlandCardOrPayback.bindFilterRow(
                getString(R.string.ShopFinder_Filter_DeutschlandCard),
                ShopFilter.DEUTSCHLAND_CARD
            )
        }
    }

    private fun setupButtons() {
        binding.filterApplyButton.setOnClickListener { v -> onApplyClicked(v) }
        binding.filterResetButton.setOnClickListener { v -> onResetClicked(v) }
    }

    private fun ViewholderFilterBinding.bindFilterRow(title: String, filter: ShopFilter, visible: Boolean = true) {
        root.isVisible = visible
        this.title.text = title
        this.icon.setImageDrawable(ContextCompat.getDrawable(requireContext(), filter.getIcon()))
        // The checked state is set before the listener is attached, so this initial value does not
        // call onFilterToggled.
        checkbox.isChecked = filters.contains(filter)
        checkbox.setOnCheckedChangeListener { button, isChecked ->
            onFilterToggled(filter, button, isChecked)
        }
    }

    private fun onFilterToggled(filter: ShopFilter, button: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            // The contains checks keep the list free of duplicates, which keeps the observer's
            // size comparison meaningful.
            if (!filters.contains(filter)) {
                filters += filter
            }
        } else {
            if (filters.contains(filter)) {
                filters -= filter
            }
        }
    }

    private fun onResetClicked(v: View?) {
        // Sends an empty list whatever the checkboxes currently show.
        onFilterListener?.onSetFilters(listOf())
        dismiss()
    }

    private fun onApplyClicked(v: View?) {
        onFilterListener?.onSetFilters(filters)
        dismiss()
    }

    private fun getShopFilters(): List<ShopFilter> {
        // The arguments must hold SHOP_FILTERS. requireArguments throws when there are no
        // arguments, and a missing key fails the non-null cast.
        return requireArguments().getSerializable(SHOP_FILTERS) as List<ShopFilter>
    }

    interface OnFilterListener {
        fun onSetFilters(shopFilters: List<ShopFilter>)
    }

    private fun onCloseClicked(v: View) {
        // Bypasses this fragment's dismiss override; the dialog's dismissal is routed to onDismiss
        // instead.
        dialog?.dismiss()
    }

    companion object {
        /**
         * Argument key under which the caller passes the starting filter list as a Serializable.
         */
        const val SHOP_FILTERS = "SHOP_FILTERS"
    }
}
