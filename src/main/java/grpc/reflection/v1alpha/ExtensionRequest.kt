/*
 * Holds a proto3 request made of a type name string and an integer number, and converts it to and
 * from bytes through the companion ADAPTER, which the Message base class receives at construction.
 * Decoding walks the tags, fills the two known fields and keeps every other field as raw bytes in
 * unknownFields. Encoding writes only non-default fields and then appends those bytes, so
 * unrecognized data passes through a round trip intact. Equality and hashing both count
 * unknownFields, and the hash is cached on the instance after the first call.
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

public class ExtensionRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "containingType",
    schemaIndex = 0
  )
  public val containing_type: String = "",
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "extensionNumber",
    schemaIndex = 1
  )
  public val extension_number: Int = 0,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ExtensionRequest, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Calling this always throws, so instances come only from the constructor, copy or
   * ADAPTER.decode.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExtensionRequest) return false
    // Requests that share both known fields but carry different preserved unknown bytes compare
    // unequal.
    if (unknownFields != other.unknownFields) return false
    if (containing_type != other.containing_type) return false
    if (extension_number != other.extension_number) return false
    return true
  }

  public override fun hashCode(): Int {
    // A cached 0 means the hash has not been computed yet, so a request whose hash really is 0 is
    // recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + containing_type.hashCode()
      result = result * 37 + extension_number.hashCode()
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """containing_type=${sanitize(containing_type)}"""
    result += """extension_number=$extension_number"""
    return result.joinToString(prefix = "ExtensionRequest{", separator = ", ", postfix = "}")
  }

  public fun copy(
    containing_type: String = this.containing_type,
    extension_number: Int = this.extension_number,
    unknownFields: ByteString = this.unknownFields
  ): ExtensionRequest = ExtensionRequest(containing_type, extension_number, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ExtensionRequest> = object : ProtoAdapter<ExtensionRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ExtensionRequest::class, 
      "type.googleapis.com/grpc.reflection.v1alpha.ExtensionRequest", 
      Syntax.PROTO_3, 
      null, 
      "grpc/reflection/v1alpha/reflection.proto"
    ) {
      public override fun encodedSize(`value`: ExtensionRequest): Int {
        // The result must match the bytes encode writes, and an empty string or zero adds nothing.
        // Example: containing_type="a.B" and extension_number=100 give 5 bytes for field 1 (key,
        // length, three characters) and 2 for field 2 (key plus one-byte varint), so 7 plus the
        // unknown bytes.
        var size = value.unknownFields.size
        if (value.containing_type != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.containing_type)
        if (value.extension_number != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2,
            value.extension_number)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ExtensionRequest): Unit {
        if (value.containing_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.containing_type)
        if (value.extension_number != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2,
            value.extension_number)
        writer.writeBytes(value.unknownFields)
      }

      public override fun encode(writer: ReverseProtoWriter, `value`: ExtensionRequest): Unit {
        // The reverse writer fills from the end, so the steps run in opposite order to the forward
        // encode, and both produce field 1, field 2, then unknown bytes.
        writer.writeBytes(value.unknownFields)
        if (value.extension_number != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2,
            value.extension_number)
        if (value.containing_type != "") ProtoAdapter.STRING.encodeWithTag(writer, 1,
            value.containing_type)
      }

      public override fun decode(reader: ProtoReader): ExtensionRequest {
        var containing_type: String = ""
        var extension_number: Int = 0
        // A repeated tag keeps the last value read. Any tag other than 1 or 2 is read into the
        // unknown-field bytes that forEachTag returns.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> containing_type = ProtoAdapter.STRING.decode(reader)
            2 -> extension_number = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ExtensionRequest(
          containing_type = containing_type,
          extension_number = extension_number,
          unknownFields = unknownFields
        )
      }

      // Redaction clears only the preserved unknown bytes; both known fields are returned
      // unchanged.
      public override fun redact(`value`: ExtensionRequest): ExtensionRequest = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
