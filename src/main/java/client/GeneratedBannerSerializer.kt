package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.u0.e_2
import kotlinx.serialization.u0.h_2
import kotlinx.serialization.u0.i1
import kotlinx.serialization.u0.n1
import kotlinx.serialization.u0.x
import kotlinx.serialization.u0.y0

object GeneratedBannerSerializer : x<GeneratedBanner2> {
    override fun deserialize(dec: Decoder): GeneratedBanner2 {
        // Element indices 0 to 7 come from the order of the names in init, which these branches
        // must match.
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
        if (!cInput.decodeSequentially()) {
            while (true) {
                // Returns the next element index present in the input, or -1 once the structure
                // ends.
                val _pos = cInput.i(desc)
                if (_pos == -1) {
                    break
                }
                // Each index sets its own bit, from 1 for id up to 0x80 for productsToAddToCart.
                // For example, input with only id and title leaves _idx at 3.
                when (_pos) {
                    0 -> {
                        id = cInput.decodeStringElement(desc, 0)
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
                                                        // A repeated detailImages key is merged into the
                                                        // list read so far rather than replacing it.
                                                        val listSerializer = e_2(n1.b)
                                                        // an already read element is updated instead of replaced
                                                        detailImages = if ((_idx and 0x10) != 0) cInput.D(desc, 4, listSerializer, detailImages) else cInput.g(desc, 4, listSerializer)
                                                        _idx = _idx or 0x10
                                                    }
                                                    else -> {
                                                        when (_pos) {
                                                            5 -> {
                                                                // A repeated deepLink key is handed the earlier
                                                                // value to update.
                                                                deepLink = if ((_idx and 0x20) != 0) cInput.J(desc, 5, n1.b, deepLink) else cInput.f(desc, 5, n1.b)
                                                                _idx = _idx or 0x20
                                                            }
                                                            else -> {
                                                                when (_pos) {
                                                                    6 -> {
                                                                        // A repeated boolean simply overwrites the earlier
                                                                        // value. If it never appears, false is passed on
                                                                        // with bit 0x40 clear.
                                                                        openDetailsOnClick = cInput.decodeBooleanElement(desc, 6)
                                                                        _idx = _idx or 0x40
                                                                    }
                                                                    else -> {
                                                                        when (_pos) {
                                                                            7 -> {
                                                                                val listSerializer = e_2(GeneratedProductPreviewSerializer)
                                                                                productsToAddToCart = if ((_idx and 0x80) != 0) cInput.D(desc, 7, listSerializer, productsToAddToCart) else cInput.g(desc, 7, listSerializer)
                                                                                _idx = _idx or 0x80
                                                                            }
                                                                            else -> {
                                                                                // Any index outside 0 to 7 stops decoding with
                                                                                // UnknownFieldException.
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
            // Sequential mode reads every element once, in index order.
            id = cInput.decodeStringElement(desc, 0)
            title = cInput.decodeStringElement(desc, 1)
            detailText = cInput.decodeStringElement(desc, 2)
            previewImage = cInput.decodeStringElement(desc, 3)
            detailImages = cInput.g(desc, 4, e_2(n1.b))
            deepLink = cInput.f(desc, 5, n1.b)
            openDetailsOnClick = cInput.decodeBooleanElement(desc, 6)
            productsToAddToCart = cInput.g(desc, 7, e_2(GeneratedProductPreviewSerializer))
            // All bits set, so the constructor treats every field as present and applies no
            // defaults.
            _idx = Int.MAX_VALUE
        }
        cInput.endStructure(desc)
        // Hands the presence mask to the constructor, which decides what absent fields become; the
        // trailing null fills the marker argument.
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
        // Writing field by field is delegated to GeneratedBanner2.write.
        GeneratedBanner2.write(obj, output, desc)
        output.endStructure(desc)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Must stay in element order: id, title, detailText, previewImage, detailImages, deepLink,
        // openDetailsOnClick, productsToAddToCart.
        return arrayOf(n1.b, n1.b, n1.b, n1.b, e_2(n1.b), y0.a(n1.b), h_2.b, e_2(GeneratedProductPreviewSerializer))
    }

    override val descriptor: SerialDescriptor

    init {
        // Declares 8 elements, so every branch above must handle indices 0 through 7.
        val serialDesc = i1("client.GeneratedBanner", this, 8)
        // Only id and openDetailsOnClick are marked non-optional; the rest may be absent from
        // input.
        serialDesc.i("id", false)
        serialDesc.i("title", true)
        serialDesc.i("detailText", true)
        serialDesc.i("previewImage", true)
        serialDesc.i("detailImages", true)
        serialDesc.i("deepLink", true)
        serialDesc.i("openDetailsOnClick", false)
        serialDesc.i("productsToAddToCart", true)
        descriptor = serialDesc
    }
}
