package client

import com.soywiz.klock.j_2
import kotlinx.serialization.Serializable

/**
 * Both lists default to empty, so either key may be absent from input.
 */
@Serializable
internal data class ExceptionDayWorkTime(
    val dates: List<@Serializable(with = KlockDateSerializer::class) j_2> = emptyList(),
    val intervals: List<GeneratedTimeInterval> = emptyList()
) {
    /**
     * Reports the name GeneratedExceptionDayWorkTime rather than the class name.
     */
    override fun toString(): String = "GeneratedExceptionDayWorkTime(dates=$dates, intervals=$intervals)"
}
