/*
 * Checks that PhoneEditText formats typed digits with a mask chosen by the leading country code,
 * while unformattedText keeps the plain number with a plus.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.views

import android.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.napsy.injir.R

@RunWith(RobolectricTestRunner::class)
class PhoneEditTextTest {

    /**
     * Built under the app theme; digits are appended one at a time, so each reaches the field as a
     * separate edit.
     */
    private fun typed(digits: String) =
        PhoneEditText(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), null).apply {
            setText("")
            digits.forEach { text!!.append(it) }
        }

    @Test
    fun numbersTakeTheMaskOfTheirCountryCode() {
        val russian = typed("79161234567")
        assertEquals("+7 (916) 123-45-67", russian.text.toString())
        assertEquals("+79161234567", russian.unformattedText)
        // A 380 number takes a different mask, and its twelve digits reach only "56-7".
        assertEquals("+380 (501) 234-56-7", typed("380501234567").text.toString())
    }
}
