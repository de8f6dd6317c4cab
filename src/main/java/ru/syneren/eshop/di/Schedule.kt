package ru.syneren.eshop.di

import client.GeneratedTimeInterval
import client.WeekWorkTime
import client.Weekday
import com.soywiz.klock.a0
import com.soywiz.klock.b
import com.soywiz.klock.b0
import com.soywiz.klock.d0
import com.soywiz.klock.d_2
import com.soywiz.klock.h_2
import com.soywiz.klock.j_2
import com.soywiz.klock.l_2
import ru.syneren.eshop.entity.shoppingCart.receiving.Day
import ru.syneren.eshop.entity.shoppingCart.receiving.ScheduleEntry

// Exception days that fall inside the range of regular days replace the regular day with the same date.
fun WeekWorkTime.render(): List<ScheduleEntry> {
    // Mutable copy, so overrides can be appended or swapped in place.
    val listFromRegularIntervals = weeklyIntervals().toMutableList()
    val overrides = overrideIntervals()

    overrides.forEach { override ->
        val firstMondayDay = listFromRegularIntervals.first().daySpan
        val lastMondayDay = listFromRegularIntervals.last().daySpan

        // Overrides dated outside the span of regular days are dropped.
        if (override.daySpan in firstMondayDay..lastMondayDay) {

            val replaceIndex =
                listFromRegularIntervals.indexOfFirst { it.daySpan == override.daySpan }
            // No regular day with this date, for example a non-working weekday, so the override is
            // appended.
            if (replaceIndex == -1) {
                listFromRegularIntervals.add(override)
            } else {
                listFromRegularIntervals[replaceIndex] = override
            }
        }
    }
    // With duplicate override dates, the first override for a date wins in the result.
    return listFromRegularIntervals.map { day ->
        overrides.firstOrNull { override -> override.daySpan == day.daySpan } ?: day
    }
}

/**
 * Only the first exception entry is used; each of its dates gets the same intervals.
 */
private fun WeekWorkTime.overrideIntervals(): List<Day> {
    val result = mutableListOf<Day>()
    // No exceptions gives an empty list.
    this.exceptions.firstOrNull()?.let { override ->
        override.dates.forEach { day ->
            val todayInterval = override.intervals.map {
                GeneratedTimeInterval(
                    day.x(d0.i.c(it.startTime.q())),
                    day.x(d0.i.c(it.endTime.q()))
                )
            }
            result.add(
                Day(
                    daySpan = day,
                    gatedTimeIntervals = todayInterval,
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
        // Both ends of the range are inclusive.
        while (day in today..today.x(d0.i.a(14))) {
            val todayInterval = mutableListOf<GeneratedTimeInterval>()
            regularDayWorkTime.intervals.forEach {
                val start = day.x(d0.i.c(it.startTime.q()))
                val end = day.x(d0.i.c(it.endTime.q()))
                if (h_2.g.j() < end.w(d0.i.b(1))) {
                    todayInterval.add(
                        GeneratedTimeInterval(
                            start,
                            end,
                        )
                    )
                }
            }
            // Intervals are built for every day but kept only for working weekdays. A working day
            // whose intervals were all skipped is still added, with an empty list.
            if (day.h() in daysOfWorkWeek) {
                result += Day(
                    daySpan = day,
                    gatedTimeIntervals = todayInterval,
                )
            }
            day = day.x(d0.i.a(1))
        }
    }
    // render() takes first and last as the range of regular days, so this list must be ordered by
    // daySpan.
    return result.sortedWith(TimeSlotComparator())
}

/**
 * Returns null when no intervals apply today or when the current time falls in none of them.
 */
fun WeekWorkTime.getTodayShopWorkTime(): String? {
    val x = h_2.g.j()
    val rendered = this.intervals(x)
    val time = a0.b(b0.g, x.j(), x.m(), x.p())
    val durationFrom1970 = h_2.G(h_2.g.h(b.g.a(1970, 1, 1), time))
    if (rendered.isEmpty()) {
        return null
    }

    // Start is inclusive and end exclusive, so a time equal to endTime matches no interval.
    val interval = rendered.find { interval ->
        durationFrom1970 >= interval.startTime && durationFrom1970 < interval.endTime
    }

    return when {
        interval == null -> {
            null
        }
        else -> {
            val formatter = d_2.a.c("HH:mm")
            "${formatter.d(interval.startTime)} - ${formatter.d(interval.endTime)}"
        }
    }
}

/**
 * A matching exception replaces the first regular entry that lists this weekday. If neither
 * matches, the result is an empty list.
 */
fun WeekWorkTime.intervals(date: j_2): List<GeneratedTimeInterval> {
    val weekday = date.h().toWeekday()
    val issue =
        this.regular
            .firstOrNull {
                it.weekdays.contains(weekday)
            }
    val override =
        this.exceptions
            .firstOrNull { exceptionDayWorkTime ->
                exceptionDayWorkTime.dates.any {
                    it.u() == date.u() && it.i() == date.i()
                }
            }

    return override?.intervals
        ?: issue?.intervals
        ?: emptyList()
}

fun j_2.isToday(): Boolean {
    val startOfDay = today()
    val endOfDay = startOfDay.endOfDay()
    // Both bounds are inclusive.
    return this >= startOfDay && this <= endOfDay
}

fun j_2.isTomorrow(): Boolean {
    val startOfDay = today().x(d0.i.a(1))
    val endOfDay = startOfDay.endOfDay()
    return this >= startOfDay && this <= endOfDay
}

fun today() = h_2.g.j().startOfDay()

fun j_2.startOfDay() = h_2.N(h_2.j(this.q(), 0, null, 0, 0, 0, 0, 0), this.o())

fun j_2.endOfDay() = h_2.N(h_2.j(this.l(), 0, null, 0, 23, 59, 59, 999), this.o())

/**
 * Exhaustive mapping; toWeekday() below is its exact inverse.
 */
fun Weekday.toDayOfWeek(): l_2 = when (this) {
    Weekday.Mo -> l_2.Monday
    Weekday.Tu -> l_2.Tuesday
    Weekday.We -> l_2.Wednesday
    Weekday.Th -> l_2.Thursday
    Weekday.Fr -> l_2.Friday
    Weekday.Sa -> l_2.Saturday
    Weekday.Su -> l_2.Sunday
}

fun l_2.toWeekday(): Weekday = when (this) {
    l_2.Monday -> Weekday.Mo
    l_2.Tuesday -> Weekday.Tu
    l_2.Wednesday -> Weekday.We
    l_2.Thursday -> Weekday.Th
    l_2.Friday -> Weekday.Fr
    l_2.Saturday -> Weekday.Sa
    l_2.Sunday -> Weekday.Su
}
