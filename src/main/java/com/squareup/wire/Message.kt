package com.squareup.wire

import java.io.Serializable
import okio.ByteString

/**
 * Base of every message: keeps the fields no adapter knew, and the cached hash code.
 */
public abstract class Message<M : Message<M, B>, B>(
  private val adapter: ProtoAdapter<M>,
  public val unknownFields: ByteString,
) : Serializable {
  /** Zero until a subclass's hashCode() computes and stores it. */
  @Transient
  protected var hashCode: Int = 0

  public abstract fun newBuilder(): B

  @Suppress("UNCHECKED_CAST")
  public fun encode(): ByteArray = adapter.encode(this as M)

  // Serialized as its encoded bytes, so the adapter itself need not be serializable.
  protected fun writeReplace(): Any = SerializedForm(encode(), javaClass)

  private class SerializedForm(
    private val bytes: ByteArray,
    private val messageClass: Class<*>,
  ) : Serializable {
    private fun readResolve(): Any =
        (messageClass.getField("ADAPTER").get(null) as ProtoAdapter<*>).decode(bytes)!!

    private companion object {
      private const val serialVersionUID: Long = 0L
    }
  }
}
