package client

import com.soywiz.klock.j
import kotlinx.serialization.Serializable

/**
 * Both times go through DateTimeTzSerializer and have no defaults, so input must supply both.
 */
@Serializable
data class GeneratedTimeInterval(
    @Serializable(with = DateTimeTzSerializer::class) val startTime: j,
    @Serializable(with = DateTimeTzSerializer::class) val endTime: j
)
