/*
 * Fills the TimeSpanRange descriptor with two LONG elements, startSpan at index 0 and endSpan at
 * index 1; TimeSpanRangeSerializer relies on exactly these indices.
 */
package ru.syneren.eshop.entity.shops

import kotlinx.serialization.PrimitiveDescriptor
import kotlinx.serialization.PrimitiveKind
import kotlinx.serialization.SerialDescriptorBuilder

internal data object TimeSpanRangeDescriptorBuilder : (SerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: SerialDescriptorBuilder) {
        builder.element("startSpan", PrimitiveDescriptor("startSpan", PrimitiveKind.LONG))
        builder.element("endSpan", PrimitiveDescriptor("endSpan", PrimitiveKind.LONG))
    }
}
