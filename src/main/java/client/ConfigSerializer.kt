package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.u0.i1

object ConfigSerializer : GeneratedSerializer<ConfigState> {

    /**
     * Element order here fixes the indices used below: 0 is localization, 1 is tabs.
     */
    override val descriptor: SerialDescriptor =
        i1("client.Config", this, 2).apply {
            i("localization", false)
            i("tabs", false)
        }

    override fun patch(decoder: Decoder, old: ConfigState): ConfigState =
        super.patch(decoder, old)

    override fun deserialize(decoder: Decoder): ConfigState {
        val desc = descriptor
        val dec = decoder.beginStructure(desc)
        var flags = 0b0
        var localization: Localization? = null
        var tabs: List<CartItem>? = null

        // Sequential mode reads both elements in index order with no index lookup, then sets every
        // flag bit.
        if (dec.decodeSequentially()) {
            localization = dec.decodeSerializableElement(desc, 0, LocalizationSerializer) as Localization?
            tabs = dec.decodeSerializableElement(desc, 1, ArrayListSerializer(SealedClassSerializer("client.Tab", CartItem::class, arrayOf(
                    Board2::class,
                    ShopsMap2::class,
                    ShoppingCartEntry::class),
                arrayOf<KSerializer<out CartItem>>(TabBoardSerializer, ShopsMapTabSerializer, ShoppingCartTabSerializer)))) as List<CartItem>?
            flags = 0x7FFFFFFF
        } else {
            loop@ while (true) {
                val i = dec.decodeElementIndex(desc)
                when (i) {
                    // -1: no more elements
                    -1 -> break@loop
                    0 -> {
                        localization = (if (flags and 0b1 != 0b0) dec.updateSerializableElement(desc, 0, LocalizationSerializer, localization) else dec.decodeSerializableElement(desc, 0, LocalizationSerializer)) as Localization?
                        flags = flags or 0b1
                    }
                    1 -> {
                        // Tabs are polymorphic over the sealed "client.Tab" hierarchy. The class
                        // array and serializer array are paired by position: Board2 with
                        // TabBoardSerializer, ShopsMap2 with ShopsMapTabSerializer,
                        // ShoppingCartEntry with ShoppingCartTabSerializer. Reordering one array
                        // without the other breaks the pairing.
                        val tabsSerializer = ArrayListSerializer(SealedClassSerializer("client.Tab", CartItem::class, arrayOf(
                                Board2::class,
                                ShopsMap2::class,
                                ShoppingCartEntry::class),
                            arrayOf<KSerializer<out CartItem>>(TabBoardSerializer, ShopsMapTabSerializer, ShoppingCartTabSerializer)))
                        // A second "tabs" key is merged into the list already read, not decoded
                        // from scratch.
                        tabs = (if (flags and 0b10 != 0b0) dec.updateSerializableElement(desc, 1, tabsSerializer, tabs) else dec.decodeSerializableElement(desc, 1, tabsSerializer)) as List<CartItem>?
                        flags = flags or 0b10
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        dec.endStructure(desc)
        // A missing element leaves its bit clear in flags. For example, input with only tabs gives
        // flags 0b10 (2).
        return ConfigState(flags, localization, tabs, null)
    }

    override fun serialize(encoder: Encoder, value: ConfigState) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        ConfigState.write(value, output, serialDesc)
        output.endStructure(serialDesc)
    }

    /**
     * Entries must follow the descriptor's index order and match the serializers used in
     * deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        LocalizationSerializer,
        ArrayListSerializer(SealedClassSerializer("client.Tab", CartItem::class, arrayOf(
                Board2::class,
                ShopsMap2::class,
                ShoppingCartEntry::class),
            arrayOf<KSerializer<out CartItem>>(TabBoardSerializer, ShopsMapTabSerializer, ShoppingCartTabSerializer)))
            )
}
