package ru.syneren.eshop.ui.shoppingCart

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.napsy.injir.R
import ru.syneren.eshop.ui.MainScreen

/** J10, J17, J18, J20: the cart and the order form, from MainActivity. */
@RunWith(RobolectricTestRunner::class)
class CartJobsTest {
    private val screen = MainScreen()

    @After
    fun stop() = screen.stop()

    /** Adds the first "Dairy" product (Milk 3.2%, 1 L at 89.9) from its card and opens the Cart tab. */
    private fun milkInCart() {
        screen.waitForText("Dairy week: -10%")
        screen.click("Dairy")
        assertTrue(screen.waitForText("Milk 3.2%, 1 L"))
        screen.clickId(R.id.pushcartButton)
        screen.selectTab("Cart")
        assertTrue(screen.texts().toString(), screen.waitForText("Оформить заказ на 89.9 ₽"))
    }

    /** The order form's texts, from its top to its bottom (the form scrolls). */
    private fun formTexts(): List<String> {
        val list = screen.activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.blocksView)
        list.scrollToPosition(0)
        screen.waitFor { true }
        val seen = LinkedHashSet<String>()
        do {
            seen += screen.texts(list)
            list.scrollBy(0, list.height / 2)
            screen.waitFor { true }
        } while (list.canScrollVertically(1))
        seen += screen.texts(list)
        return seen.toList()
    }

    @Test
    fun j10j17_addedFromACardTheCartShowsTheLineAndTheTotal() {
        milkInCart()
        println(screen.texts())
        assertTrue(screen.texts().toString(), "Milk 3.2%, 1 L" in screen.texts())
    }

    @Test
    fun j10_plusAndMinusInTheCartChangeTheQuantityAndTheTotal() {
        milkInCart()
        screen.clickId(R.id.plusView)
        assertTrue(screen.texts().toString(), screen.waitForText("Оформить заказ на 179.8 ₽"))
        assertTrue(screen.texts().toString(), "2 measure_piece" in screen.texts())
        screen.clickId(R.id.minusView)
        assertTrue(screen.texts().toString(), screen.waitForText("Оформить заказ на 89.9 ₽"))
    }

    @Test
    fun j18_checkoutOpensTheOrderForm() {
        milkInCart()
        screen.clickId(R.id.startOrderButton)
        screen.waitFor { false }
        println("FORM " + formTexts())
        fun all(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
        val fs = all(screen.activity.supportFragmentManager)
        println("FRAGS " + fs.map { it.javaClass.simpleName + " " + it.isVisible })
        val f = fs.filterIsInstance<ru.syneren.eshop.ui.shoppingCart.orderCreation.OrderCreationFragment>().first()
        println("BLOCKS " + f.blocks.map { it.javaClass.simpleName })
        println("DBG blocks=${f.blocks.size} loading=${f.isLoading} state=${f.blocksState} rv=${f.binding?.blocksView?.childCount} ad=${f.binding?.blocksView?.adapter?.itemCount} vis=${f.view?.visibility} h=${f.view?.height}")
    }
}
