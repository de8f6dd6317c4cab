package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.u0.e_2
import kotlinx.serialization.u0.i1
import kotlinx.serialization.u0.w
import kotlinx.serialization.u0.x
import kotlinx.serialization.u0.y0

object SelectedSearchFiltersSerializer2 : x<SelectedSearchFilters2> {
    override val descriptor: SerialDescriptor

    init {
        // The serial name lacks the class's 2 suffix. The indices are 0 interval, 1 multiSelect
        // and 2 toggle.
        val builder = i1("client.GeneratedSelectedSearchFilters", this, 3)
        builder.i("interval", true)
        builder.i("multiSelect", true)
        builder.i("toggle", true)
        descriptor = builder
    }

    override fun patch(decoder: Decoder, old: SelectedSearchFilters2): SelectedSearchFilters2 {
        w.a(this, decoder, old)
        throw NullPointerException()
    }

    override fun serialize(encoder: Encoder, value: SelectedSearchFilters2) {
        val desc = descriptor
        val output = encoder.a(desc)
        SelectedSearchFilters2.write(value, output, desc)
        output.c(desc)
    }

    override fun deserialize(decoder: Decoder): SelectedSearchFilters2 {
        val desc = descriptor
        val input = decoder.a(desc)
        if (!input.m()) { 
            var interval: List<SelectedIntervalFilter>? = null
            var multiSelect: List<SelectedMultiSelectFilter>? = null
            var toggle: List<SelectedToggleFilter>? = null
            // Bits 1, 2 and 4 mark interval, multiSelect and toggle. For example, reading interval
            // and toggle gives 5.
            var bits0 = 0
            mainLoop@while (true) {
                val index = input.i(desc)
                // An index of -1 ends the loop, and any index above 2 raises
                // UnknownFieldException.
                when (index) {
                    -1 -> break@mainLoop
                    0 -> {
                        val tmp0 = e_2(GeneratedSelectedIntervalFilterSerializer)
                        // These lists are read through input.f and input.J, not g and D. A
                        // repeated field passes its earlier list to J.
                        interval = if (bits0 and 1 != 0) {
                            input.J(desc, 0, tmp0, interval)
                        } else {
                            input.f(desc, 0, tmp0)
                        }
                        bits0 = bits0 or 1
                    }
                    1 -> {
                        val tmp1 = e_2(SelectedMultiSelectFilterSerializer)
                        multiSelect = if (bits0 and 2 != 0) {
                            input.J(desc, 1, tmp1, multiSelect)
                        } else {
                            input.f(desc, 1, tmp1)
                        }
                        bits0 = bits0 or 2
                    }
                    2 -> {
                        val tmp2 = e_2(SelectedToggleFilterSerializer)
                        toggle = if (bits0 and 4 != 0) {
                            input.J(desc, 2, tmp2, toggle)
                        } else {
                            input.f(desc, 2, tmp2)
                        }
                        bits0 = bits0 or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            input.c(desc)
            return SelectedSearchFilters2(
                    bits0,
                    interval,
                    multiSelect,
                    toggle,
                    null
            )
        }
        else {
        // This is a single pass in index order, and Int.MAX_VALUE marks all three lists as present
        // even when null.
        val interval = input.f(desc, 0, e_2(GeneratedSelectedIntervalFilterSerializer)) as List<SelectedIntervalFilter>?
        val multiSelect = input.f(desc, 1, e_2(SelectedMultiSelectFilterSerializer)) as List<SelectedMultiSelectFilter>?
        val toggle = input.f(desc, 2, e_2(SelectedToggleFilterSerializer)) as List<SelectedToggleFilter>?
        input.c(desc)
        return SelectedSearchFilters2(
                Int.MAX_VALUE,
                interval,
                multiSelect,
                toggle,
                null
        )
        }
    }

    /**
     * There is one y0.a-wrapped entry per element, in descriptor order 0 to 2.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        y0.a(e_2(GeneratedSelectedIntervalFilterSerializer)),
        y0.a(e_2(SelectedMultiSelectFilterSerializer)),
        y0.a(e_2(SelectedToggleFilterSerializer))
    )
}
