package ru.syneren.eshop.presentation.orderCreation

import client.GeneratedTimeInterval
import com.soywiz.klock.DateFormat
import com.soywiz.klock.DateTimeTz

/**
 * The texts of the order form's receiving dates and time intervals, in the form's language
 * (DeliveryDateFormatter puts "Сегодня"/"Завтра" before the weekday).
 */
class DateFormatter {
    private val time = DateFormat("HH:mm")
    private val weekdays = listOf("понедельник", "вторник", "среда", "четверг", "пятница", "суббота", "воскресенье")
    private val months = listOf(
        "января", "февраля", "марта", "апреля", "мая", "июня",
        "июля", "августа", "сентября", "октября", "ноября", "декабря"
    )

    fun formatWeekday(date: DateTimeTz): String = weekdays[date.dayOfWeek.index0Monday]

    /** "17 декабря, четверг". */
    fun formatDate(date: DateTimeTz): String = "${date.dayOfMonth} ${months[date.month0]}, ${formatWeekday(date)}"

    /** "10:00 - 14:00", as the shops' hours are written. */
    fun formatTime(interval: GeneratedTimeInterval): String =
        "${time.format(interval.startTime)} - ${time.format(interval.endTime)}"

    fun format(interval: GeneratedTimeInterval): String = formatTime(interval)
}
