/*
 * Serializer for GeneratedContentPart with seven elements: id, kind, title, banners, links,
 * products and text. serialize writes every element in index order, passing the nullable parts
 * through encodeNullableSerializableElement. deserialize either reads all seven in order when the
 * decoder supports sequential decoding, or loops over element indices and records each seen
 * element as a bit in status. That bitmask and the decoded values go to GeneratedContentPart's
 * marker constructor, which decides which absent fields are errors.
 */
package client

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer

public object GeneratedContentPartSerializer : GeneratedSerializer<GeneratedContentPart> {
  /**
   * Element order here fixes the indices 0 to 6 used by serialize and deserialize; title, the
   * parts and text are optional.
   */
  override val descriptor: SerialDescriptor = SerialDescriptor("client.GeneratedContentPart") {
  element("id", String.serializer().descriptor)
  element("kind", ContentKindSerializer().descriptor)
  element("title", String.serializer().descriptor, isOptional = true)
  element("banners", BannersPartSerializer.nullable.descriptor, isOptional = true)
  element("links", GeneratedLinksPartSerializer.nullable.descriptor, isOptional = true)
  element("products", GeneratedProductsPartSerializer.nullable.descriptor, isOptional = true)
  element("text", String.serializer().descriptor, isOptional = true)
  }

  /**
   * Serializers listed in the same index order as the descriptor's elements.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
      String.serializer(),
      ContentKindSerializer(),
      String.serializer(),
      BannersPartSerializer.nullable,
      GeneratedLinksPartSerializer.nullable,
      GeneratedProductsPartSerializer.nullable,
      String.serializer()
  )

  override fun serialize(encoder: Encoder, `value`: GeneratedContentPart) {
  val composite = encoder.beginStructure(descriptor)
  composite.encodeStringElement(descriptor, 0, value.id)
  composite.encodeSerializableElement(descriptor, 1, ContentKindSerializer(), value.kind)
  // title and text are written even when empty, since no default check is made here.
  composite.encodeStringElement(descriptor, 2, value.title)
  composite.encodeNullableSerializableElement(descriptor, 3, BannersPartSerializer, value.banners)
  composite.encodeNullableSerializableElement(descriptor, 4, GeneratedLinksPartSerializer, value.links)
  composite.encodeNullableSerializableElement(descriptor, 5, GeneratedProductsPartSerializer,
	  value.products)
  composite.encodeStringElement(descriptor, 6, value.text)
  composite.endStructure(descriptor)
  }

  override fun deserialize(decoder: Decoder): GeneratedContentPart {
  val composite = decoder.beginStructure(descriptor)
  // Bit n of status marks element n as read: id 1, kind 2, title 4, banners 8, links 16, products
  // 32, text 64.
  var status = 0
  var id: String? = null
  var kind: ContentKind? = null
  var title: String? = null
  var banners: GeneratedBannersPart? = null
  var links: LinksPart? = null
  var products: ProductsPart? = null
  var text: String? = null
  // Sequential mode reads each element exactly once in descriptor order, so no per-index
  // bookkeeping is needed.
  if (composite.decodeSequentially()) {
    id = composite.decodeStringElement(descriptor, 0)
    kind = composite.decodeSerializableElement(descriptor, 1, ContentKindSerializer())
    title = composite.decodeStringElement(descriptor, 2)
    banners = composite.decodeNullableSerializableElement(descriptor, 3, BannersPartSerializer.nullable)
    links = composite.decodeNullableSerializableElement(descriptor, 4, GeneratedLinksPartSerializer.nullable)
    products = composite.decodeNullableSerializableElement(descriptor, 5,
        GeneratedProductsPartSerializer.nullable)
    text = composite.decodeStringElement(descriptor, 6)
    // All bits set, so the constructor treats every element as present.
    status = Int.MAX_VALUE
  } else {
    var loopFlag = true
    while (loopFlag) {
      // The decoder reports the next element index, or -1 once the structure ends.
      val index = composite.decodeElementIndex(descriptor)
      when (index) {
	    -1 -> loopFlag = false
	    0 -> {
		  id = composite.decodeStringElement(descriptor, 0)
		  status = status or 1
		  }
	    1 -> {
		  val kindSerializer = ContentKindSerializer()
		  // An element seen twice is merged into the value read before
		  kind = if ((status and 2) != 0) {
		    composite.updateSerializableElement(descriptor, 1, kindSerializer, kind as ContentKind)
		  } else {
		    composite.decodeSerializableElement(descriptor, 1, kindSerializer)
		  }
		  status = status or 2
		  }
	    2 -> {
		  // A repeated title simply overwrites the earlier string, as id and text do.
		  title = composite.decodeStringElement(descriptor, 2)
		  status = status or 4
		  }
	    3 -> {
		  // Same merge rule as kind: if bit 8 is already set, a second banners element updates the
		  // earlier value instead of replacing it.
		  banners = if ((status and 8) != 0) {
		    composite.updateNullableSerializableElement(descriptor, 3, BannersPartSerializer.nullable, banners)
		  } else {
		    composite.decodeNullableSerializableElement(descriptor, 3, BannersPartSerializer.nullable)
		  }
		  status = status or 8
		  }
	    4 -> {
		  links = if ((status and 16) != 0) {
		    composite.updateNullableSerializableElement(descriptor, 4,
			    GeneratedLinksPartSerializer.nullable, links)
		  } else {
		    composite.decodeNullableSerializableElement(descriptor, 4,
			    GeneratedLinksPartSerializer.nullable)
		  }
		  status = status or 16
		  }
	    5 -> {
		  products = if ((status and 32) != 0) {
		    composite.updateNullableSerializableElement(descriptor, 5,
			    GeneratedProductsPartSerializer.nullable, products)
		  } else {
		    composite.decodeNullableSerializableElement(descriptor, 5,
			    GeneratedProductsPartSerializer.nullable)
		  }
		  status = status or 32
		  }
	    6 -> {
		  text = composite.decodeStringElement(descriptor, 6)
		  status = status or 64
		  }
	    else -> throw UnknownFieldException(index)
	    }
    }
  }
  // endStructure must follow the last element read, before the object is built.
  composite.endStructure(descriptor)
  // Throws MissingFieldException if id or kind never appeared; title and text fall back to "" and
  // the parts may stay null.
  return GeneratedContentPart(status, id, kind, title, banners, links, products, text, null)
  }
}
