/*
 * Reads and writes GeneratedBanner2 with kotlinx.serialization under the descriptor named
 * client.GeneratedBanner, which lists eight elements in a fixed order. deserialize collects each
 * element into a local, records the ones it saw as bits in _idx, and hands the bits and values to
 * the GeneratedBanner2 constructor, so missing fields can be told apart from present ones.
 * serialize leaves the field writes to GeneratedBanner2.write, between beginStructure and
 * endStructure. Positions 0 through 7 must stay aligned across the descriptor, childSerializers
 * and both decode branches, since every lookup is by index.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.makeNullable

object GeneratedBannerSerializer : GeneratedSerializer<GeneratedBanner2> {
    override fun deserialize(dec: Decoder): GeneratedBanner2 {
        val desc = descriptor
        val cInput = dec.beginStructure(desc)
        // one bit per field that was read
        var _idx = 0
        var id: String? = null
        var title: String? = null
        var detailText: String? = null
        var previewImage: String? = null
        var detailImages: List<String>? = null
        var deepLink: String? = null
        var openDetailsOnClick: Boolean = false
        var productsToAddToCart: List<GeneratedProductPreview>? = null
        // When the decoder cannot promise sequential order, indices are pulled one at a time.
        // Elements may then arrive in any order, repeat, or be absent.
        if (!cInput.decodeSequentially()) {
            while (true) {
                val _pos = cInput.decodeElementIndex(desc)
                // -1 marks the end of the structure's elements.
                if (_pos == -1) {
                    break
                }
                when (_pos) {
                    0 -> {
                        id = cInput.decodeStringElement(desc, 0)
                        // Element i sets bit 1 shl i. For example, title sets 2 and detailImages
                        // sets 0x10, so reading only id and detailImages leaves _idx = 0x11.
                        _idx = _idx or 1
                    }
                    else -> {
                        when (_pos) {
                            1 -> {
                                title = cInput.decodeStringElement(desc, 1)
                                _idx = _idx or 2
                            }
                            else -> {
                                when (_pos) {
                                    2 -> {
                                        detailText = cInput.decodeStringElement(desc, 2)
                                        _idx = _idx or 4
                                    }
                                    else -> {
                                        when (_pos) {
                                            3 -> {
                                                previewImage = cInput.decodeStringElement(desc, 3)
                                                _idx = _idx or 8
                                            }
                                            else -> {
                                                when (_pos) {
                                                    4 -> {
                                                        val listSerializer = ArrayListSerializer(StringSerializer)
                                                        // an already read element is updated instead of replaced
                                                        detailImages = if ((_idx and 0x10) != 0) cInput.updateSerializableElement(desc, 4, listSerializer, detailImages!!) else cInput.decodeSerializableElement(desc, 4, listSerializer)
                                                        _idx = _idx or 0x10
                                                    }
                                                    else -> {
                                                        when (_pos) {
                                                            5 -> {
                                                                // deepLink is nullable, so a present null still sets
                                                                // bit 0x20. A repeated deepLink is updated from the
                                                                // previous value, even when that value is null.
                                                                deepLink = if ((_idx and 0x20) != 0) cInput.updateNullableSerializableElement(desc, 5, StringSerializer.nullable, deepLink) else cInput.decodeNullableSerializableElement(desc, 5, StringSerializer.nullable)
                                                                _idx = _idx or 0x20
                                                            }
                                                            else -> {
                                                                when (_pos) {
                                                                    6 -> {
                                                                        // A plain Boolean local starts as false, so the
                                                                        // value passed on is false whenever element 6 never
                                                                        // arrives.
                                                                        openDetailsOnClick = cInput.decodeBooleanElement(desc, 6)
                                                                        _idx = _idx or 0x40
                                                                    }
                                                                    else -> {
                                                                        when (_pos) {
                                                                            7 -> {
                                                                                val listSerializer = ArrayListSerializer(GeneratedProductPreviewSerializer)
                                                                                productsToAddToCart = if ((_idx and 0x80) != 0) cInput.updateSerializableElement(desc, 7, listSerializer, productsToAddToCart!!) else cInput.decodeSerializableElement(desc, 7, listSerializer)
                                                                                _idx = _idx or 0x80
                                                                            }
                                                                            else -> {
                                                                                // Any index outside 0..7 aborts decoding.
                                                                                throw UnknownFieldException(_pos)
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // In the sequential branch, all eight elements are read in index order with no index
            // lookups.
            id = cInput.decodeStringElement(desc, 0)
            title = cInput.decodeStringElement(desc, 1)
            detailText = cInput.decodeStringElement(desc, 2)
            previewImage = cInput.decodeStringElement(desc, 3)
            detailImages = cInput.decodeSerializableElement(desc, 4, ArrayListSerializer(StringSerializer))
            deepLink = cInput.decodeNullableSerializableElement(desc, 5, StringSerializer.nullable)
            openDetailsOnClick = cInput.decodeBooleanElement(desc, 6)
            productsToAddToCart = cInput.decodeSerializableElement(desc, 7, ArrayListSerializer(GeneratedProductPreviewSerializer))
            // Every bit is set, so the constructor treats each field as present.
            _idx = Int.MAX_VALUE
        }
        cInput.endStructure(desc)
        return GeneratedBanner2(
            _idx,
            id,
            title,
            detailText,
            previewImage,
            detailImages,
            deepLink,
            openDetailsOnClick,
            productsToAddToCart,
            null
        )
    }

    override fun serialize(enc: Encoder, obj: GeneratedBanner2) {
        val desc = descriptor
        val output = enc.beginStructure(desc)
        GeneratedBanner2.write(obj, output, desc)
        output.endStructure(desc)
    }

    /**
     * Gives one serializer per element in descriptor order. Element 5 is the only nullable one,
     * matching the StringSerializer.nullable calls used when decoding deepLink.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer, StringSerializer, StringSerializer, StringSerializer, ArrayListSerializer(StringSerializer), makeNullable(StringSerializer), BooleanSerializer, ArrayListSerializer(GeneratedProductPreviewSerializer))
    }

    override val descriptor: SerialDescriptor

    init {
        // The count 8 must equal the number of addElement calls below.
        val serialDesc = PluginGeneratedSerialDescriptor("client.GeneratedBanner", this, 8)
        // The second argument is the optional flag. id and openDetailsOnClick are the only
        // elements marked not optional.
        serialDesc.addElement("id", false)
        serialDesc.addElement("title", true)
        serialDesc.addElement("detailText", true)
        serialDesc.addElement("previewImage", true)
        serialDesc.addElement("detailImages", true)
        serialDesc.addElement("deepLink", true)
        serialDesc.addElement("openDetailsOnClick", false)
        serialDesc.addElement("productsToAddToCart", true)
        // The descriptor is assigned during object initialization, so it is set before deserialize
        // or serialize reads it.
        descriptor = serialDesc
    }
}
