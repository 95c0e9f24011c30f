package com.squareup.wire

import java.net.ProtocolException

/**
 * The wire type stored in the low three bits of each tag.
 */
public enum class FieldEncoding(internal val value: Int) {
  VARINT(0),
  FIXED64(1),
  LENGTH_DELIMITED(2),
  FIXED32(5),
  ;

  internal companion object {
    // Wire types 3 and 4 (groups), 6 and 7 have no reader here.
    fun get(value: Int): FieldEncoding =
        entries.firstOrNull { it.value == value } ?: throw ProtocolException("Unexpected FieldEncoding: $value")
  }
}
