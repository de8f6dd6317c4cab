/*
 * Maps GeneratedOrderCreationDeliveryAddress to and from a nine-element structure. Its second
 * element is named desc in the descriptor but is held in the local sub. Writing is delegated to
 * GeneratedOrderCreationDeliveryAddress.write between beginStructure and endStructure. Reading
 * fills locals element by element, flags each index in a bit mask, and hands the mask and values
 * to the constructor that takes the mask. List and nested elements go through their own
 * serializers, and a repeated one is merged into the earlier value.
 */
@file:Suppress("DEPRECATION_ERROR")

package client

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object GeneratedOrderCreationDeliveryAddressSerializer :
    GeneratedSerializer<GeneratedOrderCreationDeliveryAddress> {
  /**
   * dividerAfter (index 7) and weight (index 8) are the only elements marked non-optional, and all
   * the others are optional.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("client.GeneratedOrderCreationDeliveryAddress", this, 9).apply {
        addElement("title", isOptional = true)
        addElement("desc", isOptional = true)
        addElement("groups", isOptional = true)
        addElement("receivingTimes", isOptional = true)
        addElement("group", isOptional = true)
        addElement("zone", isOptional = true)
        addElement("fieldRows", isOptional = true)
        addElement("dividerAfter", isOptional = false)
        addElement("weight", isOptional = false)
      }

  override fun serialize(encoder: Encoder, `value`: GeneratedOrderCreationDeliveryAddress) {
    val composite = encoder.beginStructure(descriptor)
    GeneratedOrderCreationDeliveryAddress.write(value, composite, descriptor)
    composite.endStructure(descriptor)
  }

  override fun patch(decoder: Decoder, old: GeneratedOrderCreationDeliveryAddress):
      GeneratedOrderCreationDeliveryAddress {
    return super.patch(decoder, old)
  }

  override fun deserialize(decoder: Decoder): GeneratedOrderCreationDeliveryAddress {
    var _bitMask0: Int = 0
    var title: String? = null
    var sub: String? = null
    var groups: List<DeliveryZonesGroup>? = null
    var receivingTimes: List<ReceivingTime>? = null
    var group: OrderCreationField? = null
    var zone: OrderCreationField? = null
    var fieldRows: List<DeliveryFieldRow>? = null
    // The two primitives start at false and 0L rather than null. If their elements are absent,
    // these defaults reach the constructor with the matching mask bit (128 or 256) clear.
    var dividerAfter: Boolean = false
    var weight: Long = 0L
    val dcInput: CompositeDecoder = decoder.beginStructure(descriptor)
    if(dcInput.decodeSequentially()) {
      title = dcInput.decodeStringElement(descriptor, 0)
      sub = dcInput.decodeStringElement(descriptor, 1)
      groups = dcInput.decodeSerializableElement(descriptor, 2,
          ListSerializer(DeliveryZonesGroupSerializer))
      receivingTimes = dcInput.decodeSerializableElement(descriptor, 3,
          ListSerializer(ReceivingTimeSerializer))
      group = dcInput.decodeNullableSerializableElement(descriptor, 4, OrderCreationFieldSerializer.nullable)
      zone = dcInput.decodeNullableSerializableElement(descriptor, 5, OrderCreationFieldSerializer.nullable)
      fieldRows = dcInput.decodeSerializableElement(descriptor, 6,
          ListSerializer(DeliveryFieldRowSerializer))
      dividerAfter = dcInput.decodeBooleanElement(descriptor, 7)
      weight = dcInput.decodeLongElement(descriptor, 8)
      // Int.MAX_VALUE sets bits 0 to 30, which covers all nine element bits from 1 through 256.
      _bitMask0 = 2147483647
    } else {
      var index: Int = 0
      Label@
      while(index != -1) {
        index = dcInput.decodeElementIndex(descriptor)
        // Indices 0 to 8 map to the locals, any other index raises UnknownFieldException, and -1
        // ends the loop.
        when(index) {
          -1 -> break@Label
          0 -> {
            title = dcInput.decodeStringElement(descriptor, 0)
            _bitMask0 = _bitMask0 or 1
          }
          1 -> {
            sub = dcInput.decodeStringElement(descriptor, 1)
            _bitMask0 = _bitMask0 or 2
          }
          2 -> {
            // If bit 4 is set, groups was already read in this input. The earlier list is passed
            // to the update call so the repeat is merged into it, and the !! leans on that earlier
            // non-null result.
            groups = if ((_bitMask0 and 4) != 0)
                dcInput.updateSerializableElement(descriptor, 2,
                    ListSerializer(DeliveryZonesGroupSerializer), groups!!)
            else
                dcInput.decodeSerializableElement(descriptor, 2,
                    ListSerializer(DeliveryZonesGroupSerializer))
            _bitMask0 = _bitMask0 or 4
          }
          3 -> {
            receivingTimes = if ((_bitMask0 and 8) != 0)
                dcInput.updateSerializableElement(descriptor, 3,
                    ListSerializer(ReceivingTimeSerializer), receivingTimes!!)
            else
                dcInput.decodeSerializableElement(descriptor, 3,
                    ListSerializer(ReceivingTimeSerializer))
            _bitMask0 = _bitMask0 or 8
          }
          4 -> {
            // group and zone share OrderCreationFieldSerializer but have separate indices, 4 and
            // 5, and separate mask bits, 16 and 32.
            group = if ((_bitMask0 and 16) != 0)
                dcInput.updateNullableSerializableElement(descriptor, 4, OrderCreationFieldSerializer.nullable,
                    group)
            else
                dcInput.decodeNullableSerializableElement(descriptor, 4, OrderCreationFieldSerializer.nullable)
            _bitMask0 = _bitMask0 or 16
          }
          5 -> {
            zone = if ((_bitMask0 and 32) != 0)
                dcInput.updateNullableSerializableElement(descriptor, 5, OrderCreationFieldSerializer.nullable,
                    zone)
            else
                dcInput.decodeNullableSerializableElement(descriptor, 5, OrderCreationFieldSerializer.nullable)
            _bitMask0 = _bitMask0 or 32
          }
          6 -> {
            fieldRows = if ((_bitMask0 and 64) != 0)
                dcInput.updateSerializableElement(descriptor, 6,
                    ListSerializer(DeliveryFieldRowSerializer), fieldRows!!)
            else
                dcInput.decodeSerializableElement(descriptor, 6,
                    ListSerializer(DeliveryFieldRowSerializer))
            _bitMask0 = _bitMask0 or 64
          }
          7 -> {
            // Booleans and longs are decoded directly, so a repeated element overwrites the
            // earlier value instead of merging with it.
            dividerAfter = dcInput.decodeBooleanElement(descriptor, 7)
            _bitMask0 = _bitMask0 or 128
          }
          8 -> {
            weight = dcInput.decodeLongElement(descriptor, 8)
            _bitMask0 = _bitMask0 or 256
          }
          else -> throw UnknownFieldException(index)
        }
      }
    }
    dcInput.endStructure(descriptor)
    // For example, input carrying only title, dividerAfter and weight gives a mask of 1 or 128 or
    // 256 = 385.
    return GeneratedOrderCreationDeliveryAddress(_bitMask0, title, sub, groups, receivingTimes, group,
        zone, fieldRows, dividerAfter, weight, null)
  }

  /**
   * The entries follow the descriptor's element order, ending with the Boolean and Long
   * serializers for dividerAfter and weight.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer,
      ListSerializer(DeliveryZonesGroupSerializer), ListSerializer(ReceivingTimeSerializer),
      OrderCreationFieldSerializer.nullable, OrderCreationFieldSerializer.nullable,
      ListSerializer(DeliveryFieldRowSerializer), kotlin.Boolean.serializer(),
      kotlin.Long.serializer())
}
