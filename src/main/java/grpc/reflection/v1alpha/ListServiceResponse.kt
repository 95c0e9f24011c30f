/*
 * Holds a protobuf reply listing ServiceResponse messages under repeated tag 1, plus any
 * unrecognized field bytes, and converts it to and from the wire format through the companion
 * ADAPTER. Each list element is encoded and decoded by ServiceResponse.ADAPTER, so this adapter
 * only frames the elements as length-delimited tag-1 entries. Unknown tags are kept as raw bytes
 * and written back after the list. The class is immutable, and copy is the way to derive a changed
 * instance.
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
import com.squareup.wire.`internal`.redactElements
import okio.ByteString

public class ListServiceResponse(
  service: List<ServiceResponse> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ListServiceResponse, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "grpc.reflection.v1alpha.ServiceResponse#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0,
  )
  /**
   * Stores an immutable copy of the given list, so a caller's later edits to their list do not
   * reach the message.
   */
  public val service: List<ServiceResponse> = immutableCopyOf("service", service)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ListServiceResponse) return false
    if (unknownFields != other.unknownFields) return false
    if (service != other.service) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The cache works like FileDescriptorResponse's: a stored value of 0 means the hash is
      // recomputed on the next call.
      result = result * 37 + service.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list prints as ListServiceResponse{}.
    if (service.isNotEmpty()) result += """service=$service"""
    return result.joinToString(prefix = "ListServiceResponse{", separator = ", ", postfix = "}")
  }

  public fun copy(service: List<ServiceResponse> = this.service, unknownFields: ByteString =
      this.unknownFields): ListServiceResponse = ListServiceResponse(service, unknownFields)

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ListServiceResponse> = object :
        ProtoAdapter<ListServiceResponse>(
      FieldEncoding.LENGTH_DELIMITED, 
      ListServiceResponse::class, 
      "type.googleapis.com/grpc.reflection.v1alpha.ListServiceResponse", 
      PROTO_3, 
      null, 
      "grpc/reflection/v1alpha/reflection.proto"
    ) {
      override fun encodedSize(value: ListServiceResponse): Int {
        var size = value.unknownFields.size
        // Each element's nested size comes from ServiceResponse.ADAPTER, plus one tag byte and a
        // length prefix for each element.
        size += ServiceResponse.ADAPTER.asRepeated().encodedSizeWithTag(1, value.service)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ListServiceResponse) {
        ServiceResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.service)
        writer.writeBytes(value.unknownFields)
      }

      // Unknown bytes go first here because the reverse writer builds the output back to front.
      override fun encode(writer: ReverseProtoWriter, value: ListServiceResponse) {
        writer.writeBytes(value.unknownFields)
        ServiceResponse.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.service)
      }

      override fun decode(reader: ProtoReader): ListServiceResponse {
        val service = mutableListOf<ServiceResponse>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 occurrence is decoded as a full nested ServiceResponse and appended,
            // keeping wire order.
            1 -> service.add(ServiceResponse.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return ListServiceResponse(
          service = service,
          unknownFields = unknownFields
        )
      }

      // Redaction reaches into each element through ServiceResponse.ADAPTER, unlike the bytes list
      // in FileDescriptorResponse, and it also drops this message's unknown fields.
      override fun redact(value: ListServiceResponse): ListServiceResponse = value.copy(
        service = value.service.redactElements(ServiceResponse.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
