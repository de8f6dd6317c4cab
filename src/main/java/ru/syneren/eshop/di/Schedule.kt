/*
 * Turns a WeekWorkTime into dated receiving slots and answers day questions about it. render
 * merges regular days from weeklyIntervals with exception days from overrideIntervals and sorts
 * them with TimeSlotComparator. getTodayShopWorkTime reads today's raw intervals through intervals
 * and reports the one that holds the current time. The other helpers give local day bounds and map
 * between Weekday and DayOfWeek.
 */
package ru.syneren.eshop.di

import client.GeneratedTimeInterval
import client.WeekWorkTime
import client.Weekday
import com.soywiz.klock.Date
import com.soywiz.klock.DateFormat
import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeTz
import com.soywiz.klock.DayOfWeek
import com.soywiz.klock.Time
import com.soywiz.klock.days
import com.soywiz.klock.hours
import com.soywiz.klock.milliseconds
import ru.syneren.eshop.entity.shoppingCart.receiving.Day
import ru.syneren.eshop.entity.shoppingCart.receiving.ReceivingTime

// Exception days that fall inside the range of regular days replace the regular day with the same date.
fun WeekWorkTime.render(): List<ReceivingTime> {
    val listFromRegularIntervals = weeklyIntervals().toMutableList()
    val overrides = overrideIntervals()
    // With no regular days there is no range to place exceptions in, so exceptions alone still
    // produce an empty list.
    if (listFromRegularIntervals.isEmpty()) return emptyList()
    val firstMondayDay = listFromRegularIntervals.first().daySpan
    val lastMondayDay = listFromRegularIntervals.last().daySpan

    // Exceptions dated before the first or after the last regular day are dropped; one inside the
    // range on a date with no regular entry is appended at the end.
    overrides.forEach { override ->

        if (override.daySpan in firstMondayDay..lastMondayDay) {

            val replaceIndex =
                listFromRegularIntervals.indexOfFirst { it.daySpan == override.daySpan }
            if (replaceIndex == -1) {
                listFromRegularIntervals.add(override)
            } else {
                listFromRegularIntervals[replaceIndex] = override
            }
        }
    }
    // Appended exceptions sit at the end, so the final sort by daySpan puts them back in date
    // order; the map takes the first exception matching each daySpan.
    return listFromRegularIntervals.map { day ->
        overrides.firstOrNull { override -> override.daySpan == day.daySpan } ?: day
    }.sortedWith(TimeSlotComparator())
}

/**
 * Reads only the first exception entry; each of its dates becomes a Day with intervals shifted
 * onto that date, without the one-hour cutoff used for regular days.
 */
private fun WeekWorkTime.overrideIntervals(): List<Day> {
    val result = mutableListOf<Day>()
    this.exceptions.firstOrNull()?.let { override ->
        override.dates.forEach { day ->
            val todayInterval = override.intervals.map {
                GeneratedTimeInterval(
                    day + it.startTime.utc.unixMillis.milliseconds,
                    day + it.endTime.utc.unixMillis.milliseconds
                )
            }
            result.add(
                Day(
                    daySpan = day,
                    receivingTimes = todayInterval,
                )
            )
        }
    }
    return result
}

// Two weeks of working days from the first regular schedule; intervals ending within the next hour are skipped.
private fun WeekWorkTime.weeklyIntervals(): List<Day> {
    val result = mutableListOf<Day>()
    this.regular.firstOrNull()?.let { regularDayWorkTime ->
        val daysOfWorkWeek = regularDayWorkTime.weekdays.map { it.toDayOfWeek() }
        val today = today()
        var day = today
        // The range is inclusive, so the loop visits 15 dates: today and the 14 after it.
        while (day in today..today + 14.days) {
            val todayInterval = mutableListOf<GeneratedTimeInterval>()
            regularDayWorkTime.intervals.forEach {
                // Example: a start time of 09:00 UTC on 1970-01-01 has unixMillis 32,400,000, so
                // start lands 9 hours after this day's local midnight.
                val start = day + it.startTime.utc.unixMillis.milliseconds
                val end = day + it.endTime.utc.unixMillis.milliseconds
                // Example: at 17:30 a 09:00–18:00 interval for today ends 30 minutes away and is
                // dropped, while the same interval tomorrow is kept.
                if (DateTime.nowLocal() < end - 1.hours) {
                    todayInterval.add(
                        GeneratedTimeInterval(
                            start,
                            end,
                        )
                    )
                }
            }
            // A working weekday is still added when every interval was filtered out, so today can
            // appear with an empty receivingTimes list.
            if (day.dayOfWeek in daysOfWorkWeek) {
                result += Day(
                    daySpan = day,
                    receivingTimes = todayInterval,
                )
            }
            day = day + 1.days
        }
    }
    return result.sortedWith(TimeSlotComparator())
}

fun WeekWorkTime.getTodayShopWorkTime(): String? {
    val x = DateTime.nowLocal()
    val rendered = this.intervals(x)
    val time = Time(x.hours, x.minutes, x.seconds)
    // Puts the current wall-clock time on 1970-01-01 so it can be compared with the unshifted
    // interval bounds, which carry only a time of day.
    val durationFrom1970 = DateTime(Date(1970, 1, 1), time).localUnadjusted
    if (rendered.isEmpty()) {
        return null
    }

    // Start is inclusive and end exclusive: with 09:00–13:00 and 14:00–18:00, 10:15 gives "09:00 -
    // 13:00", while 13:30 and 18:00 give null.
    val interval = rendered.find { interval ->
        durationFrom1970 >= interval.startTime && durationFrom1970 < interval.endTime
    }

    return when {
        interval == null -> {
            null
        }
        else -> {
            val formatter = DateFormat("HH:mm")
            "${formatter.format(interval.startTime)} - ${formatter.format(interval.endTime)}"
        }
    }
}

/**
 * An exception whose dates include one with the same year and day of year wins over the first
 * regular entry listing this weekday; with neither, the list is empty.
 */
fun WeekWorkTime.intervals(date: DateTimeTz): List<GeneratedTimeInterval> {
    val weekday = date.dayOfWeek.toWeekday()
    val issue =
        this.regular
            .firstOrNull {
                it.weekdays.contains(weekday)
            }
    val override =
        this.exceptions
            .firstOrNull { exceptionDayWorkTime ->
                exceptionDayWorkTime.dates.any {
                    it.yearInt == date.yearInt && it.dayOfYear == date.dayOfYear
                }
            }

    return override?.intervals
        ?: issue?.intervals
        ?: emptyList()
}

fun DateTimeTz.isToday(): Boolean {
    val startOfDay = today()
    val endOfDay = startOfDay.endOfDay()
    return this >= startOfDay && this <= endOfDay
}

fun DateTimeTz.isTomorrow(): Boolean {
    val startOfDay = today() + 1.days
    val endOfDay = startOfDay.endOfDay()
    return this >= startOfDay && this <= endOfDay
}

fun today() = DateTime.nowLocal().startOfDay()

fun DateTimeTz.startOfDay() = this.local.copyDayOfMonth(hours = 0, minutes = 0, seconds = 0, milliseconds = 0).toOffsetUnadjusted(this.offset)

fun DateTimeTz.endOfDay() = this.local.copyDayOfMonth(hours = 23, minutes = 59, seconds = 59, milliseconds = 999).toOffsetUnadjusted(this.offset)

/**
 * Maps each Weekday to its klock DayOfWeek; toWeekday below is its exact inverse.
 */
fun Weekday.toDayOfWeek(): DayOfWeek = when (this) {
    Weekday.Mo -> DayOfWeek.Monday
    Weekday.Tu -> DayOfWeek.Tuesday
    Weekday.We -> DayOfWeek.Wednesday
    Weekday.Th -> DayOfWeek.Thursday
    Weekday.Fr -> DayOfWeek.Friday
    Weekday.Sa -> DayOfWeek.Saturday
    Weekday.Su -> DayOfWeek.Sunday
}

fun DayOfWeek.toWeekday(): Weekday = when (this) {
    DayOfWeek.Monday -> Weekday.Mo
    DayOfWeek.Tuesday -> Weekday.Tu
    DayOfWeek.Wednesday -> Weekday.We
    DayOfWeek.Thursday -> Weekday.Th
    DayOfWeek.Friday -> Weekday.Fr
    DayOfWeek.Saturday -> Weekday.Sa
    DayOfWeek.Sunday -> Weekday.Su
}
