package com.squareup.wire

import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.net.ProtocolException
import okio.ByteString

/**
 * Reads protobuf bytes from [bytes], one message at a time.
 */
public class ProtoReader(private val bytes: ByteArray) {
  private var pos = 0

  /** End of the message being read: the whole input, or a nested message's body. */
  private var limit = bytes.size

  /** Wire type of the tag just read, until its value is read. */
  private var pending: FieldEncoding? = null

  private var unknownFields = ByteArrayOutputStream()

  /**
   * Calls [tagHandler] with each tag of one message and returns the bytes of the fields it passed
   * to [readUnknownField].
   */
  public fun forEachTag(tagHandler: (Int) -> Unit): ByteString {
    val outerLimit = limit
    val outerUnknownFields = unknownFields
    // A length-delimited value still to be read here is a nested message: read its body only.
    if (pending == FieldEncoding.LENGTH_DELIMITED) limit = end(readVarint64())
    unknownFields = ByteArrayOutputStream()
    while (pos < limit) {
      val key = readVarint64()
      pending = FieldEncoding.get((key and 7).toInt())
      tagHandler((key ushr 3).toInt())
    }
    val result = ByteString(unknownFields.toByteArray())
    limit = outerLimit
    unknownFields = outerUnknownFields
    return result
  }

  /** Skips the value of [tag] and keeps the field, tag included, to be written back unchanged. */
  public fun readUnknownField(tag: Int) {
    val fieldEncoding = pending ?: error("readUnknownField($tag) must follow its tag")
    val start = pos
    when (fieldEncoding) {
      FieldEncoding.VARINT -> readVarint64()
      FieldEncoding.FIXED64 -> pos = end(8)
      FieldEncoding.LENGTH_DELIMITED -> pos = end(readVarint64())
      FieldEncoding.FIXED32 -> pos = end(4)
    }
    pending = null
    unknownFields.write(varint(tagKey(tag, fieldEncoding)))
    unknownFields.write(bytes, start, pos - start)
  }

  public fun readVarint64(): Long {
    pending = null
    var result = 0L
    for (shift in 0 until 64 step 7) {
      if (pos >= limit) throw EOFException()
      val b = bytes[pos++].toInt()
      result = result or ((b and 0x7F).toLong() shl shift)
      if ((b and 0x80) == 0) return result
    }
    throw ProtocolException("Malformed varint")
  }

  public fun readBytes(): ByteString = ByteString(readLengthDelimited())

  public fun readString(): String = String(readLengthDelimited(), Charsets.UTF_8)

  private fun readLengthDelimited(): ByteArray {
    val end = end(readVarint64())
    return bytes.copyOfRange(pos, end).also { pos = end }
  }

  /** Where a value of [length] bytes from here ends; past the limit, the input was cut short. */
  private fun end(length: Long): Int {
    if (length < 0 || length > limit - pos) throw EOFException()
    return pos + length.toInt()
  }
}
