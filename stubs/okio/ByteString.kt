// Stand-in for okio's ByteString, which this project may not depend on: an immutable run of bytes
// with only what the messages, the runtime, the example and the tests call.
package okio

public class ByteString internal constructor(private val data: ByteArray) {
  public val size: Int
    get() = data.size

  public fun toByteArray(): ByteArray = data.copyOf()

  override fun equals(other: Any?): Boolean = other is ByteString && data.contentEquals(other.data)

  // Starts at 0, so an empty ByteString hashes to 0.
  override fun hashCode(): Int = data.fold(0) { hash, b -> hash * 31 + b }

  override fun toString(): String = data.joinToString("", "[hex=", "]") { "%02x".format(it) }

  public companion object {
    @JvmField
    public val EMPTY: ByteString = ByteString(ByteArray(0))

    public fun of(vararg data: Byte): ByteString = ByteString(data.copyOf())
  }
}
