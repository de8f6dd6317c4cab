/*
 * Parses week work times from inline JSON with WeekWorkTimeSerializer, then checks today's hours
 * text and the receiving dates that render() builds. The regular schedule covers every weekday,
 * and one exception two days ahead narrows that day to ten until twelve. The last test drops the
 * exception day's weekday from the regular days, so the exception falls on a day off.
 */
package ru.syneren.eshop.di

import client.WeekWorkTimeSerializer
import com.soywiz.klock.DateFormat
import com.soywiz.klock.days
import com.soywiz.klock.hours
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.syneren.eshop.entity.shoppingCart.receiving.Day
import java.util.TimeZone

class ScheduleTest {

    /**
     * The default zone is saved and set to UTC while this field initializes, before any test body
     * runs. restoreZone puts it back afterwards, so the 1970 UTC times read as the same clock
     * hours.
     */
    private val zone = TimeZone.getDefault().also { TimeZone.setDefault(TimeZone.getTimeZone("UTC")) }

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    private val json = Json(JsonConfiguration.Default.copy(encodeDefaults = false, ignoreUnknownKeys = true, isLenient = true))
    private val exceptionDay = today() + 2.days

    private val workTime = json.parse(WeekWorkTimeSerializer, """
        {"id": "w1",
         "regular": [{"weekdays": ["mo", "tu", "we", "th", "fr", "sa", "su"],
                      "intervals": [{"startTime": "1970-01-01T00:00:00+00:00", "endTime": "1970-01-01T23:59:59+00:00"}]}],
         "exceptions": [{"dates": ["${DateFormat.FORMAT1.format(exceptionDay)}"],
                         "intervals": [{"startTime": "1970-01-01T10:00:00+00:00", "endTime": "1970-01-01T12:00:00+00:00"}]}]}
    """)

    @Test
    fun todaysHoursAreShownFromTheRegularDay() {
        // Today is not the exception day, so the regular interval from 00:00 to 23:59:59 is shown,
        // with the seconds dropped.
        assertEquals("00:00 - 23:59", workTime.getTodayShopWorkTime())
    }

    @Test
    fun twoWeeksOfReceivingDatesWithTheExceptionDayInPlace() {
        val days = workTime.render().map { it as Day }
        // Today plus fourteen days gives 15 entries, one per day, in order.
        assertEquals(15, days.size)
        assertEquals((0..14).map { today() + it.days }, days.map { it.daySpan })
        val exception = days.single { it.daySpan == exceptionDay }.receivingTimes.single()
        // The exception's 10:00 to 12:00 are laid onto exceptionDay itself, not onto 1970.
        assertEquals(exceptionDay + 10.hours, exception.startTime)
        assertEquals(exceptionDay + 12.hours, exception.endTime)
    }

    /** An exception on a day off takes its place among the dates, in date order. */
    @Test
    fun anExceptionOnADayOffTakesItsPlaceAmongTheDates() {
        // The names are ordered with Sunday first to match klock's index0 for dayOfWeek.
        val names = listOf("su", "mo", "tu", "we", "th", "fr", "sa")
        val workdays = names.filter { it != names[exceptionDay.dayOfWeek.index0] }.joinToString { "\"$it\"" }
        val time = json.parse(WeekWorkTimeSerializer, """
            {"id": "w2",
             "regular": [{"weekdays": [$workdays],
                          "intervals": [{"startTime": "1970-01-01T00:00:00+00:00", "endTime": "1970-01-01T23:59:59+00:00"}]}],
             "exceptions": [{"dates": ["${DateFormat.FORMAT1.format(exceptionDay)}"],
                             "intervals": [{"startTime": "1970-01-01T10:00:00+00:00", "endTime": "1970-01-01T12:00:00+00:00"}]}]}
        """)
        val days = time.render().map { it as Day }
        assertEquals(days.map { it.daySpan }.sorted(), days.map { it.daySpan })
        assertTrue(exceptionDay in days.map { it.daySpan })
    }
}
