/*
 * An EditText for phone numbers that keeps its content in a mask of fixed separators and digit
 * slots, held by a CursorHolder. It starts with four country-code slots and "+7", attaches two
 * text watchers, and binds the holder to itself. applyMaskTo swaps in a mask with a different code
 * length and refills it. findCountryCodeLength picks that length by longest-prefix match against a
 * fixed table, and mask and unformattedText read the holder's current results.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.views

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import app.data.core.PageCursor
import app.data.core.Results
import app.data.core.items.MaskItems
import app.data.core.items.ResultItem
import app.data.state.CursorHolder

class PhoneEditText(context: Context, attrs: AttributeSet?) :
        TextInputEditText(context, attrs) {

    private val maskHolder: CursorHolder
    internal var cursorPosition: Int = 0
    internal var maskStart = 0
    internal var maskEnd = 0
    internal var hint: CharSequence? = null
    internal var selectionAnchor: Int

    val mask: Results?
        get() = maskHolder.currentResults()

    val unformattedText: String
        get() = mask?.label ?: ""

    init {
        maskHolder = CursorHolder(buildMask(4))
        selectionAnchor = 4
        setNumericInputType()
        // The initial text is set before the watchers are added, so it does not pass through them.
        setText("+7")
        addTextChangedListener(PhoneBeforeTextWatcher(this))
        addTextChangedListener(PhoneFormatTextWatcher(this))
        maskHolder.bindTo(this)
    }

    /**
     * Builds a fresh mask with maxDigitCount code slots, fills it from position 0, and makes it
     * the holder's current mask. For example, a code length of 3 gives three slots before the area
     * code.
     */
    internal fun applyMaskTo(maxDigitCount: Int, text: String) {
        val mask = buildMask(maxDigitCount)
        mask.insertText(0, text)
        maskHolder.resetCursor(mask)
    }

    /**
     * setRawInputType changes the keyboard type without replacing the key listener.
     */
    private fun setNumericInputType() {
        setRawInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED)
    }

    // Mask layout: +<code digits> (XXX) XXX-XX-XX
    private fun buildMask(maxNumberLength: Int): PageCursor {
        // With four code digits the mask has 21 slots: '+', four code digits, ' (', three digits,
        // ') ', three digits, '-', two digits, '-', two digits, which is 14 digit slots in all.
        val mask = ArrayList<ResultItem>()

        mask += MaskItems.fixed('+')

        for (i in 1..maxNumberLength) {
            mask += MaskItems.digit()
        }

        mask += MaskItems.fixed(' ').apply { addFlags(14779) }
        mask += MaskItems.fixed('(').apply { addFlags(14779) }
        mask += MaskItems.digit()

        mask +=
            MaskItems.digit()
        mask +=
            MaskItems.digit()
        mask +=
            MaskItems.fixed(')').apply { addFlags(14779) }
        mask += MaskItems.fixed(' ').apply { addFlags(14779) }
        mask += MaskItems.digit()
        mask +=
            MaskItems.digit()
        mask += MaskItems.digit()
        mask += MaskItems.fixed('-').apply { addFlags(14779) }
        mask += MaskItems.digit()
        mask += MaskItems.digit()
        mask += MaskItems.fixed('-').apply { addFlags(14779) }
        mask += MaskItems.digit()
        mask += MaskItems.digit()

        val result = PageCursor.of(*mask.toTypedArray())
        result.setAutocomplete(true)
        return result
    }

    internal fun isDigitChar(c: Char): Boolean {
        // Only ASCII 0 to 9 count; other Unicode digits return false.
        return c in '0'..'9'
    }

    companion object {

        /**
         * Prefixes matched against the start of the number. Duplicates such as "1", "39" and "381"
         * do not change the result, since only the length of the longest match is used.
         */
        private val countryCodes = arrayOf(
            "61", "43", "994", "355", "213", "244", "376", "1268", "54", "374", "93", "1242",
            "880", "1246", "973", "375", "501", "32", "229", "359", "591", "387", "267", "55",
            "673", "226", "257", "975", "678", "39", "44", "36", "58", "670", "84", "241", "509",
            "592", "220", "233", "502", "224", "245", "49", "504", "1473", "30", "995", "45", "253",
            "1767", "1809", "20", "260", "263", "972", "91", "62", "962", "964", "98", "353", "354",
            "34", "39", "967", "238", "77", "855", "237", "1", "974", "254", "357", "996", "686",
            "86", "57", "269", "243", "242", "506", "225", "53", "965", "856", "371", "266", "231",
            "961", "218", "370", "423", "352",
            "230", "222", "261", "389", "265", "60", "223", "960", "356", "212",
            "692", "52", "259", "373", "377", "976", "95", "264", "674",
            "977", "227", "234", "31", "505", "64", "47", "971", "968", "92", "680", "507",
            "675", "595", "51", "48", "351", "7", "250", "40", "503", "685", "378", "239",
            "966", "268", "850", "248", "221", "1784", "1869", "1758", "381", "65", "963", "421",
            "986", "1", "677", "252", "249", "597", "232", "992", "66", "255", "228", "676", "1868",
            "688", "216", "993", "90", "256", "998", "380", "598", "691", "679", "63", "358", "33",
            "385", "236", "235", "381", "420", "56", "41", "46", "94", "593", "240", "291", "372",
            "251", "82", "27", "1876", "81"
        )

        // Length of the longest known country code the number starts with, at least 1.
        internal fun findCountryCodeLength(unformattedPhone: String): Int {
            // For "12685551234" both "1" and "1268" match, giving 4. With no match, the empty
            // fallback gives 0, which is raised to 1.
            return countryCodes.filter { unformattedPhone.startsWith(it) }
                    .maxByOrNull { it.length }
                    .orEmpty().length.coerceAtLeast(1)
        }
    }
}
