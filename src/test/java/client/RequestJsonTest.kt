/*
 * Encodes request models to JSON with encodeDefaults off, compares the exact text, and decodes it
 * back where a round trip is checked. The discount and order requests leave out every field still
 * at its default, while SearchParams keeps its null keys. Time values are written as date-time
 * strings with their offset.
 */
package client

import com.soywiz.klock.DateFormat
import com.soywiz.klock.parse
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import org.junit.Assert.assertEquals
import org.junit.Test

class RequestJsonTest {
    private val json = Json(JsonConfiguration.Default.copy(encodeDefaults = false, ignoreUnknownKeys = true, isLenient = true))

    @Test
    fun searchRequestIsEncoded() {
        // The fat filter has no values, so it is written with only its id and valueIds is left
        // out.
        val filters = SelectedSearchFilters2(
            interval = listOf(GeneratedSelectedIntervalFilter("price", 10, 500)),
            multiSelect = listOf(SelectedMultiSelectFilter("brand", listOf("a", "b")), SelectedMultiSelectFilter("fat")),
            toggle = listOf(SelectedToggleFilter("sale", true))
        )
        val request = SearchParams(tagId = "dairy", selectedFilters = filters, sortId = "cheap")
        val text = json.stringify(SearchParams.serializer(), request)
        // All four keys are always written, null ones too.
        assertEquals("""{"tagId":"dairy","q":null,"selectedFilters":{"interval":[{"id":"price","min":10,"max":500}],""" +
            """"multiSelect":[{"id":"brand","valueIds":["a","b"]},{"id":"fat"}],"toggle":[{"id":"sale","value":true}]},"sortId":"cheap"}""", text)
        // The decoded object must equal the original, so the omitted valueIds decodes back to the
        // same default.
        assertEquals(request, json.parse(SearchParams.serializer(), text))
        // Only q is given, yet tagId, selectedFilters and sortId still appear.
        assertEquals("""{"tagId":null,"q":"milk","selectedFilters":null,"sortId":null}""", json.stringify(SearchParams.serializer(), SearchParams(q = "milk")))
    }

    @Test
    fun discountRequestIsEncoded() {
        val request = GeneratedOrderDiscountRequest(listOf(DiscountProduct("42", 3), DiscountProduct("7", 1)), DeliveryMethod.CourierDelivery)
        val text = json.stringify(GeneratedOrderDiscountRequest.serializer(), request)
        // Delivery methods encode in lower camel case, CourierDelivery as "courierDelivery".
        assertEquals("""{"products":[{"id":"42","quantity":3},{"id":"7","quantity":1}],"receivingWay":"courierDelivery"}""", text)
        // With products left at its default, only receivingWay is written.
        assertEquals("""{"receivingWay":"pickup"}""", json.stringify(GeneratedOrderDiscountRequest.serializer(), GeneratedOrderDiscountRequest(receivingWay = DeliveryMethod.Pickup)))
    }

    @Test
    fun ordersAreEncoded() {
        val pickup = GeneratedOrderCreate(
            items = listOf(GeneratedOrderItem("42", 2, 89.9)),
            receivingWay = DeliveryMethod.Pickup,
            pickupAddress = PickupAddress("p1"),
            payment = OrderCreatePayment("cash", null),
            senderContacts = OrderContacts(name = "Ann", phone = "+79990000000"),
            receivingAt = ReceivingAt("ASAP", null),
            discount = 5.0
        )
        // Fields not passed in, such as deliveryAddress and comment, are missing from the text.
        // The null payment online part and the null timeInterval are dropped as well.
        assertEquals("""{"items":[{"productId":"42","quantity":2,"price":89.9}],"receivingWay":"pickup","pickupAddress":{"pointId":"p1"},""" +
            """"payment":{"methodId":"cash"},"senderContacts":{"name":"Ann","phone":"+79990000000"},"receivingAt":{"customString":"ASAP"},"discount":5.0}""",
            json.stringify(GeneratedOrderCreate.serializer(), pickup))

        // Parsed with klock's FORMAT1, which keeps the +03:00 offset so it is written back the
        // same.
        val start = DateFormat.FORMAT1.parse("2025-01-01T10:00:00+03:00")
        val courier = GeneratedOrderCreate(
            receivingWay = DeliveryMethod.CourierDelivery,
            deliveryAddress = DeliveryAddress2("zone1", listOf(GeneratedDeliveryAddressValue("street", "Lenina 1"))),
            payment = OrderCreatePayment("card", OrderCreatePaymentOnline("c7")),
            comment = "Ring twice",
            receivingAt = ReceivingAt(null, GeneratedTimeInterval(start, DateFormat.FORMAT1.parse("2025-01-01T12:00:00+03:00")))
        )
        val text = json.stringify(GeneratedOrderCreate.serializer(), courier)
        // The first DeliveryAddress2 argument is written under the key cityId. Both times come
        // back in the exact text they were parsed from, offset included.
        assertEquals("""{"receivingWay":"courierDelivery","deliveryAddress":{"cityId":"zone1","values":[{"id":"street","value":"Lenina 1"}]},""" +
            """"payment":{"methodId":"card","online":{"bankCardId":"c7"}},"comment":"Ring twice",""" +
            """"receivingAt":{"timeInterval":{"startTime":"2025-01-01T10:00:00+03:00","endTime":"2025-01-01T12:00:00+03:00"}}}""", text)
        // The decoded times must equal the parsed originals for the whole object to be equal.
        assertEquals(courier, json.parse(GeneratedOrderCreate.serializer(), text))
    }
}
