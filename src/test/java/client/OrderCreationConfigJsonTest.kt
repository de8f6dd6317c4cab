/*
 * Parses a hand-written order creation config holding one pickup way and one courier way. It
 * checks that each nested block lands in the right model field. The workTime, receivingTimes and
 * contacts fragments are spliced into both ways by string templates, so both ways point at the
 * same receiving time id. A second test swaps one contact kind for an unknown value and expects
 * parsing to fail.
 */
package client

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class OrderCreationConfigJsonTest {
    /**
     * Unknown keys are skipped and lenient input is accepted, so fixture keys the model lacks do
     * not break the parse.
     */
    private val json = Json(JsonConfiguration.Default.copy(encodeDefaults = false, ignoreUnknownKeys = true, isLenient = true))

    /**
     * Only the weekdays of this fragment are asserted; the interval times just need to parse.
     */
    private val workTime = """{"id": "w1", "regular": [{"weekdays": ["mo", "tu", "we", "th", "fr"],
        "intervals": [{"startTime": "1970-01-01T10:00:00+03:00", "endTime": "1970-01-01T18:00:00+03:00"}]}]}"""
    /**
     * Its id rt1 is the one both the pickup point and the courier zone refer to.
     */
    private val receivingTimes = """[{"id": "rt1", "leadingCustomStrings": [{"value": "ASAP"}], "workTime": $workTime}]"""
    /**
     * The kinds appear in the order name, phone, email, and the pickup check expects the same
     * order as enum values.
     */
    private val contacts = """{"title": "Contacts", "fields": [{"isRequired": true, "kind": "name", "placeholder": "Name"},
        {"isRequired": true, "kind": "phone"}, {"isRequired": false, "kind": "email"}], "dividerAfter": true, "weight": 90}"""

    /**
     * Each way has only some of the blocks. A block a way lacks, such as deliveryAddress for
     * pickup or defaultNoActionMethod for courier, is expected to parse as null.
     */
    private val config = """{"orderPhoneNumber": "+74950000000",
      "commonBlocks": {
        "receivingWays": {"title": "How", "fields": [{"wayId": "pickup", "title": "Pickup"}, {"wayId": "courierDelivery", "title": "Courier"}],
                          "dividerAfter": true, "weight": 100},
        "userAgreement": {"dividerAfter": false, "weight": 1, "text": "I agree to", "link": {"title": "the terms", "url": "https://shop/terms"}}},
      "configsForWay": [
        {"receivingWayId": "pickup",
         "payment": {"defaultNoActionMethod": {"id": "cash", "title": "Cash"}},
         "contacts": $contacts,
         "pickupAddress": {"title": "Pickup point", "groups": [{"id": "msk", "title": "Moscow",
             "points": [{"id": "p1", "receivingTimeId": "rt1", "title": "Tverskaya 1"}]}],
           "receivingTimes": $receivingTimes, "group": {"pointId": "", "placeholder": "City"},
           "place": {"pointId": "", "placeholder": "Address"}, "dividerAfter": true, "weight": 80},
         "prompt": {"dividerAfter": false, "weight": 10, "text": "**Free** pickup"}},
        {"receivingWayId": "courierDelivery",
         "payment": {"explicitMethods": [{"online": {"id": "card", "title": "Card"}}, {"sber": {"id": "sber"}}]},
         "contacts": $contacts,
         "deliveryAddress": {"title": "Address", "groups": [{"id": "msk", "title": "Moscow", "zones": [{"id": "z1", "title": "Center", "receivingTimeId": "rt1"}]}],
           "receivingTimes": $receivingTimes, "group": {"placeholder": "City"}, "zone": {"placeholder": "Zone"},
           "fieldRows": [{"cells": [{"id": "street", "field": {"placeholder": "Street", "isRequired": true}},
                                    {"id": "flat", "field": {"placeholder": "Flat", "isRequired": false}}]}],
           "dividerAfter": true, "weight": 80},
         "conditions": {"date": {"placeholder": "Date"}, "time": {"placeholder": "Time"},
           "receiverContacts": {"checkedDescription": "Another person receives", "fields": [{"isRequired": true, "kind": "phone"}]},
           "dividerAfter": true, "weight": 70},
         "additionalInfo": {"title": "Comment", "comment": {"placeholder": "Comment", "isRequired": false}, "dividerAfter": false, "weight": 5},
         "cashBack": {"dividerAfter": false, "weight": 3, "percent": 5.0}}
      ]}"""

    @Test
    fun orderCreationConfigForPickupAndCourier() {
        // The generated serializer is called directly, so only decoding is under test, with no
        // network wrapper.
        val model = json.parse(GeneratedOrderCreationConfig.serializer(), config)
        assertEquals("+74950000000", model.orderPhoneNumber)
        assertEquals(listOf("pickup", "courierDelivery"), model.commonBlocks.receivingWays.fields.map { it.wayId })
        assertEquals("https://shop/terms", model.commonBlocks.userAgreement!!.link.url)
        // Destructuring relies on the fixture's order of configsForWay: pickup first, courier
        // second.
        val (pickup, courier) = model.configsForWay

        assertEquals("cash", pickup.payment.defaultNoActionMethod!!.id)
        // Each kind string maps to a ContactKind value, for example "phone" to ContactKind.Phone.
        assertEquals(listOf(ContactKind.Name, ContactKind.Phone, ContactKind.Email), pickup.contacts!!.fields.map { it.kind })
        val pickupBlock = pickup.pickupAddress!!
        val point = pickupBlock.groups.single().points.single()
        assertEquals("rt1", point.receivingTimeId)
        // The point and its receiving time sit in separate lists and are linked only by this id
        // string.
        assertEquals(point.receivingTimeId, pickupBlock.receivingTimes.single().id)
        assertEquals("ASAP", pickupBlock.receivingTimes.single().leadingCustomStrings.single().value)
        // Two-letter weekday strings decode to Weekday values, "mo" to Weekday.Mo and so on.
        assertEquals(listOf(Weekday.Mo, Weekday.Tu, Weekday.We, Weekday.Th, Weekday.Fr), pickupBlock.receivingTimes.single().workTime.regular.single().weekdays)
        assertEquals("**Free** pickup", pickup.prompt!!.text)
        assertNull(pickup.deliveryAddress)

        // In the fixture, each explicit method sets one of online or sber. Whichever side is
        // non-null supplies the id, giving "card" then "sber".
        assertEquals(listOf("card", "sber"), courier.payment.explicitMethods.map { it.online?.id ?: it.sber?.id })
        assertNull(courier.payment.defaultNoActionMethod)
        val delivery = courier.deliveryAddress!!
        assertEquals("rt1", delivery.groups.single().zones.single().receivingTimeId)
        assertEquals("Zone", delivery.zone!!.placeholder)
        // Cells keep their JSON order, and each cell's required flag is read from its nested field
        // object.
        assertEquals(listOf("street" to true, "flat" to false), delivery.fieldRows.single().cells.map { it.id to it.field.isRequired })
        assertEquals("Date", courier.conditions!!.date.placeholder)
        assertEquals(ContactKind.Phone, courier.conditions!!.receiverContacts!!.fields.single().kind)
        // A delta of 0.0 demands exactly 5.0.
        assertEquals(5.0, courier.cashBack!!.percent, 0.0)
        assertEquals(false, courier.additionalInfo!!.comment.isRequired)
    }

    @Test(expected = IllegalArgumentException::class)
    fun unknownContactKindIsRejected() {
        // The contacts fragment is spliced into both ways, and replace changes every match. So
        // each "email" kind becomes "telegram", and decoding that unknown enum name throws
        // IllegalArgumentException.
        json.parse(GeneratedOrderCreationConfig.serializer(), config.replace("\"kind\": \"email\"", "\"kind\": \"telegram\""))
    }
}
