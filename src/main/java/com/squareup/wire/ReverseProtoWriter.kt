package com.squareup.wire

import java.io.ByteArrayOutputStream
import okio.ByteString

/**
 * Writes protobuf bytes back to front, so each nested length is known once its body is written.
 * Every write goes before the bytes already written.
 */
public class ReverseProtoWriter {
  private val chunks = ArrayDeque<ByteArray>()

  /** How many bytes have been written so far. */
  public var byteCount: Int = 0
    private set

  private fun prepend(bytes: ByteArray) {
    chunks.addFirst(bytes)
    byteCount += bytes.size
  }

  public fun writeBytes(value: ByteString): Unit = prepend(value.toByteArray())

  public fun writeString(value: String): Unit = prepend(value.toByteArray(Charsets.UTF_8))

  public fun writeVarint64(value: Long): Unit = prepend(varint(value))

  public fun writeTag(tag: Int, fieldEncoding: FieldEncoding): Unit = writeVarint64(tagKey(tag, fieldEncoding))

  public fun toByteArray(): ByteArray {
    val out = ByteArrayOutputStream(byteCount)
    chunks.forEach(out::write)
    return out.toByteArray()
  }
}
