/*
 * Holds one string field, the name at tag 1, plus the bytes of fields its adapter did not know.
 * The companion ADAPTER sizes, writes, reads and redacts it, and writes the unknown bytes after
 * the name in both writers so the two paths give the same bytes. equals and hashCode both cover
 * the unknown bytes, and the hash is cached in Message's field.
 */
package grpc.reflection.v1alpha

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize

import kotlin.DeprecationLevel
import kotlin.jvm.JvmField

import okio.ByteString

/**
 * One service of a ListServiceResponse, named in full; an empty name is not written.
 */
public class ServiceResponse(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  public val name: String = "",
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ServiceResponse, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Always throws; the hidden deprecation keeps it out of Kotlin callers' reach, and the Nothing
   * type argument leaves no builder type.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ServiceResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    return true
  }

  /**
   * A cached 0 means not yet computed, so a message with an empty name and no unknown fields
   * hashes to 0 and is recomputed on each call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // sanitize escapes commas and brackets, so "x[1]" prints as x\[1\]; unknown fields are not
    // printed.
    result += """name=${sanitize(name)}"""
    return result.joinToString(prefix = "ServiceResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(name: String = this.name, unknownFields: ByteString = this.unknownFields):
      ServiceResponse = ServiceResponse(name, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ServiceResponse> = object : ProtoAdapter<ServiceResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ServiceResponse::class, 
      "type.googleapis.com/grpc.reflection.v1alpha.ServiceResponse", 
      Syntax.PROTO_3, 
      null, 
      "grpc/reflection/v1alpha/reflection.proto"
    ) {
      // Must match both encode methods byte for byte, since a parent writing forward uses it as
      // this message's length. For name "c" and no unknown fields this is 1 key byte, 1 length
      // byte and 1 body byte, 3 in all.
      public override fun encodedSize(`value`: ServiceResponse): Int {
        var size = value.unknownFields.size
        if (value.name != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ServiceResponse): Unit {
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        writer.writeBytes(value.unknownFields)
      }

      // Written back to front: unknown bytes first, so they land after the name.
      public override fun encode(writer: ReverseProtoWriter, `value`: ServiceResponse): Unit {
        writer.writeBytes(value.unknownFields)
        if (value.name != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
      }

      // forEachTag limits reading to this message's body when it is nested; a repeated tag 1
      // overwrites name, so the last value wins.
      public override fun decode(reader: ProtoReader): ServiceResponse {
        var name: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ServiceResponse(
          name = name,
          unknownFields = unknownFields
        )
      }

      // Keeps the name and drops only the unknown bytes.
      public override fun redact(`value`: ServiceResponse): ServiceResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
