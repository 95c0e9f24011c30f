package com.squareup.wire

import java.io.OutputStream
import okio.ByteString

/**
 * Writes protobuf bytes front to back into [sink]; nested lengths come from encodedSize.
 */
public class ProtoWriter(private val sink: OutputStream) {
  public fun writeBytes(value: ByteString): Unit = sink.write(value.toByteArray())

  public fun writeString(value: String): Unit = sink.write(value.toByteArray(Charsets.UTF_8))

  public fun writeVarint64(value: Long): Unit = sink.write(varint(value))

  public fun writeTag(tag: Int, fieldEncoding: FieldEncoding): Unit = writeVarint64(tagKey(tag, fieldEncoding))
}

internal fun tagKey(tag: Int, fieldEncoding: FieldEncoding): Long =
    (tag.toLong() shl 3) or fieldEncoding.value.toLong()

/** Seven bits a byte, so a negative value takes all ten. */
internal fun varintSize(value: Long): Int = (63 - java.lang.Long.numberOfLeadingZeros(value)) / 7 + 1

internal fun varint(value: Long): ByteArray {
  val bytes = ByteArray(varintSize(value))
  for (i in bytes.indices) {
    val more = if (i < bytes.lastIndex) 0x80 else 0
    bytes[i] = ((value ushr (7 * i)).toInt() and 0x7F or more).toByte()
  }
  return bytes
}
