/*
 * Pairs a size computation with two encoders and a decoder for one type, and builds the tagged
 * forms on top of them. The forward path through ProtoWriter writes key, length and body in that
 * order, so it needs encodedSize before the body. The reverse path through ReverseProtoWriter
 * writes body, then length, then key, each in front of the last, and takes the length from
 * byteCount. asRepeated turns an element adapter into one tagged record per element, and the
 * companion holds the scalars that message adapters call for their fields.
 */
package com.squareup.wire

import java.io.OutputStream
import kotlin.reflect.KClass
import okio.ByteString

/**
 * Reads and writes one type in protobuf form.
 */
public abstract class ProtoAdapter<E>(
  public val fieldEncoding: FieldEncoding,
  public val type: KClass<*>?,
  public val typeUrl: String?,
  public val syntax: Syntax,
  public val identity: E? = null,
  public val sourceFile: String? = null,
) {
  /** Size of the value alone, without its tag or length prefix. */
  public abstract fun encodedSize(value: E): Int

  /**
   * Must write exactly encodedSize(value) bytes, because the forward encodeWithTag has already
   * written that count as the length prefix.
   */
  public abstract fun encode(writer: ProtoWriter, value: E)

  /**
   * Each write lands before the earlier ones, so a value made of several parts writes its last
   * part first.
   */
  public abstract fun encode(writer: ReverseProtoWriter, value: E)

  public abstract fun decode(reader: ProtoReader): E

  /** Message adapters drop unknown fields here; a scalar has nothing to redact. */
  public open fun redact(value: E): E = throw UnsupportedOperationException()

  /**
   * Key, optional length prefix and body. For STRING with tag 1 and "a.B", the key (1 shl 3) or 2
   * is 10, which takes one byte. The body is 3 bytes and its length one more, so the total is 5.
   */
  public open fun encodedSizeWithTag(tag: Int, value: E): Int {
    val size = encodedSize(value)
    val prefix = if (fieldEncoding == FieldEncoding.LENGTH_DELIMITED) varintSize(size.toLong()) else 0
    return varintSize(tagKey(tag, fieldEncoding)) + prefix + size
  }

  public open fun encodeWithTag(writer: ProtoWriter, tag: Int, value: E) {
    writer.writeTag(tag, fieldEncoding)
    // Front to back, a nested length must be known before the body is written.
    if (fieldEncoding == FieldEncoding.LENGTH_DELIMITED) writer.writeVarint64(encodedSize(value).toLong())
    encode(writer, value)
  }

  public open fun encodeWithTag(writer: ReverseProtoWriter, tag: Int, value: E) {
    // Back to front, the body is written first and its length is what it took.
    val before = writer.byteCount
    encode(writer, value)
    if (fieldEncoding == FieldEncoding.LENGTH_DELIMITED) writer.writeVarint64((writer.byteCount - before).toLong())
    // Written last, so in the output the key sits before the length and the body.
    writer.writeTag(tag, fieldEncoding)
  }

  /** Writes a list as one tagged record per element, in list order. */
  public fun asRepeated(): ProtoAdapter<List<E>> = object : ProtoAdapter<List<E>>(
    fieldEncoding, List::class, null, syntax
  ) {
    // A list is never written without its tag.
    override fun encodedSize(value: List<E>): Int = throw UnsupportedOperationException()
    // All four throw, decode included, so this adapter can size and write a list but not read one.
    override fun encode(writer: ProtoWriter, value: List<E>): Unit = throw UnsupportedOperationException()
    override fun encode(writer: ReverseProtoWriter, value: List<E>): Unit = throw UnsupportedOperationException()
    override fun decode(reader: ProtoReader): List<E> = throw UnsupportedOperationException()

    // An empty list sizes to 0 and writes nothing, not even a tag.
    override fun encodedSizeWithTag(tag: Int, value: List<E>): Int =
        value.sumOf { this@ProtoAdapter.encodedSizeWithTag(tag, it) }

    override fun encodeWithTag(writer: ProtoWriter, tag: Int, value: List<E>) {
      for (element in value) this@ProtoAdapter.encodeWithTag(writer, tag, element)
    }

    override fun encodeWithTag(writer: ReverseProtoWriter, tag: Int, value: List<E>) {
      // Iterating in reverse is what keeps list order, since each element goes in front of the
      // ones written before it.
      for (element in value.asReversed()) this@ProtoAdapter.encodeWithTag(writer, tag, element)
    }
  }

  /**
   * The reverse writer measures nested lengths as it goes, so no encodedSize pass is needed; the
   * result has no tag and no outer length.
   */
  public fun encode(value: E): ByteArray = ReverseProtoWriter().also { encode(it, value) }.toByteArray()

  public fun encode(stream: OutputStream, value: E): Unit = encode(ProtoWriter(stream), value)

  /**
   * A fresh reader has nothing pending, so a message adapter's forEachTag reads the whole array as
   * one body with no length prefix.
   */
  public fun decode(bytes: ByteArray): E = decode(ProtoReader(bytes))

  public companion object {
    /** A negative value is sign-extended to ten varint bytes. */
    public val INT32: ProtoAdapter<Int> = object : ProtoAdapter<Int>(
      FieldEncoding.VARINT, Int::class, null, Syntax.PROTO_3, 0
    ) {
      override fun encodedSize(value: Int): Int = varintSize(value.toLong())
      override fun encode(writer: ProtoWriter, value: Int): Unit = writer.writeVarint64(value.toLong())
      override fun encode(writer: ReverseProtoWriter, value: Int): Unit = writer.writeVarint64(value.toLong())
      // toInt keeps the low 32 bits, which turns a ten-byte -1 back into -1.
      override fun decode(reader: ProtoReader): Int = reader.readVarint64().toInt()
    }

    public val STRING: ProtoAdapter<String> = object : ProtoAdapter<String>(
      FieldEncoding.LENGTH_DELIMITED, String::class, null, Syntax.PROTO_3, ""
    ) {
      // Counts UTF-8 bytes, not chars: "é" is one char but two bytes.
      override fun encodedSize(value: String): Int = value.toByteArray(Charsets.UTF_8).size
      override fun encode(writer: ProtoWriter, value: String): Unit = writer.writeString(value)
      override fun encode(writer: ReverseProtoWriter, value: String): Unit = writer.writeString(value)
      override fun decode(reader: ProtoReader): String = reader.readString()
    }

    public val BYTES: ProtoAdapter<ByteString> = object : ProtoAdapter<ByteString>(
      FieldEncoding.LENGTH_DELIMITED, ByteString::class, null, Syntax.PROTO_3, ByteString.EMPTY
    ) {
      override fun encodedSize(value: ByteString): Int = value.size
      override fun encode(writer: ProtoWriter, value: ByteString): Unit = writer.writeBytes(value)
      override fun encode(writer: ReverseProtoWriter, value: ByteString): Unit = writer.writeBytes(value)
      override fun decode(reader: ProtoReader): ByteString = reader.readBytes()
    }
  }
}
