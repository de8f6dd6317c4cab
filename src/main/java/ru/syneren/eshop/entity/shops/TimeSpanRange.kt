/*
 * Start span plus optional end span, serialized by TimeSpanRangeSerializer as millisecond longs.
 */
package ru.syneren.eshop.entity.shops

import com.soywiz.klock.TimeSpan

import kotlinx.serialization.Serializable

@Serializable(TimeSpanRangeSerializer::class) data class TimeSpanRange(
    val startSpan: TimeSpan,
    val endSpan: TimeSpan?
) {

}
