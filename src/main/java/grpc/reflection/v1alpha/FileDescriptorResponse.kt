/*
 * Holds a protobuf reply whose only known field is a repeated bytes field at tag 1, together with
 * any unrecognized field bytes, and converts it to and from the wire format through the companion
 * ADAPTER. Decoding appends each tag-1 value to a list and gathers every other tag into
 * unknownFields. Encoding writes the list and then those saved bytes, so unrecognized data
 * survives a decode and re-encode. Instances are immutable: copy builds a new one, and equals and
 * hashCode cover both the list and the unknown bytes.
 */
package grpc.reflection.v1alpha

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax.PROTO_3
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import okio.ByteString

/**
 * Serialized FileDescriptorProto messages.
 */
public class FileDescriptorResponse(
  file_descriptor_proto: List<ByteString> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FileDescriptorResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.REPEATED,
    jsonName = "fileDescriptorProto",
    schemaIndex = 0,
  )
  /**
   * The constructor argument is copied into an immutable list under the field's name, so a caller
   * who keeps and later changes their own list does not change this message.
   */
  public val file_descriptor_proto: List<ByteString> =
      immutableCopyOf("file_descriptor_proto", file_descriptor_proto)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Always throws, and is hidden from Kotlin callers; use copy to derive a changed instance.
   */
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FileDescriptorResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (file_descriptor_proto != other.file_descriptor_proto) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached hashCode field uses 0 to mean not yet computed. A message whose real hash is 0 is
    // just recomputed on each call, with the same result.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // For example, an unknown-fields hash of 2 and a list hash of 5 give 2 * 37 + 5 = 79.
      result = result * 37 + file_descriptor_proto.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty message prints as FileDescriptorResponse{}.
    if (file_descriptor_proto.isNotEmpty())
        result += """file_descriptor_proto=$file_descriptor_proto"""
    return result.joinToString(prefix = "FileDescriptorResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(
    file_descriptor_proto: List<ByteString> = this.file_descriptor_proto,
    unknownFields: ByteString = this.unknownFields,
  ): FileDescriptorResponse = FileDescriptorResponse(file_descriptor_proto, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FileDescriptorResponse> = object :
        ProtoAdapter<FileDescriptorResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      FileDescriptorResponse::class, 
      "type.googleapis.com/grpc.reflection.v1alpha.FileDescriptorResponse", 
      PROTO_3, 
      null, 
      "grpc/reflection/v1alpha/reflection.proto"
    ) {
      override fun encodedSize(value: FileDescriptorResponse): Int {
        var size = value.unknownFields.size
        // Each entry counts one tag byte, its length prefix and its payload; an empty list adds
        // nothing.
        size += ProtoAdapter.BYTES.asRepeated().encodedSizeWithTag(1, value.file_descriptor_proto)
        return size
      }

      override fun encode(writer: ProtoWriter, value: FileDescriptorResponse) {
        ProtoAdapter.BYTES.asRepeated().encodeWithTag(writer, 1, value.file_descriptor_proto)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so the unknown bytes are written first
      // to land after the list, matching the forward encode's output.
      override fun encode(writer: ReverseProtoWriter, value: FileDescriptorResponse) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.BYTES.asRepeated().encodeWithTag(writer, 1, value.file_descriptor_proto)
      }

      override fun decode(reader: ProtoReader): FileDescriptorResponse {
        val file_descriptor_proto = mutableListOf<ByteString>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Every occurrence of tag 1 appends one entry in read order, so repeated tags
            // accumulate rather than overwrite.
            1 -> file_descriptor_proto.add(ProtoAdapter.BYTES.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return FileDescriptorResponse(
          file_descriptor_proto = file_descriptor_proto,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are dropped; the byte payloads are kept unchanged.
      override fun redact(value: FileDescriptorResponse): FileDescriptorResponse = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
