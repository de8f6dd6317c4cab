/*
 * Checks the name, phone and e-mail validity of ShoppingCartFields against the order-creation
 * config served by a StandInClient. The config is loaded once and passed in through updateConfig
 * before any check. For each call, validity builds an OrderCreationBlocksState for
 * "courierDelivery" with full validation and returns the three results in the order name, phone,
 * e-mail.
 */
package ru.syneren.eshop.entity.shoppingCart.validation

import client.CreationConfigFetcher
import client.StandInClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The order form's contact rules over the stand-in's config (name and phone required, e-mail optional). */
@RunWith(RobolectricTestRunner::class)
class ShoppingCartFieldsTest {
    /**
     * Stopped after each test by stop() below.
     */
    private val standIn = StandInClient()

    @After
    fun stop() = standIn.stop()

    @Test
    fun missingNameShortPhoneAndBadEmailAreInvalid() = runBlocking {
        val fields = ShoppingCartFields()
        // The config fetch runs inside the test's runBlocking, and requireResult takes the loaded
        // result out.
        fields.updateConfig(CreationConfigFetcher(standIn.dependencies).load().requireResult())
        fun validity(name: String, phone: String, email: String): List<Boolean> {
            // The empty map leaves every other form value unset; only the three contact values
            // vary.
            val state = OrderCreationBlocksState("courierDelivery", name, phone, email, emptyMap()).withFullValidation()
            return listOf(fields.nameField, fields.phoneField, fields.emailField).map { it.isValid(state) }
        }

        // An empty name, the five-character phone "+7999" and an e-mail with no dot after '@' all
        // fail.
        assertEquals(listOf(false, false, false), validity(name = "", phone = "+7999", email = "anna@mail"))
        // With a valid name and full phone, an address containing two '@' signs still fails the
        // e-mail rule.
        assertEquals(listOf(true, true, false), validity(name = "Anna", phone = "+79991234567", email = "anna@mail@mail.ru"))
        // An empty e-mail counts as valid, since e-mail is optional.
        assertEquals(listOf(true, true, true), validity(name = "Anna", phone = "+79991234567", email = ""))
        assertEquals(listOf(true, true, true), validity(name = "Anna", phone = "+79991234567", email = "anna@mail.ru"))
    }
}
