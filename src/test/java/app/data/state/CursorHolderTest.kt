/*
 * Checks CursorHolder bound to an EditText with a phone mask: text set on the field is fitted to
 * the mask, the held value keeps digits and the non-decoration '+', and deletions and a cursor
 * reset reshape the field's text. Each test starts from a fresh field and holder.
 */
package app.data.state

import android.widget.EditText
import app.data.core.PageCursor
import app.data.core.items.MaskItems
import app.data.core.items.ResultItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CursorHolderTest {

    // "+7 (XXX) XXX-XX", with decoration flagged as the phone field flags it.
    private val mask = PageCursor.of(
        MaskItems.fixed('+'), MaskItems.digit(),
        *" (".map { MaskItems.fixed(it).apply { addFlags(ResultItem.FLAG_DECORATION) } }.toTypedArray(),
        MaskItems.digit(), MaskItems.digit(), MaskItems.digit(),
        *") ".map { MaskItems.fixed(it).apply { addFlags(ResultItem.FLAG_DECORATION) } }.toTypedArray(),
        MaskItems.digit(), MaskItems.digit(), MaskItems.digit(),
        MaskItems.fixed('-').apply { addFlags(ResultItem.FLAG_DECORATION) },
        MaskItems.digit(), MaskItems.digit()
    ).apply { setAutocomplete(true) }

    private val edit = EditText(RuntimeEnvironment.getApplication())
    /**
     * bindTo ties the holder to the field, so each setText or delete below goes through the mask.
     */
    private val holder = CursorHolder(mask).apply { bindTo(edit) }

    @Test
    fun textTakesTheMaskAndTheValueDropsDecoration() {
        // The mask has nine digit slots, so 7, 916, 123 and 45 fill them and the remaining 67 89
        // are dropped.
        edit.setText("7 916 123 45 67 89")
        assertEquals("+7 (916) 123-45", edit.text.toString())
        // Decoration items (spaces, brackets, dash) are left out; '+' is not flagged, so it stays.
        assertEquals("+791612345", holder.currentResults()!!.label)
    }

    @Test
    fun deletingOnlyDecorationDeletesTheDigitBeforeIt() {
        edit.setText("79")
        assertEquals("+7 (9", edit.text.toString())
        edit.text.delete(3, 5)
        assertEquals("+7 (", edit.text.toString())
        // Deleting only the '(' decoration at index 3 also removes the 7 before it, leaving the
        // bare '+'.
        edit.text.delete(3, 4)
        assertEquals("+", edit.text.toString())
    }

    @Test
    fun resetRefillsTheNewMaskFromTheOldText() {
        edit.setText("7916")
        // The new cursor already holds eleven digits; the field then shows them cut to the nine
        // digit slots.
        val longer = PageCursor(mask).apply { insertText(0, "79161234567") }
        holder.resetCursor(longer)
        assertEquals("+7 (916) 123-45", edit.text.toString())
    }
}
