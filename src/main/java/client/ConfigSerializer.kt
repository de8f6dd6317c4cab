/*
 * Reads and writes a ConfigState as a two-element structure made of a localization and a list of
 * Tab values. deserialize fills local variables in one of two ways: in index order, or by looping
 * over decodeElementIndex. It records each element it reads as a bit in flags, closes the
 * structure, and passes flags with the values to the ConfigState constructor. serialize places
 * ConfigState.write between beginStructure and endStructure.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ConfigSerializer : GeneratedSerializer<ConfigState> {

    /**
     * Both elements are marked required (false). Their indexes 0 and 1 must match the order in
     * childSerializers and the bit positions used in deserialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("client.Config", this, 2).apply {
            addElement("localization", false)
            addElement("tabs", false)
        }

    override fun patch(decoder: Decoder, old: ConfigState): ConfigState =
        super.patch(decoder, old)

    override fun deserialize(decoder: Decoder): ConfigState {
        val desc = descriptor
        val dec = decoder.beginStructure(desc)
        var flags = 0b0
        var localization: GeneratedLocalization? = null
        var tabs: List<Tab>? = null

        // When the decoder reads elements in declared order, each element is decoded exactly once
        // and flags is set to all ones, so every element counts as present.
        if (dec.decodeSequentially()) {
            localization = dec.decodeSerializableElement(desc, 0, LocalizationSerializer) as GeneratedLocalization?
            tabs = dec.decodeSerializableElement(desc, 1, ArrayListSerializer(SealedClassSerializer("client.Tab", Tab::class, arrayOf(
                    Board2::class,
                    ShopsMap2::class,
                    ShoppingCartEntry::class),
                arrayOf<KSerializer<out Tab>>(TabBoardSerializer, ShopsMapTabSerializer, ShoppingCartTabSerializer)))) as List<Tab>?
            flags = 0x7FFFFFFF
        } else {
            loop@ while (true) {
                val i = dec.decodeElementIndex(desc)
                when (i) {
                    // -1: no more elements
                    -1 -> break@loop
                    // Bit 0b1 marks localization as seen. If it repeats, the earlier value is
                    // handed to updateSerializableElement instead of being decoded fresh.
                    0 -> {
                        localization = (if (flags and 0b1 != 0b0) dec.updateSerializableElement(desc, 0, LocalizationSerializer, localization!!) else dec.decodeSerializableElement(desc, 0, LocalizationSerializer)) as GeneratedLocalization?
                        flags = flags or 0b1
                    }
                    1 -> {
                        // The tab list is polymorphic over three Tab subclasses, each matched by
                        // position to a serializer in the second array: Board2 to
                        // TabBoardSerializer, ShopsMap2 to ShopsMapTabSerializer, and
                        // ShoppingCartEntry to ShoppingCartTabSerializer.
                        val tabsSerializer = ArrayListSerializer(SealedClassSerializer("client.Tab", Tab::class, arrayOf(
                                Board2::class,
                                ShopsMap2::class,
                                ShoppingCartEntry::class),
                            arrayOf<KSerializer<out Tab>>(TabBoardSerializer, ShopsMapTabSerializer, ShoppingCartTabSerializer)))
                        tabs = (if (flags and 0b10 != 0b0) dec.updateSerializableElement(desc, 1, tabsSerializer, tabs!!) else dec.decodeSerializableElement(desc, 1, tabsSerializer)) as List<Tab>?
                        flags = flags or 0b10
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(desc)
        // Example: if the input holds only tabs, flags is 0b10 and localization stays null. The
        // constructor receives that mask to tell which elements were read.
        return ConfigState(flags, localization, tabs, null)
    }

    override fun serialize(encoder: Encoder, value: ConfigState) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        ConfigState.write(value, output, serialDesc)
        output.endStructure(serialDesc)
    }

    /**
     * The order here must mirror the descriptor's element indexes.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        LocalizationSerializer,
        ArrayListSerializer(SealedClassSerializer("client.Tab", Tab::class, arrayOf(
                Board2::class,
                ShopsMap2::class,
                ShoppingCartEntry::class),
            arrayOf<KSerializer<out Tab>>(TabBoardSerializer, ShopsMapTabSerializer, ShoppingCartTabSerializer)))
            )
}
