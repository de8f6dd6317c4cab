/*
 * Takes the payment settings from the first receiving way that has explicit methods. It then
 * builds the Android method list with the saved bank cards from BankCardsFetcher.
 */
package ru.syneren.eshop.domain.shoppingcart

import client.BankCardsFetcher
import client.CreationConfigFetcher
import client.Platform
import client.StandInClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.syneren.eshop.entity.shoppingCart.OnlinePaymentOption

@RunWith(RobolectricTestRunner::class)
class GetPaymentMethodsTest {
    private val standIn = StandInClient()

    @After
    fun stop() = standIn.stop()

    @Test
    fun onlineOncePerSavedCardAndOnceForANewCardWithoutApplePayOnAndroid() = runBlocking {
        val config = CreationConfigFetcher(standIn.dependencies).load().requireResult()
        val payment = config.configsForWay.first { it.payment.explicitMethods.isNotEmpty() }.payment

        val methods = GetPaymentMethods(BankCardsFetcher(standIn.dependencies)).execute(payment, Platform.Android)

        // Each method is labelled by its class plus its bank card id when it is an
        // OnlinePaymentOption, or its own id otherwise. Each saved card gets one online entry, and
        // no Apple Pay entry appears.
        assertEquals(
            listOf("NoActionOption cash", "OnlinePaymentOption card-4242", "OnlinePaymentOption card-5555",
                "SberCartItem card-online", "GooglePayOption gpay"),
            methods.map { "${it::class.simpleName} ${(it as? OnlinePaymentOption)?.bankCard?.id ?: it.id}" }
        )
    }
}
