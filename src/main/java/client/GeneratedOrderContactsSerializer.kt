/*
 * Reads and writes OrderContacts under the descriptor client.GeneratedOrderContacts, which has
 * three nullable string elements: name, phone and email. deserialize gathers the values plus a
 * bitmask of the elements seen and passes both to the OrderContacts constructor. serialize leaves
 * the field writes to OrderContacts.writeSelf. All three elements are marked optional, and indices
 * must match across the descriptor, childSerializers and both decode branches.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.makeNullable

object GeneratedOrderContactsSerializer : GeneratedSerializer<OrderContacts> {
    override fun deserialize(dec: Decoder): OrderContacts {
        val desc = descriptor
        val cInput = dec.beginStructure(desc)
        var name: String? = null
        var phone: String? = null
        var email: String? = null
        // one bit per field that was read
        var _idx = 0
        // Without sequential decoding, indices are read until -1, so elements may be missing, out
        // of order or repeated.
        if (!cInput.decodeSequentially()) {
            while (true) {
                val _pos = cInput.decodeElementIndex(desc)
                if (_pos == -1) {
                    break
                }
                if (_pos == 0) {
                    // an already read element is updated instead of replaced
                    name = if ((_idx and 1) != 0) cInput.updateNullableSerializableElement(desc, 0, StringSerializer.nullable, name) else cInput.decodeNullableSerializableElement(desc, 0, StringSerializer.nullable)
                    // Bits are 1 for name, 2 for phone and 4 for email. An explicit null still
                    // sets its bit, so a field sent as null differs from one left out.
                    _idx = _idx or 1
                } else {
                    if (_pos == 1) {
                        phone = if ((_idx and 2) != 0) cInput.updateNullableSerializableElement(desc, 1, StringSerializer.nullable, phone) else cInput.decodeNullableSerializableElement(desc, 1, StringSerializer.nullable)
                        _idx = _idx or 2
                    } else {
                        if (_pos == 2) {
                            email = if ((_idx and 4) != 0) cInput.updateNullableSerializableElement(desc, 2, StringSerializer.nullable, email) else cInput.decodeNullableSerializableElement(desc, 2, StringSerializer.nullable)
                            _idx = _idx or 4
                        } else {
                            // Any index above 2 aborts decoding.
                            throw UnknownFieldException(_pos)
                        }
                    }
                }
            }
        } else {
            // In the sequential branch all three values are read in index order; each may still be
            // null.
            name = cInput.decodeNullableSerializableElement(desc, 0, StringSerializer.nullable)
            phone = cInput.decodeNullableSerializableElement(desc, 1, StringSerializer.nullable)
            email = cInput.decodeNullableSerializableElement(desc, 2, StringSerializer.nullable)
            // Every bit is set, so all three fields count as present.
            _idx = Int.MAX_VALUE
        }
        cInput.endStructure(desc)
        return OrderContacts(
            _idx,
            name,
            phone,
            email,
            null
        )
    }

    override fun serialize(enc: Encoder, obj: OrderContacts) {
        val desc = descriptor
        val output = enc.beginStructure(desc)
        OrderContacts.writeSelf(obj, output, desc)
        output.endStructure(desc)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Each element uses the nullable form of StringSerializer, matching the nullable decode
        // calls.
        return arrayOf(makeNullable(StringSerializer), makeNullable(StringSerializer), makeNullable(StringSerializer))
    }

    override val descriptor: SerialDescriptor

    init {
        val serialDesc = PluginGeneratedSerialDescriptor("client.GeneratedOrderContacts", this, 3)
        // Because all three elements are optional, an empty object decodes to all nulls with _idx
        // = 0.
        serialDesc.addElement("name", true)
        serialDesc.addElement("phone", true)
        serialDesc.addElement("email", true)
        descriptor = serialDesc
    }
}
