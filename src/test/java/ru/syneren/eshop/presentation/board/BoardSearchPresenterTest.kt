/*
 * Drives BoardSearchPresenter with two filters, the toggle "inStock" and the multi-select "brand"
 * with two values, over a fake BoardSearchView that only stores what the presenter assigns. The
 * test attaches the view, sets the toggle and a price range, opens the brand dialog, picks a value
 * through multiSelectPresenter and applies it, then clears everything. The global di must hold a
 * Localizer before the presenter is built.
 */
package ru.syneren.eshop.presentation.board

import client.GeneratedMultiSelectSearchFilter
import client.GeneratedToggleSearchFilter
import client.MultiSelect
import client.MultiSelectSearchFilterValue
import client.SearchFilter
import client.SelectedSearchFilters
import client.Toggle
import client.UpdateRequiredAlert
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import ru.syneren.eshop.di
import ru.syneren.eshop.enumswitch.plural.Localizer

/** The filters screen through BoardSearchPresenter: a toggle, a range, multi-select values through the dialog, reset. */
@RunWith(RobolectricTestRunner::class)
class BoardSearchPresenterTest {
    /**
     * Kotlin runs initializers in declaration order, so this assignment happens before the
     * presenter below is constructed.
     */
    init {
        di = Kodein { bind<Localizer>() with instance(Localizer()) }
    }

    private val screen = object : BoardSearchView {
        override var selectedFilters = SelectedSearchFilters()
        override var isMultiSelectDialogShowed = false
        override val applyAction: () -> Unit = {}
        // The dispatcher drops every block handed to it, so only state the presenter sets directly
        // on the view is checked.
        override val uiDispatcher: (() -> Unit) -> Unit = {}
        override val errorHandler: (UpdateRequiredAlert) -> Unit = {}
    }

    /**
     * The filter order here fixes the order of filterItems, which the destructuring at 160 depends
     * on.
     */
    private val presenter = BoardSearchPresenter(listOf(
        SearchFilter("inStock", toggle = GeneratedToggleSearchFilter("In stock", false)),
        SearchFilter("brand", multiSelect = GeneratedMultiSelectSearchFilter("Brand", emptyList(),
            listOf(MultiSelectSearchFilterValue("meadow", "Meadow"), MultiSelectSearchFilterValue("northfarm", "North Farm"))))
    )).apply { setViewProvider { screen } }

    @Test
    fun selectionsReachTheViewAndResetClearsThem() {
        presenter.onViewAttach()
        // The first item is the toggle and the second is the brand multi-select.
        val (toggle, brand) = presenter.filterItems
        presenter.toggleFilter(toggle as Toggle)
        // "price" is not one of the two filters given to the presenter; the assertion at 171 shows
        // it is kept as the single entry of presenter.selectedFilters, with min 50 and max 100.
        presenter.updateFilter("price", 50, 100)
        presenter.selectFilter(brand as MultiSelect)
        assertTrue(screen.isMultiSelectDialogShowed)
        // Index 1 is the value "northfarm" ("North Farm").
        presenter.multiSelectPresenter.toggleSelection(brand.values[1])
        presenter.multiSelectPresenter.applyFilter()

        // Applying closes the dialog and copies the choice into the screen's selectedFilters.
        assertFalse(screen.isMultiSelectDialogShowed)
        assertTrue(screen.selectedFilters.isSelected("inStock"))
        assertEquals(listOf("northfarm"), screen.selectedFilters.getValueIds("brand"))
        assertEquals(50L to 100L, presenter.selectedFilters.single().let { it.min to it.max })

        // Clearing resets both the toggle and the brand values shown on the screen.
        presenter.clearFilters()
        assertFalse(screen.selectedFilters.isSelected("inStock"))
        assertEquals(emptyList<String>(), screen.selectedFilters.getValueIds("brand"))
    }
}
