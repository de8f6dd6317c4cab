package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.u0.i1
import kotlinx.serialization.u0.n1
import kotlinx.serialization.u0.x
import kotlinx.serialization.u0.y0

object GeneratedOrderContactsSerializer : x<OrderContacts> {
    override fun deserialize(dec: Decoder): OrderContacts {
        val desc = descriptor
        val cInput = dec.beginStructure(desc)
        var name: String? = null
        var phone: String? = null
        var email: String? = null
        // one bit per field that was read
        var _idx = 0
        if (!cInput.decodeSequentially()) {
            while (true) {
                // Returns the next element index present, or -1 at the end of the object.
                val _pos = cInput.i(desc)
                if (_pos == -1) {
                    break
                }
                if (_pos == 0) {
                    // an already read element is updated instead of replaced
                    name = if ((_idx and 1) != 0) cInput.J(desc, 0, n1.b, name) else cInput.f(desc, 0, n1.b)
                    _idx = _idx or 1
                } else {
                    if (_pos == 1) {
                        phone = if ((_idx and 2) != 0) cInput.J(desc, 1, n1.b, phone) else cInput.f(desc, 1, n1.b)
                        _idx = _idx or 2
                    } else {
                        if (_pos == 2) {
                            email = if ((_idx and 4) != 0) cInput.J(desc, 2, n1.b, email) else cInput.f(desc, 2, n1.b)
                            _idx = _idx or 4
                        } else {
                            // Any index above 2 is rejected with UnknownFieldException.
                            throw UnknownFieldException(_pos)
                        }
                    }
                }
            }
        } else {
            // Sequential mode reads all three in index order with no merging.
            name = cInput.f(desc, 0, n1.b)
            phone = cInput.f(desc, 1, n1.b)
            email = cInput.f(desc, 2, n1.b)
            // All bits set, so the constructor treats every contact field as present.
            _idx = Int.MAX_VALUE
        }
        cInput.endStructure(desc)
        // The trailing null fills the constructor's marker argument.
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
        // Writing field by field is delegated to OrderContacts.writeSelf.
        OrderContacts.writeSelf(obj, output, desc)
        output.endStructure(desc)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Each element uses the same wrapped string serializer. Order must match the names in
        // init.
        return arrayOf(y0.a(n1.b), y0.a(n1.b), y0.a(n1.b))
    }

    override val descriptor: SerialDescriptor

    init {
        val serialDesc = i1("client.GeneratedOrderContacts", this, 3)
        // All three contact fields are optional, so an empty object decodes with mask 0.
        serialDesc.i("name", true)
        serialDesc.i("phone", true)
        serialDesc.i("email", true)
        descriptor = serialDesc
    }
}
