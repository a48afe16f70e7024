/*
 * Dialog fragment for picking a shopping-list quantity on three wheels: a whole amount, a quarter
 * fraction and a unit. onCreate loads the label arrays, builds the amount list and reads the
 * starting quantity and unit from the arguments set by newInstance. onViewCreated then sets up the
 * wheels from that state, adding the starting amount to the list if it is not already there. The
 * fraction wheel is hidden once the amount is above 10. Done adds the amount and the fraction,
 * takes the short unit name and passes both to onAmountChangedListener; both buttons dismiss the
 * dialog.
 */
package raldetec.digital.app.ui.shoppinglist.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker

import raldetec.digital.app.shoppinglist.R
import raldetec.digital.app.shoppinglist.databinding.DialogQuantityPickerBinding
import raldetec.digital.app.shoppinglist.databinding.IncludeDialogHorizontalButtonsBinding
import raldetec.digital.theme.common.dialog.Theme2020DialogFragment

import kotlin.math.max

class QuantityPickerDialog : Theme2020DialogFragment(), View.OnClickListener {

    /**
     * Receives the picked total (whole amount plus quarter fraction) and the short unit name.
     */
    interface OnAmountChangedListener {
        fun onAmountChanged(quantity: Double, unit: String)
    }

    lateinit var binding: DialogQuantityPickerBinding
    lateinit var buttonBinding: IncludeDialogHorizontalButtonsBinding
    /**
     * The host sets this after creating the dialog; onDetach clears it, so the dialog keeps no
     * reference to the host once detached.
     */
    var onAmountChangedListener: OnAmountChangedListener? = null

    private var simpleMode = false

    private var initialQuantity: Double = 1.0
    private var initialUnit: String = ""

    /**
     * Labels for the amount wheel; the wheel value is an index into this list, and onClick parses
     * the label at that index back into an Int.
     */
    private var amountValues: MutableList<String> = mutableListOf()
    /**
     * Labels come from resources; onClick turns wheel positions 0 to 3 into 0, 0.25, 0.5 and 0.75,
     * and any other position into 0.
     */
    private var decimalSteps: Array<String> = emptyArray()
    private var unitNames: Array<String> = emptyArray()
    /**
     * Indexed by the same wheel position as unitNames, so both resource arrays must line up; the
     * listener gets the short name.
     */
    private var shortUnitNames: Array<String> = emptyArray()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        unitNames = resources.getStringArray(R.array.units)
        shortUnitNames = resources.getStringArray(R.array.units_short)
        decimalSteps = resources.getStringArray(R.array.decimal_steps)

        amountValues = buildAmountValues()
        // Bundle.getDouble returns 0.0 for a missing key, so the 1.0 fallback applies only when
        // there are no arguments at all.
        initialQuantity = arguments?.getDouble(ARG_QUANTITY) ?: 1.0
        // onViewCreated looks this value up in unitNames, the full names, not in shortUnitNames.
        initialUnit = arguments?.getString(ARG_UNIT) ?: unitNames[0]
    }

    /**
     * Builds an ascending list whose step grows with size: 0 to 19 by 1, 20 to 95 by 5, 100 to 475
     * by 25, 500 to 900 by 100, 1000 to 5000 by 250, 74 entries in all; the ascending order is
     * what the insertion in onViewCreated relies on.
     */
    private fun buildAmountValues(): MutableList<String> {
        val amountValues = mutableListOf<String>()

        // first 20 items x1
        for (i in 0 until 20) {
            amountValues.add("$i")
        }

        // next 16 items x5
        for (i in 20..99 step 5) {
            amountValues.add("$i")
        }

        // next 16 items x25
        for (i in 100..499 step 25) {
            amountValues.add("$i")
        }

        // next 5 items x100
        for (i in 500..999 step 100) {
            amountValues.add("$i")
        }

        // next 17 items x250
        for (i in 1000..5000 step 250) {
            amountValues.add("$i")
        }

        return amountValues
    }

    override fun onCreateChildView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogQuantityPickerBinding.inflate(inflater)
        // The button layout is bound from the same root, so its views must be part of the quantity
        // layout.
        buttonBinding = IncludeDialogHorizontalButtonsBinding.bind(binding.root)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        onAmountChangedListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // toInt truncates, so 2.5 becomes "2"; the .5 is shown on the fraction wheel instead.
        val initialQuantityInt = initialQuantity.toInt()
        val initialQuantityStr = initialQuantityInt.toString()

        val initialIndex: Int
        // A quantity missing from the list is inserted before the first larger value, e.g. 23 goes
        // to index 21, ahead of 25. If no value is larger, it goes at the end. The inserted entry
        // stays in amountValues, so onClick reads it back by index.
        if (!amountValues.contains(initialQuantityStr)) {
            var maxIndex = amountValues.size
            for (i in 0 until amountValues.size) {
                if (initialQuantityInt < amountValues[i].toInt()) {
                    maxIndex = i
                    break
                }
            }
            amountValues.add(maxIndex, initialQuantityStr)
            initialIndex = maxIndex
        }
        else {
            initialIndex = amountValues.indexOf(initialQuantityStr)
        }

        binding.pickerAmount.apply {
            minValue = 0
            maxValue = amountValues.size - 1
            displayedValues = amountValues.toTypedArray()
            value = initialIndex
            // Blocking descendant focus keeps the picker's text field from taking focus, so values
            // are chosen by scrolling, not typing.
            descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            wrapSelectorWheel = false
            // newValue is a wheel index, not an amount; it matches the amount for indices 0 to 19
            // because the list starts 0, 1, ..., 19.
            setOnValueChangedListener { picker, oldValue, newValue ->
                if (!simpleMode) {
                    if (newValue > 10) {
                        binding.pickerDecimal.visibility = View.GONE
                    } else {
                        binding.pickerDecimal.visibility = View.VISIBLE
                    }
                }
            }
        }

        // find symbolic value of decimal
        val initialDecimalIndex: Int
        var maxIndex = 0
        // Checks the Double's text form, e.g. "2.5" for 2.5; the first decimalSteps label found in
        // it wins, so the order of the labels decides ties, and no match leaves index 0.
        val quantityAmountStr = initialQuantity.toString()
        for (i in decimalSteps.indices) {
            if (quantityAmountStr.contains(decimalSteps[i])) {
                maxIndex = i
                break
            }
        }
        initialDecimalIndex = maxIndex

        binding.pickerDecimal.apply {
            minValue = 0
            maxValue = decimalSteps.size - 1
            displayedValues = decimalSteps
            value = initialDecimalIndex
            descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            wrapSelectorWheel = false
        }

        binding.pickerUnit.apply {
            minValue = 0
            maxValue = unitNames.size - 1
            displayedValues = unitNames
            val index = unitNames.indexOf(initialUnit)
            // indexOf gives -1 for an unknown unit, and max clamps that to the first unit.
            value = max(0, index)
            descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            wrapSelectorWheel = false
        }

        if (simpleMode) {
            binding.pickerDecimal.visibility = View.GONE
            binding.pickerUnit.visibility = View.GONE
        }
        else {
            binding.pickerDecimal.visibility = View.VISIBLE
            binding.pickerUnit.visibility = View.VISIBLE
        }

        // Does for the starting amount what the value-change listener does later; it runs after
        // the block above, so it overrides the VISIBLE set there.
        if (initialQuantity.toInt() > 10) {
            binding.pickerDecimal.visibility = View.GONE
        }

        buttonBinding.dialogButtonDone.setOnClickListener(this)
        buttonBinding.dialogButtonCancel.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when(view.id) {
            R.id.dialogButtonDone -> {
                // The index can point at the inserted starting amount, since that entry stays in
                // amountValues.
                val amount = amountValues[binding.pickerAmount.value].toInt()
                val unit = shortUnitNames[binding.pickerUnit.value]

                // Amounts above 10 ignore the hidden fraction wheel, e.g. amount 12 with the wheel
                // at position 2 gives 12.0, not 12.5.
                val decimalValue = if (amount > 10) {
                    0.0
                }
                else {
                    when(binding.pickerDecimal.value) {
                        0 -> 0.0
                        1 -> 0.25
                        2 -> 0.5
                        3 -> 0.75
                        else -> 0.0
                    }
                }

                onAmountChangedListener?.onAmountChanged(amount + decimalValue, unit)
            }
        }

        // Runs for every click, so Cancel closes the dialog without calling the listener.
        dismiss()
    }

    companion object {
        private const val ARG_QUANTITY = "ARG_QUANTITY"
        private const val ARG_UNIT = "ARG_UNIT"

        /**
         * A dialog built with the bare constructor has no arguments and starts at 1.0 with the
         * first unit.
         */
        fun newInstance(quantity: Double, unit: String): QuantityPickerDialog {
            val instance = QuantityPickerDialog()
            val bundle = Bundle()
            bundle.putDouble(ARG_QUANTITY, quantity)
            bundle.putString(ARG_UNIT, unit)
            instance.arguments = bundle
            return instance
        }
    }
}
