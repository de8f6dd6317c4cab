/*
 * Reads and writes GooglePayPaymentMethod under the descriptor
 * client.GeneratedGooglePayPaymentMethod, which has three string elements: id, iconUrl and title.
 * deserialize gathers the values plus a presence bitmask and passes both to the
 * GooglePayPaymentMethod constructor. serialize leaves the field writes to
 * GooglePayPaymentMethod.writeSelf.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.GeneratedSerializer

object GooglePayPaymentMethodSerializer : GeneratedSerializer<GooglePayPaymentMethod> {
    override fun deserialize(dec: Decoder): GooglePayPaymentMethod {
        val desc = descriptor
        val cInput = dec.beginStructure(desc)
        var id: String? = null
        var iconUrl: String? = null
        var title: String? = null
        // one bit per field that was read
        var _idx = 0
        // In the unordered loop, each index sets its own bit: id 1, iconUrl 2, title 4. Reading
        // only id and title gives _idx = 5, and a repeated index simply overwrites the earlier
        // string.
        if (!cInput.decodeSequentially()) {
            while (true) {
                val _pos = cInput.decodeElementIndex(desc)
                if (_pos == -1) {
                    break
                }
                if (_pos == 0) {
                    id = cInput.decodeStringElement(desc, 0)
                    _idx = _idx or 1
                } else {
                    if (_pos == 1) {
                        iconUrl = cInput.decodeStringElement(desc, 1)
                        _idx = _idx or 2
                    } else {
                        if (_pos == 2) {
                            title = cInput.decodeStringElement(desc, 2)
                            _idx = _idx or 4
                        } else {
                            // Any index above 2 aborts decoding.
                            throw UnknownFieldException(_pos)
                        }
                    }
                }
            }
        } else {
            id = cInput.decodeStringElement(desc, 0)
            iconUrl = cInput.decodeStringElement(desc, 1)
            title = cInput.decodeStringElement(desc, 2)
            // In the sequential branch all three strings are read, so every bit is marked as
            // present.
            _idx = Int.MAX_VALUE
        }
        cInput.endStructure(desc)
        return GooglePayPaymentMethod(
            _idx,
            id,
            iconUrl,
            title,
            null
        )
    }

    override fun serialize(enc: Encoder, obj: GooglePayPaymentMethod) {
        val desc = descriptor
        val output = enc.beginStructure(desc)
        GooglePayPaymentMethod.writeSelf(obj, output, desc)
        output.endStructure(desc)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer, StringSerializer, StringSerializer)
    }

    override val descriptor: SerialDescriptor

    init {
        val serialDesc = PluginGeneratedSerialDescriptor("client.GeneratedGooglePayPaymentMethod", this, 3)
        // Only id is marked not optional; iconUrl and title are optional.
        serialDesc.addElement("id", false)
        serialDesc.addElement("iconUrl", true)
        serialDesc.addElement("title", true)
        descriptor = serialDesc
    }
}
