package com.squareup.wire

/**
 * The protobuf syntax a message was declared in.
 */
public enum class Syntax {
  PROTO_3,
}
