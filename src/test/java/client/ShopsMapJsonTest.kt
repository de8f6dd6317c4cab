/*
 * Parses a shops map fixture with JsonShoppingPayloadParser and checks shops, cities, week work
 * times with exception dates, and clusters. The weekdays list is a parameter so one test can put
 * in an unknown value. The two failing tests show that an unknown weekday and a shop without
 * cityId are rejected.
 */
package client

import com.soywiz.klock.DateTimeTz
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ShopsMapJsonTest {
    private val json = Json(JsonConfiguration.Default.copy(encodeDefaults = false, ignoreUnknownKeys = true, isLenient = true))

    /**
     * Shop s2 has only id and cityId, so it exercises the defaults of every other shop field.
     */
    private fun shops(weekdays: String = "\"mo\", \"fr\"") = """{
        "shops": [{"id": "s1", "cityId": "msk", "address": "Tverskaya 1", "location": {"lat": 55.75, "lon": 37.61},
                   "phones": [{"number": "+74950000000"}], "workTimeId": "w1", "pickupId": "p1", "rating": 5},
                  {"id": "s2", "cityId": "msk"}],
        "cities": [{"id": "msk", "title": "Moscow"}],
        "workTimes": [{"id": "w1",
          "regular": [{"weekdays": [$weekdays], "intervals": [{"startTime": "1970-01-01T09:00:00+03:00", "endTime": "1970-01-01T21:00:00+03:00"}]}],
          "exceptions": [{"dates": ["2025-01-01T00:00:00+03:00"], "intervals": []}]}],
        "clusters": [{"id": "c1", "location": {"lat": 55.7, "lon": 37.6}}]}"""

    @Test
    fun shopsMapWithWorkTimes() {
        val map = JsonShoppingPayloadParser.parseInput(shops(), json).model
        val (first, second) = map.shops
        assertEquals(GeneratedLocation(55.75, 37.61), first.location)
        assertEquals("+74950000000", first.phones.single().number)
        assertEquals("w1", first.workTimeId)
        // A missing location becomes null.
        assertNull(second.location)
        // A missing address falls back to a default instead of failing.
        assertEquals("", second.address)
        assertEquals("Moscow", map.cities.single().title)
        val week = map.workTimes.single()
        val regular = week.regular.single()
        assertEquals(listOf(Weekday.Mo, Weekday.Fr), regular.weekdays)
        val interval = regular.intervals.single()
        // Hours are read in the value's own +03:00 offset, so 09:00 gives 9.
        assertEquals(9, interval.startTime.hours)
        assertEquals(21, interval.endTime.hours)
        // The +03:00 offset is 3 × 60 = 180 minutes.
        assertEquals(180.0, interval.startTime.offset.totalMinutes, 0.0)
        // Exception dates decode to DateTimeTz; only the year is checked.
        val holiday: DateTimeTz = week.exceptions.single().dates.single()
        assertEquals(2025, holiday.yearInt)
        assertEquals("c1", map.clusters.single().id)
    }

    @Test(expected = IllegalArgumentException::class)
    fun unknownWeekdayIsRejected() {
        // "xx" is no Weekday name, so decoding throws IllegalArgumentException.
        JsonShoppingPayloadParser.parseInput(shops("\"xx\""), json)
    }

    @Test(expected = MissingFieldException::class)
    fun shopWithoutCityIsRejected() {
        // cityId has no default, so this shop fails, while s2 above shows the other fields may be
        // left out.
        JsonShoppingPayloadParser.parseInput("""{"shops": [{"id": "s3"}]}""", json)
    }
}
